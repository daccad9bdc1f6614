// Stand-in for MoEngage's analytics helper (not served): keeps what the app sets and logs the
// events it tracks; nothing is sent anywhere.
package com.moe.pushlibrary;

import android.content.Context;
import android.util.Log;

import com.moengage.core.listeners.OnAppBackgroundListener;
import com.moengage.core.model.AppStatus;

import org.json.JSONObject;

public class MoEHelper {

    private static final String TAG = "MoEHelper";
    private static MoEHelper instance;

    private boolean existingUser;
    private AppStatus appStatus;
    private OnAppBackgroundListener appBackgroundListener;

    /**
     * The context is ignored, and one helper serves the whole process.
     */
    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public void setExistingUser(boolean existingUser) {
        this.existingUser = existingUser;
    }

    public void setAppStatus(AppStatus appStatus) {
        this.appStatus = appStatus;
    }

    public void registerAppBackgroundListener(OnAppBackgroundListener listener) {
        this.appBackgroundListener = listener;
    }

    public void trackEvent(String eventName) {
        Log.d(TAG, "trackEvent " + eventName);
    }

    public void trackEvent(String eventName, JSONObject attributes) {
        Log.d(TAG, "trackEvent " + eventName + " " + attributes);
    }
}
