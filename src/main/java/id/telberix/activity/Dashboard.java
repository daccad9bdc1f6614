/*
 * Main driver screen after login. It hosts a navigation drawer, and displayView routes each drawer
 * title either to a fragment swapped into the content area or to another activity, dialog or chat
 * screen. On create it starts the location-update service and builds the toolbar and drawer. On
 * every start it refreshes the wallet balance, posts the device token, caches vehicle details, and
 * registers or refreshes the driver's chat record in Firebase. Changing the withdraw password runs
 * as a chain of two PIN dialogs and Volley requests that share the otp, pinViewWalletOtp and
 * dialog fields, so the old-password dialog must come first. Logout, language change and the
 * two-press back exit each reset shared state before leaving or restarting the activity.
 */
package id.telberix.activity;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.PayloadBuilder;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.salesiqembed.ZohoSalesIQ;

import id.telberix.AppInitialization;
import id.telberix.OrderHistory.DriverOrderHistoryActivity;
import id.telberix.R;
import id.telberix.chatt.model.User;
import id.telberix.chatt.notif.Token;
import id.telberix.cmd.CmdFactory;
import id.telberix.custome.BaseActivity;
import id.telberix.custome.LocaleHelper;
import id.telberix.custome.Pinview;
import id.telberix.fragment.CaptainsofSealogFragment;
import id.telberix.fragment.HomeFrag;
import id.telberix.fragment.JoinFragment;
import id.telberix.fragment.NavMenuFrag;
import id.telberix.fragment.OrdersFrag;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.DriverDetailsBean;
import id.telberix.organic.DriverSalesActivity;
import id.telberix.organic.chat.DriverChatListActivity;
import id.telberix.organic.order.AcceptVendorOrderActivity;
import id.telberix.service.UpdateLatLngService;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.wallet.WalletDashboard;
import id.telberix.wallet.WalletPinForgotActivity;
import id.telberix.wallet.fontWallet.WalletBoldTextView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that receives drawer selections through onDrawerItemSelected and PIN completion through
 * onDataEntered; both callbacks lead into this class's own routing and password methods.
 */
public class Dashboard extends BaseActivity implements NavMenuFrag.FragmentDrawerListener, Pinview.PinViewEventListener {

    /**
     * ButterKnife.bind in onCreate fills the BindView fields, so any code reading them before that
     * call sees null.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    public TextView title;
    private NavMenuFrag navMenuFrag;
    private Context mContext;
    /**
     * Content fragment waiting to be shown. displayView nulls it first and only the fragment
     * branches set it, so loadHomeFragment skips the swap when an item opens an activity or dialog
     * instead.
     */
    private Fragment fragment = new HomeFrag();
    /**
     * alertDialog holds the old-password PIN dialog and alertDialog2 the new-password one; a
     * successful update dismisses both.
     */
    AlertDialog alertDialog, alertDialog2;
    /**
     * Logout confirmation dialog. The logout success paths call dismiss on it, so it must be set
     * before callLogoutAPI or callUpdateAvailabalityApi gets a response.
     */
    private AlertDialog dialog;
    /**
     * Last PIN read from whichever dialog's Pinview is current. checkSetWithdrawPaswordAPI
     * compares the server's value against it when its response arrives, so a later read overwrites
     * the value being checked.
     */
    private String otp;
    /**
     * Shows the wallet balance formatted by callDashboardAPI; tapping it opens the wallet screen.
     */
    @BindView(R.id.txtDashboardAvalBalanceMap)
    public WalletBoldTextView txtDashboardAvalBalanceMap;
    @BindView(R.id.imgWallet)
    public ImageView imgWallet;
    FirebaseUser fuser;
    DatabaseReference reference;
    /**
     * Last driver details from callGetDriverDetailsApi; stays null until that request succeeds.
     */
    private DriverDetailsBean driverDetailsBean;
    FirebaseAuth auth;
    TextView txtTitleWithdrawPassword;
    Button btnVerifyWalletOtp;
    /**
     * Pin view, button and title of the most recently inflated password dialog. Opening the
     * new-password dialog replaces them, so checkOtp reads the new entry, not the old one.
     */
    Pinview pinViewWalletOtp;
    @BindView(R.id.imgAddcommunity)
    public ImageView imgAddcommunity;
    @BindView(R.id.lnrAddCommunity)
    public LinearLayout lnrAddCommunity;
    @BindView(R.id.lnrTest)
    public LinearLayout lnrTest;
    @BindView(R.id.imgFoodPrepared)
    public AppCompatImageView imgFoodPrepared;
    /**
     * True for two seconds after a first back press on the home screen; a second press inside that
     * window finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Which drawer content is showing: 0 home, 1 captains, 3 community, 4 orders. Any value above
     * 0 makes back return to home instead of starting the exit prompt.
     */
    private int onWhichFrag;
    /**
     * Home fragment instance reused each time home is chosen, so the same object is shown again
     * after switching drawer items.
     */
    private Fragment fragmentHome = new HomeFrag();
    private RadioButton rbEnglish, rbIndonesian;
    private Button btnLanguageSubmit;
    private Dialog alert;
    /**
     * Created lazily by getWalletRequestQueue and stopped in onDestroy; stays null if no wallet
     * password request was made.
     */
    private RequestQueue walletRequestQueue;
    private PayloadBuilder builder;
    /**
     * Static analytics helper assigned in onCreate. The static createMoEngageEvent dereferences
     * it, so calling that before any Dashboard has been created throws a NullPointerException.
     */
    public static MoEHelper helper;

    /**
     * Runs every time the activity becomes visible. The balance, token, driver details and chat
     * registration are therefore refreshed after each return from another screen, not just once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // mContext is set in onCreate, which runs before onStart, so it is non-null here. The
        // wallet drawable also serves as its own placeholder while Glide loads it.
        Glide.with(mContext).load(R.drawable.walletgff).placeholder(R.drawable.walletgff).into(imgWallet);
        callDeviceTokenAPI();
        callDashboardAPI();
        callGetDriverDetailsApi();
        // A fresh random UUID is passed as the password on every start. It only matters when the
        // account does not exist yet, since a failed creation sends control to the lookup path
        // instead.
        chatDriverRegister(Utils.getSavedData(this, "FullName"), Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE), UUID.randomUUID().toString());
    }
    /**
     * Tries to create a Firebase Auth account from the display name and, on success, writes the
     * driver's chat profile and token. The second argument is used only in the database path;
     * onStart passes the saved mobile number for it.
     */
    private void chatDriverRegister(String username, String email, String password) {
        auth = FirebaseAuth.getInstance();
        String name = username;
        // Only spaces are stripped, so a name like "Sea Wolf" becomes "SeaWolf" before the
        // "driver" suffix and fixed mail domain are appended to form the login.
        String finalName = name.replace(" ", "");
        auth.createUserWithEmailAndPassword(finalName.trim() + "driver" + "@gmail.com", password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                // The else branch runs for any unsuccessful task, whatever its cause.
                if (task.isSuccessful()) {
                    FirebaseUser firebaseuser = auth.getCurrentUser();
                    String useriduser = firebaseuser.getUid();
                    // The profile lives at Driver/<mobile>_driver/<uid>, so one mobile node can
                    // hold records for several auth users; getTheRegisterDriver later scans those
                    // children.
                    reference = FirebaseDatabase.getInstance().getReference("Driver").child(email + "_driver").child(useriduser);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", useriduser);
                    hashMap.put("username", Utils.getSavedData(Dashboard.this, Constants.LOGIN_DRIVER_MOBILE));
                    hashMap.put("imageURL", "default");
                    hashMap.put("status", "offline");
                    // The search key is the lowercased, space-stripped name, e.g. "seawolf" for
                    // "Sea Wolf".
                    hashMap.put("search", finalName.toLowerCase());

                    hashMap.put("deviceToken", FirebaseInstanceId.getInstance().getToken());
                    reference.setValue(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                // The token is mirrored under Tokens/<uid> only after the profile
                                // write succeeds.
                                updateToken(FirebaseInstanceId.getInstance().getToken());
                            }
                        }
                    });
                } else {
                    // account already exists, refresh the stored entry instead
                    getTheRegisterDriver();
                }
            }
        });
    }

    /**
     * Reads the driver's mobile node once. For each child whose username equals the saved mobile
     * (ignoring case), it rewrites the whole record if the token is empty, or otherwise updates
     * only the deviceToken field.
     */
    private void getTheRegisterDriver() {
        reference = FirebaseDatabase.getInstance().getReference("Driver").child(Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE) + "_driver");
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    User user = ds.getValue(User.class);
                    // Children with an empty username are skipped, and matching ignores case, so
                    // several matching children are each updated in turn.
                    if (!Utils.isEmptyString(user.getUsername()) && user.getUsername().equalsIgnoreCase(Utils.getSavedData(Dashboard.this, Constants.LOGIN_DRIVER_MOBILE))) {
                        String token = user.getDeviceToken();
                        String userId = user.getId();
                        String status = user.getStatus();
                        // An empty stored token makes registerDeviceToken rewrite the full record
                        // with status online.
                        if (Utils.isEmptyString(token)) {
                            registerDeviceToken(userId);
                        } else {
                            reference = FirebaseDatabase.getInstance().getReference("Driver").child(Utils.getSavedData(Dashboard.this, Constants.LOGIN_DRIVER_MOBILE) + "_driver").child(userId);
                            reference.child("deviceToken").setValue(FirebaseInstanceId.getInstance().getToken());
                        }
                    }
                }
            }
            // Read errors are ignored; the record is simply not refreshed this time.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Overwrites Driver/<mobile>_driver/<userId> with a full profile marked online, then mirrors
     * the token under Tokens once that write succeeds.
     */
    private void registerDeviceToken(String userId) {
        reference = FirebaseDatabase.getInstance().getReference("Driver").child(Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE) + "_driver").child(userId);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", userId);
        hashMap.put("username", Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
        hashMap.put("imageURL", "default");
        hashMap.put("status", "online");
        // Here the search key keeps spaces and is only lowercased, unlike chatDriverRegister,
        // which strips spaces first.
        hashMap.put("search", Utils.getSavedData(this, "FullName").toLowerCase());
        hashMap.put("deviceToken", FirebaseInstanceId.getInstance().getToken());
        reference.setValue(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    updateToken(FirebaseInstanceId.getInstance().getToken());
                }
            }
        });
    }

    /**
     * Stores the token under Tokens/<uid>, where uid belongs to the user FirebaseAuth currently
     * reports as signed in.
     */
    private void updateToken(String token) {
        fuser = FirebaseAuth.getInstance().getCurrentUser();
        String userid = fuser.getUid();
        if (userid != null) {
            DatabaseReference reference1 = FirebaseDatabase.getInstance().getReference("Tokens");
            Token USERtoken = new Token(token);
            reference1.child(userid).setValue(USERtoken);
        }
    }

    /**
     * Posts the saved device token with the mobile number and driver user type. A successful reply
     * leaves the screen unchanged; only a failure shows a toast.
     */
    private void callDeviceTokenAPI() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            jsonObject.put(Constants.DEVICE_TOKEN, Utils.getSavedData(this, Constants.DEVICE_TOKEN));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<ArrayList>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass responseClass, int requestCode) {
                    String completeResponse = responseClass.getCompletePacket();
                }

                @Override
                public void onFailure(boolean failure, String error, int requestCode) {
                    Utils.showCenterToast(Dashboard.this, error);
                }
            }).callAPIJson(Dashboard.this, Constants.VAL_POST_URL_ENCODED,
                    "https://webapp.shipping.example/xtendit/api/update-device-token.php", jsonObject.toString(), "Loading...", true, 2);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the driver by the saved user id placed in the URL path, with an empty body. On a
     * successful packet it saves the truck category as VEHICLE_TYPE and the truck type as
     * DRIVER_REGISTER_SELECT_TYPE.
     */
    private void callGetDriverDetailsApi() {
        try {
            new NetworkManager<DriverDetailsBean>(DriverDetailsBean.class, new NetworkManager.OnCallback<DriverDetailsBean>() {
                @Override
                public void onSuccess(boolean success, ResponseClass responseClass, int requestCode) {
                    if (responseClass.isSuccess() && responseClass.getResponsePacket() != null) {
                        driverDetailsBean = (DriverDetailsBean) responseClass.getResponsePacket();
                        Utils.saveData(mContext, Constants.VEHICLE_TYPE, driverDetailsBean.getTruckCategory());
                        Utils.saveData(mContext, Constants.DRIVER_REGISTER_SELECT_TYPE, driverDetailsBean.getTruckType());
                    }
                }

                @Override
                public void onFailure(boolean failure, String message, int requestCode) {

                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.shipping.example/api/driver/getDriverDetails/" + SharedPref.getUserId(mContext), "",
                    "Loading...", true, AppUrls.REQUESTTAG_GETDRIVERDETAILS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches wallet details for the saved mobile, saves available_balance and shows it with
     * dot-grouped thousands. A code other than "200" shows the server message in a single-button
     * alert.
     */
    private void callDashboardAPI() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<ArrayList>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass responseClass, int requestCode) {
                    String completeResponse = responseClass.getCompletePacket();
                    try {
                        JSONObject jsonObject = new JSONObject(completeResponse);
                        String code = jsonObject.optString("code");
                        String message = jsonObject.optString("message");
                        String success_status = jsonObject.optString("status");
                        // code is read through optString and compared as text, so both a numeric
                        // 200 and the string "200" in the JSON match.
                        if (code.equalsIgnoreCase("200")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            String available_balance = jsonObject1.optString("available_balance");
                            String earning = jsonObject1.optString("earning");
                            String is_purchased = jsonObject1.optString("is_purchased");
                            // no_of_trips is read from the top-level object, not from data.
                            String no_of_trips = jsonObject.optString("no_of_trips");
                            // The raw balance string is saved before parsing, so it is stored even
                            // if a parse below fails.
                            Utils.saveData(Dashboard.this, "available_balance", available_balance);
                            // Integer.parseInt accepts only whole numbers in int range. A value
                            // such as "1500.50" throws and lands in the catch, which toasts the
                            // exception message and leaves the old balance text on screen.
                            int available_balance_int = Integer.parseInt(available_balance);
                            // earning is parsed before the text is set, so a non-integer earning
                            // also stops the balance display from updating.
                            Integer earning_int = Integer.parseInt(earning);
                            DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
                            otherSymbols.setGroupingSeparator('.');
                            // The pattern "#,###" with '.' as grouping separator turns 1500000
                            // into "1.500.000", shown as "Rp." followed by a tab and that string.
                            DecimalFormat decimalFormat = new DecimalFormat("#,###", otherSymbols);
                            txtDashboardAvalBalanceMap.setText("Rp.\t" + decimalFormat.format(available_balance_int));
                        } else {
                            Utils.SingleButtonAlert(Dashboard.this, message);
                        }

                    } catch (Exception e) {
                        Toast.makeText(Dashboard.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean failure, String message, int requestCode) {
                    Utils.showCenterToast(Dashboard.this, message);
                }
            }).callAPIJson(Dashboard.this, Constants.VAL_POST_URL_ENCODED,
                    "https://webapp.shipping.example/xtendit/api/get-user-detail.php", jsonObject.toString(), "Loading...", true, 2);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds views before anything reads them, then sets mContext and the static analytics helper.
     * It starts the location service if it is not already running, redirects push-notification
     * launches, and finally builds the toolbar and drawer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        mContext = this;
        helper = MoEHelper.getInstance(mContext);
        latLngService = new UpdateLatLngService();
        mServiceIntent = new Intent(mContext, latLngService.getClass());
        // Checking first avoids sending another start command to a service that is already
        // running; onDestroy stops it through the same intent.
        if (!isMyServiceRunning(latLngService.getClass())) {
            startService(mServiceIntent);
        } 
        try {
            // A launch carrying the pushnotification extra opens the vendor order screen and
            // finishes. finish only schedules destruction, so initialize below still runs.
            if (getIntent().hasExtra("pushnotification")) {
                startActivity(new Intent(this, AcceptVendorOrderActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialize();
    }


    /**
     * Called when an intent is delivered to this existing instance. The URI path is forwarded as
     * marketplace_order_id, e.g. a path "/123" is passed on as the string "/123".
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        Log.e("marketplace_order_id...", " " + data);
        Intent intent1 = new Intent(getApplicationContext(), AcceptVendorOrderActivity.class);
        intent1.putExtra("marketplace_order_id", "" + data.getPath());
        startActivity(intent1);

    }

    /**
     * Sets up the toolbar, hands it and the drawer layout to the navigation fragment, registers
     * this activity for item clicks and shows home first. The balance text and the food icon get
     * click handlers that open the wallet and vendor order screens.
     */
    private void initialize() {
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.wallet_Dashboard_Actionbar));
        title.setVisibility(View.GONE);

        lnrAddCommunity.setVisibility(View.GONE);
        lnrTest.setVisibility(View.VISIBLE);
        // The drawer toggle is set up after the up button, so its icon and label take the
        // button's place.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        navMenuFrag = (NavMenuFrag) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        navMenuFrag.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawerLayout), toolbar);
        navMenuFrag.setDrawerListener(this);

        // Routing through displayView sets onWhichFrag to 0 and loads the cached home fragment,
        // the same path a drawer click on home takes.
        displayView(getResources().getString(R.string.home));
        txtDashboardAvalBalanceMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(Dashboard.this, WalletDashboard.class);
            }
        });

        imgFoodPrepared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(Dashboard.this, AcceptVendorOrderActivity.class);
            }
        });
    }

    /**
     * Overload that also passes the overlay flag. It is used for orders and for the back-to-home
     * reset, both with a cleared back stack.
     */
    private void loadHomeFragment(boolean isClearBackStack, boolean isOverlay) {
        if (fragment != null) {
            Utils.replaceFrg(this, fragment, isClearBackStack, isOverlay, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so status-change broadcasts are shown only while
        // the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter(Constants.LOCAL_INTENT_STATUS_CHANGE));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Shows a status-change alert with the broadcast message. Pressing OK clears Utils.isShown and
     * restarts Dashboard through startActivityWithFinish.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in onResume admits only this action, so broadcasts reaching
            // here normally pass the check.
            if (intent.getAction().equals(Constants.LOCAL_INTENT_STATUS_CHANGE)) {


                Utils.retryAlertDialog(mContext, getString(R.string.app_name), intent.getStringExtra(Constants.MESSAGE),
                        "", getString(R.string.Ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.isShown = false;
                                Utils.startActivityWithFinish(mContext, Dashboard.class);

                            }
                        });


            }

        }
    };

    /**
     * Dismisses any shared progress dialog, stops the location service started in onCreate and
     * stops the wallet queue if it was created, all before super.onDestroy.
     */
    @Override
    protected void onDestroy() {

        Utils.dismissProgressDialog();
        stopService(mServiceIntent);
        if (walletRequestQueue != null) {
            walletRequestQueue.stop();
        }
        super.onDestroy();

    }

    /**
     * Overload without the overlay flag; used for home, captains and community, none of which
     * clear the back stack.
     */
    private void loadHomeFragment(boolean isClearBackStack) {
        if (fragment != null) {
            Utils.replaceFrg(this, fragment, isClearBackStack, 0);
        }
    }

    /**
     * Drawer callback; passes the clicked item's title straight to displayView.
     */
    @Override
    public void onDrawerItemSelected(View view, String drawerItem) {
        displayView(drawerItem);
    }

    /**
     * Routes by matching the title against localized string resources, ignoring case, so titles
     * must equal the resource text for the current locale. A title that matches nothing does
     * nothing.
     */
    private void displayView(String drawerItem) {
        // Cleared so that branches which only start an activity leave it null, and no fragment
        // swap happens for them.
        fragment = null;
        if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.home))) {
            onWhichFrag = 0;
            if (fragmentHome == null) {
                fragmentHome = new HomeFrag();
            }
            fragment = fragmentHome;
            loadHomeFragment(false);

        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.
                Activate_Profile))) {
            // When DRIVER_VERIFICATION holds the string "false", only an informational alert
            // shows; any other saved value opens registration.
            if (Utils.getSavedData(this, Constants.DRIVER_VERIFICATION).equalsIgnoreCase("false")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                builder.setMessage(getResources().getString(R.string.activate_24));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setCancelable(true);
                builder.show();

            } else {
                Utils.startActivity(mContext, RegistrationActi.class);
            }
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.wallet))) {
            Utils.startActivity(mContext, WalletDashboard.class);
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.Payments))) {
            Utils.startActivity(mContext, WalletDashboard.class);

        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.bonus_points))) {
            Utils.startActivity(mContext, PointsActi.class);

        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.rate_us))) {
            // The analytics event is sent before the store opens, so it is recorded even if the
            // launch fails.
            createMoEngageEvent(Constants.RATE_US_IN_APP_STORE);
            rateProcess();
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.captain_of_Sealog))) {
            // Captains and community each get a new fragment instance on every selection, unlike
            // home, which reuses fragmentHome.
            onWhichFrag = 1;
            createMoEngageEvent("Captains of Sealog");
            fragment = new CaptainsofSealogFragment();
            loadHomeFragment(false);

        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.community_key))) {
            onWhichFrag = 3;
            createMoEngageEvent("Community");
            fragment = new JoinFragment();
            loadHomeFragment(false);

        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.orders))) {
            // Orders replaces the content with a cleared back stack and the overlay flag, unlike
            // the other fragment items.
            onWhichFrag = 4;
            fragment = new OrdersFrag();
            loadHomeFragment(true, true);
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.Driver_Sales))) {
            Utils.startActivity(mContext, DriverSalesActivity.class);
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.chat))) {
            // Opens the live chat window and fills the visitor's name, email and phone from saved
            // data.
            createMoEngageEvent(Constants.LIVE_CHAT);
            ZohoLiveChat.Chat.show();
            ZohoSalesIQ.Visitor.setName(Utils.getSavedData(mContext, "FullName"));
            ZohoSalesIQ.Visitor.setEmail(Utils.getSavedData(mContext, "Email"));
            ZohoSalesIQ.Visitor.setContactNumber(Utils.getSavedData(mContext, Constants.LOGIN_DRIVER_MOBILE));
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.Driver_Support))) {
            createMoEngageEvent(Constants.HELP_AND_SUPPORT);
            AppInitialization.deskInstance.startDeskHomeScreen(Dashboard.this);
        } else if (drawerItem.equalsIgnoreCase("Change Language")||drawerItem.equalsIgnoreCase("Ubah bahasa")) {

            showLanguagePopUp();

        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.Change_Withdraw_Password))) {
            openDilogBoxOldPassword();
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.Forgot_Withdraw_Password))) {
            openDilogBoxResetPassword();
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.change_password))) {
            Intent intent = new Intent(mContext, ChangePassActi.class);
            intent.putExtra(Constants.FROM_WHICH, getString(R.string.change_password));
            startActivity(intent);
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.chat_List))) {
            Utils.startActivity(mContext, DriverChatListActivity.class);
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.
                terms_conditions))) {
            createMoEngageEvent(Constants.TERMS_AND_CONDITION);
            Intent intent = new Intent(mContext, TermsActi.class);
            intent.putExtra("FromWhich", "Terms");
            startActivity(intent);

        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.
                faq))) {
            createMoEngageEvent("FAQ");
            Intent intent = new Intent(mContext, TermsActi.class);
            intent.putExtra("FromWhich", "FAQ");
            startActivity(intent);

        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.
                Order_History))) {
            startActivity(new Intent(mContext, DriverOrderHistoryActivity.class));

        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.
                privacy_policy))) {
            createMoEngageEvent(Constants.PRIVACY_POLICY);
            Intent intent = new Intent(mContext, TermsActi.class);
            intent.putExtra("FromWhich", "Privacy");
            startActivity(intent);
        } else if (drawerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.logout))) {
            // The confirmation dialog is kept in dialog so the logout success handler can dismiss
            // it; only the Yes button calls the server.
            dialog = Utils.retryAlertDialog(this, getResources().getString(R.string.app_name),
                    getResources().getString(R.string.Are_you_sure_to_logout),
                    getResources().getString(R.string.Cancel),
                    getResources().getString(R.string.Yes), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callLogoutAPI();
                        }
                    });

        }
    }

    /**
     * Sends the saved user id to the sign-out endpoint. On code "200" it marks the driver
     * inactive, stops the location service, logs the event, clears the session through
     * Utils.logout and closes the confirmation dialog. Any other code leaves the dialog open with
     * no message.
     */
    private void callLogoutAPI() {
        JSONObject jsonObject;
        jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.USER_ID, SharedPref.getUserId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<ArrayList>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass responseClass, int requestCode) {
                    String completeResponse = responseClass.getCompletePacket();
                    try {
                        JSONObject jsonObject = new JSONObject(completeResponse);
                        String code = jsonObject.optString("code");
                        String message = jsonObject.optString("message");

                        if (code.equalsIgnoreCase("200")) {
                            Utils.showCenterToast(mContext, message);
                            SharedPref.setIsActive(mContext, false);
                            stopService(new Intent(mContext, UpdateLatLngService.class));
                            createMoEngageEvent(Constants.LOG_OUT);
                            Utils.logout(Dashboard.this);
                            dialog.dismiss();
                            Utils.isShown = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                }

                @Override
                public void onFailure(boolean failure, String error, int requestCode) {
                    Utils.showCenterToast(Dashboard.this, error);
                }
            }).callAPIJson(Dashboard.this, Constants.VAL_POST_URL_ENCODED,
                    "https://webapp.shipping.example/sea-ladmin/index.php/api/v1/driver/signout", jsonObject.toString(), "Loading...", true, 2
            );

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    /**
     * First step of changing the withdraw password. It shows a PIN dialog titled for the old
     * password and, on a 4-character entry, asks the server for the current PIN through
     * checkSetWithdrawPaswordAPI.
     */
    private void openDilogBoxOldPassword() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.row_wallet_otp, null);
        builder2.setView(dialogView);
        pinViewWalletOtp = (Pinview) dialogView.findViewById(R.id.pinViewWalletOtp);
        btnVerifyWalletOtp = (Button) dialogView.findViewById(R.id.btnVerifyWalletOtp);
        txtTitleWithdrawPassword = (TextView) dialogView.findViewById(R.id.txtTitleWithdrawPassword);
        txtTitleWithdrawPassword.setText(mContext.getResources().getString(R.string.Enter_Old_Password));
        btnVerifyWalletOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otp = pinViewWalletOtp.getValue();
                // Exactly four characters are required; e.g. "123" shows the invalid-entry alert
                // and sends nothing.
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    Utils.progressDialog(mContext, "");
                    checkSetWithdrawPaswordAPI();
                } else {
                    Utils.retryAlertDialog(mContext, getString(R.string.app_name), getString(R.string.enter_valid_otp),
                            getString(R.string.Ok), "", null);
                }

            }
        });
        alertDialog = builder2.create();
        alertDialog.show();
    }

    /**
     * Second step, opened only after the old PIN matched. It reuses the same layout, rebinds the
     * shared view fields, and its button sends the new PIN through checkOtp.
     */
    private void openDilogBoxNewPassword() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.row_wallet_otp, null);
        builder2.setView(dialogView);
        pinViewWalletOtp = (Pinview) dialogView.findViewById(R.id.pinViewWalletOtp);
        btnVerifyWalletOtp = (Button) dialogView.findViewById(R.id.btnVerifyWalletOtp);
        txtTitleWithdrawPassword = (TextView) dialogView.findViewById(R.id.txtTitleWithdrawPassword);
        txtTitleWithdrawPassword.setText(mContext.getResources().getString(R.string.Enter_New_Password));
        btnVerifyWalletOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOtp();

            }
        });

        alertDialog2 = builder2.create();
        alertDialog2.show();
    }

    /**
     * Pinview completion callback. It takes the same path as the new-password button and reads
     * pinViewWalletOtp, which points at the Pinview of the last inflated dialog.
     */
    @Override
    public void onDataEntered(Pinview pinview, boolean fromUser) {
        checkOtp();
    }

    /**
     * Reads the current Pinview and sends the update only for a 4-character entry; anything else
     * shows the invalid-entry alert.
     */
    private void checkOtp() {
        otp = pinViewWalletOtp.getValue();
        if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
            CallUpdatePasswordAPI(otp);
        } else {
            Utils.retryAlertDialog(mContext, getString(R.string.app_name), getString(R.string.enter_valid_otp),
                    getString(R.string.Ok), "", null);
        }

    }

    /**
     * Builds one queue on first use from the application context, so the queue does not hold the
     * activity; later wallet requests reuse it.
     */
    private RequestQueue getWalletRequestQueue() {
        if (walletRequestQueue == null) {
            walletRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return walletRequestQueue;
    }

    /**
     * Posts the mobile number and driver type to fetch the stored withdraw PIN. Status "1" with a
     * matching otp opens the new-password dialog; a mismatch shows an alert and closes the
     * old-password dialog.
     */
    private void checkSetWithdrawPaswordAPI() {
        Utils.progressDialog(this, "");
        RequestQueue requestQueue = getWalletRequestQueue();
        JSONObject obj = new JSONObject();
        try {
            obj.put(Constants.WALLET_MOBILENUMBER, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            obj.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_driver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = obj.toString();
        // The request is built with a null JSON body, and the getBody override below supplies
        // requestBody instead.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.POST, AppUrls.resolveUrl(mContext, "https://shipping.example/api/v1/wallet/check/wallet-otp"), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Utils.dismissProgressDialog();
                            JSONObject jsonObject = response.getJSONObject("data");

                            // status, message and otp are all read from the nested data object; a
                            // missing data object throws and is only logged.
                            String status = jsonObject.optString("status");
                            String message = jsonObject.optString("message");
                            String otp_current = jsonObject.optString("otp");

                            if (status.equalsIgnoreCase("1")) {
                                // the entered old password must match the one returned by the server
                                if (otp_current.equalsIgnoreCase(otp)) {
                                    openDilogBoxNewPassword();
                                } else {
                                    Utils.SingleButtonAlert(mContext, mContext.getResources().getString(R.string.Enter_Valid_Password));

                                    alertDialog.dismiss();

                                }


                            } else {
                                Utils.SingleButtonAlert(Dashboard.this, message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                Utils.dismissProgressDialog();

                NetworkResponse response = error.networkResponse;
                // Only a ServerError with a response gets its message shown in an alert; timeouts
                // and connection errors are only logged after the progress dialog closes.
                if (response != null && error instanceof ServerError && response != null) {
                    try {
                        String res = new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                        JSONObject obj = new JSONObject(res);
                        String message = obj.optString("message");

                        Utils.SingleButtonAlert(Dashboard.this, message);

                    } catch (UnsupportedEncodingException | JSONException e1) {
                        // Couldn't properly decode data to string
                        e1.printStackTrace();
                    }
                }

            }
        }

        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
        };
        requestQueue.add(jsonObjReq);

    }

    /**
     * Posts the new 4-character PIN with the mobile number and driver type. Status "1" in data
     * confirms with an alert and dismisses both password dialogs; any other status shows the
     * server message.
     */
    private void CallUpdatePasswordAPI(String otp_new) {
        Utils.progressDialog(this, "");
        RequestQueue requestQueue = getWalletRequestQueue();
        JSONObject obj = new JSONObject();
        try {
            obj.put(Constants.WALLET_MOBILENUMBER, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            obj.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_driver);
            obj.put(Constants.WITHDRAW_PASSWORD, otp_new);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = obj.toString();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.POST, AppUrls.resolveUrl(mContext, "https://shipping.example/api/v1/wallet/update-otp"), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Utils.dismissProgressDialog();
                            JSONObject jsonObject = response.getJSONObject("data");
                            String status = jsonObject.optString("status");
                            String message = jsonObject.optString("message");
                            if (status.equalsIgnoreCase("1")) {


                                Utils.SingleButtonAlert(mContext, "Password update");
                                alertDialog2.dismiss();
                                // alertDialog still refers to the old-password dialog, which
                                // stayed open behind the new one.
                                alertDialog.dismiss();

                            } else {
                                Utils.SingleButtonAlert(Dashboard.this, message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                Utils.dismissProgressDialog();

                NetworkResponse response = error.networkResponse;
                if (response != null && error instanceof ServerError && response != null) {
                    try {
                        String res = new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                        JSONObject obj = new JSONObject(res);
                        String message = obj.optString("message");

                        Utils.SingleButtonAlert(Dashboard.this, message);

                    } catch (UnsupportedEncodingException | JSONException e1) {
                        // Couldn't properly decode data to string
                        e1.printStackTrace();
                    }
                }

            }
        }

        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
        };
        requestQueue.add(jsonObjReq);

    }

    /**
     * Opens this app's store listing through a market URI. The flags launch it as a separate
     * document task kept out of history, and if nothing handles market URIs the store's web
     * listing opens instead.
     */
    private void goToCaptains() {

        final Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
        }
    }

    /**
     * Same store launch as goToCaptains; the Rate Us drawer item uses this one.
     */
    private void rateProcess() {

        final Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
        }

    }

    /**
     * Despite opening no dialog itself, it sends the mobile number and driver type to the reset
     * endpoint. Any successful response toasts its message and opens the forgot-PIN screen.
     */
    private void openDilogBoxResetPassword() {
        Utils.progressDialog(this, "");
        RequestQueue requestQueue = getWalletRequestQueue();
        JSONObject obj = new JSONObject();
        try {
            obj.put(Constants.WALLET_MOBILENUMBER, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            obj.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_driver);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = obj.toString();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.POST, AppUrls.resolveUrl(mContext, "https://shipping.example/api/v1/wallet/reset-otp"), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Utils.dismissProgressDialog();
                            // Unlike the other wallet calls, message is read from the top level,
                            // not from data.
                            String message = response.optString("message");
                            Utils.showCenterToast(Dashboard.this, message);
                            RedirecActivity();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                Utils.dismissProgressDialog();

                NetworkResponse response = error.networkResponse;
                if (response != null && error instanceof ServerError && response != null) {
                    try {
                        String res = new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                        JSONObject obj = new JSONObject(res);
                        String message = obj.optString("message");

                        Utils.SingleButtonAlert(Dashboard.this, message);

                    } catch (UnsupportedEncodingException | JSONException e1) {
                        // Couldn't properly decode data to string
                        e1.printStackTrace();
                    }
                }

            }
        }

        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
        };
        requestQueue.add(jsonObjReq);
    }

    /**
     * Opens the screen where the driver continues the PIN reset.
     */
    private void RedirecActivity() {
        Utils.startActivity(this, WalletPinForgotActivity.class);
    }

    /**
     * Blocking form POST of the saved mobile number that stores the returned account_number in the
     * MyPref1 preferences. It does network I/O on the calling thread, and PostDataAsyncTask calls
     * it off the main thread.
     */
    public void postText() {
        HttpClient httpClient = new DefaultHttpClient();
        try {
            // Log the URL
            Log.v("ContentValues", "postURL: " + "http://203.0.113.52:8080/xtendit/check_driver_acc.php");
            HttpPost httpPost = new HttpPost(AppUrls.resolveUrl(this, "http://203.0.113.52:8080/xtendit/check_driver_acc.php"));
            //get saved mobile number
            SharedPreferences mobileprefs = getApplicationContext().getSharedPreferences("MyPrefmobile", MODE_PRIVATE);
            // Null when no mobile was saved under MyPrefmobile.
            String phonenumber = mobileprefs.getString("mobile", null);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
            //log mobile number
            Log.v("mmmmmmmmmmmm", phonenumber);
            nameValuePairs.add(new BasicNameValuePair("mobile", phonenumber));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity resultEntity = response.getEntity();


            if (resultEntity != null) {
                String responseStr = EntityUtils.toString(resultEntity).trim();
                //get the response from server
                JSONObject jobject = new JSONObject(responseStr);
                // getString throws JSONException when account_number is missing, so nothing is
                // stored in that case.
                String user_res_Status = jobject.getString("account_number");
                // Log the response
                Log.v("ContentValues", "Response: " + user_res_Status);

                SharedPreferences prefs = mContext.getApplicationContext().getSharedPreferences("MyPref1", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // commit blocks until the value is written; on the worker thread this does not
                // hold up the UI.
                editor.putString("account_number", user_res_Status); // Storing string
                //commit data
                editor.commit(); // commit changes

            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        finally {
            // Shutting down the connection manager in finally releases connections whether the
            // post succeeded or threw.
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Runs postText on a background thread and swallows every exception. It returns null, and its
     * pre and post hooks do nothing.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                postText();
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    /**
     * Shows a centered, title-less dialog with a transparent background and two language radio
     * buttons. Submit logs the choice, saves the locale and restarts Dashboard so the new strings
     * load.
     */
    private void showLanguagePopUp() {
        alert = new Dialog(mContext);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = alert.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        window.setGravity(Gravity.CENTER);
        window.setAttributes(wlp);
        alert.setContentView(R.layout.change_language_layout);
        rbEnglish = alert.findViewById(R.id.rbEnglish);
        rbIndonesian = alert.findViewById(R.id.rbIndonesian);
        btnLanguageSubmit = alert.findViewById(R.id.btnLanguageSubmit);

        btnLanguageSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lang;
                // Any state other than English being checked maps to "id".
                if (rbEnglish.isChecked()) {
                    createEventForChangeLanguage("English");
                    lang = "en";
                } else {
                    createEventForChangeLanguage("Indonesian");
                    lang = "id";
                }

                alert.cancel();
                // The locale is saved before the restart so the new Dashboard instance picks it
                // up.
                LocaleHelper.setLocale(mContext, lang);
                Utils.startActivityWithFinish(mContext,Dashboard.class);
            }
        });
        // Preselects from the saved language, with "id" as the default, so a first-time user sees
        // Indonesian checked.
        if (SharedPref.getLanguage(mContext, "id").equals("en")) {
            rbEnglish.setChecked(true);
        } else {
            rbIndonesian.setChecked(true);
        }

        alert.setCancelable(true);
        alert.show();
    }

    /**
     * Sends the language-change event with the chosen language name as an attribute; the payload
     * is kept in the builder field.
     */
    private void createEventForChangeLanguage(String language) {
        builder = new PayloadBuilder()
                .putAttrString(Constants.FLD_LANGUAGE, language);
        helper.trackEvent(Constants.CHANGE_LANGUAGE, builder.build());
    }

    /**
     * Fire-and-forget event through the static helper; onCreate must have set helper first.
     */
    public static void createMoEngageEvent(String eventName) {
        helper.trackEvent(eventName);
    }

    /**
     * Applies a language code such as "en" or "id" and returns the context to use. On API 24 and
     * later this is a new configuration context; earlier it is the same context with its resources
     * updated in place.
     */
    public static Context setLocale(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }

        return updateResourcesLegacy(context, language);
    }

    /**
     * Pre-N path: changes the default locale and updates the Resources configuration directly, so
     * the given context itself is returned.
     */
    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }

    /**
     * N+ path: sets the locale on the configuration and returns a new context built from it, so
     * callers must use the returned context to see the new language.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);

    }

    /**
     * Service instance used only for its class. mServiceIntent, built from it, starts the service
     * in onCreate and stops it in onDestroy.
     */
    private UpdateLatLngService latLngService;
    private Intent mServiceIntent;

    /**
     * Marks the driver unavailable with value "0" through CmdFactory. On success it performs the
     * same logout steps as callLogoutAPI; on an unsuccessful response it shows a failure toast and
     * closes the logout dialog.
     */
    private void callUpdateAvailabalityApi() {

        JSONObject jsonObject = CmdFactory.createUpdateAvialabalityCmd(SharedPref.getUserId(mContext), "0",getApplicationContext());
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass responseClass, int requestCode) {
                    if (responseClass.isSuccess()) {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                        SharedPref.setIsActive(mContext, false);
                        stopService(new Intent(mContext, UpdateLatLngService.class));
                        createMoEngageEvent(Constants.LOG_OUT);
                        Utils.logout(Dashboard.this);
                        dialog.dismiss();
                        Utils.isShown = false;
                    } else {
                        Utils.showCenterToast(mContext, getString(R.string.failed_to_logout));
                        dialog.dismiss();
                        Utils.isShown = false;
                    }
                }

                @Override
                public void onFailure(boolean failure, String error, int requestCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST,
                    "https://webapp.shipping.example/sea-ladmin/index.php/api/v1/driver/updateAvailability",
                    jsonObject.toString(), "Loading...", true, 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back is handled entirely by backCountToExit; super is not called, so the activity closes
     * only through that method's finish.
     */
    @Override
    public void onBackPressed() {
        backCountToExit();
    }

    /**
     * With more than one back-stack entry it pops one. Otherwise a non-home drawer page returns to
     * a fresh home; on home, the first press arms a two-second window and a second press inside it
     * finishes.
     */
    private void backCountToExit() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();

        } else {

            // For example, on orders (4) with at most one back-stack entry, back loads a new
            // HomeFrag with the stack cleared and sets 0, so the next back starts the exit prompt.
            if (onWhichFrag > 0) {
                onWhichFrag = 0;
                fragment = new HomeFrag();
                loadHomeFragment(true, true);
            } else {
                if (doubleBackToExitPressedOnce) {
                    finish();
                }

                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, getString(R.string.Please_BACK_again_to_exit), Toast.LENGTH_SHORT).show();

                // A Handler on the main looper clears the flag after 2000 ms. Presses 2.5 s apart
                // therefore each just show the toast again.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);

            }
        }
    }

    /**
     * Request code 2 identifies the overlay-permission request in onActivityResult.
     */
    int REQUEST_OVERLAY_PERMISSION = 2;

    /**
     * Only the overlay request code is handled, and only on API 23 and later, where
     * Settings.canDrawOverlays exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(mContext);
        }
    }

    /**
     * Looks for a running service whose class name equals the given class. getRunningServices is
     * asked for up to Integer.MAX_VALUE entries, so the list is not cut short before the match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("isMyServiceRunning?", true + "");
                return true;
            }
        }
        Log.i("isMyServiceRunning?", false + "");
        return false;
    }
}
