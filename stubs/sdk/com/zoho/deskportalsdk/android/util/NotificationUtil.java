// Stand-in for the Zoho Desk portal SDK's notification helper (not served): clears the desk's
// notifications once the screen they point to is open.
package com.zoho.deskportalsdk.android.util;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtil {

    private final NotificationManager notificationManager;

    private NotificationUtil(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationUtil getInstance(Context context) {
        return new NotificationUtil(context.getApplicationContext());
    }

    public void clearAllNotifications() {
        notificationManager.cancelAll();
    }

    public void clearNotification(int notificationId) {
        notificationManager.cancel(notificationId);
    }
}
