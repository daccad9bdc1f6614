/*
 * Shows one knowledge-base article. The fragment is built from either an article id or a
 * permalink, and it fetches the article through a view model once the activity exists. It then
 * renders the title, the elapsed time, a like counter and the article body in a web view. When the
 * web view reports through its JavaScript bridge that the body has loaded, the fragment hides the
 * spinner and, after a short delay, requests related articles (searched by title words) and the
 * article's attachments. Like and dislike taps record a vote through the view model and retint the
 * icons, and a dislike also opens a feedback screen.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.activity.DeskAttchmentsPagerActivity;
import com.zoho.deskportalsdk.android.activity.DeskSolutionFeedBackActivity;
import com.zoho.deskportalsdk.android.adapter.DeskCategoryAdapter;
import com.zoho.deskportalsdk.android.bridge.DeskSdkBus;
import com.zoho.deskportalsdk.android.customview.DeskRigidWebView;
import com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskKBArticleDetailsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses the inherited mErrorLayout, serverMsgResource, handleError and retry.
 * articleDetailsViewModel stays null until onActivityCreated, so fetches and votes can only run
 * after that point.
 */
public class DeskKBArticleDetailsFragment extends DeskBaseFragment {
  /**
   * -1 means no article id is known yet, and both vote methods refuse to run while it holds this
   * value. It is overwritten with the server id each time an article loads.
   */
  private long mArticleId = -1;
  /**
   * Set in onCreate only when the host activity implements DeskFragmentInteraction.
   * Related-article taps are forwarded through it.
   */
  public DeskFragmentInteraction mDeskFragmentInteractionListener;
  private DeskKBArticleDetailsViewModel articleDetailsViewModel;
  private View mRootView;
  private View progressBar;
  private View bottomView;
  private String mArticlePermalink;
  private String articleTitle;
  /**
   * Together with articleTitle and mArticleId, this is written by articleObserver and read later
   * by onContentLoaded to build the related-article search.
   */
  private long articleCategId;

  private RelativeLayout solutionView;
  private String answer = "";
  private RecyclerView deskArticleList;

  /**
   * Vote state as the code uses it: 0 means no vote, 1 means liked and 2 means disliked. Only
   * state 0 attaches the vote click handlers and lets upVote or downVote send a request.
   */
  private int likeOrDislike;
  private long likesCount = 0;
  private DeskUtil deskUtil;
  /**
   * Holds at most five related articles and is handed to the related-article adapter each time
   * suggestions arrive.
   */
  private ArrayList relatedArticles = new ArrayList();

  /**
   * Clears focus in the host activity before navigating, then hands the row's
   * help_center_article_id tag (a Long) to the host listener.
   */
  private View.OnClickListener mOnHelpCenterArticleClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      //Remove Focus from Parent
      if (getActivity() != null && getActivity().getCurrentFocus() != null) {
        getActivity().getCurrentFocus().clearFocus();
      }
      mDeskFragmentInteractionListener.onHelpCenterArticleItemSelected((Long) v.getTag(R.id.help_center_article_id));
    }
  };


  /**
   * Relies on the three tags set in showAttachments: the full attachment list as the default tag,
   * the article id, and the row's position in the list.
   */
  private View.OnClickListener mAttachClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

      ArrayList<DeskAttachmentResponse> listData = (ArrayList<DeskAttachmentResponse>) v.getTag();
      // A missing article id tag yields 0L rather than failing the unboxing cast.
      long attachmentId = v.getTag(R.id.help_center_article_id) != null ? (long) v.getTag(R.id.help_center_article_id) : 0L;
      Intent intent = new Intent(getContext(), DeskAttchmentsPagerActivity.class);
      intent.putExtra("attachmentId1", attachmentId);
      intent.putExtra("attachmentType", 1);
      intent.putParcelableArrayListExtra(getString(R.string.desk_library_community_topic_attachment_data), listData);
      intent.putExtra(getString(R.string.desk_library_community_topic_attachment_selected_pos), (int) v.getTag(R.id.desk_attach_pos));
      getContext().startActivity(intent);
    }
  };

  /**
   * The web view calls this bridge once the article body has rendered. It is the only trigger for
   * loading related articles and attachments.
   */
  private DeskRigidWebView.DeskWebInterface articleDetailsInterface = new DeskRigidWebView.DeskWebInterface() {


    // JavaScript bridge methods run on a WebView background thread, not the UI thread. That is why
    // all view work below is posted through runOnUiThread.
    @JavascriptInterface
    @Override
    public void onContentLoaded() {
      Runnable delay = new Runnable() {
        public void run() {
          bottomView.setVisibility(View.VISIBLE); // Showing the related Articles & attachments
          // The title's space-separated words become the search terms. A null title gives an empty
          // array instead of a NullPointerException.
          String[] titleSearch = articleTitle != null ? articleTitle.split(" ") : new String[]{};
          suggestionRelatedData(titleSearch, mArticleId, articleCategId);
          loadAttachments(mArticleId);
        }
      };

      final Runnable updateUI = new Runnable() {
        public void run() {
          progressBar.setVisibility(View.GONE);
          // The Handler is created inside updateUI, which runs on the UI thread, so it binds to
          // the main looper. The 200 ms delay lets the spinner disappear before the bottom section
          // appears and fetches start.
          Handler handler = new Handler();
          handler.postDelayed(delay, 200);
        }
      };
      // isAdded guards against a callback that arrives after the fragment has detached, when
      // getActivity would return null.
      if (isAdded()) {
        getActivity().runOnUiThread(updateUI);
      }
    }
  };

  /**
   * On an error response, the spinner is hidden and the article-failed message is chosen before
   * handleError runs. On data, the id, category and title are saved before openSolution, because
   * onContentLoaded reads these fields later.
   */
  private Observer<DeskModelWrapper<DeskSolutionResponse>> articleObserver = new Observer<DeskModelWrapper<DeskSolutionResponse>>() {
    @Override
    public void onChanged(DeskModelWrapper<DeskSolutionResponse> deskSolutionResponse) {

      if (deskSolutionResponse.getErrorModel() != null) {
        progressBar.setVisibility(View.GONE);
        serverMsgResource = R.string.desk_library_msg_article_failed;
        handleError(deskSolutionResponse.getErrorModel(), false);
        return;
      }
      if (deskSolutionResponse.getData() != null) {
        mArticleId = deskSolutionResponse.getData().getId();
        articleCategId = deskSolutionResponse.getData().getCategoryId();
        articleTitle = deskSolutionResponse.getData().getTitle();
        openSolution(deskSolutionResponse.getData());
      }
    }
  };

  public DeskKBArticleDetailsFragment() {
  }

  /**
   * Stores the id under helpCenterArticleId. onCreate reads it back and startSolution fetches by
   * id because no permalink is present.
   */
  public static DeskKBArticleDetailsFragment newInstance(long articleId) {
    DeskKBArticleDetailsFragment fragment = new DeskKBArticleDetailsFragment();
    Bundle args = new Bundle();
    args.putLong("helpCenterArticleId", articleId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Stores only the permalink. Bundle.getLong returns 0 for the missing id key, so mArticleId is
   * 0, not -1, until the article loads.
   */
  public static DeskKBArticleDetailsFragment newInstance(String articlePermalink) {
    DeskKBArticleDetailsFragment fragment = new DeskKBArticleDetailsFragment();
    Bundle args = new Bundle();
    args.putString("helpcenterArticlePermalink", articlePermalink);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mArticleId = getArguments().getLong("helpCenterArticleId");
      mArticlePermalink = getArguments().getString("helpcenterArticlePermalink");
    }
    // The listener stays null when the host activity does not implement the interface.
    if (getActivity() instanceof DeskFragmentInteraction) {
      mDeskFragmentInteractionListener = (DeskFragmentInteraction) getActivity();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Views that later methods need at once are looked up here, and the remaining views are looked
    // up on demand from mRootView.
    mRootView = inflater.inflate(R.layout.fragment_desk_help_center_article_details, container, false);
    mErrorLayout = mRootView.findViewById(R.id.desk_error_layout);
    progressBar = mRootView.findViewById(R.id.deskSolutionLoader);
    deskUtil = DeskUtil.getInstance(mRootView.getContext());
    bottomView = mRootView.findViewById(R.id.deskSolutionFeedback);
    return mRootView;
  }

  /**
   * Returns early if the fragment is detached, because every step needs a context and resources.
   * The web interface is registered before setContent so the load callback is in place when the
   * body renders.
   */
  public void openSolution(DeskSolutionResponse helpCenterArticle) {
    if (!isAdded()) {
      return;
    }
    answer = helpCenterArticle.getAnswer();
    solutionView = mRootView.findViewById(R.id.deskSolutionView);
    DeskRigidWebView webViewSummary = mRootView.findViewById(R.id.solutionSummary);
    webViewSummary.setWebViewInterface(articleDetailsInterface);
    webViewSummary.setContent(answer, false, "https://desk.zoho.com/");
    TypedValue typedValue = new TypedValue();
    TypedArray primaryArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent, android.R.attr.textColorSecondary, android.R.attr.textColorPrimary});
    int colorAccent = primaryArray.getColor(2, 0);
    primaryArray.recycle();
    final String backgroundColor = Integer.toHexString(colorAccent).replaceFirst("ff", "");


    //Preparing the adapter and layout manager.
    deskArticleList = mRootView.findViewById(R.id.deskrelatedArticlelist);
    deskArticleList.setNestedScrollingEnabled(false);
    DeskCategoryAdapter mCategoryAdapter = new DeskCategoryAdapter(deskArticleList, null, null, getContext());
    mCategoryAdapter.setHasLoadMoreData(false);
    mCategoryAdapter.setOnHelpCenterArticleClickListener(mOnHelpCenterArticleClickListener);
    deskArticleList.setAdapter(mCategoryAdapter);
    LinearLayoutManager articleManager = new LinearLayoutManager(getContext());
    deskArticleList.setLayoutManager(articleManager);


    TextView mSolutionTitle = mRootView.findViewById(R.id.solutionTitle);
    mSolutionTitle.setText(helpCenterArticle.getTitle());
    TextView mSolutionTime = mRootView.findViewById(R.id.solutionTime);
    // The modified time is preferred. An empty or null value falls back to the created time before
    // it is converted to an elapsed-time string.
    String time = !TextUtils.isEmpty(helpCenterArticle.getModifiedTime()) ? helpCenterArticle.getModifiedTime() : helpCenterArticle.getCreatedTime();
    Long mDisplayTime = deskUtil.getDisplayTime(time);
    String timerData = deskUtil.calculateTimeElapsed(getContext(), mDisplayTime, false);
    mSolutionTime.setText(timerData);
    likeOrDislike = helpCenterArticle.getLikeOrDislike();
    likesCount = helpCenterArticle.getLikeCount();
    TextView tvLikesCount = mRootView.findViewById(R.id.tvLikesCount);
    // Counter text depends on whether the count includes the user's own like. For example, 1 like
    // that is the user's own gives the "you only" string, 2 likes with one from the user gives the
    // "you like" string, and 5 likes with one from the user gives "you likes" with 4. Five likes
    // without the user's gives the plain plural with 5.
    if (likesCount == 1) {
      if (likeOrDislike == 1) {
        tvLikesCount.setText(getResources().getString(R.string.desk_library_solution_you_only_like_count));
      } else {
        tvLikesCount.setText(getResources().getString(R.string.desk_library_solution_like_count));
      }
    } else {
      if (likeOrDislike == 1 && likesCount == 2) {
        tvLikesCount.setText(getResources().getString(R.string.desk_library_solution_you_like_count));
      } else if (likeOrDislike == 1) {
        tvLikesCount.setText(getResources().getString(R.string.desk_library_solution_you_likes_count, likesCount - 1 + ""));
      } else {
        tvLikesCount.setText(getResources().getString(R.string.desk_library_solution_likes_count, likesCount + ""));
      }

    }

    // In this array, index 0 is colorAccent and index 1 is textColorSecondary. The accent marks
    // the active vote, and the secondary color marks an inactive one.
    TypedArray typedArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent, android.R.attr.textColorSecondary});
    int primaryTitleColor = typedArray.getColor(1, 0);

    int secondaryTitleColor = typedArray.getColor(1, 0);


    int likeColor;
    int dislikeColor;

    if (likeOrDislike == 1) {
      likeColor = typedArray.getColor(0, 0);
      dislikeColor = typedArray.getColor(1, 0);
    } else if (likeOrDislike == 2) {
      dislikeColor = getContext().getResources().getColor(R.color.desk_kb_dislike);
      likeColor = typedArray.getColor(1, 0);
    } else {
      dislikeColor = typedArray.getColor(1, 0);
      likeColor = typedArray.getColor(1, 0);
      mRootView.findViewById(R.id.solutionLikeButton).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          upVote(v);
        }
      });
      mRootView.findViewById(R.id.solutionDisLikeButton).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          downVote(v);
        }
      });
    }

    typedArray.recycle();

    Drawable likeImg = AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_like);
    likeImg.setColorFilter(new PorterDuffColorFilter(likeColor, PorterDuff.Mode.SRC_ATOP));

    Drawable dislikeImg = AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_dislike);
    dislikeImg.setColorFilter(new PorterDuffColorFilter(dislikeColor, PorterDuff.Mode.SRC_ATOP));

    ((ImageView) mRootView.findViewById(R.id.solutionLikeButton)).setColorFilter(likeColor);
    ((ImageView) mRootView.findViewById(R.id.solutionDisLikeButton)).setColorFilter(dislikeColor);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      solutionView.setVisibility(View.VISIBLE);
    }

    // The solution view is revealed only after its title, time, counter and icons are filled in.
    solutionView.setVisibility(View.VISIBLE);
  }

  /**
   * Called on every attachment-list notification. It returns early if the fragment is detached,
   * and an empty list hides the whole attachment section.
   */
  public void showAttachments(List<DeskAttachmentResponse> mSolutionAttachments) {
    if (!isAdded()) {
      return;
    }
    LinearLayout solutionAttachment = mRootView.findViewById(R.id.deskSolutionAttachments);
    LinearLayout attachContainer = mRootView.findViewById(R.id.attachments_container);
    // Clearing the old rows first keeps repeated notifications from duplicating them.
    attachContainer.removeAllViews();
    NestedScrollView mNestedScrollView = mRootView.findViewById(R.id.solutionScrollView);
    if (mSolutionAttachments.size() == 0) {
      solutionAttachment.setVisibility(View.GONE);
    } else {
      solutionAttachment.setVisibility((View.VISIBLE));
      LayoutInflater layoutinflater = LayoutInflater.from(getContext());
      for (int i = 0; i < mSolutionAttachments.size(); i++) {
        final DeskAttachmentResponse deskAttachmentResponse = mSolutionAttachments.get(i);
        View attachmentView = layoutinflater.inflate(R.layout.layout_desk_attachment_row, attachContainer, false);
        attachContainer.addView(attachmentView);
        // Each row carries the whole list plus its own index, so the pager can open at the tapped
        // attachment. For example, tapping the third row passes position 2.
        attachmentView.setTag(mSolutionAttachments);
        attachmentView.setTag(R.id.help_center_article_id, mArticleId);
        attachmentView.setTag(R.id.desk_attach_pos, i);
        TextView tvAttachmentTitle = attachmentView.findViewById(R.id.tvAttachmentName);
        ImageView attachmentImageType = attachmentView.findViewById(R.id.attachment_image_type);
        TextView tvAttachmentSize = attachmentView.findViewById(R.id.tvAttachmentSize);
        attachmentImageType.setImageResource(DeskUtil.getAttachmentResource(deskAttachmentResponse.getName()));
        tvAttachmentTitle.setText(deskAttachmentResponse.getName());
        tvAttachmentSize.setText(DeskUtil.readableFileSize(deskAttachmentResponse.getSize()));
        attachmentView.setOnClickListener(mAttachClickListener);
      }


    }

  }


  /**
   * Suggestions are read from the solutionList key. If the key is absent, relatedArticles keeps
   * its earlier contents, which are shown again when not empty.
   */
  private void suggestionRelatedData(HashMap mArticleSuggestion) {
    if (mArticleSuggestion.containsKey("solutionList")) {
      ArrayList categoryArray = (ArrayList) mArticleSuggestion.get("solutionList");
      relatedArticles = new ArrayList();

      for (int i = 0; i < categoryArray.size(); i++) {
        // At most 5 related articles are kept. Setting i to the size ends the loop.
        // relatedArticles is a new list for each result, so each notification replaces the
        // previous entries; the adapter keeps the list that it was last given.
        if (relatedArticles.size() >= 5) {
          i = categoryArray.size();
          continue;
        }
        DeskSolutionResponse article = (DeskSolutionResponse) categoryArray.get(i);
        relatedArticles.add(article);
      }
    }
    if (relatedArticles != null && relatedArticles.size() > 0) {
      LinearLayout deskSolutionRelatedArticlesLayout = mRootView.findViewById(R.id.deskSolutionRelatedArticlesLayout);
      deskSolutionRelatedArticlesLayout.setVisibility(View.VISIBLE);
      // Reuses the adapter created in openSolution, supplying the capped list and an empty map.
      DeskCategoryAdapter mCategoryAdapter = (DeskCategoryAdapter) deskArticleList.getAdapter();
      mCategoryAdapter.setCategoryList(relatedArticles, new HashMap());
      mCategoryAdapter.dataFinishedLoading();
    }


  }

  /**
   * Scrolls vertically to the view's offset within the scroll view, even when the view is nested
   * several levels deep.
   */
  private void scrollToView(NestedScrollView scrollViewParent, View view) {
    // Get deepChild Offset
    Point childOffset = new Point();
    getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
    // Scroll to child.
    scrollViewParent.smoothScrollTo(0, childOffset.y);
  }

  /**
   * Used to get deep child offset.
   * <p/>
   * 1. We need to scroll to child in scrollview, but the child may not the direct child to scrollview.
   * 2. So to get correct child position to scroll, we need to iterate through all of its parent views till the main parent.
   *
   * @param mainParent        Main Top parent.
   * @param parent            Parent.
   * @param child             Child.
   * @param accumulatedOffset Accumulated Offset.
   */
  private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
    // Adds each level's left and top edges until mainParent is reached. For example, a view at top
    // 40 inside a layout at top 100 within the scroll view gives y = 140.
    ViewGroup parentGroup = (ViewGroup) parent;
    accumulatedOffset.x += child.getLeft();
    accumulatedOffset.y += child.getTop();
    if (parentGroup.equals(mainParent)) {
      return;
    }
    getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
  }

  /**
   * Sends a like only when an article id is known and no vote exists. On success it sets the state
   * to liked, increments the count and recolors only the like icon.
   */
  public void upVote(View view) {
    if (mArticleId != -1 && likeOrDislike == 0) {
      articleDetailsViewModel.updateArticleVote(mArticleId, true).observe(this, new Observer<DeskModelWrapper>() {
        @Override
        public void onChanged(DeskModelWrapper deskSolutionResponse) {
          if (deskSolutionResponse.getErrorModel() != null) {
            serverMsgResource = R.string.desk_library_msg_upvote_failed;
            handleError(deskSolutionResponse.getErrorModel(), true);
          } else {
            likeOrDislike = 1;
            likesCount = likesCount + 1;
            TextView tvLikesCount = mRootView.findViewById(R.id.tvLikesCount);
            // After a successful like, the count is at least 1. For example, 0 becomes 1 and shows
            // the "you only" string, 1 becomes 2 and shows "you like", and 4 becomes 5 and shows
            // "you likes" with 4.
            if (likesCount <= 1) {
              if (likeOrDislike == 1 && likesCount == 1) {
                tvLikesCount.setText(getResources().getString(R.string.desk_library_solution_you_only_like_count));
              } else {
                tvLikesCount.setText(getResources().getString(R.string.desk_library_solution_like_count));
              }
            } else {
              if (likeOrDislike == 1 && likesCount == 2) {
                tvLikesCount.setText(getResources().getString(R.string.desk_library_solution_you_like_count));
              } else if (likeOrDislike == 1) {
                tvLikesCount.setText(getResources().getString(R.string.desk_library_solution_you_likes_count, likesCount - 1 + ""));
              } else {
                tvLikesCount.setText(getResources().getString(R.string.desk_library_solution_likes_count, likesCount + ""));
              }
            }

            TypedValue typedValue = new TypedValue();
            TypedArray typedArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent, android.R.attr.textColorSecondary});
            int likeColor = likeOrDislike == 1 ? typedArray.getColor(0, 0) : typedArray.getColor(1, 0);
            typedArray.recycle();
            ((ImageView) mRootView.findViewById(R.id.solutionLikeButton)).setColorFilter(likeColor);

          }
        }
      });
    }
  }

  /**
   * Sends a dislike under the same guard as upVote. On success it recolors the dislike icon, opens
   * the feedback activity for this article and records the dislike in the in-memory database,
   * leaving likesCount unchanged.
   */
  public void downVote(View view) {
    if (mArticleId != -1 && likeOrDislike == 0) {
      articleDetailsViewModel.updateArticleVote(mArticleId, false).observe(this, new Observer<DeskModelWrapper>() {
        @Override
        public void onChanged(DeskModelWrapper deskSolutionResponse) {
          if (deskSolutionResponse.getErrorModel() != null) {
            serverMsgResource = R.string.desk_library_msg_downvote_failed;

            handleError(deskSolutionResponse.getErrorModel(), true);
          } else {
            likeOrDislike = 2;
            TypedValue typedValue = new TypedValue();
            TypedArray typedArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent, android.R.attr.textColorSecondary});
            int dislikeColor = likeOrDislike == 2 ? getContext().getResources().getColor(R.color.desk_kb_dislike) : typedArray.getColor(1, 0);
            typedArray.recycle();
            ((ImageView) mRootView.findViewById(R.id.solutionDisLikeButton)).setColorFilter(dislikeColor);
            Intent feedback = new Intent(getContext(), DeskSolutionFeedBackActivity.class);
            feedback.putExtra("solutionId", mArticleId);
            startActivity(feedback);
            DeskSdkBus bus = new DeskSdkBus();
            DeskPortalSDKDatabase.getInMemoryDatabase(getContext().getApplicationContext()).updateArticleVoteCount(mArticleId, false);
          }
        }
      });
    }
  }

  /**
   * The view model is scoped to this fragment and must receive the repository through init before
   * any fetch. That is why the first load starts here and not in onCreate.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
    articleDetailsViewModel = ViewModelProviders.of(this).get(DeskKBArticleDetailsViewModel.class);
    articleDetailsViewModel.init(repository);
    startSolution(mArticleId, mArticlePermalink);
  }

  /**
   * A non-empty permalink takes priority over the id. Both paths report to the same
   * articleObserver.
   */
  private void startSolution(long articleId, String permalink) {
    if (!TextUtils.isEmpty(permalink)) {
      articleDetailsViewModel.getArticleDetails(permalink).observe(this, articleObserver);
    } else {
      articleDetailsViewModel.getArticleDetails(articleId).observe(this, articleObserver);
    }
  }

  /**
   * Every emitted list re-renders the attachment rows through showAttachments.
   */
  private void loadAttachments(long solutionId) {
    articleDetailsViewModel.getSolutionAttachments(solutionId).observe(this, new Observer<List<DeskAttachmentResponse>>() {
      @Override
      public void onChanged(List<DeskAttachmentResponse> solutionAttachmentList) {
        showAttachments(solutionAttachmentList);
      }
    });
  }

  /**
   * The search uses the title words, the current article id and its category, and each result set
   * replaces the shown suggestions.
   */
  private void suggestionRelatedData(String[] titleSearch, long mArticleId, long categoryId) {
    articleDetailsViewModel.getRelatedArticles(titleSearch, mArticleId, categoryId).observe(this, new Observer<HashMap>() {
      @Override
      public void onChanged(HashMap mArticleSuggestion) {
        suggestionRelatedData(mArticleSuggestion);
      }
    });
  }

  /**
   * Hides the error layout, shows the spinner and repeats the original request. If an earlier load
   * succeeded, mArticleId may already hold the server id.
   */
  @Override
  protected void retry() {
    mErrorLayout.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    startSolution(mArticleId, mArticlePermalink);
  }
}
