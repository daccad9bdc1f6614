/*
 * Sets up the app-wide libraries when the process starts: EmojiCompat with bundled fonts, MoEngage
 * push with a custom message listener, SalesIQ, the Desk portal SDK and Crashlytics. A
 * shared-preference flag tells MoEngage whether this launch is a fresh install or an existing
 * user. The class is also MoEngage's token observer and app-background listener. The Desk SDK
 * instance is kept in the static deskInstance field for use elsewhere.
 */
package id.telberix;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;

import com.crashlytics.android.Crashlytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.MoEngage;
import com.moengage.core.listeners.OnAppBackgroundListener;
import com.moengage.core.model.AppStatus;
import com.moengage.push.PushManager;
import com.zoho.deskportalsdk.DeskConfig;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.salesiqembed.ZohoSalesIQ;

import id.telberix.custome.CustomPushMessageListener;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;

import io.fabric.sdk.android.Fabric;

public class AppInitialization extends Application implements OnAppBackgroundListener,
        PushManager.OnTokenReceivedListener {

    public Context mContext;
    private static Typeface fontRegular;
    private static Typeface fontBold;
    private String assetFolderName = "fonts/";
    /**
     * Assigned in onCreate; stays null until the Application has been created.
     */
    public static ZohoDeskPortalSDK deskInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // EmojiCompat is initialised with the bundled emoji font, so it needs no download.
        EmojiCompat.Config config = new BundledEmojiCompatConfig(AppInitialization.this);
        EmojiCompat.init(config);

        MoEngage.Builder moEngageBuilder = new MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID")
                .setLogLevel(5)
                .enableLogsForSignedBuild()
                .setNotificationSmallIcon(R.mipmap.logo)
                .setNotificationLargeIcon(R.mipmap.logo)
                .setNotificationTone(getResources().getResourceEntryName(R.raw.notification))
                .enableLocationServices();
        // MoEngage is initialised before any MoEHelper or PushManager call that follows.
        MoEngage.initialise(moEngageBuilder.build());

        //set callback listener
        PushManager.getInstance().setMessageListener(new CustomPushMessageListener());

        //check existing user state
        if (SharedPref.getExisting(getApplicationContext()) == false) {
            // On the first launch the flag is false, so the user is reported as new with status
            // INSTALL and the flag is set. Every later launch takes the else branch and reports an
            // existing user.
            MoEHelper.getInstance(getApplicationContext()).setExistingUser(false);
            MoEHelper.getInstance(getApplicationContext()).setAppStatus(AppStatus.INSTALL);
            SharedPref.setExisting(getApplicationContext(), true);
        } else {
            MoEHelper.getInstance(getApplicationContext()).setExistingUser(true);
        }

        // set token listener
        PushManager.getInstance().setTokenObserver(this);
        // Registers this class so goingToBackground is called; that method currently does nothing.
        MoEHelper.getInstance(getApplicationContext()).registerAppBackgroundListener(this);

        ZohoSalesIQ.init(this, Constants.SALESIQ_APPKEY, Constants.SALESIQ_ACCESSKEY);

        ZohoDeskPortalSDK.Logger.enableLogs();
        // Builds a DeskConfig with only the builder's defaults.
        DeskConfig deskConfig = new DeskConfig.Builder()
                .build();
        deskInstance = ZohoDeskPortalSDK.getInstance(AppInitialization.this);
        // Sets up the Desk SDK for the US data center with the org and app ids from Constants,
        // before its theme is applied.
        deskInstance.initDesk(Constants.ZOHO_ORG_ID, Constants.ZOHO_APP_ID, ZohoDeskPortalSDK.DataCenter.US, deskConfig);
        deskInstance.setThemeResource(R.style.deskTheme);

        Fabric.with(getApplicationContext(), new Crashlytics());
        ZohoSalesIQ.init(this, Constants.SALESIQ_APPKEY, Constants.SALESIQ_ACCESSKEY);
    }

    public static Typeface getFontRegular() {
        return fontRegular;
    }

    public static Typeface getFontBold() {
        return fontBold;
    }

    @Override
    public void goingToBackground() {

    }

    @Override
    public void onTokenReceived(String token) {
        // Only logs that a token arrived; the token itself is not stored.
        Log.d("MoEngageDemo", "onTokenReceived");
    }
}
