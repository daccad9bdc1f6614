// Stand-in for the Zoho live-chat SDK's category screen (not served): the categories of one
// department's articles (args "dept_id", "title"); a category opens its articles.
package com.zoho.livechat.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;

public class ArticlesCategoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView categoriesView = (ListView) inflater.inflate(R.layout.siq_fragment_article_categories, container, false);
        final String deptId = getArguments().getString("dept_id");
        final ArrayList<String> categories = new ArrayList<>();
        for (SalesIQArticle article : SalesIQCache.getArticles()) {
            if (deptId.equals(article.getDeptId()) && !categories.contains(article.getCategory())) {
                categories.add(article.getCategory());
            }
        }
        categoriesView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, categories));
        categoriesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle data = new Bundle();
                data.putString("dept_id", deptId);
                data.putString("title", categories.get(position));
                data.putString("category", categories.get(position));
                Fragment articlesFragment = new ArticlesFragment();
                articlesFragment.setArguments(data);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.siq_article_base_frame,
                        articlesFragment, ArticlesFragment.class.getName())
                        .addToBackStack(ArticlesFragment.class.getName()).commit();
            }
        });
        return categoriesView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getArguments().getString("title"));
    }
}
