package id.telberix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.OtpBean;
import id.telberix.model.UserBean;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.wallet.ToupUpActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * OTP step of login and of forgot password. From LoginActi (extra USER_MOBILE) the code is checked
 * with the server; the driver it returns is stored as logged in and the app goes on as SplashActi
 * routes. From ForgotPassActi (extras OTP_BEAN and FROM_WHICH) the code is put on the OtpBean and
 * handed to ChangePassActi, whose forgetPasswordStep2 call checks it.
 */
public class OtpActi extends BaseActivity {

    private Toolbar toolbar;
    private TextView activityTitle;
    private EditText eTextOtp;
    private Button btnVerifyOtp;

    private Context mContext;
    private String mobileNo;
    private String fromWhich;
    private OtpBean otpBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        toolbar = findViewById(R.id.toolbar);
        activityTitle = findViewById(R.id.activityTitle);
        eTextOtp = findViewById(R.id.eTextOtp);
        btnVerifyOtp = findViewById(R.id.btnVerifyOtp);
        mContext = this;

        if (getIntent().getExtras() != null) {
            mobileNo = getIntent().getStringExtra(Constants.USER_MOBILE);
            fromWhich = getIntent().getStringExtra(Constants.FROM_WHICH);
            otpBean = (OtpBean) getIntent().getSerializableExtra(Constants.OTP_BEAN);
        }
        initialize();
    }

    private void initialize() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityTitle.setText(getString(R.string.otp));

        btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp = eTextOtp.getText().toString().trim();
                if (TextUtils.isEmpty(otp)) {
                    Utils.showCenterToast(mContext, "Please enter the OTP");
                } else if (getString(R.string.forgot_password).equals(fromWhich)) {
                    goToChangePassword(otp);
                } else {
                    callVerifyOtpApi(otp);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * ChangePassActi sends the bean with the new password to forgetPasswordStep2, so the code
     * travels on it.
     */
    private void goToChangePassword(String otp) {
        otpBean.setOtp(otp);
        Intent intent = new Intent(mContext, ChangePassActi.class);
        intent.putExtra(Constants.FROM_WHICH, getString(R.string.otp));
        intent.putExtra(Constants.OTP_BEAN, otpBean);
        startActivity(intent);
        finish();
    }

    private void callVerifyOtpApi(String otp) {
        UserBean userBean = new UserBean();
        userBean.setMobile(mobileNo);
        userBean.setOtp(otp);
        String requestJson = new Gson().toJson(userBean);
        try {
            new NetworkManager<UserBean>(UserBean.class, new NetworkManager.OnCallback<UserBean>() {
                @Override
                public void onSuccess(boolean fromCache, ResponseClass<UserBean> response, int requestCode) {
                    if (response.isSuccess() && response.getResponsePacket() != null) {
                        saveLogin(response.getResponsePacket());
                        callWalletSummaryApi();
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean fromCache, String error, int requestCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/verifyOtp",
                    requestJson, "Loading...", true, AppUrls.REQUESTTAG_VERIFYOTP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores what the other screens read for the logged-in driver. A driver that is neither
     * activated nor has sent the documents keeps DRIVER_VERIFICATION empty, so "Activate profile"
     * opens the form; one waiting for verification gets "false". A new driver who has not made the
     * joining top-up gets WALLET_NEW_DRIVER_REGISTER = the mobile number.
     */
    private void saveLogin(UserBean user) {
        SharedPref.setLogin(mContext, true);
        SharedPref.setUserId(mContext, user.getRecordId());
        SharedPref.setUserModelJSON(mContext, new Gson().toJson(user));

        String mobile = TextUtils.isEmpty(user.getMobile()) ? mobileNo : user.getMobile();
        Utils.saveData(mContext, Constants.LOGIN_DRIVER_MOBILE, mobile);
        Utils.saveData(mContext, "FullName", user.getFullName() == null ? "" : user.getFullName());
        Utils.saveData(mContext, "Email", user.getEmail() == null ? "" : user.getEmail());
        Utils.saveData(mContext, "ImageUrl", user.getImageUrl() == null ? "" : user.getImageUrl());
        Utils.saveData(mContext, Constants.DRIVER_ACTIVATE_STATUS, String.valueOf(user.isActivated()));
        Utils.saveData(mContext, Constants.DRIVER_VERIFICATION,
                user.isActivated() ? "true" : (user.isDocumentSubmitted() ? "false" : ""));
        Utils.saveData(mContext, Constants.WALLET_NEW_DRIVER_REGISTER, user.isNewDriver() ? mobile : "");
        // No product bought yet; the wallet screen saves these again for the product the driver bought.
        Utils.saveData(mContext, Constants.IS_EMI, "0");
        Utils.saveData(mContext, Constants.IS_PURCHASED, "0");
    }

    /**
     * Saves the wallet summary (balances and the top-up methods offered) that the top-up and wallet screens read,
     * as the wallet screen saves it, then routes the driver on; without an answer the driver is routed all the same.
     */
    private void callWalletSummaryApi() {
        JSONObject parms = new JSONObject();
        try {
            parms.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(mContext, Constants.LOGIN_DRIVER_MOBILE));
            parms.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean fromCache, ResponseClass response, int requestCode) {
                    try {
                        JSONObject answer = new JSONObject(response.getCompletePacket());
                        if ("200".equals(answer.optString("code"))) {
                            JSONObject data = answer.getJSONObject("data");
                            JSONObject methods = answer.getJSONObject("payment_settings");
                            for (String key : new String[]{"available_balance", "earning", "is_purchased"}) {
                                Utils.saveData(mContext, key, data.optString(key));
                            }
                            for (String key : new String[]{"ovo_wallet", "dana_wallet", "linkaja_wallet", "internet_banking",
                                    "debit_card", "credit_card", "refund", "topup_from_earning"}) {
                                Utils.saveData(mContext, key, methods.optString(key));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    goToHome();
                }

                @Override
                public void onFailure(boolean fromCache, String error, int requestCode) {
                    goToHome();
                }
            }).callAPIJson(mContext, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-app.example/xtendit/api/get-user-detail.php",
                    parms.toString(), "Loading...", true, 2);
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
            goToHome();
        }
    }

    private void goToHome() {
        Intent intent;
        if (Utils.getSavedData(mContext, Constants.WALLET_NEW_DRIVER_REGISTER).equalsIgnoreCase("")) {
            intent = new Intent(mContext, Dashboard.class);
        } else {
            intent = new Intent(mContext, ToupUpActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
