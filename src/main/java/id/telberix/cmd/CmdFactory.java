/*
 * Builds JSON request bodies for driver actions: login, availability, location updates, order
 * acceptance, status changes, wallet, redeem and payment id. Each method creates a new JSONObject,
 * stores it in the shared static params field and returns it, so params always refers to the most
 * recently built command. A JSONException from put is printed, and the partly filled object is
 * still returned.
 */
package id.telberix.cmd;

import android.content.Context;

import id.telberix.util.Constants;
import id.telberix.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdFactory {

    /**
     * Replaced on every call. A caller holding an older object keeps it unchanged by later calls.
     */
    public static JSONObject params;

    /**
     * Expects the user name at str[0] and the password at str[1]. Fewer arguments throw
     * ArrayIndexOutOfBoundsException, which is not caught here.
     */
    public static JSONObject createLoginCmd(String... str) {
        params = new JSONObject();
        try {

            params.put(Constants.FLD_USER_NAME, str[0]);
            params.put(Constants.FLD_PASSWORD, str[1]);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject createUpdateAvialabalityCmd(String userId, String available, Context context) {
        params = new JSONObject();
        try {
            params.put(Constants.USER_ID, userId);
            params.put(Constants.FLD_AVAILABLE, available);
            // The device token is read from saved data at the time of each call, not cached.
            params.put(Constants.DEVICE_TOKEN, Utils.getSavedData(context, Constants.DEVICE_TOKEN));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject createUpdateLocationCmd(String loggedInDriverId, String orderId, double latitude, double longitude) {
        params = new JSONObject();
        try {
            params.put(Constants.FLD_LOGGEDIN_DRIVERID, loggedInDriverId);
            params.put(Constants.FLD_ORDER_NUMBER, orderId);
            // Coordinates are stored as numbers. A NaN or infinite latitude makes put throw, so
            // the returned object then lacks both coordinate keys.
            params.put(Constants.FLD_LATITUDE, latitude);
            params.put(Constants.FLD_LONGITUDE, longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject createLoggeInDriverIdCmd(String loggedInDriverId) {
        params = new JSONObject();
        try {
            params.put(Constants.FLD_LOGGEDIN_DRIVERID, loggedInDriverId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The order is driver id, then order number; for example ("12", "A7") gives driver id "12" and
     * order number "A7".
     */
    public static JSONObject createAcceptOrderCmd(String... values) {
        params = new JSONObject();
        try {
            params.put(Constants.FLD_LOGGEDIN_DRIVERID, values[0]);
            params.put(Constants.FLD_ORDER_NUMBER, values[1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Adds the status from values[2] after the driver id and order number, so three values are
     * required.
     */
    public static JSONObject createUpdateOrderStatusCmd(String... values) {
        params = new JSONObject();
        try {
            params.put(Constants.FLD_LOGGEDIN_DRIVERID, values[0]);
            params.put(Constants.FLD_ORDER_NUMBER, values[1]);
            params.put(Constants.FLD_ORDER_STATUS, values[2]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject createWalletAmountCmd(String... str) {
        params = new JSONObject();
        try {
            params.put(Constants.FLD_LOGGEDIN_DRIVERID, str[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * str[1] is sent as the request type next to the driver id.
     */
    public static JSONObject createRedeemPointsCmd(String... str) {
        params = new JSONObject();
        try {
            params.put(Constants.FLD_LOGGEDIN_DRIVERID, str[0]);
            params.put(Constants.FLD_REQUEST_TYPE, str[1]);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject createGeneratePaymentIdCmd(String driverId, int amount) {
        params = new JSONObject();
        try {
            params.put(Constants.FLD_LOGGEDIN_DRIVERID, driverId);
            // The amount is stored as a JSON number, not as text.
            params.put(Constants.FLD_RECHARGE_AMOUNT, amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


}
