/*
 * Runs a chat between the driver and a customer over Firebase Realtime Database, keyed by the two
 * phone numbers taken from the intent. Each sent message is written under both message/user_driver
 * and message/driver_user, but only the user_driver node is listened to. Because onChildAdded
 * fires for existing children when the listener attaches as well as for new ones, the screen shows
 * the stored history and every later message. Each entry becomes a ChatModel row marked send or
 * receive by comparing its sender with the driver's number. The first press of send also asks the
 * backend to notify the customer about the chat for the order, once per activity instance.
 */
package id.telberix.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firebase.client.Firebase;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.adapter.ChatAdapter;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.ChatModel;
import id.telberix.model.OrderDetailBean;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChatActi extends BaseActivity {

    @BindView(R.id.rvChat)
    RecyclerView rvChat;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView title;

    @BindView(R.id.eTextMessage)
    EditText eTextMessage;
    @BindView(R.id.imvSend)
    ImageView imvSend;

    private ChatAdapter mAdapter;
    private Context mContext;

    /**
     * Backing list shared with the adapter. Rows are appended in onChildAdded and never removed
     * here.
     */
    private ArrayList<ChatModel> chatList = new ArrayList<>();
    private ChatModel chatBean;
    private String userNumber;
    private String driverNumber;

    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    DatabaseReference databaseReference2;
    ChildEventListener childEventListener;


    Firebase reference1;
    Firebase reference2;

    private String userImage = "";
    private String driverImage = "";
    private String orderId = "";
    /**
     * Set to true as soon as callApi starts, so later presses skip the notification request
     * whatever that request's result was.
     */
    private boolean isNotificationSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        // Without extras these stay at their initial values, so userNumber and driverNumber are
        // null and join into the node names as the text null.
        if (getIntent().getExtras() != null) {
            userNumber = getIntent().getStringExtra(Constants.USER_MOBILE);
            driverNumber = getIntent().getStringExtra(Constants.DRIVER_MOBILE);
            userImage = getIntent().getStringExtra(Constants.USER_IMAGE);
            driverImage = getIntent().getStringExtra(Constants.DRIVER_IMAGE);
            orderId = getIntent().getStringExtra(Constants.Order_Id);
        }

        mContext = ChatActi.this;

        initialize();
    }

    private void initialize() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mAdapter = new ChatAdapter(mContext, chatList, userImage, driverImage);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvChat.setLayoutManager(mLayoutManager);
        rvChat.setItemAnimator(new DefaultItemAnimator());
        rvChat.setAdapter(mAdapter);

        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText(getString(R.string.chat));

        // The older Firebase client gets the context here; the reads and writes below go through
        // FirebaseDatabase.
        Firebase.setAndroidContext(this);
        firebaseDatabase = FirebaseDatabase.getInstance();

        // For example, user 111 and driver 222 give message/111_222 here and message/222_111
        // below. Each message goes to both, but only this first path is listened to.
        databaseReference = firebaseDatabase.getReference().child("message")
                .child(userNumber + "_" + driverNumber);

        databaseReference2 = firebaseDatabase.getReference().child("message")
                .child(driverNumber + "_" + userNumber);

        imvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // spaces are stored as hyphens and restored when the message is read
                String message = eTextMessage.getText().toString().replaceAll(" ", "-");

                if (!message.equals("")) {


                    // Each entry holds the text and its sender. From this screen the sender is
                    // always driverNumber, which is what marks the entry as send when it is read
                    // back.
                    Map map = new HashMap();
                    map.put("message", message);
                    map.put("user", driverNumber);


                    // push adds a child under a new generated key that sorts by creation time, so
                    // both copies keep the order in which messages were sent.
                    databaseReference.push().setValue(map);
                    databaseReference2.push().setValue(map);
                    eTextMessage.setText("");
                    Utils.hideKeyboard(ChatActi.this);
                }


                // This runs even when the field was empty, so a first press with no text still
                // sends the notification request.
                if (!isNotificationSent) {
                    callApi();
                }

            }
        });


        databaseReference.addChildEventListener(childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // The snapshot value is read as a map and turned into a JSON object. A missing
                // value prints as "null" and is only logged. In that case message stays null and
                // user stays empty.
                String chatMessage = String.valueOf(dataSnapshot.getValue());
                String user = "";
                String message = null;
                if (chatMessage.equalsIgnoreCase("null")) {
                    Log.e("product not found", "not found");
                } else {
                    try {
                        JSONObject object = new JSONObject((Map) dataSnapshot.getValue());
                        // optString gives an empty string for a missing key, so an entry without a
                        // message shows as a blank row instead of failing.
                        message = object.optString("message").replaceAll("-", " ");
                        user = object.optString("user");
                        // The sender is saved and read straight back below. If parsing fails, the
                        // entry is not shown.
                        Utils.saveData(ChatActi.this, "username", user);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;

                    }
                }

                // The stored sender decides the side: equal to driverNumber gives send. Anything
                // else, including the empty user of a null snapshot, gives receive.
                if (Utils.getSavedData(ChatActi.this, "username").equalsIgnoreCase(driverNumber)) {
                    chatBean = new ChatModel(message, "",
                            "send");
                } else {
                    chatBean = new ChatModel(message, "",
                            "receive");
                }


                chatList.add(chatBean);
                mAdapter.notifyDataSetChanged();
                // Keeps the newest message in view; with a single row this scrolls to position 0.
                rvChat.scrollToPosition(chatList.size() - 1);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        Utils.dismissProgressDialog();
        // Removing the listener stops onChildAdded from touching the adapter and views after the
        // activity is gone.
        if (databaseReference != null && childEventListener != null) {
            databaseReference.removeEventListener(childEventListener);
        }
        super.onDestroy();
    }


    private void prepareChateData() {
        ChatModel bean = new ChatModel("Hi...",
                "8:00 am", "send");
        chatList.add(bean);

        bean = new ChatModel("Hello",
                "8:01 am", "receive");
        chatList.add(bean);

        bean = new ChatModel("Where are u right now?",
                "8:01 am", "send");
        chatList.add(bean);

        bean = new ChatModel("vaishali nagar",
                "8:01 am", "receive");
        chatList.add(bean);

        bean = new ChatModel("How much time u take to come here",
                "8:01 am", "send");
        chatList.add(bean);


        mAdapter.notifyDataSetChanged();
    }

    private void callApi() {

        isNotificationSent = true;

        // The order id is appended to the path. The request goes out as a GET with an empty body.
        String apiName = "https://webapp.driverapp.example/api/driver/sendChatSmsToCustomer/" + orderId;

        OrderDetailBean orderDetailBean = new OrderDetailBean();

        orderDetailBean.setOrderNumber(orderId);
        orderDetailBean.setLoggedInDriverId(SharedPref.getUserId(mContext));

        Gson gson = new Gson();
        String json = gson.toJson(orderDetailBean);
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean fromOnCreate, ResponseClass response, int urlTag) {

                    // A successful request shows nothing; only a rejected request shows the server
                    // message.
                    if (!response.isSuccess()) {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean flag, String message, int tag) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_GET, apiName, "", "Loading...",
                    false, AppUrls.REQUESTTAG_SENDCHATSMSTOCUSTOMER);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


}
