/*
 * Shows a driver the full details of one order. The order id comes from the launching intent, and
 * a JSON request carrying that id and the logged-in driver's id is posted to the server. onCreate
 * binds the views, then initialize sets up the toolbar and both lists before callApi starts the
 * request, so every view exists by the time a response arrives. A successful response is stored in
 * orderDetails and handed to setData. setData writes the text, loads the images, and hides each
 * section whose data is empty, false or zero.
 */
package id.telberix.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.adapter.AddressAdapter;
import id.telberix.adapter.TaxImagesAdapter;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.OrderDetailBean;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

public class OrderDetailActi extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtPaymentTypeOD)
    TextView txtPaymentTypeOD;
    @BindView(R.id.txtDriverInstOD)
    TextView txtDriverInstOD;
    @BindView(R.id.txtRatingOD)
    TextView txtRatingOD;
    @BindView(R.id.txtTotalDeliveryOD)
    TextView txtTotalDeliveryOD;
    @BindView(R.id.txtTrolley)
    TextView txtTrolley;
    @BindView(R.id.txtPacking)
    TextView txtPacking;
    @BindView(R.id.txtBaseFareOD)
    TextView txtBaseFareOD;
    @BindView(R.id.txtExtraFareOD)
    TextView txtExtraFareOD;
    @BindView(R.id.txtBaseChargesOD)
    TextView txtBaseChargesOD;
    @BindView(R.id.txtWaitingChargesOD)
    TextView txtWaitingChargesOD;
    @BindView(R.id.txtInsuranceOD)
    TextView txtInsuranceOD;
    @BindView(R.id.txtTaxOD)
    TextView txtTaxOD;
    @BindView(R.id.txtTotalOD)
    TextView txtTotalOD;
    @BindView(R.id.txtPickAddOD)
    TextView txtPickAddOD;
    @BindView(R.id.txtCargoTypeOD)
    TextView txtCargoTypeOD;
    @BindView(R.id.txtCargoAmountOD)
    TextView txtCargoAmountOD;
    @BindView(R.id.rvToll)
    RecyclerView rvToll;
    @BindView(R.id.rvDestAddODA)
    RecyclerView rvDestAddODA;
    @BindView(R.id.txtOrderNoOD)
    TextView txtOrderNoOD;
    @BindView(R.id.activityTitle)
    TextView activityTitle;
    @BindView(R.id.cvInstruction)
    CardView cvInstruction;
    @BindView(R.id.llInsurance)
    LinearLayout llInsurance;
    @BindView(R.id.llLandmark)
    LinearLayout llLandmark;
    @BindView(R.id.imvCustomerOD)
    ImageView imvCustomerOD;
    @BindView(R.id.pbUserOD)
    ProgressBar pbUserOD;
    @BindView(R.id.imgCargo1)
    ImageView imgCargo1;
    @BindView(R.id.imgCargo2)
    ImageView imgCargo2;
    @BindView(R.id.pbCargo1)
    ProgressBar pbCargo1;
    @BindView(R.id.pbCargo2)
    ProgressBar pbCargo2;
    @BindView(R.id.cvSpecialHelp)
    CardView cvSpecialHelp;
    @BindView(R.id.cvCargoToll)
    CardView cvCargoToll;
    @BindView(R.id.llToll)
    LinearLayout llToll;
    @BindView(R.id.llCargo)
    LinearLayout llCargo;
    @BindView(R.id.cvHelper)
    CardView cvHelper;
    @BindView(R.id.txtPickLandMark)
    TextView txtPickLandMark;
    @BindView(R.id.txtExtraKmOD)
    TextView txtExtraKmOD;
    @BindView(R.id.txtBaseKmOD)
    TextView txtBaseKmOD;
    @BindView(R.id.txtWaitingTimeOD)
    TextView txtWaitingTimeOD;
    @BindView(R.id.txtCustomerNameOD)
    TextView txtCustomerNameOD;
    @BindView(R.id.txtCustomerStaff)
    TextView txtCustomerStaff;
    @BindView(R.id.llSpecialHelp)
    LinearLayout llSpecialHelp;
    @BindView(R.id.llMultiDropAmount)
    LinearLayout llMultiDropAmount;
    @BindView(R.id.llBaseFare)
    LinearLayout llBaseFare;
    @BindView(R.id.llExtraFare)
    LinearLayout llExtraFare;
    @BindView(R.id.llWaitingCharges)
    LinearLayout llWaitingCharges;
    @BindView(R.id.txtMultiDropAmount)
    TextView txtMultiDropAmount;
    @BindView(R.id.txtWoodenPallets)
    TextView txtWoodenPallets;
    @BindView(R.id.txtCartoonBox)
    TextView txtCartoonBox;
    @BindView(R.id.txtSpecialHelpOD)
    TextView txtSpecialHelpOD;
    @BindView(R.id.txtExtraHelper)
    TextView txtExtraHelper;
    @BindView(R.id.txtCustomerStaffCharge)
    TextView txtCustomerStaffCharge;
    @BindView(R.id.llExtraHelper)
    LinearLayout llExtraHelper;
    @BindView(R.id.llCustomerStaff)
    LinearLayout llCustomerStaff;
    @BindView(R.id.txtExtraHelperCharge)
    TextView txtExtraHelperCharge;
    @BindView(R.id.llExtraCharges)
    LinearLayout llExtraCharges;
    @BindView(R.id.txtExtraCharges)
    TextView txtExtraCharges;
    @BindView(R.id.txtDiscount)
    TextView txtDiscount;
    @BindView(R.id.llDiscount)
    LinearLayout llDiscount;
    @BindView(R.id.llCashServiceCharges)
    LinearLayout llCashServiceCharges;
    @BindView(R.id.txtCashServiceCharges)
    TextView txtCashServiceCharges;

    /**
     * Holds this activity and is set in onCreate before initialize, because the layout managers,
     * the request and the toasts all use it.
     */
    private Context mContext;
    /**
     * Stays null when the intent has no extras; the null then goes into both the title and the
     * request.
     */
    private String orderId;
    /**
     * Set only from a successful response with a non-null packet, and read only by setData.
     */
    private OrderDetailBean orderDetails;
    /**
     * Set to true by either image list in setData, and checked after both lists to decide whether
     * the combined image card stays visible.
     */
    private boolean isImageAvailable;
    private TaxImagesAdapter mAdapter;
    private AddressAdapter addressAdapter;

    /**
     * Order matters here: setContentView, then bind, then reading orderId and mContext, then
     * initialize, because initialize reads all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // The extra is read only when the intent carries extras. Without them orderId keeps its
        // default of null, and activityTitle shows no text.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getStringExtra(Constants.ORDER_ID);
        }
        mContext = this;
        initialize();
    }

    /**
     * Prepares the screen once and then sends the request; setData runs later, from the network
     * callback.
     */
    private void initialize() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        // The toolbar arrow closes this screen with finish() rather than going through any parent
        // navigation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The image list for delivery photos scrolls sideways, while the drop-address list below
        // is vertical.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvToll.setLayoutManager(layoutManager);
        rvToll.setItemAnimator(new DefaultItemAnimator());


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvDestAddODA.setLayoutManager(mLayoutManager);
        rvDestAddODA.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the address list moves with its parent layout instead
        // of scrolling by itself.
        rvDestAddODA.setNestedScrollingEnabled(false);
        activityTitle.setText(orderId);
        callApi();
    }

    /**
     * Closes the progress dialog held by Utils before the activity is torn down, so the loading
     * indicator asked for in callApi is not left on screen if the screen closes mid-request.
     */
    @Override
    protected void onDestroy() {
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Builds the request from a fresh OrderDetailBean that carries only the order number and the
     * driver id. Gson serializes it to JSON, and NetworkManager posts it and parses the reply as
     * OrderDetailBean.
     */
    private void callApi() {
        OrderDetailBean bean = new OrderDetailBean();
        bean.setOrderNumber(orderId);
        bean.setLoggedInDriverId(SharedPref.getUserId(mContext));
        Gson gson = new Gson();
        String requestString = gson.toJson(bean);
        try {
            // The callback separates three outcomes. If the server reports success, the packet is
            // shown. If the server reports failure, its own message is toasted. If the transport
            // fails, only a generic toast appears.
            new NetworkManager<OrderDetailBean>(OrderDetailBean.class, new NetworkManager.OnCallback<OrderDetailBean>() {
                @Override
                public void onSuccess(boolean cache, ResponseClass responseClass, int taskId) {
                    if (responseClass.isSuccess()) {
                        orderDetails = (OrderDetailBean) responseClass.getResponsePacket();
                        // A success with an empty packet is silently ignored, which leaves the
                        // screen unfilled.
                        if (orderDetails != null)
                            setData();
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean cache, String result, int taskId) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.freight-partner.example/api/driver/orderDetail", requestString, "Loading...", true, AppUrls.REQUESTTAG_ORDERDETAIL);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure while building the request is only logged, so no toast appears
            // and the screen stays empty.
            e.printStackTrace();
        }
    }

    /**
     * Every money value uses DecimalFormat("0.000"), which always prints three decimals: 1500
     * becomes "1500.000" and 12.3456 becomes "12.346". Some rows have their visibility set both
     * ways. Others are only ever hidden when zero and otherwise keep the visibility set in the
     * layout.
     */
    private void setData() {
        if (orderDetails != null) {
            txtCustomerNameOD.setText(orderDetails.getCustomerName());
            txtTotalDeliveryOD.setText(getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getOrderTotal()));
            txtRatingOD.setText(orderDetails.getDriverRating());
            // This write replaces the text set on the line above, so the rating shown is the
            // customer rating with one decimal; for example 4.25 becomes "4.2" under
            // DecimalFormat's default half-even rounding.
            txtRatingOD.setText(new DecimalFormat("0.0").format(orderDetails.getCustomerRating()));
            if (orderDetails.getCustomerImage() != null)
                Utils.setImage(mContext, imvCustomerOD, pbUserOD, orderDetails.getCustomerImage());
            // Expects the response to carry a pickup address; only its landmark is checked for
            // emptiness.
            txtPickAddOD.setText(orderDetails.getPickUpAddress().getAddress());
            if (!TextUtils.isEmpty(orderDetails.getPickUpAddress().getLandmark())) {
                txtPickLandMark.setText(orderDetails.getPickUpAddress().getLandmark());
                llLandmark.setVisibility(View.VISIBLE);
            } else {
                llLandmark.setVisibility(View.GONE);
            }
            // The address adapter is created only when there is at least one drop address.
            // Otherwise the list keeps no adapter and shows nothing.
            if (orderDetails.getDropAddressList() != null && orderDetails.getDropAddressList().size() > 0) {
                addressAdapter = new AddressAdapter(mContext, orderDetails.getDropAddressList());
                rvDestAddODA.setAdapter(addressAdapter);
                addressAdapter.notifyDataSetChanged();
            }

            // At most two cargo photos are shown. With three URLs, indices 0 and 1 fill imgCargo1
            // and imgCargo2, and index 2 is skipped. A view is made visible only when a URL fills
            // it.
            if (orderDetails.getCargoImagesUrl() != null && orderDetails.getCargoImagesUrl().size() > 0) {
                isImageAvailable = true;
                for (int i = 0; i < orderDetails.getCargoImagesUrl().size(); i++) {
                    if (i == 0) {
                        Utils.setImage(mContext, imgCargo1, pbCargo1, orderDetails.getCargoImagesUrl().get(i));
                        imgCargo1.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        Utils.setImage(mContext, imgCargo2, pbCargo2, orderDetails.getCargoImagesUrl().get(i));
                        imgCargo2.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                llCargo.setVisibility(View.GONE);
            }
            // Delivery photos have no count limit; all of them go into the horizontal list through
            // TaxImagesAdapter.
            if (orderDetails.getDeliveryImagesUrl() != null && orderDetails.getDeliveryImagesUrl().size() > 0) {
                isImageAvailable = true;
                mAdapter = new TaxImagesAdapter(mContext, orderDetails.getDeliveryImagesUrl());
                rvToll.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            } else {
                llToll.setVisibility(View.GONE);
            }
            // The whole image card is hidden only when both the cargo list and the delivery list
            // were null or empty.
            if (!isImageAvailable) {
                cvCargoToll.setVisibility(View.GONE);
            }
            // Trolley and packing flags appear as Yes or No. Pallet and carton sizes appear as
            // their number when above zero and as "No" otherwise.
            if (orderDetails.isSpecialHelp()) {
                cvSpecialHelp.setVisibility(View.VISIBLE);
                if (orderDetails.isSpecialHelpTrolley())
                    txtTrolley.setText("Yes");
                else
                    txtTrolley.setText("No");
                if (orderDetails.isSpecialHelpPacking())
                    txtPacking.setText("Yes");
                else
                    txtPacking.setText("No");
                if (orderDetails.getSpecialHelpWoodenPalletsSize() > 0f) {
                    // Concatenating with an empty string turns the numeric size into text with
                    // Java's default number formatting.
                    txtWoodenPallets.setText("" + orderDetails.getSpecialHelpWoodenPalletsSize());
                } else {
                    txtWoodenPallets.setText("No");
                }
                if (orderDetails.getSpecialHelpCartonBoxSize() > 0f) {
                    txtCartoonBox.setText("" + orderDetails.getSpecialHelpCartonBoxSize());
                } else {
                    txtCartoonBox.setText("No");
                }

            } else {
                cvSpecialHelp.setVisibility(View.GONE);
            }
            // Staff and helper counts are always written, even when zero, unlike the charge rows
            // further down.
            txtCustomerStaff.setText("" + orderDetails.getCustomerStaff());
            txtExtraHelper.setText("" + orderDetails.getExtraHelper());
            // The order number shown is the one sent in the request, not a value read back from
            // the response.
            txtOrderNoOD.setText(orderId);
            txtPaymentTypeOD.setText(orderDetails.getPaymentType());
            txtCargoTypeOD.setText(orderDetails.getCargoType());
            // The instruction card is shown only when the instruction text is non-empty; null
            // counts as empty for TextUtils.isEmpty.
            if (!TextUtils.isEmpty(orderDetails.getInstructionForDriver())) {
                cvInstruction.setVisibility(View.VISIBLE);
                txtDriverInstOD.setText(orderDetails.getInstructionForDriver());
            } else {
                cvInstruction.setVisibility(View.GONE);
            }
            txtBaseChargesOD.setText(mContext.getString(R.string.Rs) + " " + new DecimalFormat("0.000").format(orderDetails.getBaseCharges()));
            txtBaseFareOD.setText(getString(R.string.Rs) + new DecimalFormat("0.000").format(orderDetails.getBaseFair()));
            // The base distance is appended after a space to a label resource, e.g. the label
            // followed by " 10".
            txtBaseKmOD.setText(mContext.getString(R.string.for_base_km) + " " + orderDetails.getBaseKM());
            // The extra-fare row and its distance label appear together, and only when the extra
            // fare is positive.
            if (orderDetails.getExtraKMFair() > 0) {
                llExtraFare.setVisibility(View.VISIBLE);
                txtExtraFareOD.setText(getString(R.string.Rs) + new DecimalFormat("0.000").format(orderDetails.getExtraKMFair()));
                txtExtraKmOD.setText(mContext.getString(R.string.for_extra_km) + " " + orderDetails.getExtraKM());
            } else {
                llExtraFare.setVisibility(View.GONE);
            }
            if (orderDetails.getWaitingCharges() > 0) {
                llWaitingCharges.setVisibility(View.VISIBLE);
                txtWaitingChargesOD.setText(getString(R.string.Rs) + new DecimalFormat("0.000").format(orderDetails.getWaitingCharges()));

                // "_" in the resource string stands for the waited minutes
                String waiting = getString(R.string.waiting_for).replace("_", new DecimalFormat("#").format(orderDetails.getWaitForMinutes()));
                txtWaitingTimeOD.setText(waiting);
            } else {
                llWaitingCharges.setVisibility(View.GONE);
            }
            if (orderDetails.getCashServiceCharges() > 0) {
                llCashServiceCharges.setVisibility(View.VISIBLE);
                txtCashServiceCharges.setText(mContext.getString(R.string.Rs) + new DecimalFormat("0.000").format(orderDetails.getCashServiceCharges()));
            } else {
                llCashServiceCharges.setVisibility(View.GONE);
            }
            // The rows from here on for special help, insurance, customer staff, extra helper and
            // extra charges are only hidden when zero. When positive they show only if the layout
            // already has them visible.
            if (orderDetails.getSpecialHelpCharges() > 0) {
                txtSpecialHelpOD.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getSpecialHelpCharges()));
            } else {
                llSpecialHelp.setVisibility(View.GONE);
            }
            if (orderDetails.getInsuranceCharges() > 0) {
                txtInsuranceOD.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getInsuranceCharges()));
            } else {
                llInsurance.setVisibility(View.GONE);
            }
            if (orderDetails.getCustomerStaffCharges() > 0) {
                txtCustomerStaffCharge.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getCustomerStaffCharges()));
            } else {
                llCustomerStaff.setVisibility(View.GONE);
            }
            if (orderDetails.getMultiDropCharges() > 0) {
                llMultiDropAmount.setVisibility(View.VISIBLE);
                txtMultiDropAmount.setText(mContext.getString(R.string.Rs) + " " + new DecimalFormat("0.000").format(orderDetails.getMultiDropCharges()));
            } else {
                llMultiDropAmount.setVisibility(View.GONE);
            }
            // The discount row is shown only for a positive amount, and the amount is printed as
            // given, with no minus sign added.
            if (orderDetails.getDiscountAmount() > 0) {
                llDiscount.setVisibility(View.VISIBLE);
                txtDiscount.setText(mContext.getString(R.string.Rs) + " " + new DecimalFormat("0.000").format(orderDetails.getDiscountAmount()));
            } else {
                llDiscount.setVisibility(View.GONE);
            }
            if (orderDetails.getExtraHelperCharges() > 0) {
                txtExtraHelperCharge.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getExtraHelperCharges()));
            } else {
                llExtraHelper.setVisibility(View.GONE);
            }
            if (orderDetails.getExtraCharges() > 0) {
                txtExtraCharges.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getExtraCharges()));
            } else {
                llExtraCharges.setVisibility(View.GONE);
            }
            // The final total repeats the same getOrderTotal value shown in the header field at
            // the top of setData.
            txtTotalOD.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getOrderTotal()));
        }
    }
}
