// Stand-in for the Zoho Desk portal SDK's help-center contracts (not served): what the KB screens
// and their adapters call on each other.
package com.zoho.deskportalsdk.android.contract;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;

import java.util.ArrayList;
import java.util.HashMap;

public interface DeskHelpContract {

    interface Category {

        void setCategoryData(String categoryTitle, long categoryId, long parentCategoryId);

        void setCategoryAndSolution(DeskModelWrapper<HashMap> categoryAndSolution);

        void showError(String errorMsg);

        void openSolution(long solutionId);

        void searchFromServer(String searchString);

        void searchResponse(ArrayList<DeskSolutionResponse> solutionList, String searchString);

        void showHideDownloadProgress(boolean shouldShow);
    }

    interface AdapterContract {

        void dataStartedLoading();

        void dataFinishedLoading();

        boolean isDataLoading();
    }
}
