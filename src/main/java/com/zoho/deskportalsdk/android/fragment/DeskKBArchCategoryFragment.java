/*
 * Shows the top level of the knowledge base. Once the activity is created, it builds the view
 * model on the shared repository, requests the listing for id -1L and renders each result through
 * the base setCategoryAndSolution. If exactly one category comes back, that category's subcategory
 * screen opens at once. A saved flag keeps this from happening again after the state is restored.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.viewmodel.DeskKBCategoryAndSolutionViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class DeskKBArchCategoryFragment extends DeskKBArchBaseFragment  {

  /**
   * Saved in onSaveInstanceState and restored in onActivityCreated, so the single category is
   * opened at most once, even after recreation.
   */
  private boolean isSubCategoryOpened = false;

  /**
   * Kept so that fetchCategories can detach the observers of the previous request; otherwise both
   * old and new results would call setCategoryAndSolution.
   */
  private LiveData<DeskModelWrapper<HashMap>> mCategoriesLiveData;

  public DeskKBArchCategoryFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Set after super.onCreateView, so that formData puts this text at the top of the list.
    mCurrentCategoryTitle = getString(R.string.desk_library_departments);
    return rootView;
  }

  @Override
  public void retry() {
    super.retry();
    fetchCategories();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The flag is restored before fetchCategories, whose observer reads it.
    if (savedInstanceState != null) {
      isSubCategoryOpened = savedInstanceState.getBoolean("isSubCategoryOpened");
    }
    // Uses the application context, so the repository does not hold on to the activity.
    DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
    categoryAndSolutionViewModel = ViewModelProviders.of(this).get(DeskKBCategoryAndSolutionViewModel.class);
    categoryAndSolutionViewModel.init(repository);
    fetchCategories();
  }

  private void fetchCategories() {
    if (mCategoriesLiveData != null) {
      mCategoriesLiveData.removeObservers(this);
    }
    mCategoriesLiveData = categoryAndSolutionViewModel.getSubCategoryAndSolution(-1L);
    mCategoriesLiveData
            .observe(this, new Observer<DeskModelWrapper<HashMap>>() {
              @Override
              public void onChanged(DeskModelWrapper<HashMap> deskContactModelWrapper) {
                setCategoryAndSolution(deskContactModelWrapper);
                // Open the only category directly, once
                if (deskContactModelWrapper.getData() != null
                        && deskContactModelWrapper.getData().containsKey("categoryList")) {
                  ArrayList<DeskCategoryResponse> listOfCategory = (ArrayList<DeskCategoryResponse>)
                          deskContactModelWrapper.getData().get("categoryList");
                  // The flag is set before navigating, so later emissions of the same LiveData do
                  // not open the category again.
                  if (listOfCategory.size() == 1 && !isSubCategoryOpened) {
                    isSubCategoryOpened = true;
                    DeskCategoryResponse deskCategoryResponse = listOfCategory.get(0);
                    mDeskFragmentInteractionListener.openHelpcenterSubCategory(
                            deskCategoryResponse.getCategoryName(),
                            deskCategoryResponse.getCategoryId());
                  }
                }
              }
            });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("isSubCategoryOpened", isSubCategoryOpened);
  }
}
