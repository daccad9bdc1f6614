// Stand-in for the Zoho live-chat SDK's article row listener (not served).
package com.zoho.livechat.android.ui.listener;

import com.zoho.livechat.android.models.SalesIQArticle;

public interface SearchArticleClickListener {

    void onSearchClicked(SalesIQArticle searchArticle);
}
