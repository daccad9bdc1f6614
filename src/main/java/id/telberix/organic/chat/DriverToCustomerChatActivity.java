/*
 * Runs a two-way text chat over Firebase Realtime Database between the logged-in driver and one
 * customer named by the Intent. onCreate reads the customer's number and the driver's saved
 * number, then builds two references whose keys join those numbers in opposite orders. Each sent
 * message is written to both references. One ChildEventListener appends each message to chatList
 * and scrolls to it, and onDestroy detaches that listener.
 */
package id.telberix.organic.chat;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import id.telberix.R;
import id.telberix.adapter.ChatAdapter;
import id.telberix.databinding.ActivityDriverToCustomerChatBinding;
import id.telberix.model.ChatModel;
import id.telberix.util.Constants;
import id.telberix.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Chat between the driver and a marketplace customer, kept in the Firebase Realtime Database the
 * same way ChatActi keeps the delivery chat: each message goes to "message/customer_driver" and
 * "message/driver_customer", and the first one is listened to.
 */
public class DriverToCustomerChatActivity extends AppCompatActivity {

    ActivityDriverToCustomerChatBinding binding;
    private ChatAdapter mAdapter;
    /**
     * The same list object is given to ChatAdapter, so adding to it here and calling
     * notifyDataSetChanged is how rows appear.
     */
    private ArrayList<ChatModel> chatList = new ArrayList<>();
    private String userNumber;
    private String driverNumber;
    private DatabaseReference databaseReference;
    private DatabaseReference databaseReference2;
    private ChildEventListener chatListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_driver_to_customer_chat);

        userNumber = getIntent().getStringExtra(Constants.USER_MOBILE);
        driverNumber = Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE);
        binding.activityTitle.setText(getIntent().getStringExtra("customer_name"));

        // The third argument is the customer's picture from the Intent; the fourth is the driver's
        // picture saved under "ImageUrl".
        mAdapter = new ChatAdapter(this, chatList, getIntent().getStringExtra(Constants.USER_IMAGE),
                Utils.getSavedData(this, "ImageUrl"));
        binding.rvChatCustomerToDriver.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatCustomerToDriver.setAdapter(mAdapter);

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // The keys are "<customer>_<driver>" and "<driver>_<customer>"; for numbers 111 and 222
        // they are message/111_222 and message/222_111.
        databaseReference = firebaseDatabase.getReference().child("message").child(userNumber + "_" + driverNumber);
        databaseReference2 = firebaseDatabase.getReference().child("message").child(driverNumber + "_" + userNumber);

        binding.imgBackDriverChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.imvSendCustomerToDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // spaces are stored as hyphens, as ChatActi stores them
                String message = binding.eTextMessageCustomerToDriver.getText().toString().replaceAll(" ", "-");
                // An empty box sends nothing, but a message made only of spaces becomes hyphens
                // and is sent.
                if (!message.equals("")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("message", message);
                    // The sender is the driver's number; the listener compares this field to tell
                    // sent messages from received ones.
                    map.put("user", driverNumber);
                    // push creates a new time-ordered child key under each path, so the two copies
                    // get separate keys.
                    databaseReference.push().setValue(map);
                    databaseReference2.push().setValue(map);
                    // The box is cleared without waiting for the writes; the message appears only
                    // when the listener sees it come back from the database.
                    binding.eTextMessageCustomerToDriver.setText("");
                }
            }
        });

        chatListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                try {
                    Object user = dataSnapshot.child("user").getValue();
                    Object text = dataSnapshot.child("message").getValue();
                    // A missing "user" or "message" becomes an empty string. A sender equal to the
                    // driver's number, ignoring case, gives a "send" row; anything else gives
                    // "receive".
                    String type = (user == null ? "" : user.toString()).equalsIgnoreCase(driverNumber) ? "send" : "receive";
                    chatList.add(new ChatModel((text == null ? "" : text.toString()).replaceAll("-", " "), "", type));
                    mAdapter.notifyDataSetChanged();
                    // Keeps the newest message in view; size() - 1 is at least 0 here because an
                    // item was just added.
                    binding.rvChatCustomerToDriver.scrollToPosition(chatList.size() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
        };
        databaseReference.addChildEventListener(chatListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the listener would keep receiving children and updating the views
        // of a destroyed activity.
        if (chatListener != null) {
            databaseReference.removeEventListener(chatListener);
        }
    }
}
