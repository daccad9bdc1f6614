/*
 * Lists either categories or types in a RecyclerView, using one row layout with an icon and a
 * title. The isCategory flag is fixed at construction. It picks which list getItemCount sizes and
 * onBindViewHolder reads, so only that list is ever accessed. Each bind loads the icon from its
 * URL when one is present, otherwise clears the image, and then sets the title.
 */
package id.telberix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.model.CategoryBean;
import id.telberix.model.TypeBean;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHOlder> {
    private Context mContext;
    private ArrayList<CategoryBean> list;
    private ArrayList<TypeBean> typeList;
    /**
     * True selects list (CategoryBean entries); false selects typeList (TypeBean entries).
     */
    private boolean isCategory;

    public CategoryAdapter(Context mContext, ArrayList<CategoryBean> list, ArrayList<TypeBean> typeList, final boolean isCategory) {
        this.mContext = mContext;
        this.list = list;
        this.typeList = typeList;
        this.isCategory = isCategory;
    }

    @Override
    public MyViewHOlder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_row, parent, false);
        return new MyViewHOlder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHOlder holder, int position) {
        // getItemCount branches on the same flag, so every position here indexes into the list
        // that was sized.
        if (isCategory) {
            CategoryBean item = list.get(position);
            if (!TextUtils.isEmpty(item.getIconUrl())){
                Utils.setImage(mContext,holder.imvCategory,item.getIconUrl());
            } else {
                // Clearing the drawable stops a recycled row from showing another entry's icon.
                holder.imvCategory.setImageDrawable(null);
            }

            holder.txtTitle.setText(item.getTitle());

        }

        else {
            TypeBean item = typeList.get(position);
            if (!TextUtils.isEmpty(item.getIconUrl())){
                Utils.setImage(mContext,holder.imvCategory,item.getIconUrl());
            } else {
                holder.imvCategory.setImageDrawable(null);
            }

            holder.txtTitle.setText(item.getTitle());

        }
    }

    @Override
    public int getItemCount() {
        if (isCategory){
        return list.size();}
        else {
            return typeList.size();
        }
    }

    public class MyViewHOlder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvCategory)
        public ImageView imvCategory;
        @BindView(R.id.txtTitle)
        public TextView txtTitle;

        public MyViewHOlder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
