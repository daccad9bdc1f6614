// Stand-in for the Zoho live-chat SDK's department row listener (not served).
package com.zoho.livechat.android.ui.listener;

import com.zoho.livechat.android.models.SalesIQArticleDepartments;

public interface ArticleDeptsClickListener {

    void onDeptClicked(SalesIQArticleDepartments dept);
}
