/*
 * Shows one marketplace order and lets the driver accept or reject it. onCreate reads the order id
 * and status flag from the Intent, wires the buttons in Listener and calls CallOrderDetailAPI. Its
 * success callback passes "data" to setOrder, which fills the text views, maps "items" to
 * AcceptOrderModel rows and derives one row per shop. The accept and reject buttons both go
 * through CallOrderActionAPI with the order number that setOrder saved, so they rely on the detail
 * having loaded.
 */
package id.telberix.organic.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.telberix.R;
import id.telberix.databinding.AcceptVendorOrderBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.organic.adapter.AcceptOrderAdapter;
import id.telberix.organic.adapter.ShopDetailsAdapter;
import id.telberix.organic.model.AcceptOrderModel;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A marketplace order the driver picks up from the vendor shops: customer, items, shops and
 * totals, with accept and reject. "marketplace_order_id" names the order; without it the driver's
 * current order is shown. "orderStatus" "3" comes from the order history and shows the order
 * without the accept and reject buttons.
 */
public class AcceptVendorOrderActivity extends AppCompatActivity {

    AcceptVendorOrderBinding binding;
    /**
     * Stays empty when the Intent has no "marketplace_order_id"; the detail request is then sent
     * with an empty order value.
     */
    String marketplaceOrderId = "";
    /**
     * Filled by setOrder from the response; used by the share text and as the order value for
     * accept and reject.
     */
    String orderNumber = "";
    ArrayList<AcceptOrderModel> productList = new ArrayList<>();
    ArrayList<AcceptOrderModel> shopList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.accept_vendor_order);

        if (getIntent().hasExtra("marketplace_order_id")) {
            // A deep link hands over its path ("/123"); the id is its last segment.
            String id = getIntent().getStringExtra("marketplace_order_id");
            // For "/123", lastIndexOf gives 0 and the id is "123"; a value with no slash gives -1,
            // so the whole value is kept.
            marketplaceOrderId = id.substring(id.lastIndexOf('/') + 1);
        }
        // Comparing from the literal side means a missing extra (null) just leaves the buttons
        // visible.
        if ("3".equals(getIntent().getStringExtra("orderStatus"))) {
            binding.lnrBottom.setVisibility(View.GONE);
        }

        // Both lists get their layout managers here, before setOrder supplies any adapter.
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.rvShopsDetails.setLayoutManager(new LinearLayoutManager(this));
        Listener();
        CallOrderDetailAPI();
    }

    private void Listener() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed rather than finish, so any back handling the activity
                // has still applies.
                onBackPressed();
            }
        });
        binding.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text built from the views as they are at tap time: the order number
                // line, the customer's name and the address, each on its own line.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.order_no) + " " + orderNumber + "\n"
                        + binding.txtCutomerName.getText() + "\n" + binding.customerAddress.getText());
                startActivity(Intent.createChooser(share, getString(R.string.app_name)));
            }
        });
        binding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both actions use the same request body and response handling; only the endpoint
                // differs.
                CallOrderActionAPI("https://webapp.freight-app.example/sea-ladmin/index.php/api/v1/driver/order/accept");
            }
        });
        binding.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallOrderActionAPI("https://webapp.freight-app.example/sea-ladmin/index.php/api/v1/driver/order/reject");
            }
        });
    }

    /**
     * Builds the body shared by all three calls: the driver's user id, the saved driver mobile
     * number and the given order value. A failed put is only logged, and the partial object is
     * still returned.
     */
    private JSONObject createOrderCmd(String order) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.USER_ID, SharedPref.getUserId(this));
            jsonObject.put(Constants.MOBILE_NUMBER, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.ORGANIC_ORDER_NUMBER, order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void CallOrderDetailAPI() {
        try {
            new NetworkManager<String>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass response, int requestTag) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getCompletePacket());
                        if (jsonObject.optString("code").equalsIgnoreCase("200")) {
                            // getJSONObject throws if "data" is missing or is not an object; the
                            // catch below only logs it, and the screen stays unfilled.
                            setOrder(jsonObject.getJSONObject("data"));
                        } else {
                            // Hides both the content and the buttons so nothing can be acted on,
                            // then shows the server's message.
                            binding.lnrMainLayout.setVisibility(View.GONE);
                            binding.lnrBottom.setVisibility(View.GONE);
                            Utils.SingleButtonAlert(AcceptVendorOrderActivity.this, jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean fail, String error, int requestTag) {
                    // A network failure only shows a toast; the layout keeps its initial state.
                    Utils.showCenterToast(AcceptVendorOrderActivity.this, error);
                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.freight-app.example/sea-ladmin/index.php/api/v1/driver/order/detail", createOrderCmd(marketplaceOrderId).toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void setOrder(JSONObject data) throws JSONException {
        // Saved first so the share text and the accept and reject calls use the server's order
        // number.
        orderNumber = data.optString("order_number");
        binding.txtOrderNumber.setText(getString(R.string.order_no) + " " + orderNumber);
        binding.txtCustomerOrderNo.setText(orderNumber);
        binding.txtDateTime.setText(data.optString("order_placed_at"));
        binding.txtCutomerName.setText(data.optString("customer_name"));
        binding.txtCustomerMobile.setText(data.optString("customer_mobile_number"));
        binding.customerAddress.setText(data.optString("customer_address"));
        binding.txtCustomerGeneralNotes.setText(data.optString("general_notes"));
        binding.txtVendorMarketName.setText(data.optString("vendor_market_name"));
        // Amounts are shown as the server formats them; no arithmetic is done here.
        binding.txtProductTotal.setText(data.optString("product_total"));
        binding.txtProductDiscount.setText(data.optString("discount_amount"));
        binding.txtCouponDiscount.setText(data.optString("coupon_discount"));
        binding.txtDeliveryCharges.setText(data.optString("shipping_charges"));
        binding.txtTotalPrice.setText(data.optString("order_total"));

        // Each item names its product and the shop it comes from; a shop is listed once.
        shopList = new ArrayList<>();
        // Tracks store names already added; the first item seen with a given name becomes that
        // shop's row.
        ArrayList<String> storeNames = new ArrayList<>();
        // The keys of each item are the model's field names.
        productList = new Gson().fromJson(data.getJSONArray("items").toString(),
                new TypeToken<ArrayList<AcceptOrderModel>>() {
                }.getType());
        // Keeps the first item of each store, in item order. For items from stores A, B, A, the
        // shop list is the first A item followed by the B item. Two items with a null store name
        // count as one shop.
        for (AcceptOrderModel model : productList) {
            if (!storeNames.contains(model.getStore_name())) {
                storeNames.add(model.getStore_name());
                shopList.add(model);
            }
        }
        // New adapters replace any earlier ones, so a repeated call shows only the latest data.
        binding.rvProduct.setAdapter(new AcceptOrderAdapter(this, productList));
        binding.rvShopsDetails.setAdapter(new ShopDetailsAdapter(this, shopList));
    }

    /**
     * Accepts or rejects the shown order; a "code" of "200" shows the message and closes the
     * screen.
     */
    private void CallOrderActionAPI(String url) {
        try {
            new NetworkManager<String>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass response, int requestTag) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getCompletePacket());
                        String message = jsonObject.optString("message");
                        // On success the driver must press OK on a dialog that cannot be
                        // cancelled, so the message is seen before the screen closes. Any other
                        // code leaves the screen open and shows the message.
                        if (jsonObject.optString("code").equalsIgnoreCase("200")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AcceptVendorOrderActivity.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(message);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                            // Not cancelable, so back or a tap outside cannot dismiss it without
                            // finishing the activity.
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            Utils.SingleButtonAlert(AcceptVendorOrderActivity.this, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean fail, String error, int requestTag) {
                    Utils.showCenterToast(AcceptVendorOrderActivity.this, error);
                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, url, createOrderCmd(orderNumber).toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the progress dialog from Utils does not outlive this
        // activity.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }
}
