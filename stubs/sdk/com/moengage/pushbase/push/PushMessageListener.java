// Stand-in for MoEngage's push message listener (not served): by default every push is shown, on a
// plain notification that the app may change.
package com.moengage.pushbase.push;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.moengage.core.ConfigurationProvider;

public class PushMessageListener {

    public boolean isNotificationRequired(Context context, Bundle payload) {
        return true;
    }

    public NotificationCompat.Builder onCreateNotification(Context context, Bundle extras, ConfigurationProvider config) {
        return new NotificationCompat.Builder(context, "default");
    }
}
