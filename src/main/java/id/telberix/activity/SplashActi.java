/*
 * Runs the launch sequence: stores the device push token, asks for the needed runtime permissions,
 * asks the user to turn on high-accuracy location, then routes to login, dashboard or top-up.
 * Control moves from enableGps to checkData, then to callApi when no usable AWS details are
 * cached, and finally to thread; onRequestPermissionsResult and onActivityResult re-enter this
 * chain after system dialogs. mGoogleApiClient is shared state: each enableGps call disconnects
 * and replaces it, and onDestroy disconnects it. Each path that reaches thread starts the next
 * screen after a two-second delay and finishes this one.
 */
package id.telberix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.gpsTracker.GPSTracker;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.AwsBean;
import id.telberix.model.UserBean;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.wallet.ToupUpActivity;

import java.io.UnsupportedEncodingException;

public class SplashActi extends BaseActivity {

    /**
     * All four are requested together under PERMISSION_ALL; the flow moves on only when every one
     * is granted.
     */
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};
    public static final int PERMISSION_ALL = 1;
    private GPSTracker gps;
    private Context mContext;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code that ties the location-settings dialog to the branch in onActivityResult.
     */
    static final int REQUEST_LOCATION_SETTINGS = 199;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The same value is passed as flags and as mask, so these three bits are set and no other
        // window flag changes.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );
        mContext = SplashActi.this;
        // The token is saved twice: here through SharedPref, and again under
        // Constants.DEVICE_TOKEN once the asynchronous instance-id lookup below succeeds.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPref.setDeviceToken(getApplicationContext(), refreshedToken);
        Log.e("DeviceToken", " " + SharedPref.getDeviceToken(getApplicationContext()));

        // Runtime permissions exist only from API 23 on; older versions grant them at install
        // time, so the code goes straight to enableGps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasPermissions(this, PERMISSIONS)) {

                enableGps();
            } else {
                // The answer arrives in onRequestPermissionsResult with PERMISSION_ALL, which
                // calls enableGps only if all are granted.
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
            }
        } else {

            enableGps();
        }

        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                UserBean userBean = new UserBean();
                userBean.setDeviceToken(instanceIdResult.getToken());
                Utils.saveData(SplashActi.this, Constants.DEVICE_TOKEN, instanceIdResult.getToken());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes any progress dialog still open so it is not left attached to a destroyed
        // activity.
        Utils.dismissProgressDialog();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Waits 2 seconds in a background thread, then opens LoginActi if the user is not logged in,
     * otherwise Dashboard or ToupUpActivity depending on the saved wallet registration flag.
     */
    private void thread() {
        // Runs off the main thread so the two-second sleep does not block the UI; the screen
        // switch is then made from this background thread through Utils.startActivityWithFinish.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    // The screen size is recorded before any next screen starts.
                    Utils.setDeviceSreenH(SplashActi.this);
                    if (SharedPref.isLogin(SplashActi.this)) {
                        if (SharedPref.isLogin(SplashActi.this)) {
                            Log.e("token", " " + FirebaseInstanceId.getInstance().getToken());
                            // An empty saved value for WALLET_NEW_DRIVER_REGISTER leads to
                            // Dashboard; any other value leads to ToupUpActivity.
                            if (Utils.getSavedData(SplashActi.this, Constants.WALLET_NEW_DRIVER_REGISTER).equalsIgnoreCase("")) {

                                Utils.startActivityWithFinish(SplashActi.this, Dashboard.class);
                            } else {
                                Utils.startActivityWithFinish(SplashActi.this, ToupUpActivity.class);
                            }
                        }
                    } else {
                        Utils.startActivityWithFinish(SplashActi.this, LoginActi.class);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Returns false as soon as one permission is not granted. Below API 23, or with a null context
     * or array, it returns true without checking, and an empty array also returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ALL: {
                // An empty result array, as from a cancelled request, does nothing, so the splash
                // screen stays with no prompt.
                if (grantResults.length > 0) {
                    boolean flag = true;
                    // Checks every entry; a single denial, e.g. results {GRANTED, DENIED, GRANTED,
                    // GRANTED}, sets flag to false.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            flag = false;
                        }
                    }
                    if (flag) {
                        enableGps();
                    } else {
                        // The snackbar stays until acted on; its action repeats the same request,
                        // whose answer comes back into this method.
                        Snackbar.make(findViewById(android.R.id.content), getString(R.string.please_grant_permissions),
                                Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                            requestPermissions(PERMISSIONS, PERMISSION_ALL);
                                    }
                                }).show();
                    }
                }
            }
        }
    }

    /**
     * Checks the location settings and asks the user to turn location on when it can be resolved.
     */
    private void enableGps() {

        // Any earlier client is disconnected and replaced, so repeated calls never leave two
        // clients connected.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = null;
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Asks for updates every 30 000 ms and no faster than every 5 000 ms; the settings
            // check tests the device settings against this request.
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            builder.setAlwaysShow(true);

            // Issued right after connect(); the result arrives later on the callback below.
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    // Only RESOLUTION_REQUIRED opens the system dialog; every other status code,
                    // success included, goes straight to checkData.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // The user's answer comes back in onActivityResult with REQUEST_LOCATION_SETTINGS.
                                status.startResolutionForResult(SplashActi.this, REQUEST_LOCATION_SETTINGS);
                            } catch (IntentSender.SendIntentException e) {
                                // Continue without the resolution dialog.
                                checkData();
                            }
                            break;
                        default:
                            Log.d("Location", "Default in");
                            checkData();
                            break;
                    }
                }
            });
        }


    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            // Any result other than RESULT_CANCELED continues the flow; cancelling the location
            // dialog finishes the splash screen without routing anywhere.
            if (resultCode != Activity.RESULT_CANCELED) {
                checkData();
            } else {
                finish();
            }
        }
    }


    /**
     * Fetches AWS details only when none are cached or the cached access key is null; otherwise it
     * goes straight to the delayed navigation.
     */
    private void checkData(){
        AwsBean awsBean = Utils.getJsonToClassObject(SharedPref.getAWSModelJSON(mContext),
                AwsBean.class);
        if (awsBean == null || (awsBean.getAccessKey() == null)) {
            callApi();
        } else {
            thread();
        }
    }

    /**
     * Both callbacks reach thread() whatever the response, so navigation never waits on this
     * request succeeding; if callAPIJson throws UnsupportedEncodingException, thread() is not
     * called and the splash screen stays.
     */
    private void callApi() {
        try {
            new NetworkManager<>(AwsBean.class, new NetworkManager.OnCallback<AwsBean>() {
                @Override
                public void onSuccess(boolean isCached, ResponseClass<AwsBean> responseClass, int statusCode) {
                    if (responseClass.isSuccess()) {
                        AwsBean awsBeanGlob = responseClass.getResponsePacket();
                        Gson gson = new Gson();
                        // The response packet is stored as JSON, so a later checkData can skip
                        // this request when its access key is set.
                        String awsDetailsJson = gson.toJson(responseClass.getResponsePacket());
                        SharedPref.setAWSModelJSON(mContext, awsDetailsJson);
                        thread();
                    } else {
                        thread();
                    }
                }

                @Override
                public void onFailure(boolean isCached, String errorDescription, int pError) {
                    thread();
                }
            }).callAPIJson(mContext, Constants.VAL_GET, "https://portal.example/api/driver/getSplashDetails", "", "Loading...", true, AppUrls.REQUESTTAG_GETSPLASHDETAILS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
