/*
 * Shows the driver's bonus point balance and lets them redeem it. On creation the views are bound
 * and callGetPointsApi posts the stored user id and writes the returned balance into
 * txtTotalPoints. The History button opens BonusHistoryActi; Withdraw opens a popup whose two
 * options each post a redeem request with type "Bank" or "TopUp". One onClick serves the two
 * buttons and both popup options, and the alert field links opening the popup to closing it.
 */
package id.telberix.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.PayloadBuilder;

import id.telberix.R;
import id.telberix.cmd.CmdFactory;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class PointsActi extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView title;
    @BindView(R.id.txtTotalPoints)
    TextView txtTotalPoints;
    @BindView(R.id.btnHistory)
    Button btnHistory;
    @BindView(R.id.btnWithdraw)
    Button btnWithdraw;
    private Context mContext;
    /**
     * Last balance read from the server; it starts at 0 and keeps its old value if a response
     * packet cannot be read.
     */
    private long points;
    private TextView txtInHand;
    private TextView txtTopUp;
    /**
     * Withdraw popup built by showPopUp; the popup option cases in onClick cancel it, so they
     * depend on showPopUp having run first.
     */
    private Dialog alert;
    private MoEHelper helper;
    /**
     * Replaced on each History or Withdraw click to carry that click's event attributes.
     */
    private PayloadBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        // Binding must happen before initialize, which uses the toolbar, title and buttons at
        // once.
        ButterKnife.bind(this);
        mContext = this;
        helper = MoEHelper.getInstance(mContext);
        initialize();
    }

    private void initialize() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText(getString(R.string.bonus_points));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_left_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnHistory.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);

        // The balance is fetched each time the screen is created; there is no other refresh.
        callGetPointsApi();
    }

    @Override
    protected void onDestroy() {
        // Closes any progress dialog still showing through Utils before the activity goes away.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Posts the stored user id as a JSON command and parses the response packet as a Long;
     * callbacks update this screen only when the server reports success.
     */
    private void callGetPointsApi() {

        JSONObject jsonObject = CmdFactory.createWalletAmountCmd(SharedPref.getUserId(mContext));

        try {
            // api calling
            NetworkManager<Long> networkManager = new NetworkManager<>(Long.class, new NetworkManager.OnCallback<Long>() {
                @Override
                public void onSuccess(boolean status, ResponseClass<Long> response, int requestTag) {

                    // The server's message is shown in both branches; only a success updates the
                    // balance.
                    if (response.isSuccess()) {
                        Utils.showCenterToast(mContext, response.getMessage());
                        try {
                            // Unboxing a null packet throws, and the empty catch keeps the
                            // previous value; on a first load with no packet the screen shows "0".
                            points = (long) response.getResponsePacket();
                        } catch (Exception e) {

                        }


                        // Concatenating with "" turns the long into text, for example 1500 becomes
                        // "1500".
                        txtTotalPoints.setText("" + points);
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean status, String message, int requestTag) {
                    // The failure message from the network layer is ignored in favor of a fixed
                    // text.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            });

            networkManager.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-portal.example/api/driver/getPointBalance", jsonObject.toString(), "Loading...", true, AppUrls.REQUESTTAG_GETPOINTBALANCE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * type comes from the popup option tapped, "Bank" or "TopUp", and is sent with the user id;
     * only the server's message is shown, and txtTotalPoints is not changed.
     */
    private void callRedeemPointApi(String type) {

        JSONObject jsonObject = CmdFactory.createRedeemPointsCmd(SharedPref.getUserId(mContext), type);

        try {
            NetworkManager<String> networkManager = new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean status, ResponseClass<String> response, int requestTag) {

                    if (response.isSuccess()) {
                        Utils.showCenterToast(mContext, response.getMessage());
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean status, String message, int requestTag) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            });

            networkManager.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-portal.example/api/driver/addRedeemPointRequest", jsonObject.toString(), "Loading...", true, AppUrls.REQUESTTAG_ADDREDEEMPOINTREQUEST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new Dialog is built on every Withdraw click and replaces the previous one held in alert.
     */
    private void showPopUp() {
        alert = new Dialog(mContext);
        // Window features must be requested before content is set, so this order is required.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the popup layout draw its own shape without the
        // default frame.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setContentView(R.layout.withdraw_popup_layout);
        txtInHand = alert.findViewById(R.id.txtInHand);
        txtTopUp = alert.findViewById(R.id.txtTopUp);
        txtInHand.setOnClickListener(this);
        txtTopUp.setOnClickListener(this);
        // With cancel disabled, back and outside taps do not close the popup; only the two options
        // do, through onClick.
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Shared listener for the two buttons and the two popup options, told apart by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnHistory:
                builder = new PayloadBuilder().putAttrString(Constants.CLICK, Constants.HISTORY);
                helper.trackEvent(Constants.POINT_BONUS, builder.build());
                Utils.startActivity(mContext, BonusHistoryActi.class);
                break;
            case R.id.btnWithdraw:
                builder = new PayloadBuilder().putAttrString(Constants.CLICK, Constants.WITHDRAW);
                helper.trackEvent(Constants.POINT_BONUS, builder.build());
                showPopUp();
                break;
            case R.id.txtInHand:
                // The popup is closed before the request starts so it cannot be tapped a second
                // time.
                alert.cancel();
                callRedeemPointApi("Bank");
                break;
            case R.id.txtTopUp:
                alert.cancel();
                callRedeemPointApi("TopUp");
                break;
        }
    }
}
