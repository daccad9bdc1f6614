// Stand-in for the Zoho live-chat SDK's chat screen (not served; the chat service is not rebuilt):
// shows the chat named by the extra "chid" ("temp_chid" = a new one) with the visitor's name and the
// messages the visitor typed. A new chat starts with the first message. No agent answers, and the
// screen says so.
package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.ArrayList;

public class ChatActivity extends AppCompatActivity {

    private SalesIQChat chat;
    private String visitorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siq_activity_chat);
        SalesIQChat ongoing = LiveChatUtil.getOngoingChat();
        if (ongoing != null && ongoing.getChid().equals(getIntent().getStringExtra("chid"))) {
            chat = ongoing;
        }
        visitorName = chat != null ? chat.getVisitorName() : ZohoSalesIQ.Visitor.getName();
        ((TextView) findViewById(R.id.siq_chat_visitor)).setText(visitorName);
        final ArrayAdapter<String> messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new ArrayList<>(chat != null ? chat.getMessages() : new ArrayList<String>()));
        ((ListView) findViewById(R.id.siq_chat_messages)).setAdapter(messages);
        final EditText input = (EditText) findViewById(R.id.siq_chat_input);
        findViewById(R.id.siq_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                if (chat == null) {
                    chat = LiveChatUtil.startChat(visitorName);
                }
                chat.getMessages().add(text);
                messages.add(text);
                input.setText("");
            }
        });
    }
}
