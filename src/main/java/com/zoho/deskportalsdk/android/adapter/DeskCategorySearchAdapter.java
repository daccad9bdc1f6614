/*
 * Lists search suggestions: categories, articles and past queries held as maps with a "value" key.
 * Each is drawn as HTML text, with every case-insensitive match of the query wrapped in a font tag
 * of the theme's colorPrimary. setSearchList replaces the list and the query together and triggers
 * a full rebind. Tapping an article opens it through openSolution, tapping a past query runs
 * searchFromServer with its text, and tapping a category row does nothing.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.contract.DeskHelpContract;
import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeskCategorySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Untyped mix of DeskCategoryResponse, DeskSolutionResponse and HashMap entries;
     * onBindViewHolder tells them apart by class.
     */
    private ArrayList searchResult = new ArrayList<>();
    private DeskHelpContract.Category categoryInterface;
    private Context context;
    private HashMap<Long, HashMap> departmentsData = new HashMap<>();
    /**
     * queryText is the raw query; queryString is scratch space overwritten on every bind.
     */
    private String queryText, queryString;


    public DeskCategorySearchAdapter( DeskHelpContract.Category categoryInterface,   Context context) {
        this.context = context;
        this.categoryInterface = categoryInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same search layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.desk_helpcenterlayoutsearch, parent, false);
        return new SearchHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TypedValue  typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimary });
        // Defaults to 0 when colorPrimary is absent. The mask keeps the low 24 bits, so 0xFF3F51B5
        // becomes "#3F51B5"; this is recomputed on each bind.
        int color = a.getColor(0, 0);
        a.recycle();
        String hexColor = String.format("#%06X", (0xFFFFFF & color));
        // the query is matched and inserted literally, not as a regex
        String queryPattern = "(?i)" + Pattern.quote(String.valueOf(queryText));
        // quoteReplacement keeps "$" or "\" in the query from being read as group references. The
        // inserted text is the query as typed, HTML-escaped, so "Password" searched with "pass" shows as "<font
        // …>pass</font>word".
        String highlight = Matcher.quoteReplacement("<font color='" + hexColor + "'>" + TextUtils.htmlEncode(String.valueOf(queryText)) + "</font>");
        SearchHolder searchHolder = (SearchHolder) holder;
        // replaceAll wraps every match, not just the first, so "Pass and passcode" with the query
        // "pass" gets two font tags.
        if (searchResult.get(position) instanceof DeskCategoryResponse) {
            queryString = ((DeskCategoryResponse) searchResult.get(position)).getCategoryName();
            queryString = queryString.replaceAll(queryPattern, highlight);
        } else if (searchResult.get(position) instanceof DeskSolutionResponse) {
            queryString = ((DeskSolutionResponse) searchResult.get(position)).getTitle();
            queryString = queryString.replaceAll(queryPattern, highlight);
            searchHolder.suggestionIcon.setImageResource(R.drawable.desk_ic_chat_black_24dp);
        } else if (searchResult.get(position) instanceof HashMap) {
            // A past-query row keeps its text under the "value" key.
            queryString = (String) ((HashMap) searchResult.get(position)).get("value");
            queryString = queryString.replaceAll(queryPattern, highlight);
            searchHolder.suggestionIcon.setImageResource(R.drawable.desk_ic_search_black_24);
        }
        // Html.fromHtml turns the font tags into colored spans.
        searchHolder.searchResultText.setText(Html.fromHtml(queryString));

        // The listener reads searchResult at the position captured at bind time; a category entry
        // fails both checks, so tapping it does nothing.
        searchHolder.searchResultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchResult.get(position) instanceof DeskSolutionResponse) {
                    DeskSolutionResponse solutionResponse = (DeskSolutionResponse) searchResult.get(position);
                    categoryInterface.openSolution(solutionResponse.getId());
                } else if (searchResult.get(position) instanceof HashMap) {
                    String value = (String) (((HashMap) searchResult.get(position)).get("value"));
                    categoryInterface.searchFromServer(value);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return searchResult.size();
    }

    /**
     * The list reference is kept as passed. The query is stored unchanged because the "(?i)"
     * pattern handles case.
     */
    public void setSearchList(ArrayList searchList, String value) {
        this.searchResult = searchList;
        queryText = value;
        notifyDataSetChanged();
    }

    public void setDepartmentsData(HashMap<Long, HashMap> departmentData) {
        this.departmentsData = departmentData;
    }

    public class SearchHolder extends RecyclerView.ViewHolder {
        public TextView searchResultText;
        public ImageView suggestionIcon;
        public TextView title;

        public SearchHolder(View itemView) {

            super(itemView);
            searchResultText = (TextView) itemView.findViewById(R.id.deskhelpsearch);
            title = (TextView) itemView.findViewById(R.id.deskCategoryTitle);
            suggestionIcon = (ImageView) itemView.findViewById(R.id.deskSuggestionType);


        }
    }

}
