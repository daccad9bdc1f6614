// Stand-in for the Zoho Desk portal SDK's ticket contract (not served): what the ticket conversation
// list calls on the ticket details screen.
package com.zoho.deskportalsdk.android.contract;

import android.widget.TextView;

import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationResponse;

import java.util.ArrayList;
import java.util.List;

public interface DeskTicketContract {

    interface ThreadData {

        void getThread(int listPosition, int itemPosition, String ticketId, String threadId);

        void getAttachment(ArrayList<DeskAttachmentResponse> attachments, String ticketId, String threadId, int position, int threadType);

        void deleteComment(String ticketId, String commentId, int position);

        void sendDraft(String ticketId, String threadId, String replyContent, List<DeskAttachment> attachments, int position);

        void callReply(DeskTicketConversationResponse response, int threadType, int eventType, int position);

        void callReply(int threadType, int eventType);

        void updatePriority(String ticketId, String priority, TextView priorityView);
    }
}
