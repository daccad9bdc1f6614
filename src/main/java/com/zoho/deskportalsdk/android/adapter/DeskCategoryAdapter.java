/*
 * Shows help-center content in a RecyclerView: top-level categories, subcategories, articles,
 * plain-string section headers and past searches. Each row type is picked from the class of its
 * entry in categoryList and bound by its own configure method. setCategoryList swaps in a new
 * list; its three-argument form also sets a query, and the first match of that query in each title
 * is tinted with the theme accent color. A row click goes to the matching View.OnClickListener
 * when one was set, with the row's ids carried as view tags, and otherwise to the
 * DeskHelpContract.Category callback. dataStartedLoading and dataFinishedLoading announce the
 * insertion and removal of a loading row at the end of the list.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.contract.DeskHelpContract;
import com.zoho.deskportalsdk.android.customview.CircleTransform;
import com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity;
import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.util.DeskPicassoUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DeskCategoryAdapter extends DeskLoadmoreAdapter implements DeskHelpContract.AdapterContract {

    /**
     * View-type codes returned by getItemViewType and switched on when holders are created and
     * bound; the footer's code 102 is outside this set.
     */
    private static final int CATEGORY_TYPE = 0;
    private static final int CATEGORY_SUBTYPE = 1;
    private static final int SOLUTION_TYPE = 2;
    private static final int CATEGORY_TITLE = 3;
    private static final int SOLUTION_TITLE = 4;
    private static final int SEARCH_HISTORY = 6;
    Pattern p;
    /**
     * Untyped mix of DeskCategoryResponse, DeskSolutionResponse, DeskSearchHistoryEntity and
     * String entries. The reference is the caller's own list, not a copy, so clearData empties
     * that list too.
     */
    private List categoryList = new ArrayList();
    private HashMap<String, String> colorMap = new HashMap<String, String>();
    private Context context;
    private DeskHelpContract.Category categoryInterface;
    private View.OnClickListener mOnHelpCenterCategoryClickListener;
    private View.OnClickListener mOnHelpCenterArticleClickListener;
    private View.OnClickListener mSearchHistoryClickListener;
    /**
     * Stored lowercase by the three-argument setCategoryList so getDisplayTitle can compare it
     * with a lowercased title; null or empty turns highlighting off.
     */
    private String queryText;
    /**
     * Read and written only through updateParentCategoryId and getParentCategoryId; the bind
     * methods use local variables of the same name taken from each row.
     */
    private long parentCategoryId = 0;
    /**
     * Records whether a loading row has been announced, so the start and finish notifications are
     * each sent once per loading cycle.
     */
    private boolean showLoadingMore = false;
    /**
     * Accent color as a "#rrggbb" string, parsed by getDisplayTitle each time it tints a match.
     */
    private String hexColor;

    public DeskCategoryAdapter(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener, DeskHelpContract.Category categoryInterface, Context context) {
        super(recyclerView, onLoadMoreListener);
        this.categoryInterface = categoryInterface;
        this.context = context;

        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimary });
        a.recycle();
        int color = DeskUtil.getThemeColor(context,R.attr.colorAccent, R.color.desk_light_theme_accentColor);
        // Integer.toHexString of an opaque color gives eight digits, and substring(2) drops the
        // alpha pair, so 0xFF2196F3 becomes "#2196f3" for Color.parseColor.
        hexColor = "#"+Integer.toHexString(color).substring(2);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == categoryList.size()) {
            // loading-more footer row
            return 102;
        } else {
            // The type follows the entry's class. A category whose parent id is -1 is top level
            // and gets the full layout; any other parent id gets the subcategory layout. An entry
            // of none of these classes falls back to CATEGORY_TYPE.
            if (categoryList.get(position) instanceof DeskSolutionResponse)
                return SOLUTION_TYPE;
            else if (categoryList.get(position) instanceof DeskSearchHistoryEntity) {
                return SEARCH_HISTORY;
            } else if (categoryList.get(position) instanceof DeskCategoryResponse) {
                if (((DeskCategoryResponse) categoryList.get(position)).getParentCategoryId() == -1) {
                    return CATEGORY_TYPE;
                } else {
                    return CATEGORY_SUBTYPE;
                }
            } else if (categoryList.get(position) instanceof String) {
                return CATEGORY_TITLE;
            }
            return CATEGORY_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh;
        View view;
        switch (viewType) {
            case CATEGORY_TYPE:
                view = inflater.inflate(R.layout.deskcategoryholder, parent, false);
                vh = new CategoryViewHolder(view);

                break;
            case CATEGORY_SUBTYPE:
                view = inflater.inflate(R.layout.desk_subcategory_holder, parent, false);
                vh = new CategorySubViewHolder(view);
                break;
            case SOLUTION_TYPE:
                view = inflater.inflate(R.layout.desk_solution_category_holder, parent, false);
                vh = new SolutionViewHolder(view);
                break;
            // Headers reuse the category layout; CategoryHeaderViewHolder hides its title block
            // and shows its name block instead.
            case CATEGORY_TITLE:
                view = inflater.inflate(R.layout.deskcategoryholder, parent, false);
                vh = new CategoryHeaderViewHolder(view);
                break;
            case SOLUTION_TITLE:
                vh = null;
                break;
            case SEARCH_HISTORY:
                view = inflater.inflate(R.layout.desk_helpcenterlayoutsearch, parent, false);
                vh = new SearchHolder(view);
                break;
            default:
                vh = null;
                break;
        }

        return vh;
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's view type, which is the code getItemViewType gave for this
        // position, so each cast matches the class onCreateNormalItemViewHolder built.
        switch (holder.getItemViewType()) {
            case CATEGORY_TYPE:
                configureCategoryHolder((CategoryViewHolder) holder, position);
                break;
            case CATEGORY_SUBTYPE:
                configureSubCategoryHolder((CategorySubViewHolder) holder, position);
                break;
            case SOLUTION_TYPE:
                configureSolutionHolder((SolutionViewHolder) holder, position);
                break;
            case CATEGORY_TITLE:
                configureCategoryTitle((CategoryHeaderViewHolder) holder, position);
                break;
            case SOLUTION_TITLE:
                break;
            case SEARCH_HISTORY:
                bindSearchHistory((SearchHolder) holder, position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // One extra row is counted while the inherited isLoading() is true; that is the position
        // getItemViewType maps to the footer code.
        return categoryList.size() + (isLoading() ? 1 : 0);
    }

    /**
     * Binds a top-level category. The category id is written to the holder before the logo load
     * starts, so DeskPicassoImageCallback can tell whether the row was rebound by the time the
     * image arrives.
     */
    private void configureCategoryHolder(final CommonHolder categoryViewHolder, int position) {
        final String title = ((DeskCategoryResponse) categoryList.get(position)).getCategoryName();
        final long categId = ((DeskCategoryResponse) categoryList.get(position)).getCategoryId();
        // This local comes from the row and shadows the adapter field of the same name.
        final long parentCategoryId = ((DeskCategoryResponse) categoryList.get(position)).getParentCategoryId();
        SpannableString displayTitleText = getDisplayTitle(title);
        categoryViewHolder.title.setText(displayTitleText);
        long deptId = ((DeskCategoryResponse) categoryList.get(position)).getDepartmentId();
        categoryViewHolder.categId = categId;
        // With a logo URL, the letter icon is hidden and the image is loaded and cropped to a
        // circle. Without one, DeskUtil.showLogoText draws a logo from the title into the same two
        // views.
        if (!TextUtils.isEmpty(((DeskCategoryResponse) categoryList.get(position)).getLogoUrl())) {
            categoryViewHolder.deskCircleIconView.setVisibility(View.INVISIBLE);
            categoryViewHolder.logoImageView.setVisibility(View.VISIBLE);

            DeskPicassoUtil.getInstance(context).getPicassoBuilder()
                    .load(((DeskCategoryResponse) categoryList.get(position)).getLogoUrl())
                    .transform(new CircleTransform())

                    .into(categoryViewHolder.logoImageView, new DeskPicassoImageCallback(categoryViewHolder, title, categId));
        } else {
            DeskUtil.showLogoText(title, categoryViewHolder.logoImageView, categoryViewHolder.deskCircleIconView);
        }
        // Visibility is set in both branches because a recycled holder may still show the previous
        // category's description.
        if (!TextUtils.isEmpty(((DeskCategoryResponse) categoryList.get(position)).getDescription())) {
            categoryViewHolder.description.setVisibility(View.VISIBLE);
            categoryViewHolder.description.setText(((DeskCategoryResponse) categoryList.get(position)).getDescription());
        } else {
            categoryViewHolder.description.setVisibility(View.GONE);
        }
        // An external listener gets no row arguments, so the title, id and parent id are stored as
        // view tags under fixed ids for it to read. Otherwise the click goes straight to
        // setCategoryData. Either branch replaces whatever listener a recycled view had.
        if (mOnHelpCenterCategoryClickListener != null) {
            categoryViewHolder.itemView.setTag(R.id.help_center_category_title, ((DeskCategoryResponse) categoryList.get(position)).getCategoryName());
            categoryViewHolder.itemView.setTag(R.id.help_center_category_id, categId);
            categoryViewHolder.itemView.setTag(R.id.help_center_parent_category_id, parentCategoryId);
            categoryViewHolder.itemView.setOnClickListener(mOnHelpCenterCategoryClickListener);
        } else {
            categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    categoryInterface.setCategoryData(title, categId, parentCategoryId);
                }
            });
        }
    }

    /**
     * Binds a subcategory: a highlighted title and an article-count line. Clicks are wired as in
     * configureCategoryHolder, but there is no logo or description.
     */
    private void configureSubCategoryHolder(final CategorySubViewHolder categoryViewHolder, int position) {
        final String title = ((DeskCategoryResponse) categoryList.get(position)).getCategoryName();
        final long categoryId = ((DeskCategoryResponse) categoryList.get(position)).getCategoryId();
        final long parentCategoryId = ((DeskCategoryResponse) categoryList.get(position)).getParentCategoryId();

        TypedValue typedValue = new TypedValue();

        categoryViewHolder.title.setText(getDisplayTitle(title));

        // Hidden first so a recycled row doesn't keep an earlier count; a category with zero
        // articles shows no count line.
        categoryViewHolder.deskCategorySection.setVisibility(View.GONE);
        if (((DeskCategoryResponse) categoryList.get(position)).getArticlesCount() > 0) {
            categoryViewHolder.deskCategorySection.setText(context.getString(R.string.desk_library_helpcenter_articles_count, ((DeskCategoryResponse) categoryList.get(position)).getArticlesCount()));
            categoryViewHolder.deskCategorySection.setVisibility(View.VISIBLE);
        }
        if (mOnHelpCenterCategoryClickListener != null) {
            categoryViewHolder.itemView.setTag(R.id.help_center_category_title, ((DeskCategoryResponse) categoryList.get(position)).getCategoryName());
            categoryViewHolder.itemView.setTag(R.id.help_center_category_id, categoryId);
            categoryViewHolder.itemView.setTag(R.id.help_center_parent_category_id, parentCategoryId);
            categoryViewHolder.itemView.setOnClickListener(mOnHelpCenterCategoryClickListener);
        } else {
            categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    categoryInterface.setCategoryData(title, categoryId, parentCategoryId);
                }
            });
        }
    }


    /**
     * Binds an article row. An external listener reads the article id and title from view tags;
     * without one, a click opens the article through categoryInterface.openSolution.
     */
    private void configureSolutionHolder(final SolutionViewHolder solutionViewHolder, int position) {
        final DeskSolutionResponse solutionObj = (DeskSolutionResponse) categoryList.get(position);

        SpannableString displayTitleText = getDisplayTitle(solutionObj.getTitle());
        solutionViewHolder.title.setText(displayTitleText);

        if (mOnHelpCenterArticleClickListener != null) {
            solutionViewHolder.itemView.setTag(R.id.help_center_article_id, solutionObj.getId());
            solutionViewHolder.itemView.setTag(R.id.help_center_article_title, solutionObj.getTitle());
            solutionViewHolder.itemView.setOnClickListener(mOnHelpCenterArticleClickListener);
        } else {
            solutionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    long solutionId = solutionObj.getId();
                    categoryInterface.openSolution(solutionId);
                }
            });
        }

    }

    /**
     * A header row holds a plain String. The departments header at position 0 hides the name view.
     * Any other header shows its text, and its name view again when the row view was that header's.
     */
    private void configureCategoryTitle(CategoryHeaderViewHolder categoryViewHolder, int position) {
        String title = (String) categoryList.get(position);
        // The comparison uses the localized departments string, so it matches the header text in
        // whatever language the resources resolve to.
        final String category_departments = categoryViewHolder.name.getContext().getResources().getString(R.string.desk_library_departments);
        if (title.equals(category_departments) && position == 0) {
            title = getItemCount() - 1 + " " + title;
            categoryViewHolder.name.setVisibility(View.GONE);
        } else {
            categoryViewHolder.name.setText(title);
            categoryViewHolder.name.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a past search: the stored value, highlighted, with a search icon. The value itself is
     * set as the view tag so mSearchHistoryClickListener can read which search was tapped.
     */
    private void bindSearchHistory(SearchHolder holder, int position) {
        DeskSearchHistoryEntity historyEntity = ((DeskSearchHistoryEntity) categoryList.get(position));
        String title = historyEntity.getValue();
        SpannableString displayTitleText = getDisplayTitle(title);
        holder.searchResultText.setText(displayTitleText);
        holder.suggestionIcon.setImageResource(R.drawable.desk_ic_search_black_24);
        holder.itemView.setTag(title);
        holder.itemView.setOnClickListener(mSearchHistoryClickListener);
    }

    @Override
    public void dataStartedLoading() {
        // This guard keeps a second call from announcing a second loading row.
        if (showLoadingMore)
            return;
        // The flag is set before the position is computed, because getLoadingMoreItemPosition
        // returns NO_POSITION while the flag is false.
        showLoadingMore = true;
        notifyItemInserted(getLoadingMoreItemPosition());
    }

    @Override
    public void dataFinishedLoading() {
        if (!showLoadingMore)
            return;
        // The position is taken while the flag is still true; read after the reset, it would be
        // NO_POSITION.
        final int loadingPos = getLoadingMoreItemPosition();
        showLoadingMore = false;
        notifyItemRemoved(loadingPos);
    }

    @Override
    public boolean isDataLoading() {
        return showLoadingMore;
    }

    private int getLoadingMoreItemPosition() {
        // The loading row is the last one counted by getItemCount; with 5 entries and loading on,
        // that is position 5.
        return showLoadingMore ? getItemCount() - 1 : RecyclerView.NO_POSITION;
    }

    public void updateParentCategoryId(long parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }


    public long getParentCategoryId() {
        return parentCategoryId;
    }

    /**
     * Replaces the list and the color map but leaves queryText untouched, so a query set by the
     * three-argument form keeps highlighting the new titles.
     */
    public void setCategoryList(List categoryList, HashMap colorMap) {
        if (this.categoryList != null) {
            int size = this.categoryList.size();
        }
        this.colorMap = colorMap;
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    /**
     * value must not be null, since it is lowercased right away. It is stored lowercase for
     * getDisplayTitle's plain-text match and separately compiled as a case-insensitive regex.
     */
    public void setCategoryList(List categoryList, HashMap colorMap, String value) {
            this.categoryList = categoryList;
        this.colorMap = colorMap;
        this.queryText = value.toLowerCase();
        notifyDataSetChanged();
        // A query that isn't valid regex syntax, such as an unmatched "(", throws here. The
        // exception is dropped and p keeps its previous value, while the plain-text highlighting
        // still works.
        try {
            p = Pattern.compile(value, Pattern.CASE_INSENSITIVE);
        }catch (PatternSyntaxException ex){

        }
    }

    /**
     * Once this is set, category and subcategory clicks go to this listener instead of
     * categoryInterface; passing null restores the callback path at the next bind.
     */
    public void setOnHelpCenterCategoryClickListener(View.OnClickListener onHelpCenterCategoryClickListener) {
        this.mOnHelpCenterCategoryClickListener = onHelpCenterCategoryClickListener;
    }

    /**
     * Once this is set, article clicks go to this listener with the id and title tags instead of
     * categoryInterface.openSolution.
     */
    public void setOnHelpCenterArticleClickListener(View.OnClickListener onHelpCenterArticleClickListener) {
        this.mOnHelpCenterArticleClickListener = onHelpCenterArticleClickListener;
    }

    /**
     * Only search-history rows use this listener; while it is null, those rows get no click
     * handler on bind.
     */
    public void setOnSearchHistoryClickListener(View.OnClickListener onHelpCenterArticleClickListener) {
        this.mSearchHistoryClickListener = onHelpCenterArticleClickListener;
    }

    /**
     * Tints only the first case-insensitive occurrence of queryText. Example: for the title "Reset
     * Password" and the query "pass", the lowercased title has "pass" at index 6, so characters 6
     * to 10 get the accent color, and any later repeat stays plain.
     */
    private SpannableString getDisplayTitle(String displayTitle) {

        SpannableString displayTitleText = new SpannableString(displayTitle);
        String inputString = displayTitle.toLowerCase();
        if (!TextUtils.isEmpty(queryText) && inputString.indexOf(queryText, 0) != -1) {
            int indexofQuery = inputString.indexOf(queryText);
            displayTitleText.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)), indexofQuery, indexofQuery + queryText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return displayTitleText;
    }


    /**
     * Empties the list in place, which is the same object the caller passed to setCategoryList.
     */
    public void clearData() {
        if (categoryList != null) {
            categoryList.clear();
            notifyDataSetChanged();
        }

    }


    /**
     * Holder for subcategory rows: title block shown, name block hidden, plus the view for the
     * article count.
     */
    public class CategorySubViewHolder extends CommonHolder {

        public TextView deskCategorySection;

        public CategorySubViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.GONE);
            deskCategorySection = (TextView) itemView.findViewById(R.id.deskCategorySection);
        }

        @Override
        public void setDataForView(int dataPosition) {

        }
    }

    /**
     * Views of a search-history row, looked up in the search suggestion layout: the text and the
     * suggestion-type icon.
     */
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

    /**
     * Holder for top-level category rows: title block visible, name block hidden.
     */
    public class CategoryViewHolder extends CommonHolder {

        public CategoryViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.GONE);
        }

        @Override
        public void setDataForView(int dataPosition) {

        }
    }

    /**
     * Picasso callback tied to the category a load was started for. Holders are recycled, so by
     * the time the load completes, holder.categId may name another category.
     */
    class DeskPicassoImageCallback implements Callback {

        CommonHolder holder;
        String title;
        long categId;

        DeskPicassoImageCallback(CommonHolder holder, String title, long categId) {
            this.holder = holder;
            this.title = title;
            this.categId = categId;
        }

        @Override
        public void onSuccess() {
            // The row now shows another category, so the image just placed belongs to the old one
            // and is cleared.
            if (this.holder.categId != categId) {
                holder.logoImageView.setImageDrawable(null);
            }
        }

        @Override
        public void onError() {
            // A failed load falls back to the text logo, but only if the row still shows this
            // category and there is a title to draw from.
            if (this.holder.categId == categId && !TextUtils.isEmpty(title)) {
                DeskUtil.showLogoText(title, holder.logoImageView, holder.deskCircleIconView);
            }

        }
    }

    /**
     * Shared view lookups for the category-style layouts; findViewById leaves a field null when
     * the inflated layout lacks that id.
     */
    abstract static class CommonHolder extends RecyclerView.ViewHolder {
        public TextView title, name, deskCircleIconView, description;
        public ImageView logoImageView;
        /**
         * Written by configureCategoryHolder and compared by DeskPicassoImageCallback to detect a
         * rebound row.
         */
        public long categId;

        public CommonHolder(View itemView) {
            super(itemView);
            deskCircleIconView = (TextView) itemView.findViewById(R.id.deskCategoryLogo);
            logoImageView = (ImageView) itemView.findViewById(R.id.deskCategoryLogoImage);
            title = (TextView) itemView.findViewById(R.id.deskCategoryTitle);
            name = (TextView) itemView.findViewById(R.id.deskCategoryName);
            description = (TextView) itemView.findViewById(R.id.deskCategoryDescription);
        }

        public abstract void setDataForView(int position);
    }

    /**
     * Header rows use the category layout with the title block hidden and the name block shown,
     * where configureCategoryTitle writes the text.
     */
    static class CategoryHeaderViewHolder extends CommonHolder {

        public CategoryHeaderViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.GONE);
            itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.VISIBLE);
        }

        @Override
        public void setDataForView(int dataPosition) {

        }
    }

    /**
     * Article rows: title block visible, name block hidden.
     */
    static class SolutionViewHolder extends CommonHolder {

        public SolutionViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.GONE);
        }

        @Override
        public void setDataForView(int dataPosition) {

        }
    }

    /**
     * The whole row view is cast, so its layout root must be a ProgressBar.
     */
    static class LoadingMoreHolder extends RecyclerView.ViewHolder {
        ProgressBar progress;

        LoadingMoreHolder(View itemView) {
            super(itemView);
            progress = (ProgressBar) itemView;
        }
    }
}
