// Stand-in for the Zoho live-chat SDK's article list adapter (not served): one row per article,
// showing its title; a tap hands the article to the listener.
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.ui.listener.SearchArticleClickListener;

import java.util.ArrayList;

public class SearchArticlesAdapter extends RecyclerView.Adapter<SearchArticlesAdapter.ViewHolder> {

    private ArrayList<SalesIQArticle> articles;
    private final SearchArticleClickListener listener;

    public SearchArticlesAdapter(ArrayList<SalesIQArticle> articles, SearchArticleClickListener listener) {
        this.articles = articles != null ? articles : new ArrayList<SalesIQArticle>();
        this.listener = listener;
    }

    public void updateRecentlyViewedArtciles(ArrayList<SalesIQArticle> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SalesIQArticle article = articles.get(position);
        holder.title.setText(article.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSearchClicked(article);
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
