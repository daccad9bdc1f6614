// Stand-in for the Zoho Desk portal SDK's article view model (not served).
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.HashMap;
import java.util.List;

/**
 * One article: its content, attachments, related articles and the user's vote. Every call asks the
 * repository again.
 */
public class DeskKBArticleDetailsViewModel extends ViewModel {

    private DeskBaseRepository mRepository;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public LiveData<DeskModelWrapper<DeskSolutionResponse>> getArticleDetails(long articleId) {
        return mRepository.getArticleDetails(articleId);
    }

    public LiveData<DeskModelWrapper<DeskSolutionResponse>> getArticleDetails(String permalink) {
        return mRepository.getArticleDetails(permalink);
    }

    public LiveData<DeskModelWrapper<Boolean>> updateArticleVote(long articleId, boolean like) {
        return mRepository.updateArticleVote(articleId, like);
    }

    public LiveData<List<DeskAttachmentResponse>> getSolutionAttachments(long articleId) {
        return mRepository.getSolutionAttachments(articleId);
    }

    public LiveData<HashMap> getRelatedArticles(String[] titleWords, long articleId, long categoryId) {
        return mRepository.getRelatedArticles(titleWords, articleId, categoryId);
    }
}
