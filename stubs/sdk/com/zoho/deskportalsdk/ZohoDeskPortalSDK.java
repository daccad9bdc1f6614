// Stand-in for the Zoho Desk portal SDK's entry point (not served): keeps the portal settings the
// app gives it and opens the help-desk home screen. Sign-in is a plain stand-in: the app never signs
// a user in, so isUserSignedIn() answers from DeskFileHandler's current user, which only test code
// sets.
package com.zoho.deskportalsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.livechat.android.ZohoLiveChat;

public class ZohoDeskPortalSDK {

    private static final String TAG = "ZohoDeskPortalSDK";

    private static ZohoDeskPortalSDK instance;

    private Context context;
    private String orgId;
    private String appId;
    private DataCenter dataCenter;
    private DeskConfig config;
    private int themeResource;

    public static synchronized ZohoDeskPortalSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPortalSDK();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void initDesk(String orgId, String appId, DataCenter dataCenter, DeskConfig config) {
        this.orgId = orgId;
        this.appId = appId;
        this.dataCenter = dataCenter;
        this.config = config;
    }

    public void setThemeResource(int themeResource) {
        this.themeResource = themeResource;
    }

    /** The style the desk screens are themed with; 0 when the app gave none. */
    public int getThemeResource() {
        return themeResource;
    }

    /** The configuration given to initDesk; null before it. */
    public DeskConfig getDeskConfig() {
        return config;
    }

    public void startDeskHomeScreen(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity,
                "com.zoho.deskportalsdk.android.activity.DeskMainActivity"));
    }

    public boolean isUserSignedIn() {
        return !TextUtils.isEmpty(DeskFileHandler.getInstance(context).getCurrentUserID());
    }

    public void startLiveChat() {
        ZohoLiveChat.Chat.show();
    }

    /** Reports the outcome of the new-ticket form; the app registers no listener, so it is logged. */
    public void triggerAddTicketCallback(DeskTicketResponse ticket, DeskErrorModel error) {
        if (ticket != null) {
            Logger.log("Ticket #" + ticket.getTicketNumber() + " created");
        } else if (error != null) {
            Logger.log("Ticket not created: " + error.getErrorCode() + " " + error.getErrorMsg());
        }
    }

    public enum DataCenter {
        US
    }

    public static class Logger {

        private static boolean enabled;

        public static void enableLogs() {
            enabled = true;
        }

        /** Writes a message of the SDK to the log once the app has enabled logs. */
        public static void log(String message) {
            if (enabled) {
                Log.d(TAG, String.valueOf(message));
            }
        }
    }
}
