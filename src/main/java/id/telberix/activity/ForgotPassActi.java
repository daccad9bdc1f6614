/*
 * Collects a mobile number and starts password recovery with it. onCreate inflates the layout,
 * binds the views and calls initialize(), which sets up the back-arrow toolbar and the submit
 * button. On submit, the number is trimmed and validated, then callApi() sends an OtpBean holding
 * only that number as a JSON POST. If the reply reports success, the bean is replaced by the
 * returned packet and goToOtpScreen() passes it to OtpActi; any other result only shows a toast.
 * The fields mobileNo and bean carry state from the click to the callback and then to the intent.
 */
package id.telberix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.OtpBean;
import id.telberix.util.Constants;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;

public class ForgotPassActi extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView activityTitle;
    @BindView(R.id.eTextMobileFP)
    TextView eTextMobileFP;
    @BindView(R.id.btnSubmitFP)
    Button btnSubmitFP;

    /**
     * Set in onCreate and used by the toasts, the validation call, the network call and the
     * intent.
     */
    private Context mContext;
    private String mobileNo;
    /**
     * First holds the outgoing request, then holds the server's response packet, which is what
     * goes to OtpActi.
     */
    private OtpBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);
        // Must come after setContentView because the views are looked up in the inflated window;
        // this fills the @BindView fields above.
        ButterKnife.bind(this);
        mContext = this;
        initialize();

    }

    private void initialize() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before.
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
        activityTitle.setText(getString(R.string.forgot_password));
        btnSubmitFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a number typed with surrounding spaces is validated and sent
                // without them.
                mobileNo = eTextMobileFP.getText().toString().trim();
                // The request goes out only when validation passes; the third argument is the
                // field label passed to the validator.
                if (Utils.isValidMobileNumber(mContext, mobileNo, getString(R.string.mobile_no)))
                    callApi();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Closes any progress dialog still open when the screen goes away, such as one left by a
        // request that has not yet returned.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    private void callApi() {
        bean = new OtpBean();
        bean.setMobile(mobileNo);
        // Gson serializes the bean with only the mobile set, so this is the entire request body.
        String reqJson = new Gson().toJson(bean);
        try {
            new NetworkManager<>(OtpBean.class, new NetworkManager.OnCallback<OtpBean>() {
                @Override
                public void onSuccess(boolean flag, ResponseClass<OtpBean> responseBean, int requestId) {
                    // A reply can arrive successfully and still be rejected; then the server
                    // message is shown and no navigation happens.
                    if (responseBean.isSuccess()) {
                        // The response packet replaces the request bean, so OtpActi receives the
                        // server's data rather than just the number that was typed.
                        bean = responseBean.getResponsePacket();
                        goToOtpScreen();
                    } else {
                        Utils.showCenterToast(mContext, responseBean.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean flag, String message, int requestId) {
                    // Every transport failure shows the same generic message, whatever the message
                    // parameter holds.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/forgetPasswordStep1", reqJson, "Loading...", true, AppUrls.REQUESTTAG_FORGETPASSWORDSTEP1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void goToOtpScreen() {
        Intent intent = new Intent(mContext, OtpActi.class);
        // Putting the bean into the intent requires OtpBean to be Parcelable or Serializable.
        intent.putExtra(Constants.OTP_BEAN, bean);
        // Marks the intent with the forgot-password string under FROM_WHICH, which tells the
        // receiving screen which flow started it.
        intent.putExtra(Constants.FROM_WHICH, getString(R.string.forgot_password));
        startActivity(intent);
    }
}
