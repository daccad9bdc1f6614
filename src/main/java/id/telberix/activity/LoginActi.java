/*
 * Shows the login screen over a looping bundled video, sends a user who is already logged in to
 * the dashboard, and sends a mobile-number login request whose success opens the OTP screen with
 * the same number. onCreate binds the views, starts the video and builds a local broadcast
 * receiver, then runs initialize, which wires the buttons and the editable base URL field. The
 * receiver is registered in onResume and unregistered in onPause, so registration and push
 * broadcasts reach it only while the screen is in front. loginProcess reads the fields into
 * mobileNo, and callLoginApi and its callback both reuse that value.
 */
package id.telberix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.UserBean;
import id.telberix.util.Constants;
import id.telberix.util.NotificationUtils;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;

public class LoginActi extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.activityTitle)
    TextView title;

    @BindView(R.id.txtForgotPass)
    TextView txtForgotPass;

    @BindView(R.id.txtRegister)
    TextView txtRegister;

    @BindView(R.id.eTextMobile)
    EditText eTextmobileNo;

    @BindView(R.id.eTextPass)
    EditText eTextPass;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.eTextBaseUrl)
    EditText eTextBaseUrl;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.videoView)
    VideoView videoView;
    /**
     * Resource URI of the login video, set in onCreate and reused by onStart and onRestart to
     * reload the video.
     */
    Uri uri ;

    private Context mContext;
    /**
     * Filled by loginProcess on each tap; mobileNo is sent in the request and then handed to the
     * OTP screen, so the callback uses the value read at tap time.
     */
    private String mobileNo, password;
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        uri= Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.login_movie);
        videoView.setVideoURI(uri);
        videoView.start();
        // Looping can only be set once the player is prepared, so the video restarts at its end
        // instead of stopping.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        //if user is already loggedin directly Navigate at Dashboard Activity
        if (SharedPref.isLogin(this)) {
            // There is no return after this call, so the rest of onCreate still runs.
            Utils.startActivityWithFinish(this, Dashboard.class);
        }

        // Handles both actions that onResume registers: registrationComplete subscribes the device
        // to the global topic, and pushNotification shows the message extra in a long toast.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // registration finished
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };
        // mContext must be set before initialize, because the listeners and preference calls there
        // use it.
        mContext = this;
        initialize();
    }

    private void initialize() {
        setSupportActionBar(toolbar);

        SharedPref.getDeviceToken(mContext);
        // no Up button and no default title on the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText(R.string.login);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //login process
                loginProcess();
            }
        });

        txtForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(mContext, ForgotPassActi.class);
            }
        });

        txtRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(mContext, NewRegistrationActi.class);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty base URL is saved; an empty field leaves the stored value as it
                // was.
                String url = eTextBaseUrl.getText().toString();
                if (!TextUtils.isEmpty(url)) {
                    SharedPref.setBaseUrl(mContext, url);
                }
            }
        });
        // Fills the field with the stored base URL, if there is one, so a saved value shows again
        // on each launch.
        if (SharedPref.getBaseUrl(mContext) != null) {
            eTextBaseUrl.setText(SharedPref.getBaseUrl(mContext));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        // One unregister call removes the receiver from both filters registered in onResume, which
        // keeps registrations balanced across pause and resume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    private void loginProcess() {

        // Both values are trimmed, so " 0812 " becomes "0812"; only the mobile number goes into
        // the request below.
        mobileNo = eTextmobileNo.getText().toString().trim();
        password = eTextPass.getText().toString().trim();

        //Save the entered mobile number in preferences
        SharedPreferences.Editor editor = mContext.getApplicationContext().getSharedPreferences("MyPrefmobile", Context.MODE_PRIVATE).edit();
        // commit() writes synchronously, and this happens before validation, so a number that
        // fails validation is still stored.
        editor.putString("mobile", mobileNo);
        editor.commit();

        // When validation fails nothing more happens here; only a valid number leads to the
        // network call.
        if (!Utils.isValidMobileNumber(mContext, mobileNo, getString(R.string.mobile_no))) {
            //do nothing
        } else {
            callLoginApi();
        }
    }

    /**
     * Network call for the Login Process
     */
    private void callLoginApi() {
        // The request body holds only the mobile number and the current Firebase device token,
        // serialized with Gson; by default Gson leaves out a field that is null, such as a token
        // that is not yet available.
        UserBean userBean = new UserBean();
        userBean.setMobile(mobileNo);
        userBean.setDeviceToken(FirebaseInstanceId.getInstance().getToken());

        Gson gson = new Gson();
        String requestJson = gson.toJson(userBean);

        try {
            // UserBean is given as the response type; the callback receives a ResponseClass, and
            // its isSuccess decides which path runs.
            new NetworkManager<UserBean>(UserBean.class, new NetworkManager.OnCallback<UserBean>() {

                @Override
                public void onSuccess(boolean fromCache, ResponseClass response, int requestCode) {
                    // On success the server message is shown and the OTP screen opens with the
                    // trimmed number under Constants.USER_MOBILE, while this screen stays on the
                    // back stack.
                    if (response.isSuccess()) {
                        Utils.showCenterToast(mContext, response.getMessage());
                        Intent intent = new Intent(mContext, OtpActi.class);
                        intent.putExtra(Constants.USER_MOBILE, mobileNo);
                        startActivity(intent);
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean fromCache, String error, int requestCode) {
                    // Every failure shows the same generic text; neither the error string nor the
                    // request code is shown to the user.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/driverLoginWithMobile", requestJson, "Loading...",
                    true, AppUrls.REQUESTTAG_DRIVERLOGINWITHMOBILE);
        } catch (UnsupportedEncodingException e) {
            // The exception is only printed, so the user sees no message in this case.
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start reloads the URI and restarts playback, so the video plays again when the
        // screen comes back from the background.
        videoView.setVideoURI(uri);
        videoView.start();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs before onStart, so on return both of them set the URI and start playback.
        videoView.setVideoURI(uri);
        videoView.start();
    }
}
