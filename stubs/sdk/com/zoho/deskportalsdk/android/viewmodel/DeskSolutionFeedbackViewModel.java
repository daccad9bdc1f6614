// Stand-in for the Zoho Desk portal SDK's article feedback view model (not served).
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

/**
 * Sends the feedback a user gives on an article they disliked.
 */
public class DeskSolutionFeedbackViewModel extends ViewModel {

    private DeskBaseRepository mRepository;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public LiveData<DeskModelWrapper<Boolean>> articleFeedback(String email, long solutionId, String feedback) {
        return mRepository.articleFeedback(email, solutionId, feedback);
    }
}
