package id.telberix.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import id.telberix.activity.Dashboard;
import id.telberix.activity.OrderAcceptActi;
import id.telberix.util.Constants;
import id.telberix.util.Utils;

/**
 * Receives the server's data pushes and hands each to the screen that waits for it: a new order offer opens
 * OrderAcceptActi, an order status changed on the customer's side reaches Dashboard's status receiver, a
 * marketplace order opens it through Dashboard's "pushnotification" extra, and any other message reaches the
 * login screen's "pushNotification" receiver. A new token is saved where SplashActi saves it.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String PUSH_TYPE = "type";
    public static final String TYPE_NEW_ORDER = "new_order";
    public static final String TYPE_STATUS_CHANGE = "status_change";
    public static final String TYPE_MARKETPLACE_ORDER = "marketplace_order";

    @Override
    public void onNewToken(String token) {
        Utils.saveData(this, Constants.DEVICE_TOKEN, token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String type = String.valueOf(data.get(PUSH_TYPE));
        if (type.equals(TYPE_NEW_ORDER)) {
            startActivity(new Intent(this, OrderAcceptActi.class)
                    .putExtra(Constants.FLD_ORDER_ID, data.get(Constants.FLD_ORDER_NUMBER))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (type.equals(TYPE_STATUS_CHANGE)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Constants.LOCAL_INTENT_STATUS_CHANGE)
                    .putExtra(Constants.MESSAGE, data.get(Constants.MESSAGE)));
        } else if (type.equals(TYPE_MARKETPLACE_ORDER)) {
            startActivity(new Intent(this, Dashboard.class).putExtra("pushnotification", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("pushNotification")
                    .putExtra("message", data.get(Constants.MESSAGE)));
        }
    }
}
