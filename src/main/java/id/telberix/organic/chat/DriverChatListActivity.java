/*
 * Fetches the driver's chat partners from the server and shows them in a RecyclerView. onCreate
 * sets up a full-screen window with no title and calls CallChatListAPI, which posts the driver's
 * user id and saved mobile number. The success callback turns each entry of "data" into an
 * OrderDetailBean holding the order number and the customer's name, mobile and image, then hands
 * the list to a new DriverChatListAdapter. An empty list shows the not-found text instead of the
 * list.
 */
package id.telberix.organic.chat;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.telberix.R;
import id.telberix.databinding.DriverChatListBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.OrderDetailBean;
import id.telberix.organic.adapter.DriverChatListAdapter;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The customers of the driver's marketplace orders, opened from the drawer. A row opens the chat
 * with that customer.
 */
public class DriverChatListActivity extends AppCompatActivity {

    DriverChatListBinding binding;
    ArrayList<OrderDetailBean> chatList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which DataBindingUtil
        // calls two lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.driver_chat_list);
        binding.txtWallletToolbarTitle.setText(getResources().getString(R.string.chat_List));
        binding.rvCustomerChatList.setLayoutManager(new LinearLayoutManager(this));
        binding.imgBackChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CallChatListAPI();
    }

    private void CallChatListAPI() {
        // A JSONException from put is only printed, so the request still goes out with whatever
        // fields were added.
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
                    // The list is replaced rather than cleared, so an adapter built earlier keeps
                    // its old list; a fresh adapter is built below anyway.
                    chatList = new ArrayList<>();
                    try {
                        JSONObject data = new JSONObject(response.getCompletePacket());
                        // Any code other than "200" puts the server's message in the not-found
                        // text; the list stays empty, so that text is shown below.
                        if (data.optString("code").equalsIgnoreCase("200")) {
                            JSONArray dataArray = data.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject obj = dataArray.getJSONObject(i);
                                OrderDetailBean bean = new OrderDetailBean();
                                bean.setOrderNumber(obj.optString("order_number"));
                                bean.setCustomerName(obj.optString("customer_name"));
                                bean.setCustomerNumber(obj.optString("customer_mobile_number"));
                                bean.setCustomerImage(obj.optString("customer_image_url"));
                                chatList.add(bean);
                            }
                        } else {
                            binding.txtNotFoundCustomerChatList.setText(data.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This runs after both branches and after a parse error, so exactly one of the
                    // not-found text and the list is visible. For example, three entries show the
                    // list with three rows, while code "404" shows only the message.
                    binding.txtNotFoundCustomerChatList.setVisibility(chatList.isEmpty() ? View.VISIBLE : View.GONE);
                    binding.rvCustomerChatList.setVisibility(chatList.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.rvCustomerChatList.setAdapter(new DriverChatListAdapter(DriverChatListActivity.this, chatList));
                }

                @Override
                public void onFailure(boolean failure, String msg, int code) {
                    // On a network failure only a toast appears; the list and the not-found text
                    // keep the visibility the layout gives them.
                    Utils.showCenterToast(DriverChatListActivity.this, msg);
                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.freight-app.example/sea-ladmin/index.php/api/v1/driver/chat/list", jsonObject.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses Utils' progress dialog before the activity goes away.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }
}
