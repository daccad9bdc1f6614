// Stand-in for the Zoho live-chat SDK's article list (not served): the articles of a department
// ("dept_id") and category ("category"), or of all departments when none is given, filtered by the
// search field on title and text. An article opens in ArticlesActivity and counts as recently viewed.
package com.zoho.livechat.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.adapters.SearchArticlesAdapter;
import com.zoho.livechat.android.ui.listener.SearchArticleClickListener;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;
import java.util.Locale;

public class ArticlesFragment extends Fragment {

    private RecyclerView articlesView;
    private TextView emptyView;

    private final SearchArticleClickListener openArticle = new SearchArticleClickListener() {
        @Override
        public void onSearchClicked(SalesIQArticle searchArticle) {
            CursorUtility.INSTANCE.updateRecentArticleSearch(searchArticle.getId());
            Intent articlesIntent = new Intent(getActivity(), ArticlesActivity.class);
            articlesIntent.putExtra("article_id", searchArticle.getId());
            startActivity(articlesIntent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.siq_fragment_articles, container, false);
        articlesView = (RecyclerView) rootView.findViewById(R.id.siq_articles_list);
        articlesView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = (TextView) rootView.findViewById(R.id.siq_articles_none);
        EditText searchView = (EditText) rootView.findViewById(R.id.siq_articles_search);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showArticles(s.toString());
            }
        });
        showArticles(searchView.getText().toString());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getArguments().getString("title"));
    }

    private void showArticles(String query) {
        String deptId = getArguments().getString("dept_id");
        String category = getArguments().getString("category");
        String words = query.trim().toLowerCase(Locale.ROOT);
        ArrayList<SalesIQArticle> found = new ArrayList<>();
        for (SalesIQArticle article : SalesIQCache.getArticles()) {
            if ((deptId == null || deptId.equals(article.getDeptId()))
                    && (category == null || category.equals(article.getCategory()))
                    && (article.getTitle().toLowerCase(Locale.ROOT).contains(words)
                        || article.getContent().toLowerCase(Locale.ROOT).contains(words))) {
                found.add(article);
            }
        }
        articlesView.setAdapter(new SearchArticlesAdapter(found, openArticle));
        emptyView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
