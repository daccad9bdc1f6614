/*
 * Keeps one topics-list LiveData from the repository and reuses it for as long as the category id
 * and order stay the same. A changed category or order, or forceRefresh, drops the held LiveData
 * so that the repository builds a new one. An offset above 1 hands the current LiveData back to
 * the repository to load further pages. init must run before getTopicsList, because the repository
 * field starts out null.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.List;

public class DeskTopicsListViewModel extends ViewModel {

    /**
     * Set only by init; getTopicsList fails with a NullPointerException if it is still null.
     */
    private DeskBaseRepository mTopicsListRepo;
    private MutableLiveData<DeskModelWrapper<List<DeskForumResponse>>> mTopicsList;
    /**
     * Start out as 0 and null, so a first call with category 0 and a null order matches them and
     * sets nothing.
     */
    private long curCategoryId;
    private String curType;

    public void init(DeskBaseRepository TopicsListRepo) {
        this.mTopicsListRepo = TopicsListRepo;
    }

    public LiveData<DeskModelWrapper<List<DeskForumResponse>>> getTopicsList(long categoryId, int offset, int limit, String order, boolean forceRefresh) {
        // For example, after (5, "new") a call with (5, "new", offset 1) skips the reset and,
        // since mTopicsList is not null, returns the same LiveData without a repository call.
        if (categoryId != this.curCategoryId || !TextUtils.equals(order, this.curType) || forceRefresh) {
            this.curType = order;
            this.curCategoryId = categoryId;
            mTopicsList=null;
        }

        // Offset 1 with a cached list reuses it as is; offset 2 or more always asks the repository
        // again and passes it the existing LiveData.
        if(mTopicsList==null || offset>1)
            mTopicsList = mTopicsListRepo.getTopicsList(categoryId, offset,limit, order, mTopicsList);
        return mTopicsList;
    }

    /**
     * Makes the next getTopicsList call fetch anew, whatever its arguments.
     */
    public void resetData(){
        mTopicsList=null;
    }
}
