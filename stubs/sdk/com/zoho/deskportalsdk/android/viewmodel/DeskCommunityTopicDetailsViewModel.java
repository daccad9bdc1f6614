// Stand-in for the Zoho Desk portal SDK's community topic view model (not served).
package com.zoho.deskportalsdk.android.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityTopicDraftListResponse;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic with its comments, and the writing of topics and drafts. The topic keeps one LiveData
 * while it is open, fetched again on each call, and its comments another: every later page and
 * every comment added is delivered into the first one, which always holds the whole list so far.
 */
public class DeskCommunityTopicDetailsViewModel extends ViewModel {

    private DeskBaseRepository mRepository;
    private MutableLiveData<DeskModelWrapper<DeskForumResponse>> mTopicDetails;
    private MutableLiveData<List<DeskForumCommentResponse>> mTopicComments;
    private long curTopicId;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public LiveData<DeskModelWrapper<DeskForumResponse>> getTopicDetails(long topicId) {
        openTopic(topicId);
        if (mTopicDetails == null) {
            mTopicDetails = new MutableLiveData<>();
        }
        mRepository.getTopicDetails(topicId, mTopicDetails);
        return mTopicDetails;
    }

    public LiveData<List<DeskForumCommentResponse>> getTopicComments(long topicId, int from, int limit) {
        openTopic(topicId);
        if (mTopicComments == null) {
            mTopicComments = new MutableLiveData<>();
        }
        mRepository.getTopicComments(topicId, from, limit, mTopicComments);
        return mTopicComments;
    }

    /** Shows the topic as it came back from being edited. */
    public void onTopicUpdated(DeskForumResponse topic) {
        if (mTopicDetails != null) {
            mTopicDetails.setValue(new DeskModelWrapper<>(topic));
        }
    }

    /** Puts a comment the user just added into the comments shown, at the given place. */
    public void onNewCommentAdded(DeskForumCommentResponse comment, int position) {
        if (mTopicComments == null) {
            mTopicComments = new MutableLiveData<>();
        }
        List<DeskForumCommentResponse> comments = mTopicComments.getValue() != null
                ? new ArrayList<>(mTopicComments.getValue()) : new ArrayList<DeskForumCommentResponse>();
        comments.add(Math.max(0, Math.min(position, comments.size())), comment);
        mTopicComments.setValue(comments);
    }

    public void resetTopicDetails() {
        mTopicDetails = null;
        mTopicComments = null;
    }

    private void openTopic(long topicId) {
        if (topicId != curTopicId) {
            resetTopicDetails();
            curTopicId = topicId;
        }
    }

    public LiveData<DeskModelWrapper<Boolean>> followTopic(long topicId, boolean isFollowing) {
        return mRepository.followTopic(topicId, isFollowing);
    }

    public LiveData<DeskModelWrapper<Boolean>> voteTopic(long topicId) {
        return mRepository.voteTopic(topicId);
    }

    public LiveData<DeskCommunityTopicDraftListResponse> getTopicDraftList(int from, int limit) {
        return mRepository.getTopicDraftList(from, limit);
    }

    public LiveData<DeskModelWrapper<ArrayList<DeskCommunityResponse>>> getCreateTopicCommunityList() {
        return mRepository.getCreateTopicCommunityList();
    }

    public LiveData<List<DeskCommunityResponse>> getCommunityList(long parentCategoryId) {
        return mRepository.getCommunityList(parentCategoryId);
    }

    /** A topic or draft by id, with its content. */
    public LiveData<DeskForumResponse> getSingleTopic(String topicId) {
        return mRepository.getSingleTopic(topicId);
    }

    public LiveData<DeskModelWrapper<Boolean>> deleteTopic(String topicId) {
        return mRepository.deleteTopic(topicId);
    }

    public LiveData<Boolean> moveTopic(long topicId, long categoryId) {
        return mRepository.moveTopic(topicId, categoryId);
    }

    public LiveData<DeskModelWrapper<DeskForumResponse>> addNewTopic(String subject, String content, String type, long categoryId, boolean isDraft,
                                                                     List<DeskAttachment> attachments, ArrayList<String> tags) {
        return mRepository.addNewTopic(subject, content, type, categoryId, isDraft, attachments, tags);
    }

    public LiveData<DeskModelWrapper<DeskForumResponse>> updateTopic(long topicId, String subject, String content, String type, boolean isDraft,
                                                                     List<DeskAttachment> attachments, ArrayList<String> tags) {
        return mRepository.updateTopic(topicId, subject, content, type, isDraft, attachments, tags);
    }

    /** The category, whose parent id tells a sub-forum from a top-level category. */
    public LiveData<DeskCommunityResponse> getParentId(long categoryId) {
        return mRepository.getParentId(categoryId);
    }

    public LiveData<DeskModelWrapper<DeskAttachment>> uploadAttachments(String mimeType, String name, Uri uri, int index) {
        return mRepository.upload(mimeType, name, uri, index);
    }
}
