/*
 * Lets a driver set a new password in one of two modes, chosen by the FROM_WHICH extra. In
 * change-password mode the old-password field is shown and all three inputs are checked before an
 * update request that carries the stored user id. In OTP mode the OtpBean from the intent gets the
 * new password and is sent to the second forgot-password step. callApi, which both modes share,
 * turns the bean into JSON with Gson and posts it. The request tag then decides whether a success
 * just closes the screen or opens LoginActi.
 */
package id.telberix.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.OtpBean;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;

/**
 * This is used for change password and forget password process
 * After successfully forget password process it goes to LoginActi
 */
public class ChangePassActi extends BaseActivity {

    @BindView(R.id.eTextOldPassFP)
    EditText eTextOldPassFP;
    @BindView(R.id.eTextPassFP)
    EditText eTextPassFP;
    @BindView(R.id.eTextConfirmPassFP)
    EditText eTextConfirmPassFP;
    @BindView(R.id.btnSubmitFP)
    Button btnSubmitFP;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView activityTitle;
    @BindView(R.id.tilOldPass)
    TextInputLayout tilOldPass;

    private Context mContext;
    /**
     * Mode string, compared against the otp and change_password resources. It is read once in
     * onCreate and used by both initialize and changePasswordProcess.
     */
    private String forWhich;
    private String newPass;
    private String confirmPass;
    /**
     * Set only in OTP mode, from the intent; the else branch of changePasswordProcess writes the
     * new password into it.
     */
    private OtpBean otpBean;
    private String oldPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            forWhich = getIntent().getStringExtra(Constants.FROM_WHICH);
            // The OtpBean extra is read only when the mode matches otp; in every other mode
            // otpBean stays null.
            if (forWhich.equals(getString(R.string.otp))) {
                otpBean = (OtpBean) getIntent().getSerializableExtra(Constants.OTP_BEAN);
            }
        }

        mContext = ChangePassActi.this;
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
            public void onClick(View view) {
                finish();
            }
        });
        activityTitle.setText(getString(R.string.change_password));

        // A mode matching neither string leaves the old-password layout at the visibility it has
        // in the layout.
        if (forWhich.equals(getString(R.string.otp))) {
            tilOldPass.setVisibility(View.GONE);
        } else if (forWhich.equals(getString(R.string.change_password))) {
            tilOldPass.setVisibility(View.VISIBLE);
        }

        btnSubmitFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePasswordProcess();
            }
        });


    }

    @Override
    protected void onDestroy() {
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    private void changePasswordProcess() {
        newPass = eTextPassFP.getText().toString();
        confirmPass = eTextConfirmPassFP.getText().toString();
        // The checks are nested, so they run in order and stop at the first one that fails: old
        // password, then the new-password rules, then that the confirmation matches.
        if (forWhich.equals(getString(R.string.change_password))) {
            oldPassword = eTextOldPassFP.getText().toString();

            if (Utils.isValidOldPassword(mContext, oldPassword)) {
                if (Utils.isValidPassword(mContext, newPass)) {
                    if (Utils.isPasswordMatch(mContext, newPass, confirmPass)) {
                        // A new local bean is built here. It hides the otpBean field, which is
                        // left untouched in this mode.
                        OtpBean otpBean = new OtpBean();
                        otpBean.setOldPassword(oldPassword);
                        otpBean.setPassword(newPass);
                        otpBean.setRecordId(SharedPref.getUserId(mContext));
                        callApi(otpBean, "https://webapp.driverapp.example/api/driver/updatePassword",
                                AppUrls.REQUESTTAG_UPDATEPASSWORD);
                    }
                }
            }
        } else {
            // Every mode other than change_password arrives here and uses the OtpBean from the
            // intent, and no old password is checked.
            if (Utils.isValidPassword(mContext, newPass)) {
                if (Utils.isPasswordMatch(mContext, newPass, confirmPass)) {
                    otpBean.setPassword(newPass);
                    callApi(otpBean, "https://webapp.driverapp.example/api/driver/forgetPasswordStep2",
                            AppUrls.REQUESTTAG_FORGETPASSWORDSTEP2);
                }
            }
        }
    }


    /**
     * requestTag is passed on to callAPIJson. onSuccess compares the urlTag it receives with
     * REQUESTTAG_UPDATEPASSWORD to choose the next screen.
     */
    private void callApi(OtpBean otpBean, String apiName, final int requestTag) {
        Gson gson = new Gson();
        String json = gson.toJson(otpBean);

        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean fromOnCreate, ResponseClass response, int urlTag) {
                    if (response.isSuccess()) {
                        Utils.showCenterToast(mContext, response.getMessage());
                        // A successful password update only closes this screen. Any other
                        // successful tag, which is the forgot-password step, goes to LoginActi
                        // through Utils.startActivityWithFinish.
                        if (urlTag == AppUrls.REQUESTTAG_UPDATEPASSWORD) {
                            finish();
                        } else {
                            Utils.startActivityWithFinish(mContext, LoginActi.class);
                        }
                    } else {
                        // A rejection from the server shows the message it returned, while
                        // onFailure shows a fixed text.
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean flag, String message, int tag) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, apiName, json, "Loading...", true, requestTag);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
