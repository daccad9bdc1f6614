/*
 * Adjusts MoEngage push handling. A notification the base class would show is shown only when the
 * local "notification_preference" flag allows it, and every notification built here is made
 * ongoing.
 */
package id.telberix.custome;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.moengage.core.ConfigurationProvider;
import com.moengage.pushbase.push.PushMessageListener;

public class CustomPushMessageListener extends PushMessageListener {


    @Override
    public boolean isNotificationRequired(Context context, Bundle payload) {
        boolean isNotificationRequired = super.isNotificationRequired(context, payload);
        if (isNotificationRequired) {
            SharedPreferences preferences = context.getSharedPreferences("demoapp", Context.MODE_PRIVATE);
            // Reads the "demoapp" preferences, where a missing key counts as enabled; when the
            // base class already declines, false is returned without reading them.
            return preferences.getBoolean("notification_preference", true);
        }
        return isNotificationRequired;
    }

    @Override
    public NotificationCompat.Builder onCreateNotification(Context context, Bundle extras, ConfigurationProvider config) {
        NotificationCompat.Builder builder = super.onCreateNotification(context, extras, config);
        // The user cannot swipe an ongoing notification away.
        builder.setOngoing(true);
        return builder;
    }

}
