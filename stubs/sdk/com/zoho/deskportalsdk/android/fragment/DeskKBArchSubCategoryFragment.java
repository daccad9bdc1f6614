// Stand-in for the Zoho Desk portal SDK's help-center category screen (not served): the sections
// and articles of one knowledge-base category, titled with the category's name, with the search of
// the help-center screens.
package com.zoho.deskportalsdk.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.viewmodel.DeskKBCategoryAndSolutionViewModel;

import java.util.HashMap;

public class DeskKBArchSubCategoryFragment extends DeskKBArchBaseFragment {

    private static final String CATEGORY_TITLE = "categoryTitle";
    private static final String CATEGORY_ID = "categoryId";

    public DeskKBArchSubCategoryFragment() {
    }

    public static DeskKBArchSubCategoryFragment newInstance(String title, long id) {
        DeskKBArchSubCategoryFragment fragment = new DeskKBArchSubCategoryFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_TITLE, title);
        args.putLong(CATEGORY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        String title = getArguments().getString(CATEGORY_TITLE);
        mCurrentCategoryTitle = title != null ? title : "";
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        categoryAndSolutionViewModel = ViewModelProviders.of(this).get(DeskKBCategoryAndSolutionViewModel.class);
        categoryAndSolutionViewModel.init(repository);
        fetchCategory();
    }

    @Override
    public void retry() {
        super.retry();
        fetchCategory();
    }

    private void fetchCategory() {
        categoryAndSolutionViewModel.getSubCategoryAndSolution(getArguments().getLong(CATEGORY_ID))
                .observe(this, new Observer<DeskModelWrapper<HashMap>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<HashMap> deskModelWrapper) {
                        setCategoryAndSolution(deskModelWrapper);
                    }
                });
    }
}
