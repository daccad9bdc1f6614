/*
 * Loads the logged-in driver's order history from the server and lists it, or shows a not-found
 * message when there are no rows. onCreate sets up the full-screen layout and the back button,
 * then CallOrderHistoryAPI posts the user id and the saved mobile number. Its success callback
 * rebuilds orderList from the JSON answer, and setData then builds a new adapter and switches
 * between the list and the empty view. Tapping a row opens AcceptVendorOrderActivity for that
 * row's order id.
 */
package id.telberix.OrderHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.telberix.R;
import id.telberix.databinding.ActivityDriverOrderHistoryBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.OrderListBean;
import id.telberix.organic.adapter.OrganicOrderHistoryAdapter;
import id.telberix.organic.order.AcceptVendorOrderActivity;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The driver's marketplace order history, opened from the drawer. A row opens the order read-only
 * in AcceptVendorOrderActivity.
 */
public class DriverOrderHistoryActivity extends AppCompatActivity {

    ActivityDriverOrderHistoryBinding binding;
    ArrayList<OrderListBean> orderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which DataBindingUtil.setContentView calls, because a
        // window feature cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_driver_order_history);
        binding.rvDriverHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CallOrderHistoryAPI();
    }

    private void CallOrderHistoryAPI() {
        // If a put throws, the exception is only printed and the request still goes out with
        // whatever fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.USER_ID, SharedPref.getUserId(this));
            jsonObject.put(Constants.MOBILE_NUMBER, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass response, int reqCode) {
                    // orderList is replaced rather than cleared, so a new answer never appends to
                    // old rows. If the code is not 200 it stays empty. If parsing throws, it keeps
                    // only the rows read before the bad element. setData runs in every case.
                    orderList = new ArrayList<>();
                    try {
                        JSONObject data = new JSONObject(response.getCompletePacket());
                        // The code is compared as text, ignoring case, so a numeric 200 counts
                        // too, because optString turns it into "200".
                        if (data.optString("code").equalsIgnoreCase("200")) {
                            JSONArray dataArray = data.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject obj = dataArray.getJSONObject(i);
                                OrderListBean bean = new OrderListBean();
                                bean.setOrderNumber(obj.optString("order_number"));
                                bean.setOrder_total(obj.optString("order_total"));
                                // created_at is read twice: once as a long, which is 0 when the
                                // value is not numeric, and once as the raw string.
                                bean.setCreatedAt(obj.optLong("created_at"));
                                bean.setCreatedAtDate(obj.optString("created_at"));
                                bean.setDriverImage(obj.optString("order_image_url"));
                                bean.setOrder_status_text(obj.optString("order_status_text"));
                                bean.setOrder_status(obj.optString("order_status"));
                                orderList.add(bean);
                            }
                        } else {
                            // The message goes into the empty view, which setData then shows
                            // because the list is still empty.
                            binding.txtDriverHistoryNotFound.setText(data.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setData();
                }

                @Override
                public void onFailure(boolean failure, String msg, int code) {
                    Utils.showCenterToast(DriverOrderHistoryActivity.this, msg);
                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.freight-app.example/sea-ladmin/index.php/api/v1/driver/order/history", jsonObject.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        // Exactly one of the two views is visible: the message for 0 rows, the list otherwise.
        binding.txtDriverHistoryNotFound.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvDriverHistory.setVisibility(orderList.isEmpty() ? View.GONE : View.VISIBLE);
        OrganicOrderHistoryAdapter adapter = new OrganicOrderHistoryAdapter(this, orderList, true, null);
        adapter.setListener(new OrganicOrderHistoryAdapter.SetOnClickListener() {
            @Override
            public void onItemClick(int position, String orderStatus, String orderId) {
                Intent in = new Intent(DriverOrderHistoryActivity.this, AcceptVendorOrderActivity.class);
                // The status sent is always "3", whatever orderStatus the row reports. Only the
                // order id comes from the row.
                in.putExtra("orderStatus", "3");
                in.putExtra("marketplace_order_id", orderId);
                startActivity(in);
            }
        });
        binding.rvDriverHistory.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Closes any progress dialog still shown through Utils, for example when the screen closes
        // before the answer arrives.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }
}
