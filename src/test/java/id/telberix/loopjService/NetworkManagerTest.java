package id.telberix.loopjService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.OtpBean;
import id.telberix.support.StandInRule;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** What a callback received. */
    static class Result<T> implements NetworkManager.OnCallback<T> {
        ResponseClass<T> response;
        String failure;
        /**
         * -1 marks that no callback has come yet, so a request must never use -1 as its tag or
         * done() would keep reporting it unfinished.
         */
        int tag = -1;

        @Override
        public void onSuccess(boolean flag, ResponseClass<T> response, int requestTag) {
            this.response = response;
            tag = requestTag;
        }

        @Override
        public void onFailure(boolean flag, String errorMessage, int requestTag) {
            failure = errorMessage;
            tag = requestTag;
        }

        boolean done() {
            return tag != -1;
        }
    }

    @Test
    public void storedBaseUrlReplacesSchemeHostAndPortOnly() {
        String base = SharedPref.getBaseUrl(context);
        assertEquals(base + "/api/driver/orderDetail?x=1",
                AppUrls.resolveUrl(context, "https://webapp.example:8443/api/driver/orderDetail?x=1"));
        SharedPref.setBaseUrl(context, "");
        assertEquals("https://webapp.example/api/driver/orderDetail",
                AppUrls.resolveUrl(context, "https://webapp.example/api/driver/orderDetail"));
    }

    @Test
    public void jsonBodyArrivesAndPacketIsParsedIntoTheRequestedType() throws Exception {
        Result<OtpBean> result = new Result<>();
        new NetworkManager<>(OtpBean.class, result).callAPIJson(context, Constants.VAL_POST,
                "https://webapp.partner-logistics.example/api/driver/forgetPasswordStep1",
                "{\"mobile\":\"81234567890\"}", "Loading...", true, AppUrls.REQUESTTAG_FORGETPASSWORDSTEP1);
        StandInRule.waitFor(result::done);

        assertEquals(AppUrls.REQUESTTAG_FORGETPASSWORDSTEP1, result.tag);
        assertTrue(result.response.isSuccess());
        // Serialises the parsed packet back to JSON with Gson to check that recordId "42" survived
        // parsing into OtpBean.
        assertTrue(new Gson().toJson(result.response.getResponsePacket()).contains("\"recordId\":\"42\""));
        assertTrue(standIn.console().contains("SMS to 81234567890"));
    }

    @Test
    public void formBodyArrivesAsFieldsAndPhpStyleAnswerReachesOnSuccess() throws Exception {
        JSONObject body = new JSONObject();
        body.put(Constants.WALLET_MOBILE_NO, "81234567890");
        body.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
        Result<String> result = new Result<>();
        // VAL_POST_URL_ENCODED sends the JSON keys as form fields. The test reads the raw answer
        // through getCompletePacket and leaves the parsed packet aside.
        new NetworkManager<>(ArrayList.class, result).callAPIJson(context, Constants.VAL_POST_URL_ENCODED,
                "https://webapp.shipping.example/xtendit/api/get-user-detail.php", body.toString(), "Loading...", true, 2);
        StandInRule.waitFor(result::done);

        assertNull(result.failure);
        JSONObject answer = new JSONObject(result.response.getCompletePacket());
        assertEquals("200", answer.getString("code"));
        assertEquals("350000", answer.getJSONObject("data").getString("available_balance"));
    }

    @Test
    public void refusedCallReportsItsMessageAndHttpErrorReachesOnFailure() throws Exception {
        Result<String> refused = new Result<>();
        new NetworkManager<>(String.class, refused).callAPIJson(context, Constants.VAL_POST,
                "https://webapp.partner-logistics.example/api/driver/driverLoginWithMobile",
                "{\"mobile\":\"89999999999\"}", "Loading...", true, AppUrls.REQUESTTAG_DRIVERLOGINWITHMOBILE);
        Result<String> missing = new Result<>();
        new NetworkManager<>(String.class, missing).callAPIJson(context, Constants.VAL_GET,
                "https://portal.example/api/driver/noSuchCall", "", "Loading...", false, 0);
        // Both calls are fired before waiting, so they are in flight together, and the wait ends
        // only once each has had its callback.
        StandInRule.waitFor(() -> refused.done() && missing.done());

        // A refused login still arrives through onSuccess, with isSuccess false and the server's
        // message; only the 404 goes to onFailure, whose text carries the status code. Passing the
        // failure text as the assertion message shows it whenever 404 is absent.
        assertFalse(refused.response.isSuccess());
        assertEquals("This mobile number is not registered", refused.response.getMessage());
        assertTrue(missing.failure, missing.failure.contains("404"));
    }
}
