/*
 * Shows one incoming order to a driver and waits for the driver to accept it. onCreate reads the
 * order id from the intent, then starts a shaking accept button, two bell players and a 20-second
 * timer, and requests the order details that fill the pickup and drop-off text views. A button
 * press tracks an accept event and, if the saved balance is at least 25000, posts an accept
 * request. On success the order id is stored, the timer is cancelled and the dashboard opens; if
 * the timer fires first, a decline event is tracked and the screen closes.
 */
package id.telberix.activity;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.PayloadBuilder;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.OrderDetailBean;
import id.telberix.model.UserBean;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class OrderAcceptActi extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null when the intent has no extras, and is then sent as-is in both the detail request
     * and the accept request.
     */
    private String orderId;
    private Context mContext;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView activityTitle;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.txtPickAddOD)
    TextView txtPickAddOD;
    @BindView(R.id.txtDestAdd1)
    TextView txtDestAdd1;
    @BindView(R.id.txtDestAdd2)
    TextView txtDestAdd2;
    @BindView(R.id.txtDestAdd3)
    TextView txtDestAdd3;

    /**
     * Set only when a detail response succeeds with a non-null packet, and read only by
     * setOrderDetail.
     */
    OrderDetailBean orderDetail;
    /**
     * player plays the asset file and mediaPlayer plays the raw resource; onDestroy releases both.
     */
    private MediaPlayer player,mediaPlayer;
    /**
     * Kept as a field so that onDestroy and a successful accept can remove the pending
     * auto-decline callback.
     */
    private Handler handler;
    private MoEHelper helper;
    private PayloadBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_accept);
        // Binding must happen before initialize and callApi, because both use the bound views.
        ButterKnife.bind(this);
        mContext = this;
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getStringExtra(Constants.FLD_ORDER_ID);
        }
        // Must be assigned before initialize, because the timer callback and onClick use helper.
        helper = MoEHelper.getInstance(mContext);
        initialize();
        callApi(orderId);
    }

    private void initialize() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        activityTitle.setText(getString(R.string.app_name));
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
        // INFINITE makes the button keep shaking for as long as the screen is shown.
        shake.setRepeatCount(Animation.INFINITE);
        btnSubmit.startAnimation(shake);
        try {
            // AssetManager.openFd works only on assets that are stored uncompressed in the
            // package.
            AssetFileDescriptor afd = getAssets().openFd("bells1.mpeg");
            player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Closing the descriptor is allowed once setDataSource has returned, because the
            // player no longer needs it.
            afd.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The raw resource id is looked up by its name at runtime, not through R.
        int id = getResources().getIdentifier("bells1", "raw", getPackageName());
         mediaPlayer = MediaPlayer.create(this, id);
         mediaPlayer.start();

         // Treat the order as declined if it is not accepted within 20 seconds
         handler = new Handler();
         // The Handler was created on the main thread, so run() executes there after 20000 ms.
         // onDestroy and a successful accept remove it so it cannot fire afterwards.
         handler.postDelayed(new Runnable() {
             @Override
             public void run() {
                 builder = new PayloadBuilder()
                         .putAttrString(Constants.CLICK, Constants.DECLINE_ORDER);
                 helper.trackEvent(Constants.ORDER, builder.build());
                 finish();
             }
         },20000);

        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the raw-resource player is stopped here; the asset player is stopped by release in
        // onDestroy.
        if (mediaPlayer!=null){
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        Utils.dismissProgressDialog();
        if (handler != null) {
            // A null token removes every pending callback, so the decline event and finish()
            // cannot run after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        if (player != null) {
            player.release();
            // Nulling the references stops a second release of the same player.
            player = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            builder = new PayloadBuilder()
                    .putAttrString(Constants.CLICK, Constants.ACCEPT_ORDER);
            helper.trackEvent(Constants.ORDER, builder.build());
            // The saved balance is a string. If it fails to parse, the error is only printed and
            // Amount keeps its previous value, which starts at 0.
            try {
                String avlBalStr= Utils.getSavedData(this,"available_balance");
                Amount=Integer.parseInt(avlBalStr);
            } catch (NumberFormatException e) {
                System.out.println("Could not parse " + e);
            }
            // The threshold is inclusive: a balance of 25000 sends the request, and 24999 shows
            // the insufficient-balance alert.
            if (Amount < 25000) {
                Utils.SingleButtonAlert(this,getResources().getString(R.string.Insufficient_Balance));
            } else {
                callAcceptOrderApi();
            }
        }
    }

    /**
     * Keeps the last successfully parsed balance from one click to the next.
     */
    int Amount=0;

    /**
     * Posts the logged-in driver id and order number as JSON. The response is typed as a plain
     * String because only its success flag and message are used.
     */
    private void callAcceptOrderApi() {
        OrderDetailBean model = new OrderDetailBean();
        model.setLoggedInDriverId(SharedPref.getUserId(mContext));
        model.setOrderNumber(orderId);
        String obj = new Gson().toJson(model);
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean fromLocal, ResponseClass response, int whichTab) {
                    if (response.isSuccess()) {
                        // The order id is saved before navigating, so the dashboard can read the
                        // accepted order.
                        SharedPref.setOrderId(mContext, orderId);
                        Utils.showCenterToast(mContext, response.getMessage());
                        setAttribute();
                        // Prevents the pending auto-decline from tracking a decline after the
                        // order was accepted.
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        Utils.startActivityWithFinish(mContext, Dashboard.class);
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean fromLocal, String response, int whichTab) {
                    // Only a toast is shown; the timer keeps running and the button can be pressed
                    // again.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-portal.example/api/driver/acceptOrder", obj, "Loading...", true,
                    AppUrls.REQUESTTAG_ACCEPTORDER);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void callApi(String order_Id) {
        OrderDetailBean model = new OrderDetailBean();
        model.setOrderNumber(order_Id);
        model.setLoggedInDriverId(SharedPref.getUserId(mContext));
        String obj = new Gson().toJson(model);
        try {
            new NetworkManager<OrderDetailBean>(OrderDetailBean.class, new NetworkManager.OnCallback<OrderDetailBean>() {
                @Override
                public void onSuccess(boolean fromLocal, ResponseClass response, int whichTab) {
                    if (response.isSuccess()) {
                        // The cast matches OrderDetailBean.class, the type given to the
                        // NetworkManager.
                        orderDetail = (OrderDetailBean) response.getResponsePacket();
                        if (orderDetail != null) {
                            setOrderDetail();
                        }
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean fromLocal, String response, int whichTab) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-portal.example/api/driver/orderDetail", obj, "Loading...", true,
                    AppUrls.REQUESTTAG_ORDERDETAIL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void setOrderDetail() {
        // Only the first three drop addresses are shown and any further entries are ignored. The
        // second and third views become visible only when their entries exist.
        for (int i = 0; i < orderDetail.getDropAddressList().size(); i++) {
            if (i == 0)
                txtDestAdd1.setText(orderDetail.getDropAddressList().get(i).getAddress());
            else if (i == 1) {
                txtDestAdd2.setText(orderDetail.getDropAddressList().get(i).getAddress());
                txtDestAdd2.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                txtDestAdd3.setText(orderDetail.getDropAddressList().get(i).getAddress());
                txtDestAdd3.setVisibility(View.VISIBLE);
            }
        }
        txtPickAddOD.setText(orderDetail.getPickUpAddress().getAddress());

    }

    private void setAttribute() {
        // Reads the stored user JSON back into a UserBean so the username can be attached to the
        // accepted-order event.
        UserBean model = (UserBean) Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        PayloadBuilder builder = new PayloadBuilder()
                .putAttrString(Constants.FLD_ORDER_ID, orderId)
                .putAttrString(Constants.DRIVER_NAME, model.getUsername());
        MoEHelper.getInstance(mContext).trackEvent("Order Accepted", builder.build());
    }
}
