// Stand-in for the Zoho Desk portal SDK's help-center browse and search view model (not served).
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.HashMap;

/**
 * Keeps the category being browsed, so a recreated screen gets it back without a new request;
 * resetData drops it so the next call fetches again. Each search gets its own LiveData.
 */
public class DeskKBCategoryAndSolutionViewModel extends ViewModel {

    private DeskBaseRepository mRepository;
    private LiveData<DeskModelWrapper<HashMap>> mCategoryAndSolution;
    private long curCategoryId;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    /** -1 gives the root categories; another id gives that category's sub-categories and articles. */
    public LiveData<DeskModelWrapper<HashMap>> getSubCategoryAndSolution(long categoryId) {
        if (mCategoryAndSolution == null || categoryId != curCategoryId) {
            curCategoryId = categoryId;
            mCategoryAndSolution = mRepository.getSubCategoryAndSolution(categoryId);
        }
        return mCategoryAndSolution;
    }

    public LiveData<HashMap> searchCategoriesAndSolutions(String query, boolean searchPortal, boolean isEnter) {
        return mRepository.searchCategoriesAndSolutions(query, searchPortal, isEnter);
    }

    public void addSearchSuggestion(String query) {
        mRepository.addSearchSuggestion(query);
    }

    public void resetData() {
        mCategoryAndSolution = null;
    }
}
