package id.telberix.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Helpers for the app's status bar notifications.
 */
public class NotificationUtils {

    /** Removes every notification this app has posted. */
    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
