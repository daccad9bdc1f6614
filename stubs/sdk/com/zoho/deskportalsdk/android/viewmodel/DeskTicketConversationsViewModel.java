// Stand-in for the Zoho Desk portal SDK's ticket conversation view model (not served).
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationsResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketDetailResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.List;

/**
 * One ticket and its conversation. A conversation page carries every item fetched so far. The
 * ticket's detail keeps one LiveData, fetched again on each call.
 */
public class DeskTicketConversationsViewModel extends ViewModel {

    private DeskBaseRepository mRepository;
    private MutableLiveData<DeskTicketDetailResponse> mTicketDetails;
    private String curTicketId;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    /** The ticket with this id. */
    public LiveData<DeskModelWrapper<DeskTicketResponse>> getTicketList(String ticketId) {
        return mRepository.getTicket(ticketId);
    }

    public LiveData<DeskModelWrapper<DeskTicketConversationsResponse>> getConversationList(String ticketId, int from) {
        return mRepository.getConversationList(ticketId, from);
    }

    public LiveData<DeskModelWrapper<DeskTicketThreadResponse>> getThreadDetails(String ticketId, String threadId) {
        return mRepository.getThreadDetails(ticketId, threadId);
    }

    public LiveData<DeskModelWrapper<Boolean>> deleteComment(String ticketId, String commentId) {
        return mRepository.deleteComment(ticketId, commentId);
    }

    /** Sends a draft reply as it is now. */
    public LiveData<DeskModelWrapper<DeskTicketThreadResponse>> sendDraft(String ticketId, String threadId, String content, List<DeskAttachment> attachments) {
        return mRepository.updateDraft(ticketId, threadId, content, attachments, false);
    }

    public LiveData<DeskTicketDetailResponse> getTicketDetails(String ticketId) {
        if (mTicketDetails == null || !ticketId.equals(curTicketId)) {
            curTicketId = ticketId;
            mTicketDetails = new MutableLiveData<>();
        }
        mRepository.getTicketDetails(ticketId, mTicketDetails);
        return mTicketDetails;
    }
}
