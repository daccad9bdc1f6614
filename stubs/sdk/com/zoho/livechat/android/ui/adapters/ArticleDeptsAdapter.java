// Stand-in for the Zoho live-chat SDK's department list adapter (not served): one row per
// department, naming it; a tap hands the department to the listener.
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.livechat.android.ui.listener.ArticleDeptsClickListener;

import java.util.ArrayList;

public class ArticleDeptsAdapter extends RecyclerView.Adapter<ArticleDeptsAdapter.ViewHolder> {

    private ArrayList<SalesIQArticleDepartments> departments;
    private final ArticleDeptsClickListener listener;

    public ArticleDeptsAdapter(ArrayList<SalesIQArticleDepartments> departments, ArticleDeptsClickListener listener) {
        this.departments = departments != null ? departments : new ArrayList<SalesIQArticleDepartments>();
        this.listener = listener;
    }

    public void updateDepartments(ArrayList<SalesIQArticleDepartments> departments) {
        this.departments = departments;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SalesIQArticleDepartments dept = departments.get(position);
        holder.name.setText(dept.getDeptName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeptClicked(dept);
            }
        });
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
