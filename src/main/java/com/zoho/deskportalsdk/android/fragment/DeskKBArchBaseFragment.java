/*
 * Shows a knowledge-base listing (categories, sections and articles) in one RecyclerView and
 * overlays a second RecyclerView with search results driven by a toolbar SearchView. Subclasses
 * assign categoryAndSolutionViewModel and pass its results to setCategoryAndSolution, which
 * flattens a HashMap keyed by "categoryList", "subcategoryList", "solutionList" and "suggestList"
 * into one mixed list of header strings and items through formData. Typing is debounced by 500 ms
 * on a shared Handler before search() observes the view model and fills the search adapter;
 * submitting also stores the query as a suggestion on a background task. When search expands, the
 * error layout's state is recorded so that collapsing can restore it. Item clicks are forwarded to
 * the hosting activity through DeskFragmentInteraction.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.adapter.DeskCategoryAdapter;
import com.zoho.deskportalsdk.android.contract.DeskHelpContract;
import com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.DrawableHelper;
import com.zoho.deskportalsdk.android.viewmodel.DeskKBCategoryAndSolutionViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class DeskKBArchBaseFragment extends DeskBaseFragment implements DeskHelpContract.Category {

  /**
   * Set only in onCreate, when the activity implements the interface. The click listeners and
   * openSolution call it without a null check, so the host activity must implement
   * DeskFragmentInteraction.
   */
  public DeskFragmentInteraction mDeskFragmentInteractionListener;
  public RecyclerView mDeskHelpCenterRecyclerView;
  protected ProgressBar mProgressBar;
  /**
   * Never assigned in this class; a subclass must set it before any search, retry or click handler
   * runs. DeskKBArchCategoryFragment does this in onActivityCreated.
   */
  protected DeskKBCategoryAndSolutionViewModel categoryAndSolutionViewModel;
  /**
   * Header text that formData places at the top of the list; subclasses set it.
   */
  public String mCurrentCategoryTitle = "";
  private RecyclerView mDeskCategorySearchRecyclerView;
  private View mRootView;
  private String searchString = "";
  /**
   * One Handler shared by every keystroke, so clearing its queue cancels the previous pending
   * search.
   */
  private Handler handler = new Handler();
  /**
   * Written by formData with the size of the last "categoryList" it flattened, in both browse and
   * search mode.
   */
  protected int subCategoryListCount = 0;
  /**
   * Read by checkAndShowSearch to reopen the search view with typedSearchString.
   */
  private boolean isSearchExpanded = false;
  private MenuItem searchMenu;
  /**
   * Together with isEmptyPageShowing, records which error page was visible when search expanded,
   * so that onMenuItemActionCollapse can show it again.
   */
  private boolean isNoNetWork;
  private boolean isEmptyPageShowing;
  /**
   * Last query passed to search(); restored into the SearchView by checkAndShowSearch.
   */
  private String typedSearchString;
  private SearchView searchView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getActivity() instanceof DeskFragmentInteraction) {
      mDeskFragmentInteractionListener = (DeskFragmentInteraction) getActivity();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    mRootView = inflater.inflate(R.layout.fragment_desk_help_center, container, false);

    mErrorLayout = mRootView.findViewById(R.id.desk_error_layout);
    this.emptyMsgResource = R.string.desk_library_no_data_msg_articles;
    // Set up progress before call
    mProgressBar = mRootView.findViewById(R.id.deskLoader);

    // Set up Layout Manager
    LinearLayoutManager mLayoutManager =
            new LinearLayoutManager(getContext());
    mDeskHelpCenterRecyclerView = mRootView.findViewById(R.id.deskcategorylist);
    mDeskHelpCenterRecyclerView.setLayoutManager(mLayoutManager);

    mDeskCategorySearchRecyclerView = mRootView.findViewById(R.id.deskcategorySearchlist);
    LinearLayoutManager layoutManager =
            new LinearLayoutManager(getContext());
    mDeskCategorySearchRecyclerView.setLayoutManager(layoutManager);

    // Both adapters start with a null list and load-more turned off. The main adapter is filled by
    // setCategoryAndSolution; the search adapter is filled by search() and searchResponse.
    DeskCategoryAdapter deskCategoryAdapter = new DeskCategoryAdapter(
            mDeskHelpCenterRecyclerView,
            null,
            this, getContext());

    deskCategoryAdapter.setOnHelpCenterCategoryClickListener(mOnHelpCenterCategoryClickListener);
    deskCategoryAdapter.setOnHelpCenterArticleClickListener(mOnHelpCenterArticleClickListener);
    deskCategoryAdapter.setHasLoadMoreData(false);
    mDeskHelpCenterRecyclerView.setAdapter(deskCategoryAdapter);

    DeskCategoryAdapter mDeskCategorySearchAdapter = new DeskCategoryAdapter(
            mDeskCategorySearchRecyclerView,
            null,
            this, getContext());

    mDeskCategorySearchAdapter.setOnHelpCenterCategoryClickListener(
            mOnHelpCenterCategoryClickListener);
    mDeskCategorySearchAdapter.setOnHelpCenterArticleClickListener(
            mOnHelpCenterArticleClickListener);
    // Only the search list gets a history-click listener, because suggestion rows come only from
    // search results.
    mDeskCategorySearchAdapter.setOnSearchHistoryClickListener(
            mOnHelpCenterSearchHistoryClickListener);
    mDeskCategorySearchAdapter.setHasLoadMoreData(false);
    mDeskCategorySearchRecyclerView.setAdapter(mDeskCategorySearchAdapter);
    // Hides the keyboard as soon as the results list is touched. Returning false leaves the event
    // unconsumed, so scrolling and item clicks still work.
    mDeskCategorySearchRecyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
          InputMethodManager imm = (InputMethodManager)
                  getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(
                  getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        return false;
      }
    });

    // Without this, onCreateOptionsMenu is never called and the search menu never exists.
    this.setHasOptionsMenu(true);

    return mRootView;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.fragment_desk_helpcenter, menu);
    searchMenu = menu.findItem(R.id.action_help_center_search);

    searchMenu.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem menuItem) {
        isSearchExpanded = true;
        isNoNetWork = false;
        isEmptyPageShowing = false;
        // A visible retry button is taken to mean the no-network page; any other visible error
        // layout counts as the empty page. The flags are reset first, so a hidden layout leaves
        // both false.
        if (mErrorLayout.getVisibility() == View.VISIBLE) {
          View retry = mErrorLayout.findViewById(R.id.desk_community_retry);
          if (retry.getVisibility() == View.VISIBLE) {
            isNoNetWork = true;
          } else {
            isEmptyPageShowing = true;
          }
        }
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        isSearchExpanded = false;
        // The no-network image, text and retry button are set up again from scratch, since the
        // shared error layout may have shown other content while searching.
        if (isNoNetWork) {
          ImageView emtimage = mErrorLayout.findViewById(R.id.desk_community_error_img);
          TextView textView = mErrorLayout.findViewById(R.id.desk_community_error_msg);
          emtimage.setImageResource(R.drawable.ic_desk_no_network_connection);
          textView.setText(R.string.DeskPortal_Error_message_noInternet);
          mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.VISIBLE);
          mErrorLayout.setVisibility(View.VISIBLE);
        } else {
          // The empty page is only made visible again; its content is not rebuilt.
          if (isEmptyPageShowing) {
            mErrorLayout.setVisibility(View.VISIBLE);
          }
        }
        clearSerachAndHideList();
        return true;
      }
    });

    // Tint the search icon on versions below LOLLIPOP
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      TypedValue typedValue = new TypedValue();
      // A new TypedValue has data 0, so this resolves the attribute against the current theme.
      // getColor falls back to 0 when the attribute is missing, and the TypedArray is recycled
      // once the color has been read.
      TypedArray a = getContext().obtainStyledAttributes(typedValue.data,
              new int[]{android.R.attr.textColorPrimaryInverse});
      int secondaryTextColor = a.getColor(0, 0);
      Drawable drawableWarning = DrawableHelper
              .withContext(getContext())
              .withColor(secondaryTextColor)
              .withDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_search_black_24))
              .tint()
              .get();
      searchMenu.setIcon(drawableWarning);
      a.recycle();
    }

    // The menu item's action view must be a SearchView, because of this cast.
    searchView = (SearchView) MenuItemCompat.getActionView(searchMenu);

    // search_src_text and search_close_btn are AppCompat SearchView internals, which is why each
    // lookup is null-checked before it is styled.
    EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
    if (searchEditText != null) {
      searchEditText.setHintTextColor(DeskUtil.getThemeColor(getContext(), android.R.attr.textColorSecondaryInverse, R.color.desk_light_theme_textColorSecondary_inverse));
    }

    ImageView closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
    if (closeButton != null) {
      closeButton.setColorFilter(DeskUtil.getThemeColor(getContext(), android.R.attr.textColorPrimaryInverse, R.color.desk_light_theme_textColorPrimaryInverse));
    }

    searchView.setQueryHint(getString(R.string.desk_library_community_subcategory_search_hint));
    EditText textView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
    TypedValue textColor = new TypedValue();
    this.getContext().getTheme().resolveAttribute(android.R.attr.textColorPrimaryInverse, textColor, true);
    // The text color is applied only when the attribute resolves to a plain color int; other value
    // types, such as a color state list resource, are skipped.
    if (textColor.type >= TypedValue.TYPE_FIRST_COLOR_INT && textColor.type <= TypedValue.TYPE_LAST_COLOR_INT) {
      textView.setTextColor(textColor.data);
    }

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String string) {
        // On submit, the query is stored as a suggestion off the main thread and searched with
        // isEnterClicked true, with no debounce delay.
        searchString = string;
        AddSearchSuggestionTask task = new AddSearchSuggestionTask();
        task.execute(string);
        search(string, true);
        return false;
      }

      @Override
      public boolean onQueryTextChange(final String query) {
        final DeskCategoryAdapter deskCategoryAdapter = (DeskCategoryAdapter)
                mDeskCategorySearchRecyclerView.getAdapter();
        // When the query is cleared, an error layout left over from a search error is hidden. It
        // stays visible when it was the page's own no-network or empty state recorded at expand
        // time.
        if (TextUtils.isEmpty(query) && deskCategoryAdapter != null) {
          if (!(isEmptyPageShowing || isNoNetWork)) {
            mErrorLayout.setVisibility(View.GONE);
          }
        }
        // Debounce the search while the user is typing
        final Runnable runnable = new Runnable() {
          @Override
          public void run() {
            mDeskCategorySearchRecyclerView.setVisibility(View.VISIBLE);
            if (query.length() > 0) {
              search(query, false);
            } else {
              clearSerachAndHideList();
            }
          }
        };
        // Debounce: if "a", "ab" and "abc" are typed less than 500 ms apart, each post cancels the
        // previous one, so only "abc" is searched, 500 ms after the last key.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable, 500);
        // Visibility is updated at once for responsiveness. An empty query clears the list now and
        // again when the delayed runnable fires.
        if (query.length() > 0) {
          mDeskCategorySearchRecyclerView.setVisibility(View.VISIBLE);
        } else {
          clearSerachAndHideList();
        }

        return false;
      }
    });
  }
  /**
   * Calls addSearchSuggestion on a background thread, using the first execute() argument as the
   * query.
   */
  class AddSearchSuggestionTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(final String... params) {
      categoryAndSolutionViewModel.addSearchSuggestion(params[0]);
      return null;
    }
  }

  /**
   * isEnterClicked is true from submit and false from debounced typing; it is passed straight to
   * the view model.
   */
  private void search(String query, boolean isEnterClicked) {
    typedSearchString = query;
    final DeskCategoryAdapter deskCategoryAdapter = (DeskCategoryAdapter) mDeskCategorySearchRecyclerView.getAdapter();
    // The observer is bound to the fragment's lifecycle, so its callbacks stop when the fragment
    // is destroyed.
    categoryAndSolutionViewModel.searchCategoriesAndSolutions(query, true, isEnterClicked).observe(this, new Observer<HashMap>() {
      @Override
      public void onChanged(HashMap hashMap) {
        if (hashMap == null || hashMap.isEmpty()) {
          showErrorOnSearch();
        } else {
          // isSearch true makes formData add the section headers used for search results.
          deskCategoryAdapter.setCategoryList(formData(hashMap, true), DeskUtil.getColorMap(), query);
          mDeskCategorySearchRecyclerView.setVisibility(View.VISIBLE);
        }

        // A result holding only suggestions counts as no data. For example, {"suggestList":[h1]}
        // is first shown by setCategoryList and then cleared and hidden here.
        if (null != hashMap && hashMap.size() == 1 && hashMap.containsKey("suggestList")) {
          showErrorOnSearch();
        }
      }
    });
  }

  /**
   * Reports a no-data error through handleError, with false meaning no rows are shown, then
   * empties and hides the search list.
   */
  private void showErrorOnSearch() {
    DeskErrorModel deskErrorModel = new DeskErrorModel(103, "noData");
    handleError(deskErrorModel, false);
    clearSerachAndHideList();
  }

  private ArrayList suggestionData(HashMap hashMap) {
    ArrayList mediatedArrayList = new ArrayList();
    if (hashMap.containsKey("suggestList")) {
      ArrayList arrayList = (ArrayList) hashMap.get("suggestList");
      for (int i = 0; i < arrayList.size(); i++) {
        mediatedArrayList.add((DeskSearchHistoryEntity) arrayList.get(i));
      }
    }
    if (hashMap.containsKey("categoryList")) {
      ArrayList arrayList = (ArrayList) hashMap.get("categoryList");
      for (int i = 0; i < arrayList.size(); i++) {
        mediatedArrayList.add((DeskCategoryResponse) arrayList.get(i));
      }
    }
    if (hashMap.containsKey("solutionList")) {
      ArrayList arrayList = (ArrayList) hashMap.get("solutionList");
      for (int i = 0; i < arrayList.size(); i++) {
        mediatedArrayList.add((DeskSolutionResponse) arrayList.get(i));
      }
    }
    return mediatedArrayList;
  }

  @Override
  public void setCategoryData(String categoryTitle, long categoryId, long totalCategoryCount) {
  }

  /**
   * serverMsgResource is set before the isAdded check. When attached, this hides the loader, ends
   * load-more, replaces the main list, and then reports any error along with whether rows were
   * shown.
   */
  @Override
  public void setCategoryAndSolution(DeskModelWrapper<HashMap> deskContactModelWrapper) {
    serverMsgResource = R.string.desk_library_msg_article_failed;
    if (!isAdded()) {
      return;
    } else {
      mProgressBar.setVisibility(View.GONE);
      DeskCategoryAdapter deskCategoryAdapter = (DeskCategoryAdapter) mDeskHelpCenterRecyclerView.getAdapter();
      deskCategoryAdapter.setLoadMoreFinished();
      boolean setData = false;
      // Any header counts as data: {"categoryList":[]} in browse mode yields
      // [mCurrentCategoryTitle], so the size is 1 and setData becomes true.
      if (deskContactModelWrapper.getData() != null) {
        ArrayList arrayList = formData(deskContactModelWrapper.getData(), false);
        deskCategoryAdapter.setCategoryList(arrayList, DeskUtil.getColorMap());
        if (arrayList.size() > 0) {
          setData = true;
        }
      }
      if (deskContactModelWrapper.getErrorModel() != null) {
        handleError(deskContactModelWrapper.getErrorModel(), setData);
      }
    }
  }

  /**
   * Output order is: title header, suggestions, categories, sections, articles. For example,
   * searching in DeskKBArchCategoryFragment with {"categoryList":[c1],"solutionList":[s1,s2]}
   * gives [title, departments header, c1, articles header, s1, s2]. In search mode the articles
   * header is added whenever the key exists, even for an empty list.
   */
  private ArrayList formData(HashMap hashMap, boolean isSearch) {
    ArrayList mediatedArrayList = new ArrayList();
    if (hashMap.containsKey("categoryList")) {
      // In search mode, the title header is kept only for DeskKBArchCategoryFragment.
      if (!isSearch || this instanceof DeskKBArchCategoryFragment) {
        mediatedArrayList.add(mCurrentCategoryTitle);
      }
    }
    if (hashMap.containsKey("suggestList")) {
      ArrayList arrayList = (ArrayList) hashMap.get("suggestList");
      for (int i = 0; i < arrayList.size(); i++) {
        mediatedArrayList.add((DeskSearchHistoryEntity) arrayList.get(i));
      }
    }
    if (hashMap.containsKey("categoryList")) {
      ArrayList arrayList = (ArrayList) hashMap.get("categoryList");
      if (isSearch && !arrayList.isEmpty()) {
        mediatedArrayList.add(getString(R.string.desk_library_departments));
      }
      for (int i = 0; i < arrayList.size(); i++) {
        mediatedArrayList.add((DeskCategoryResponse) arrayList.get(i));
      }
      subCategoryListCount = arrayList.size();
    }

    if (hashMap.containsKey("subcategoryList")) {
      ArrayList arrayList = (ArrayList) hashMap.get("subcategoryList");
      if (!arrayList.isEmpty()) {
        mediatedArrayList.add(getString(R.string.desk_library_kb_section));
      }
      for (int i = 0; i < arrayList.size(); i++) {
        mediatedArrayList.add((DeskCategoryResponse) arrayList.get(i));
      }
    }
    if (hashMap.containsKey("solutionList")) {
      // In browse mode without categories, the title header goes before the articles instead.
      if (!hashMap.containsKey("categoryList") && !isSearch) {
        mediatedArrayList.add(mCurrentCategoryTitle);
      }
      if (isSearch) {
        mediatedArrayList.add(getString(R.string.desk_library_kb_articles_title));
      }
      ArrayList arrayList = (ArrayList) hashMap.get("solutionList");
      for (int i = 0; i < arrayList.size(); i++) {
        mediatedArrayList.add((DeskSolutionResponse) arrayList.get(i));
      }
    }
    return mediatedArrayList;
  }

  /**
   * Reads the title and id tags that the adapter set on the row; the id tag must be a Long,
   * because of the cast.
   */
  private View.OnClickListener mOnHelpCenterCategoryClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      mDeskFragmentInteractionListener.onHelpCenterCategoryItemSelected(
              v.getTag(R.id.help_center_category_title).toString(),
              (Long) v.getTag(R.id.help_center_category_id));
    }
  };

  private View.OnClickListener mOnHelpCenterArticleClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // When the menu exists, the SearchView's current text is stored as a suggestion before the
      // article opens.
      if (searchMenu != null) {
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenu);
        categoryAndSolutionViewModel.addSearchSuggestion(searchView.getQuery().toString());
      }
      mDeskFragmentInteractionListener.onHelpCenterArticleItemSelected(
              (Long) v.getTag(R.id.help_center_article_id));
    }
  };

  /**
   * The history row's tag holds the query string. Submitting it with true fires onQueryTextSubmit,
   * which saves the suggestion and searches immediately.
   */
  private View.OnClickListener mOnHelpCenterSearchHistoryClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (searchView != null) {
        searchView.setQuery((String) v.getTag(), true);
      }
    }
  };

  @Override
  public void showError(String errorMsg) {
    if (!isAdded()) {
      return;
    } else {
    }
  }

  /**
   * Needs the options menu to exist. Collapsing fires onMenuItemActionCollapse, which restores the
   * prior error page and clears the results before the article opens.
   */
  @Override
  public void openSolution(long resourceId) {
    if (!isAdded()) {
      return;
    } else {
      SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenu);
      categoryAndSolutionViewModel.addSearchSuggestion(searchView.getQuery().toString());
      searchMenu.collapseActionView();
      mDeskFragmentInteractionListener.onHelpCenterArticleItemSelected(resourceId);
    }
  }

  @Override
  public void searchFromServer(String searchString) {
    if (!isAdded()) {
      return;
    } else {
    }
  }

  @Override
  public void searchResponse(ArrayList<DeskSolutionResponse> deskSolutionList, String searchString) {
    if (!isAdded()) {
      return;
    } else {
      showHideDownloadProgress(false);
      // An empty list leaves the current results unchanged.
      if (deskSolutionList.size() > 0) {
        DeskCategoryAdapter deskCategoryAdapter = (DeskCategoryAdapter)
                mDeskCategorySearchRecyclerView.getAdapter();
        mDeskCategorySearchRecyclerView.setVisibility(View.VISIBLE);
        deskCategoryAdapter.setCategoryList(deskSolutionList, DeskUtil.getColorMap(), searchString);
      }
    }
  }

  /**
   * Only resets the view and the view model's data; subclasses reload afterwards, as
   * DeskKBArchCategoryFragment does with fetchCategories.
   */
  @Override
  public void retry() {
    mErrorLayout.setVisibility(View.GONE);
    mProgressBar.setVisibility(View.VISIBLE);
    categoryAndSolutionViewModel.resetData();
  }

  @Override
  public void showHideDownloadProgress(boolean shouldShow) {
    if (mProgressBar != null) {
      this.mProgressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The menu, and with it the search view, is shown only when the host reports this fragment as
    // the top one.
    if (isAdded()) {
      if (getActivity() instanceof HelpCenterBaseInterfaceInteraction) {
        HelpCenterBaseInterfaceInteraction helpCenterBaseInterfaceInteraction =
                ((HelpCenterBaseInterfaceInteraction) getActivity());
        setMenuVisibility(helpCenterBaseInterfaceInteraction.isItInTop(this));
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  public interface HelpCenterBaseInterfaceInteraction {
    boolean isItInTop(DeskKBArchBaseFragment deskFragment);
  }

  public boolean isSearchExpanded() {
    return isSearchExpanded;
  }

  /**
   * Reopens search after a 10 ms delay on a separate Handler, so the debounce's queue clearing
   * cannot cancel it. setQuery with false fires onQueryTextChange, which runs the debounced search
   * again without saving a suggestion. Requires onCreateOptionsMenu to have run, because
   * searchMenu and searchView are dereferenced.
   */
  public void checkAndShowSearch() {
    if (isSearchExpanded) {
      Runnable runnable = new Runnable() {
        @Override
        public void run() {
          searchMenu.expandActionView();
          mDeskCategorySearchRecyclerView.setVisibility(View.VISIBLE);
          searchView.setQuery(typedSearchString, false);
        }
      };
      Handler handler = new Handler();
      handler.postDelayed(runnable, 10);
    }
  }

  /**
   * Shared by collapse, empty queries and search errors: empties the search adapter and hides the
   * list.
   */
  private void clearSerachAndHideList() {
    DeskCategoryAdapter deskCategoryAdapter = (DeskCategoryAdapter)
            mDeskCategorySearchRecyclerView.getAdapter();
    deskCategoryAdapter.clearData();
    mDeskCategorySearchRecyclerView.setVisibility(View.GONE);
  }
}
