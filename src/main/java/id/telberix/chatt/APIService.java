/*
 * Declares a Retrofit call that posts a Sender as a JSON body to fcm/send and reads the reply as
 * MyResponse. The annotation fixes both headers for every call.
 */
package id.telberix.chatt;

import id.telberix.chatt.notif.MyResponse;
import id.telberix.chatt.notif.Sender;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface APIService {

    @Headers(
            {"Content-Type:application/json",
                    "Authorization:key=YOUR_FCM_SERVER_KEY"}
    )
    @POST("fcm/send")
    Call<MyResponse> sendNotification(@Body Sender body);
}
