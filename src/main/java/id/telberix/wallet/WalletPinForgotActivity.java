/*
 * Lets the driver set a new wallet PIN using an OTP. The update button runs validation, which
 * shows an alert for the first failing field, and only input that passes reaches callUpdatePINAPI.
 * That method posts a JSON body with the saved mobile number, new PIN, OTP and a fixed user type
 * to an endpoint resolved through AppUrls.resolveUrl. A progress dialog stays up until either
 * callback dismisses it, and the server's message is shown in an alert. One request queue is
 * created on first submit, reused for later submits, and stopped in onDestroy.
 */
package id.telberix.wallet;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import id.telberix.R;
import id.telberix.databinding.ActivityWalletForgotPinBinding;
import id.telberix.loopjService.AppUrls;
import id.telberix.util.Constants;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletPinForgotActivity extends AppCompatActivity {
    ActivityWalletForgotPinBinding binding;
    /**
     * Null until the first submit, and set back to null in onDestroy.
     */
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_wallet_forgot_pin);
        binding.toolbarWalletHistory.txtWallletToolbarTitle.setText(getResources().getString(R.string.change_wallet_pin));
        Listener();

    }

    @Override
    public void onBackPressed() {
        // Only closes this screen, returning to whatever activity opened it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so queued requests are not sent after the
        // screen is destroyed. Clearing the field lets a later call build a new queue instead of
        // reusing a stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    private void Listener(){
        binding.toolbarWalletHistory.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.btnWalletUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }
        });
    }

    private void validation(){
        // Checks run in a fixed order and stop at the first failure, so an empty OTP is reported
        // even when the PIN is empty too. Values are trimmed before every check.
        if(Utils.isEmptyString(binding.edtWalletOTP.getText().toString().trim())){
            Utils.SingleButtonAlert(WalletPinForgotActivity.this,getResources().getString(R.string.Enter_OTP));
        }else if(Utils.isEmptyString(binding.edtWalletPIN.getText().toString().trim())){
            Utils.SingleButtonAlert(WalletPinForgotActivity.this,getResources().getString(R.string.Enter_PIN));
        }else if(binding.edtWalletOTP.getText().toString().trim().length()<=3){
            Utils.SingleButtonAlert(WalletPinForgotActivity.this,getResources().getString(R.string.Enter_valid_OTP));
        }else if(binding.edtWalletPIN.getText().toString().trim().length()<=3){
            Utils.SingleButtonAlert(WalletPinForgotActivity.this,getResources().getString(R.string.Enter_valid_PIN));
        }else {
         callUpdatePINAPI();
        }
    }

    private void callUpdatePINAPI() {
        // Shown before the request is queued. Each callback below dismisses it, so it stays up
        // until the server answers or the request fails.
        Utils.progressDialog(WalletPinForgotActivity.this,"");
        // One request queue is reused for every submit.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(WalletPinForgotActivity.this);
        }
        JSONObject orderObject = new JSONObject();
        try {
            orderObject.put(Constants.WALLET_MOBILENUMBER,Utils.getSavedData(WalletPinForgotActivity.this,Constants.LOGIN_DRIVER_MOBILE));
            orderObject.put(Constants.WITHDRAW_PASSWORD,binding.edtWalletPIN.getText().toString().trim());
            orderObject.put(Constants.RESET_OTP,binding.edtWalletOTP.getText().toString().trim());
            orderObject.put(Constants.WALLET_USER_TYPE_KEY,Constants.WALLET_driver);
        } catch (JSONException e1) {
            // On a JSONException the error is only printed, and the request still goes out with
            // whatever keys were added before it.
            e1.printStackTrace();
        }

        final String requestBody = orderObject.toString();
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST, AppUrls.resolveUrl(this, "https://wallet-service.example/api/v1/wallet/change-otp"), null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // Dismissed first, so the dialog closes even if parsing the response
                            // then throws.
                            Utils.dismissProgressDialog();

                            // getJSONObject throws when "data" is missing or not an object. The
                            // catch below then only prints the error, and no alert is shown.
                            JSONObject resultData = response.getJSONObject("data");
                            String resultMessage = resultData.optString("message");
                            String resultStatus=resultData.optString("status");

                            // Status is read as a string and compared to "1" ignoring case. On
                            // success both fields are cleared so the same OTP and PIN are not sent
                            // again by accident. In every case the server's message is shown.
                            if(resultStatus.equalsIgnoreCase("1")){
                                Utils.SingleButtonAlert(WalletPinForgotActivity.this,resultMessage);
                                binding.edtWalletOTP.setText("");
                                binding.edtWalletPIN.setText("");
                            }
                            else{
                                Utils.SingleButtonAlert(WalletPinForgotActivity.this,resultMessage);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        VolleyLog.e("Error: ", error.getMessage());
                        Utils.dismissProgressDialog();
                        NetworkResponse response = error.networkResponse;
                        // Only a ServerError that carries a response body gives an alert.
                        // Timeouts, lost connections and other failures just close the dialog
                        // without any message.
                        if (error instanceof ServerError && response != null) {
                            try {
                                // The charset comes from the response headers, with UTF-8 as the
                                // fallback. The message is read from the top-level object, not
                                // from "data" as on success.
                                String res = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                                JSONObject obj = new JSONObject(res);
                                String errorMessage = obj.optString("message");

                                Utils.SingleButtonAlert(WalletPinForgotActivity.this, errorMessage);


                            } catch (UnsupportedEncodingException | JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }) {

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        // Marks the manually encoded body from getBody as JSON for the server.
                        headers.put("Content-Type", "application/json");

                        return headers;
                    }

                    @Override
                    public byte[] getBody() {
                        try {
                            // requestBody is always the result of JSONObject.toString, so the null
                            // branch cannot be reached here. The bytes are UTF-8, matching the
                            // charset used when reading error bodies.
                            return requestBody == null ? null : requestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            // The body holds the PIN and OTP, so it is not logged
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of the request body using %s", "utf-8");
                            return null;
                        }
                    }

                };

        // The request runs off the main thread, and Volley delivers both callbacks back on the
        // main thread, so they can update the views and dialogs.
        requestQueue.add(jsonObjectRequest);
    }



}
