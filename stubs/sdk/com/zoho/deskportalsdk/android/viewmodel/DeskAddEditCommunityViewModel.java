// Stand-in for the Zoho Desk portal SDK's topic comment view model (not served).
package com.zoho.deskportalsdk.android.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.List;

/**
 * Comments the user writes on a community topic, with their attachments.
 */
public class DeskAddEditCommunityViewModel extends ViewModel {

    private DeskBaseRepository mRepository;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public LiveData<DeskModelWrapper<DeskForumCommentResponse>> addCommunityComment(long topicId, String content, List<DeskAttachment> attachments) {
        return mRepository.addCommunityComment(topicId, content, attachments);
    }

    public LiveData<DeskModelWrapper<DeskAttachment>> uploadAttachments(String mimeType, String name, Uri uri, int index) {
        return mRepository.upload(mimeType, name, uri, index);
    }
}
