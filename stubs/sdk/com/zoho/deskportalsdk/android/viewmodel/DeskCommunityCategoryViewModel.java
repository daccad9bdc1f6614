// Stand-in for the Zoho Desk portal SDK's community category view model (not served).
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskCommunityPreference;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCommunityListResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.List;

/**
 * Community categories, their sub-forums and which of them the user follows. The category list may
 * come twice: the last one known, marked as refreshing, then the fresh one.
 */
public class DeskCommunityCategoryViewModel extends ViewModel {

    private DeskBaseRepository mRepository;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public LiveData<DeskModelWrapper<DeskCommunityListResponse>> getCommunityList() {
        return mRepository.getCommunityList();
    }

    /** The sub-forums of a category; an empty list when it has none. */
    public LiveData<List<DeskCommunityResponse>> getCommunityList(long parentCategoryId) {
        return mRepository.getCommunityList(parentCategoryId);
    }

    public LiveData<DeskModelWrapper<Boolean>> followCategory(long categoryId, boolean isFollowing) {
        return mRepository.followCategory(categoryId, isFollowing);
    }

    public LiveData<DeskCommunityPreference> getCommunityPreferences() {
        return mRepository.getCommunityPreferences();
    }

    public LiveData<DeskModelWrapper<List<Long>>> getFollowingCategoriesList() {
        return mRepository.getFollowingCategoriesList();
    }
}
