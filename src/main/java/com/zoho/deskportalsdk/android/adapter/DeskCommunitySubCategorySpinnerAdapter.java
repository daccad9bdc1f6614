/*
 * Feeds community sub-categories to a spinner, rendering each name as HTML in both the selected
 * view and the drop-down rows. The list is copied into a private list at construction, and
 * getCount and getItem read that copy, so the ArrayAdapter's own storage stays empty. Only the
 * selected view carries the sub-category's id, name, post count and locked flag as tags for
 * whoever reads the selection.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;

import java.util.ArrayList;
import java.util.List;

public class DeskCommunitySubCategorySpinnerAdapter extends ArrayAdapter<DeskCommunityResponse> {

    private LayoutInflater mLayoutInflater;
    private List<DeskCommunityResponse> mCommunitySubCategoryList = new ArrayList<>();

    /**
     * The resource is handed to ArrayAdapter, but both views here inflate their own layout. The
     * elements are copied, so later changes to the caller's list are not seen.
     */
    public DeskCommunitySubCategorySpinnerAdapter(Context context, int resource, List<DeskCommunityResponse> cmtySubCategories) {
        super(context, resource);
        mLayoutInflater = LayoutInflater.from(context);
        mCommunitySubCategoryList.addAll(cmtySubCategories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return configView(position, convertView, parent);
    }

    /**
     * Builds the drop-down rows; the layout root is cast to TextView, so it must be one. Only text
     * is set here, no tags.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_desk_community_sub_category_drop_down_view, parent, false);
        }
        TextView textView = (TextView) convertView;
        DeskCommunityResponse subCategory = mCommunitySubCategoryList.get(position);
        textView.setText(Html.fromHtml(subCategory.getName()));
        return convertView;
    }

    /**
     * Used for the selected view and sets tags on it, so code holding the spinner's selected view
     * can read the sub-category's details without indexing the list.
     */
    private View configView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_desk_community_sub_category_drop_down_view, parent, false);
        }
        TextView textView = (TextView) convertView;
        DeskCommunityResponse subCategory = mCommunitySubCategoryList.get(position);
        convertView.setTag(R.id.community_sub_category_id, subCategory.getId());
        convertView.setTag(R.id.community_sub_category_name, subCategory.getName());
        convertView.setTag(R.id.community_post_count, subCategory.getPostCount());
        convertView.setTag(R.id.community_is_locked, subCategory.isLocked());
        textView.setText(Html.fromHtml(subCategory.getName()));
        return convertView;
    }

    @Override
    public int getCount() {
        return mCommunitySubCategoryList.size();
    }

    @Override
    public DeskCommunityResponse getItem(int position) {
        return mCommunitySubCategoryList.get(position);
    }
}
