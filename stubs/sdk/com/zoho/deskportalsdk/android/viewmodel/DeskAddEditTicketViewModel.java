// Stand-in for the Zoho Desk portal SDK's ticket reply and comment view model (not served).
package com.zoho.deskportalsdk.android.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.List;

/**
 * Replies (and their drafts) and comments the user writes on a ticket, with their attachments.
 */
public class DeskAddEditTicketViewModel extends ViewModel {

    private DeskBaseRepository mRepository;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public LiveData<DeskModelWrapper<DeskTicketThreadResponse>> getThreadDetails(String ticketId, String threadId) {
        return mRepository.getThreadDetails(ticketId, threadId);
    }

    public LiveData<DeskModelWrapper<DeskTicketThreadResponse>> reply(String ticketId, String content, List<DeskAttachment> attachments, boolean isDraft) {
        return mRepository.reply(ticketId, content, attachments, isDraft);
    }

    public LiveData<DeskModelWrapper<DeskTicketThreadResponse>> updateDraft(String ticketId, String threadId, String content,
                                                                          List<DeskAttachment> attachments, boolean isDraft) {
        return mRepository.updateDraft(ticketId, threadId, content, attachments, isDraft);
    }

    public LiveData<DeskModelWrapper<DeskAttachment>> uploadAttachments(String mimeType, String name, Uri uri, int index) {
        return mRepository.upload(mimeType, name, uri, index);
    }

    public LiveData<DeskModelWrapper<DeskTicketCommentResponse>> addComment(String ticketId, String content, List<DeskAttachment> attachments) {
        return mRepository.addComment(ticketId, content, attachments);
    }

    public LiveData<DeskModelWrapper<DeskTicketCommentResponse>> updateComment(String ticketId, String commentId, String content,
                                                                             List<DeskAttachment> attachments) {
        return mRepository.updateComment(ticketId, commentId, content, attachments);
    }
}
