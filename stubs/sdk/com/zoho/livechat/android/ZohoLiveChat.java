// Stand-in for the Zoho live-chat SDK's entry point (not served): Chat.show() opens the live-chat
// screen (SalesIQActivity, with the article departments and the start-chat button) from the
// application that ZohoSalesIQ.init was given.
package com.zoho.livechat.android;

import android.content.Context;
import android.content.Intent;

import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.salesiqembed.ZohoSalesIQ;

public class ZohoLiveChat {

    public static class Chat {

        public static void show() {
            Context context = ZohoSalesIQ.getApplication();
            Intent intent = new Intent(context, SalesIQActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
