/*
 * Screen for writing a new community topic, editing an existing topic, or reopening a saved draft.
 * It combines a subject field, an HTML editor in a WebView, category and sub-category spinners, a
 * tags dialog, file and camera attachments, and a draft list. Sending takes two steps: a menu item
 * runs the page's getContentToSend, the answer comes back through AddEditTopicJsInterface, and
 * checkAndSend then runs on the main thread to validate and add or update the topic. A handler
 * asks the page for the typed HTML every five seconds. Uploads move from a pending map into
 * attachmentList, and attachmentCount blocks sending while any are pending.
 */
package com.zoho.deskportalsdk.android.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicDraftListAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.contract.DeskCommunityContract;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityTopicDraftListResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskLabelTextSpinner;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.DrawableHelper;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunityTopicDetailsViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * getTopic and deleteDraft are the DeskTopics callbacks; the draft list adapter is given this
 * activity as two of its constructor arguments.
 */
public class DeskCommunityNewTopicActivity extends DeskBaseActivity implements DeskCommunityContract.DeskTopics {

    /**
     * Request code for the file picker started in onStoragePermissionSuccess; onActivityResult
     * checks it first.
     */
    public static final int FILE_CHOOSE_REQUEST = 1;
    /**
     * Request code for the photo capture started in onCameraPermissionSuccess.
     */
    private static final int CAMERA_REQUEST = 2;
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL = 1;
    /**
     * Page size for draft loading; a page that comes back with exactly this many drafts tells the
     * adapter more may follow.
     */
    public static final int LIMIT = 5;
    /**
     * Values of the eventType extra. EDIT_TOPIC locks both spinners, hides the draft badge, Save
     * as draft and tag items, and loads the topic passed as forumData.
     */
    public static final int CREATE_TOPIC = 0;
    public static final int EDIT_TOPIC = 1;
    /**
     * Autosave period in milliseconds between requests that copy the editor's HTML into
     * mTypedContent.
     */
    private static final int SAVE_TIME_INTERVAL = 5000;
    private ScrollView mScrollView;
    private EditText subject;
    TextInputLayout subjectTextInputLayout;
    private WebView content;
    private DeskLabelTextSpinner mCategorySpinner;
    private DeskLabelTextSpinner mSubCategory;
    private LinearLayout attchmentList;
    private TextView attachment_bar;
    private ScrollView attachment_scroller;
    private RecyclerView desk_sdk_community_topic_drafts;
    /**
     * Top-level categories with locked entries already removed, so a position in the category
     * spinner is also a position in this data list.
     */
    private DeskModelWrapper<ArrayList<DeskCommunityResponse>> categoryList;
    /**
     * Uploaded attachments, keyed by load order or by the upload key of their row.
     */
    private HashMap<Integer, DeskAttachment> attachmentList = new HashMap<>();
    /**
     * Attachments whose upload has not finished, keyed by the tag of their row. An entry moves to
     * attachmentList when its upload succeeds and is dropped on failure or removal.
     */
    private HashMap<Integer, DeskAttachment> attachmentListTobeUploaded = new HashMap<>();
    /**
     * Unlocked sub-categories of the chosen category, in the same order as the sub-category
     * spinner's items, so a spinner position indexes this list.
     */
    private ArrayList<DeskCommunityResponse> mSubCategoryList = new ArrayList<>();
    private DeskCommunityTopicDetailsViewModel mTopicDetailsViewModel;
    /**
     * Topic types the portal allows, read at the end of onCreate. onPrepareOptionsMenu hides type
     * items missing from it and leaves all of them visible when it is null.
     */
    JsonArray allowedTopicTypes;
    /**
     * Content URI made in onCameraPermissionSuccess for the camera app to write the photo to;
     * onActivityResult reads the file back from it.
     */
    Uri camUri;

    /* Number of attachments still uploading */
    protected int attachmentCount = 0;

    /* Tags */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Trimmed subject, set only once isAllDataAvailable has passed.
     */
    private String subjectText;
    /**
     * HTML handed back by the page for sending; isAllDataAvailable rejects an empty value.
     */
    private String contentText;
    /**
     * Latest editor HTML, filled by the autosave callback or by loadForumData. It is saved across
     * recreation and pushed back into the page by onPageFinished.
     */
    private String mTypedContent;

    private int position = 0;
    /**
     * Topic type sent with the topic: IDEA, PROBLEM or QUESTION. It comes from the type submenu,
     * the default held by DeskFileHandler, saved state, or a loaded topic.
     */
    private String type = "QUESTION";
    /**
     * Most specific chosen category. A category choice sets it to the parent, and a sub-category,
     * when one exists, replaces it; zero fails validation.
     */
    private long categoryId = 0;
    /**
     * Category the screen was opened for. A new topic is returned to the caller only when it is
     * posted in this category.
     */
    private long defaultCategory;
    /**
     * Counts upload replies handled so far; loadAttachment resets it to the number of loaded
     * attachments.
     */
    protected int uploadAttachmentIndex = 0;
    /**
     * Key for the next new attachment row. loadAttachment sets it past the loaded attachments, and
     * it grows by one after each upload is started.
     */
    private int tobeUploadAttachmentIndex = 0;
    /**
     * Id of the topic being edited; zero means checkAndSend creates a new topic instead of
     * updating one.
     */
    private long mTopicId = 0;
    private View progressBar;
    /**
     * True after recreation. It stops onCreateOptionsMenu from reloading forumData and lets
     * onPageFinished put the typed content back.
     */
    private boolean isOrientationChanged;
    /**
     * Set when sending starts; onCreateOptionsMenu then returns false, so no menu is shown while
     * the request runs.
     */
    private boolean isSendPressed = false;
    /* eventType: CREATE_TOPIC or EDIT_TOPIC */
    private int eventType = CREATE_TOPIC;
    /**
     * Total number of drafts reported by the server. It is shown in the badge and lowered by
     * deleteDraft.
     */
    private int draftCount;
    private boolean isFromCommunity;
    /**
     * Set when Save as draft is chosen and sent with the add or update; loadForumData resets it to
     * false.
     */
    private boolean isDraft;
    /**
     * Position of the chosen category in the spinner, saved across recreation.
     */
    private int community_position;
    /**
     * Menu kept from onCreateOptionsMenu so that tag, type and loaded-topic code can later change
     * item titles and icons.
     */
    private Menu optionsMenu;
    private long subCategoryId;
    /**
     * True once a draft from the list has been loaded. Sending then moves the topic first if its
     * category was changed.
     */
    private boolean isFromEditDraft;
    /**
     * Makes onCreateOptionsMenu parse and load forumData once, and lets onPageFinished restore the
     * loaded content.
     */
    private boolean isForumDataLoaded;

    /**
     * Runs the autosave; showProgress sets it to null once sending starts.
     */
    private Handler mSaveContentHandler;
    /**
     * Category the loaded draft was in, compared with categoryId when sending.
     */
    private long draftCategoryId;
    private HashMap<String, String> htmlConversionKeys = new HashMap<>();
    private Pattern htmlPattern = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared file handler supplies the default topic type and, at the end of this method,
        // the allowed topic types.
        DeskFileHandler mDeskFileManager = DeskFileHandler.getInstance(getApplicationContext());
        setContentView(R.layout.activity_desk_community_new_topic);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        progressBar = findViewById(R.id.desk_sdk_topic_loader);
        // The extra defaults to CREATE_TOPIC; after recreation, saveFromInstanceState overrides it
        // with the saved value.
        eventType = getIntent().getIntExtra("eventType", eventType);

        mScrollView = findViewById(R.id.webview_container);
        mCategorySpinner = findViewById(R.id.desk_community_topic_department_spinner);
        mCategorySpinner.setLabelText(getResources().getString(R.string.desk_library_community_category));
        mCategorySpinner.setLabelColor(DeskUtil.getThemeColor(this, R.attr.colorAccent, R.color.desk_light_theme_accentColor));
        mCategorySpinner.setOnItemChosenListener(mDeskCommunityTopicDepartmenet);
        mSubCategory = findViewById(R.id.desk_community_topic_sub_forum_spinner);
        mSubCategory.setOnItemChosenListener(mDeskCommunitySubCategory);
        mSubCategory.setLabelText(getResources().getString(R.string.desk_library_community_sub_category));
        mSubCategory.setLabelColor(DeskUtil.getThemeColor(this, R.attr.colorAccent, R.color.desk_light_theme_accentColor));
        subjectTextInputLayout = (TextInputLayout) findViewById(R.id.desk_sdk_community_topic_title_layout);
        desk_sdk_community_topic_drafts = findViewById(R.id.desk_sdk_community_topic_drafts);
        desk_sdk_community_topic_drafts.setLayoutManager(new LinearLayoutManager(this));

        attachment_bar = findViewById(R.id.desk_sdk_attachment_bar);
        attachment_scroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
        attchmentList = findViewById(R.id.deskTicketAttachmentLayout);

        // The bar starts at the count of the still-empty map; restoring or loading attachments
        // updates it later.
        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getApplicationContext());

        // The view model survives recreation, and init gives it the shared repository before any
        // of the data calls below.
        mTopicDetailsViewModel = ViewModelProviders.of(this).get(DeskCommunityTopicDetailsViewModel.class);
        mTopicDetailsViewModel.init(repository);

        attachment_bar.setOnClickListener(attachmentBarClick);
        subject = findViewById(R.id.desk_sdk_community_topic_title);
        content = findViewById(R.id.desk_sdk_community_topic_content);
        // The watcher is attached before a saved title is put back, so the restored title is
        // validated at once.
        subject.addTextChangedListener(subjectTextChanged);

        // After recreation the state comes from the bundle; on a fresh start it comes from the
        // intent extras.
        if (savedInstanceState != null) {
            saveFromInstanceState(savedInstanceState);
            isOrientationChanged = true;
            subject.setText(savedInstanceState.getString("title"));
        } else {
            categoryId = getIntent().getLongExtra("communityCategoryId", 0);
            // defaultCategory and subCategoryId both read the communitySubCategoryId extra. One
            // decides whether a new topic is returned to the caller; the other preselects the
            // sub-category spinner.
            defaultCategory = getIntent().getLongExtra("communitySubCategoryId", 0);
            subCategoryId = getIntent().getLongExtra("communitySubCategoryId", 0);
            isFromCommunity = getIntent().getBooleanExtra("from_community", false);
            // A fresh topic starts with the portal's default type rather than the field's QUESTION
            // initial value.
            type = mDeskFileManager.getCommunityDefaultType();
        }
        // Editing keeps the topic in its category, so both spinners are disabled and the screen
        // title changes.
        if (eventType == EDIT_TOPIC) {
            mCategorySpinner.getSpinner().setEnabled(false);
            mSubCategory.getSpinner().setEnabled(false);
            ((TextView) findViewById(R.id.desk_title)).setText(R.string.desk_library_community_edit_topic);
        }
        // The editor page is loaded first; loadCategory and loadDraft fill the spinners and the
        // draft list whenever their data arrives.
        initWebView(content);
        loadCategory(categoryId);

        attachKeyboardListeners();
        loadDraft();
        // The handler must exist before saveContentPeriodically posts the first autosave, five
        // seconds from now.
        mSaveContentHandler = new Handler();
        saveContentPeriodically();
        // Read before the menu is prepared, so onPrepareOptionsMenu sees it when deciding which
        // type items to hide.
        allowedTopicTypes = mDeskFileManager.getCommunityTypes();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Keys mirror those read back in saveFromInstanceState; categoryId and subCategoryId reuse
        // the intent extra names.
        savedInstanceState.putLong("communityCategoryId", categoryId);
        savedInstanceState.putLong("communitySubCategoryId", subCategoryId);
        savedInstanceState.putBoolean("from_community", isFromCommunity);
        savedInstanceState.putInt("community_list_position", community_position);
        savedInstanceState.putStringArrayList("tags", tags);
        // Only finished uploads are saved; rows still uploading are not kept across recreation.
        savedInstanceState.putSerializable("attachmentList", attachmentList);
        savedInstanceState.putString("type", type);
        savedInstanceState.putLong("communityTopicId", mTopicId);
        savedInstanceState.putInt("eventType", eventType);
        savedInstanceState.putString("title", String.valueOf(subject.getText()));
        // The saved HTML is the last autosaved copy; onPageFinished writes it back into the editor
        // after the page reloads.
        savedInstanceState.putString("typedContent", mTypedContent);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Hands the WebView its saved state before the base class restores the rest.
        content.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reads back the fields written by onSaveInstanceState. It then turns the saved attachments
     * into response objects and passes them to loadAttachment, which rebuilds the rows and re-keys
     * the map from zero.
     */
    private void saveFromInstanceState(Bundle savedInstanceState) {
        mTypedContent = savedInstanceState.getString("typedContent");
        categoryId = savedInstanceState.getLong("communityCategoryId");
        subCategoryId = savedInstanceState.getLong("communitySubCategoryId");
        community_position = savedInstanceState.getInt("community_list_position");
        tags = savedInstanceState.getStringArrayList("tags");
        attachmentList = (HashMap<Integer, DeskAttachment>) savedInstanceState.getSerializable("attachmentList");
        type = savedInstanceState.getString("type");
        eventType = savedInstanceState.getInt("eventType", CREATE_TOPIC);
        mTopicId = savedInstanceState.getLong("communityTopicId", 0);
        List<DeskAttachmentResponse> deskAttachmentResponses = new ArrayList<>();
        Set<Integer> keys = attachmentList.keySet();

        for (Integer key : keys) {
            DeskAttachment deskAttachment = attachmentList.get(key);
            DeskAttachmentResponse attachment = new DeskAttachmentResponse();
            attachment.setId(deskAttachment.getId());
            attachment.setName(deskAttachment.getName());
            // DeskAttachment holds the size as a string, so it is parsed back to a long for the
            // response object.
            attachment.setSize(Long.parseLong(deskAttachment.getSize()));
            deskAttachmentResponses.add(attachment);
        }
        // Cleared because loadAttachment puts each attachment back under the next free key;
        // without this, every entry would appear twice.
        attachmentList.clear();
        loadAttachment(deskAttachmentResponses);

    }

    /**
     * Asks for the first page of drafts, starting at 1 with LIMIT entries. When there is any
     * draft, it records the total, refreshes the menu so the badge shows, and builds the adapter.
     * A null or empty reply leaves the list without an adapter.
     */
    private void loadDraft() {
        mTopicDetailsViewModel.getTopicDraftList(1, LIMIT).observe(DeskCommunityNewTopicActivity.this, new Observer<DeskCommunityTopicDraftListResponse>() {
            @Override
            public void onChanged(DeskCommunityTopicDraftListResponse deskCommunityTopicDraftListResponse) {
                if (deskCommunityTopicDraftListResponse != null && deskCommunityTopicDraftListResponse.getCount() > 0) {
                    draftCount = deskCommunityTopicDraftListResponse.getCount();
                    supportInvalidateOptionsMenu();
                    DeskCommunityTopicDraftListAdapter deskCommunityTopicDraftListAdapter = new DeskCommunityTopicDraftListAdapter(desk_sdk_community_topic_drafts, null, DeskCommunityNewTopicActivity.this, DeskCommunityNewTopicActivity.this);
                    deskCommunityTopicDraftListAdapter.setTopicDraft(deskCommunityTopicDraftListResponse.getData());
                    deskCommunityTopicDraftListAdapter.setLoadMoreListener(loadMoreListener);
                    // A full page of 5 drafts marks that more may follow; a shorter page ends
                    // loading more.
                    deskCommunityTopicDraftListAdapter.setHasLoadMoreData(deskCommunityTopicDraftListResponse.getData().size() == LIMIT);
                    deskCommunityTopicDraftListAdapter.setLoadMoreFinished();
                    desk_sdk_community_topic_drafts.setAdapter(deskCommunityTopicDraftListAdapter);
                    deskCommunityTopicDraftListAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Fetches the next page, starting one past the drafts already held: with 5 loaded, it asks
     * from 6. Each reply goes to setTopicDraft, and the full-page test again decides whether more
     * may follow.
     */
    private DeskLoadmoreAdapter.OnLoadMoreListener loadMoreListener = new DeskLoadmoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            int listSize = ((DeskCommunityTopicDraftListAdapter) desk_sdk_community_topic_drafts.getAdapter()).getDraftList().size();
            mTopicDetailsViewModel.getTopicDraftList(listSize + 1, LIMIT).observe(DeskCommunityNewTopicActivity.this, new Observer<DeskCommunityTopicDraftListResponse>() {
                @Override
                public void onChanged(DeskCommunityTopicDraftListResponse deskCommunityTopicDraftListResponse) {
                    DeskCommunityTopicDraftListAdapter deskCommunityTopicDraftListAdapter = (DeskCommunityTopicDraftListAdapter) desk_sdk_community_topic_drafts.getAdapter();
                    deskCommunityTopicDraftListAdapter.setTopicDraft(deskCommunityTopicDraftListResponse.getData());
                    deskCommunityTopicDraftListAdapter.setLoadMoreListener(loadMoreListener);
                    deskCommunityTopicDraftListAdapter.setHasLoadMoreData(deskCommunityTopicDraftListResponse.getData().size() == LIMIT);
                    deskCommunityTopicDraftListAdapter.setLoadMoreFinished();
                }
            });
        }
    };

    /**
     * Fills the category spinner with unlocked categories and selects categoryId, or the first
     * entry if it is not found. A missing list, or one with no unlocked categories, closes the
     * activity with a message.
     */
    private void loadCategory(long categoryId) {
        mTopicDetailsViewModel.getCreateTopicCommunityList().observe(DeskCommunityNewTopicActivity.this, new Observer<DeskModelWrapper<ArrayList<DeskCommunityResponse>>>() {
            @Override
            public void onChanged(DeskModelWrapper<ArrayList<DeskCommunityResponse>> deskCommunityResponseDeskModelWrapper) {
                List<DeskCommunityResponse> categories = deskCommunityResponseDeskModelWrapper.getData();
                if (categories != null) {
                    // Walking backwards lets locked entries be removed by index without skipping
                    // the entry after each one. Because this is the wrapper's own list,
                    // categoryList below holds only unlocked entries.
                    for (int i = categories.size() - 1; i >= 0; i--) {
                        if (categories.get(i).isLocked()) {
                            categories.remove(i);
                        }
                    }
                }
                // With no unlocked category a topic has nowhere to go, so the screen closes and a
                // message is shown.
                if (categories == null || categories.isEmpty()) {
                    finish();
                    Toast.makeText(DeskCommunityNewTopicActivity.this, R.string.desk_library_no_data_msg_community, Toast.LENGTH_SHORT).show();
                } else {
                    categoryList = deskCommunityResponseDeskModelWrapper;
                    List<String> list = new ArrayList<String>();
                    for (DeskCommunityResponse response : categoryList.getData()) {
                        if (!response.isLocked()) {
                            list.add(response.getName());
                        }
                    }
                    mCategorySpinner.setItemsArray(list);
                    mCategorySpinner.setVisibility(View.VISIBLE);
                    // Example: for categories A(11), B(22), C(33) and categoryId 22, position 1 is
                    // selected and community_position becomes 1. An id that is not found falls
                    // through to position 0.
                    for (int i = 0; i < deskCommunityResponseDeskModelWrapper.getData().size(); i++) {
                        if (deskCommunityResponseDeskModelWrapper.getData().get(i).getId() == categoryId) {
                            mCategorySpinner.setSelection(i);
                            // The parameter shadows the field, so the field is reached through the
                            // activity's this.
                            DeskCommunityNewTopicActivity.this.categoryId = categoryList.getData().get(i).getId();
                            community_position = i;
                            return;
                        }
                    }
                    // Fallback when the requested category is locked, unknown or zero: the first
                    // entry is chosen and its id stored.
                    mCategorySpinner.setSelection(0);
                    DeskCommunityNewTopicActivity.this.categoryId = categoryList.getData().get(0).getId();
                    community_position = 0;
                }
            }
        });
    }

    @Override
    protected void onShowKeyboard(int keyboardHeight) {
        // Hides the attachment list while the keyboard takes up space.
        attachment_scroller.setVisibility(View.GONE);
    }

    @Override
    protected void onHideKeyboard() {
        // Only the bar comes back; the list stays hidden until the bar is tapped.
        attachment_bar.setVisibility(View.VISIBLE);
    }

    private DeskLabelTextSpinner.OnItemChosenListener mDeskCommunitySubCategory = new DeskLabelTextSpinner.OnItemChosenListener() {
        @Override
        public void onItemChosen(View labelSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
            // A sub-category choice overwrites the parent id, so the topic is posted in the
            // sub-category.
            DeskCommunityNewTopicActivity.this.categoryId = mSubCategoryList.get(position).getId();
        }

        @Override
        public void onNothingChosen(View labelSpinner, AdapterView<?> adapterView) {

        }
    };

    private DeskLabelTextSpinner.OnItemChosenListener mDeskCommunityTopicDepartmenet = new DeskLabelTextSpinner.OnItemChosenListener() {
        @Override
        public void onItemChosen(View labelSpinner, AdapterView<?> adapterView, View itemView, int position, long forumId) {
            // The parent id is stored first, so it is the one used when the category has no usable
            // sub-category.
            categoryId = categoryList.getData().get(position).getId();
            community_position = position;
            // Loads the sub-categories of the chosen category and rebuilds the second spinner from
            // the reply.
            mTopicDetailsViewModel.getCommunityList(categoryList.getData().get(position).getId()).observe(DeskCommunityNewTopicActivity.this, new Observer<List<DeskCommunityResponse>>() {
                @Override
                public void onChanged(List<DeskCommunityResponse> deskCommunityResponseList) {
                    // An empty reply hides the sub-category spinner and keeps the parent.
                    // Otherwise only unlocked entries are listed; if every one is locked, the list
                    // becomes empty, the spinner is left unchanged and categoryId stays on the
                    // parent.
                    if (deskCommunityResponseList.size() > 0) {
                        List<DeskCommunityResponse> deskCommunityResponses = new ArrayList<>();
                        List<String> list = new ArrayList<String>();
                        for (int i = 0; i < deskCommunityResponseList.size(); i++) {
                            if (!deskCommunityResponseList.get(i).isLocked()) {
                                list.add(deskCommunityResponseList.get(i).getName());
                                deskCommunityResponses.add(deskCommunityResponseList.get(i));
                            }
                        }
                        mSubCategoryList = (ArrayList<DeskCommunityResponse>) deskCommunityResponses;
                        if (deskCommunityResponses.size() > 0) {
                            mSubCategory.setItemsArray(list);
                            mSubCategory.setVisibility(View.VISIBLE);
                            // A subCategoryId from the intent or from a loaded topic preselects
                            // its entry; otherwise the first unlocked sub-category is chosen.
                            for (int i = 0; i < mSubCategoryList.size(); i++) {
                                if (mSubCategoryList.get(i).getId() == subCategoryId) {
                                    mSubCategory.setSelection(i);
                                    categoryId = mSubCategoryList.get(i).getId();
                                    return;
                                }
                            }
                            categoryId = mSubCategoryList.get(0).getId();
                            mSubCategory.setSelection(0);
                        }


                    } else {
                        // INVISIBLE keeps the spinner's space in the layout while hiding it.
                        mSubCategory.setVisibility(View.INVISIBLE);
                        categoryId = categoryList.getData().get(position).getId();
                    }
                }
            });
        }

        @Override
        public void onNothingChosen(View labelSpinner, AdapterView<?> adapterView) {

        }
    };

    /**
     * Shows an input of comma-separated tags, prefilled with the current tags. Typing is checked
     * live for count, allowed characters and duplicates. Done strips spaces and rejects
     * duplicates; otherwise it replaces tags and retitles the tag menu item.
     */
    private void showTagDialog() {
        LayoutInflater deskTagDialog = LayoutInflater.from(this);
        @SuppressLint("InflateParams")

        View promptView = deskTagDialog.inflate(R.layout.desk_community_tag_dialog, null);
        AlertDialog.Builder deskTagAlertDialogBuilder = new AlertDialog.Builder(this);
        if (DeskUtil.isDarkTheme(this))
            deskTagAlertDialogBuilder = new AlertDialog.Builder(this, R.style.desk_AlertDialog_Dark);
        deskTagAlertDialogBuilder.setView(promptView);
        final EditText userInput = promptView.findViewById(R.id.editTextDialogUserInput);
        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String userInputStr = editable.toString();
                // String.split drops trailing empty pieces, so "a,b,c,d,e," gives 5 pieces. Only
                // the text of a sixth tag, as in "a,b,c,d,e,f", reaches 6, and it is cut back to
                // "a,b,c,d,e".
                String[] array = userInputStr.split(",");
                if (array.length >= 6) {
                    Toast.makeText(getApplicationContext(), R.string.desk_library_tag_limit_error, Toast.LENGTH_SHORT).show();
                    // Setting the text runs this watcher again on the shortened text, which then
                    // passes the count check.
                    userInput.setText(userInputStr.substring(0, userInputStr.lastIndexOf(",")));
                    userInput.setSelection(userInput.getText().length());
                }

                // Allows letters, digits, period, comma, question mark and space; when any other
                // character is present, the last character is dropped.
                String specialCharactersString = "[a-zA-Z0-9.,? ]*";
                if (!userInputStr.matches(specialCharactersString)) {
                    userInput.setText(userInputStr.substring(0, userInputStr.length() - 1));
                    userInput.setSelection(userInput.getText().length());
                    Toast.makeText(getApplicationContext(), R.string.desk_library_tag_spl_character_error, Toast.LENGTH_SHORT).show();
                }

                // A duplicate here only shows a warning; Done refuses to save the tags.
                if (findDuplicate(array)) {
                    Toast.makeText(getApplicationContext(), R.string.desk_library_tag_dublicate_error, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Prefills the input with the tags joined by commas, so [java, kotlin] becomes
        // "java,kotlin".
        if (tags.size() > 0) {
            StringBuffer tagText = new StringBuffer();
            for (String tag : tags) {
                if (tagText.length() > 0) {
                    tagText.append(",");
                }
                tagText.append(tag);
            }
            userInput.setText(tagText);
        }

        // setup a dialog window
        deskTagAlertDialogBuilder.setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.desk_library_community_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        })
                .setPositiveButton(getResources().getString(R.string.desk_library_community_done), null);

        // create an alert dialog
        final AlertDialog alertD = deskTagAlertDialogBuilder.create();
        alertD.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // The button exists only once the dialog is shown, which is why the handler is
                // attached in onShow.
                Button b = alertD.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every space is removed, so "my tag" becomes "mytag". An empty input
                        // splits into one empty string, which the check below treats as having no
                        // tags.
                        String userInputStr = userInput.getText().toString().replaceAll(" ", "");
                        String[] array = userInputStr.split(",");

                        if (findDuplicate(array)) {
                            Toast.makeText(getApplicationContext(), R.string.desk_library_tag_dublicate_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // The tag list is replaced in place, so a duplicate on Done leaves the
                            // earlier tags untouched.
                            tags.clear();
                            tags.addAll(Arrays.asList(array));
                            if (tags.size() < 1 || tags.get(0).length() <= 0) {
                                // Item 5 is the tag item added in onCreateOptionsMenu; its title
                                // switches between add and edit.
                                optionsMenu.findItem(5).setTitle(DeskUtil.menuIconWithText(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_tag), getResources().getString(R.string.desk_library_community_add_tags), DeskCommunityNewTopicActivity.this));
                            } else {
                                optionsMenu.findItem(5).setTitle(DeskUtil.menuIconWithText(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_tag), getResources().getString(R.string.desk_sdk_community_topic_edit_tag), DeskCommunityNewTopicActivity.this));
                            }
                            // cancel closes the dialog only when the tags were accepted.
                            alertD.cancel();
                        }
                    }
                });
            }
        });
        alertD.show();
    }

    /**
     * Compares each pair of entries after trimming, with case counted: ["a", " a"] is a duplicate,
     * ["Go", "go"] is not.
     */
    private boolean findDuplicate(String[] stringArray) {
        for (int i = 0; i < stringArray.length; i++) {
            int j = i + 1;
            while (j < stringArray.length) {
                if (stringArray[i].trim().equals(stringArray[j].trim()))
                    return true;
                else
                    j = j + 1;
            }
        }
        return false;
    }

    /**
     * Checks in order that the subject is present, the trimmed subject is at most 200 characters,
     * a category is chosen, content is present and no upload is pending. The first failure shows
     * its message and returns false. Only on success are subjectText and the de-duplicated tags
     * set.
     */
    private boolean isAllDataAvailable() {
        if (TextUtils.isEmpty(subject.getText().toString().trim())) {
            showTextError(R.string.desk_library_community_subject_error);
            return false;
        } else if (subject.getText().toString().trim().length() > 200) {
            showTextError(R.string.desk_library_community_subject_length_error);
            return false;
        } else if (categoryId == 0) {
            // A zero categoryId marks both spinner dividers red instead of showing a text message.
            mSubCategory.setDividerColor(Color.RED);
            mCategorySpinner.setDividerColor(Color.RED);
            return false;
        } else if (TextUtils.isEmpty(contentText)) {
            Toast.makeText(this, R.string.desk_library_community_content_error, Toast.LENGTH_SHORT).show();
            return false;
        } else if (attachmentCount > 0) {
            Toast.makeText(this, R.string.desk_library_msg_attachment_uploading, Toast.LENGTH_SHORT).show();
            return false;
        }
        subjectText = subject.getText().toString().trim();
        ArrayList<String> filteredTags = new ArrayList<>();
        int j;
        // Removes tags that are equal when case is ignored, keeping the first: [Java, java, Go]
        // becomes [Java, Go]. The inner loop reaches filteredTags.size() only when no match was
        // found.
        for (String tag : tags) {
            for (j = 0; j < filteredTags.size(); j++) {
                if (tag.equalsIgnoreCase(filteredTags.get(j)))
                    break;
            }
            if (j == filteredTags.size())
                filteredTags.add(tag);
        }
        tags = filteredTags;
        return true;
    }

    /**
     * Toggles the attachment list: a shown list is hidden; otherwise the keyboard is closed and
     * the list slides in, but only when it has rows.
     */
    private View.OnClickListener attachmentBarClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (attachment_scroller.isShown()) {
                attachment_scroller.setVisibility(View.GONE);
            } else {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (attchmentList.getChildCount() > 0) {
                    attachment_scroller.setVisibility(View.VISIBLE);
                    Animation slideUp = AnimationUtils.loadAnimation(v.getContext(),
                            R.anim.show_attachment);
                    attachment_scroller.startAnimation(slideUp);
                }
            }
        }

    };

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // The badge item's action view gets its own click handler, which shows or hides the draft
        // list.
        FrameLayout badgelayout = (FrameLayout) menu.findItem(R.id.desk_ticket_notification).getActionView();
        badgelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (desk_sdk_community_topic_drafts.isShown()) {
                    desk_sdk_community_topic_drafts.setVisibility(View.GONE);
                } else {
                    desk_sdk_community_topic_drafts.setVisibility(View.VISIBLE);
                }
            }
        });
        // The badge becomes visible once loadDraft or deleteDraft has set a positive count and
        // refreshed the menu.
        if (draftCount > 0) {
            menu.findItem(R.id.desk_ticket_notification).setVisible(true);
        }
        // While editing, the badge, Save as draft (4) and tags (5) are hidden, even when drafts
        // exist.
        if (eventType == EDIT_TOPIC) {
            menu.findItem(R.id.desk_ticket_notification).setVisible(false);
            menu.findItem(4).setVisible(false);
            menu.findItem(5).setVisible(false);
        }
        // The count text is refreshed on each preparation, so deleteDraft's lower count shows
        // after it invalidates the menu.
        TextView countTextView = (TextView) badgelayout.findViewById(R.id.view_alert_count_textview);
        countTextView.setText(String.valueOf(draftCount));

        // The camera item (6) is hidden on devices without a camera.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            menu.findItem(6).setVisible(false);
        }

        // Each type item stays visible unless the allowed list lacks that exact string.
        if (allowedTopicTypes != null) {
            if (!allowedTopicTypes.contains(new JsonPrimitive("IDEA")))
                menu.findItem(R.id.add_topic_type_idea).setVisible(false);
            if (!allowedTopicTypes.contains(new JsonPrimitive("QUESTION")))
                menu.findItem(R.id.add_topic_type_question).setVisible(false);
            if (!allowedTopicTypes.contains(new JsonPrimitive("PROBLEM")))
                menu.findItem(R.id.add_topic_type_problem).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.desk_send_newticket) {
            loadScriptToWebView(content, "javascript:getContentToSend()");
        } else if (item.getItemId() == 4) {
            // Same path as send, with the topic marked as a draft first.
            isDraft = true;
            loadScriptToWebView(content, "javascript:getContentToSend()");
        } else if (item.getItemId() == 5) {
            showTagDialog();
        } else if (item.getItemId() == 6) {
            openCamera(item);
        } else if (item.getItemId() == R.id.add_topic_type_idea) {
            // The type choice is shown by swapping the parent item's icon.
            type = "IDEA";
            optionsMenu.findItem(R.id.desk_sdk_community_idea).setIcon(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_idea_arrow));
        } else if (item.getItemId() == R.id.add_topic_type_problem) {
            type = "PROBLEM";
            optionsMenu.findItem(R.id.desk_sdk_community_idea).setIcon(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_problem_arrow));
        } else if (item.getItemId() == R.id.add_topic_type_question) {
            type = "QUESTION";
            optionsMenu.findItem(R.id.desk_sdk_community_idea).setIcon(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_question_arrow));
        } else if (item.getItemId() == 10) {
            openFileChooser(item);
        }
        // Every branch except home falls through to the base class handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored before inflation so later code can reach the items; each new call replaces the
        // stored menu.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.desk_community_add_topic_menu, menu);
        // Below Lollipop, the send icon is tinted with the theme's inverse primary text color.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            MenuItem send_new_ticket = menu.findItem(R.id.desk_send_newticket);
            TypedValue typedValue = new TypedValue();
            TypedArray a = obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.textColorPrimaryInverse});
            @ColorInt int actionBarForegroundColor = a.getColor(0, 0);
            a.recycle();
            send_new_ticket.setIcon(DrawableHelper
                    .withContext(this)
                    .withColor(actionBarForegroundColor)
                    .withDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.desk_ic_send))
                    .tint()
                    .get());
        }
        // The type item's icon follows the current type; an unknown value keeps the icon from the
        // resource.
        if (type.equalsIgnoreCase("IDEA")) {
            menu.findItem(R.id.desk_sdk_community_idea).setIcon(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_idea_arrow));
        } else if (type.equalsIgnoreCase("PROBLEM")) {
            menu.findItem(R.id.desk_sdk_community_idea).setIcon(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_problem_arrow));
        } else if (type.equalsIgnoreCase("QUESTION")) {
            menu.findItem(R.id.desk_sdk_community_idea).setIcon(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_question_arrow));
        }
        SubMenu ideaSubMenu = menu.findItem(R.id.desk_sdk_community_idea).getSubMenu();

        // The three type entries go into the submenu in fixed order, with icons drawn next to
        // their text.
        ideaSubMenu.add(1, R.id.add_topic_type_idea, 0, DeskUtil.menuIconWithText(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.desk_symbol_idea), getResources().getString(R.string.desk_library_community_idea), this));
        ideaSubMenu.add(1, R.id.add_topic_type_problem, 1, DeskUtil.menuIconWithText(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.desk_symbol_problem), getResources().getString(R.string.desk_library_community_problem), this));
        ideaSubMenu.add(1, R.id.add_topic_type_question, 2, DeskUtil.menuIconWithText(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.desk_sumbol_question_mark), getResources().getString(R.string.desk_library_community_question), this));

        // Items 4, 5, 6 and 10 use plain numeric ids, which onOptionsItemSelected and
        // onPrepareOptionsMenu look up.
        menu.add(0, 4, 4, getResources().getString(R.string.desk_library_community_saveasdraft));
        menu.add(0, 5, 5, getResources().getString(R.string.desk_library_community_add_tags));
        if (tags.size() > 0) {
            // When tags already exist, for example after recreation, the tag item starts with the
            // edit title.
            menu.findItem(5).setTitle(getResources().getString(R.string.desk_sdk_community_topic_edit_tag));
        }
        menu.add(0, 6, 6, getResources().getString(R.string.desk_library_camera));
        menu.add(0, 10, 7, getResources().getString(R.string.desk_library_attachfiles));
        // The topic passed for editing is loaded here because loadForumData needs optionsMenu. The
        // flag and the recreation check make this happen once per screen.
        if (eventType == EDIT_TOPIC && !isOrientationChanged && !isForumDataLoaded) {
            isForumDataLoaded = true;
            Gson gson = new Gson();
            // This local Type shadows the topic type field within this block.
            Type type = new TypeToken<DeskForumResponse>() {
            }.getType();
            String data = getIntent().getStringExtra("forumData");
            if (data != null) {
                DeskForumResponse deskForumResponse = gson.fromJson(data, type);
                loadForumData(deskForumResponse);
            }
        }
        // Returning false keeps the menu from being shown while a send is under way.
        if (isSendPressed) {
            return false;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Rebuilds the attachment rows from server attachments, adding each to attachmentList under
     * the next key. It then sets both upload indexes past them so new uploads get fresh keys.
     */
    protected void loadAttachment(List<DeskAttachmentResponse> attachments) {
        LinearLayout layout = findViewById(R.id.deskTicketAttachmentLayout);
        layout.removeAllViews();
        if (attachments.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < attachments.size(); i++) {
                final DeskAttachmentResponse attachment = attachments.get(i);
                final View attachViewLayout = inflater.inflate(R.layout.desk_conversation_attachment_layout, layout, false);
                layout.addView(attachViewLayout);
                int size = layout.getChildCount();
                // The list height is 61 dp per row, capped at 4 rows: 2 rows give 122 dp and 6
                // rows give 244 dp.
                int height = 4;
                if (size > 3) {
                    height = 4;
                } else {
                    height = size;
                }

                ScrollView scrollLayout = findViewById(R.id.deskTicketAttachmentScrollLayout);
                ConstraintLayout.LayoutParams scrollLParms = (ConstraintLayout.LayoutParams) scrollLayout.getLayoutParams();
                scrollLParms.height = DeskUtil.dpToPx(this, 61) * height;
                scrollLayout.setLayoutParams(scrollLParms);

                final TextView attachmentName = attachViewLayout.findViewById(R.id.desk_Sdk_attachment_name);
                ImageView attachmentIcon = attachViewLayout.findViewById(R.id.desk_sdk_file_icon);
                TextView attachmentSize = attachViewLayout.findViewById(R.id.desk_sdk_file_size);
                ImageView removeAttachmentFromList = attachViewLayout.findViewById(R.id.desk_sdk_remove_file);
                // The remove button is tagged with the row's position in this list.
                removeAttachmentFromList.setTag(i);

                attachmentName.setText(attachment.getName());
                attachmentIcon.setImageResource(DeskUtil.getAttachmentResource(attachment.getName()));
                attachmentSize.setText(DeskUtil.readableFileSize(attachment.getSize()));

                DeskAttachment deskAttachment = new DeskAttachment();
                deskAttachment.setId(attachment.getId());
                deskAttachment.setName(attachment.getName());
                deskAttachment.setSize(String.valueOf(attachment.getSize()));
                // The key is the current map size, so loading into an empty map gives keys 0, 1, 2
                // and so on.
                attachmentList.put(attachmentList.size(), deskAttachment);
                removeAttachmentFromList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry and the row, then hides or resizes the list to fit the
                        // rows left.
                        attachmentList.remove(v.getTag());
                        layout.removeView(attachViewLayout);
                        if (layout.getChildCount() <= 0) {
                            findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                        }
                        // With one to four rows left, the height is the first row's height plus
                        // its top and bottom margins, times the row count. For 3 rows of 150 px
                        // with 8 px margins, that is 3*150 + 3*16 = 498 px.
                        if (layout.getChildCount() <= 4 && layout.getChildCount() >= 1) {
                            ScrollView scroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
                            ConstraintLayout.LayoutParams lParams = (ConstraintLayout.LayoutParams) scroller.getLayoutParams();

                            LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) layout.getChildAt(0).getLayoutParams();
                            lParams.width = scroller.getWidth();

                            int numberOfChildren = layout.getChildCount();
                            int totalVerticalMarginSize = (params0.topMargin * numberOfChildren) + (params0.bottomMargin * numberOfChildren);
                            int totalChildHeight = layout.getChildAt(0).getHeight() * numberOfChildren;
                            lParams.height = totalChildHeight + totalVerticalMarginSize;
                            scroller.setLayoutParams(lParams);
                        }
                        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
                    }
                });
            }
        }
        // Both indexes continue after the loaded keys, so a new upload's tag does not collide with
        // them.
        uploadAttachmentIndex = attachmentList.size();
        tobeUploadAttachmentIndex = attachmentList.size();
        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picked files are handed to GetAttachmentDataTask along with the result intent; a pick
        // that returns no data does nothing.
        if (requestCode == FILE_CHOOSE_REQUEST) {
            if (data != null) {
                new GetAttachmentDataTask(DeskCommunityNewTopicActivity.this, data, null).execute();
            }
        } else if (requestCode == CAMERA_REQUEST) {
            // The photo is read from camUri only when the capture succeeded; a file that cannot be
            // read shows an error.
            if (camUri != null && resultCode == RESULT_OK) {
                DeskLocalAttachment attachment = DeskUtil.getInstance(getApplicationContext()).getFileDataFrmFileCam(camUri);
                if (attachment != null) {
                    checkAndAddAttachments(attachment);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.desk_library_newticket_file_error), Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    @Override
    public void getTopic(final String topicId) {
        desk_sdk_community_topic_drafts.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (DeskUtil.isDarkTheme(this)) {
            builder = new AlertDialog.Builder(this, R.style.desk_AlertDialog_Dark);
        }
        builder.setMessage(R.string.desk_library_community_discard_alert);
        builder.setCancelable(false).setNegativeButton(getResources().getString(R.string.desk_library_community_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).setPositiveButton(getResources().getString(R.string.desk_library_community_continue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                mTopicDetailsViewModel.getSingleTopic(topicId).observe(DeskCommunityNewTopicActivity.this, new Observer<DeskForumResponse>() {
                    @Override
                    public void onChanged(DeskForumResponse deskForumResponse) {
                        isFromEditDraft = true;
                        if (deskForumResponse != null) {
                            // Remembers the draft's category so checkAndSend can tell whether the
                            // user changed it.
                            draftCategoryId = deskForumResponse.getCategoryId();
                            loadForumData(deskForumResponse);
                        }
                        // The dialog closes whether or not a topic came back.
                        dialog.cancel();
                    }
                });

            }
        });
        AlertDialog deletePost = builder.create();
        deletePost.show();

    }

    @Override
    public void deleteDraft(final String topicId, final int position) {
        mTopicDetailsViewModel.deleteTopic(topicId).observe(DeskCommunityNewTopicActivity.this, new Observer<DeskModelWrapper<Boolean>>() {
            @Override
            public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                if (booleanDeskModelWrapper.getData() != null && booleanDeskModelWrapper.getData()) {
                    // If the deleted draft is the one being edited, the screen restarts with its
                    // own intent and no animation, dropping the loaded content.
                    if (isFromEditDraft && topicId.equals(String.valueOf(mTopicId))) {
                        Intent intent = getIntent();
                        overridePendingTransition(0, 0);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        DeskCommunityNewTopicActivity.this.finish();

                        overridePendingTransition(0, 0);
                        startActivity(intent);
                    }

                    final DeskCommunityTopicDraftListAdapter deskCommunityTopicDraftListAdapter = (DeskCommunityTopicDraftListAdapter) desk_sdk_community_topic_drafts.getAdapter();
                    deskCommunityTopicDraftListAdapter.getDraftList().remove(position);
                    deskCommunityTopicDraftListAdapter.notifyItemRemoved(position);
                    // After the removal animation, rows from the removed position onward are
                    // rebound so they report their new positions.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            deskCommunityTopicDraftListAdapter.notifyItemRangeChanged(position, deskCommunityTopicDraftListAdapter.getItemCount());
                        }
                    }, 200);
                    draftCount--;
                    // The list is hidden once the last draft is gone.
                    if (draftCount <= 0) {
                        desk_sdk_community_topic_drafts.setVisibility(View.GONE);
                    }
                    supportInvalidateOptionsMenu();
                }
            }
        });
    }

    @Override
    protected void initWebView(WebView wb) {
        super.initWebView(wb);
        // The editor shows no horizontal scroll bar; text is meant to wrap inside the viewport.
        wb.setHorizontalScrollBarEnabled(false);
        WebSettings settings = wb.getSettings();
        settings.setUseWideViewPort(true);
        // Remote debugging of the page is turned on only for debuggable builds on KitKat and
        // later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The page script reaches setContentToSend and setTypedContent under this name.
        wb.addJavascriptInterface(new AddEditTopicJsInterface(), "AddEditTopicJsInterface");
        // The asset base URL lets the page load community_add_edit_topic.js from the app's assets.
        wb.loadDataWithBaseURL("file:///android_asset/", getHtmlToLoad(), "text/html; charset=utf-8", "utf-8", null);
        wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After recreation, or once a topic was loaded for editing, the saved HTML is put
                // back once the page and its script have loaded. JSONObject.quote turns it into a
                // JavaScript string literal, so quotes and newlines in the content do not break
                // the call.
                if ((isOrientationChanged || isForumDataLoaded) && !TextUtils.isEmpty(mTypedContent)) {
                    loadScriptToWebView(content, "javascript:setContent(" + JSONObject.quote(mTypedContent) + ")");
                }
            }
        });
        wb.setBackgroundColor(DeskUtil.getThemeColor(this, R.attr.deskLayoutColor, R.color.desk_light_theme_background));
    }

    /**
     * Builds the editor page from themed CSS, a contenteditable div with id content, and the
     * script. The custom rule shows the data-placeholder text at half opacity in the hint color
     * while the div is empty and unfocused.
     */
    private String getHtmlToLoad() {
        String cssStyle = DeskUtil.getInstance(getApplicationContext()).getThemedCss(this, true);
        String color = DeskUtil.getHintColor(getApplicationContext());
        String customCss = "#content:empty:not(:focus):before{\n" +
                "content:attr(data-placeholder); \n" +
                "opacity:0.5; \n" +
                "color:" + color + "; \n" +
                " }";
        String html = "<!DOCTYPE html><html><head>" +
                "<meta name=\"viewport\" content=\"minimum-scale=1.0,initial-scale=1.0,maximum-scale=1.0\">" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html charset=utf-8\">" +
                cssStyle +
                "<style type=\"text/css\">" +
                "#content {outline: none; " +
                "padding-left: 6px; margin-left: 10px; }" +
                "html { font-size: 16px !important; }" +
                customCss +
                "</style>" +
                "<script src=\"file:///android_asset/community_add_edit_topic.js\"></script>" +
                "</head>\n" +
                "<body><div id=\"content\" data-placeholder=\"Content text \" contenteditable=\"true\" style=\"height:100%; width:100%;border:none;overflow: auto; outline: none;\" ></div>" +
                "</body></html>";
        return html;
    }


    class AddEditTopicJsInterface {
        @JavascriptInterface
        public void setContentToSend(String contentToSend) {
            // Stored before checkAndSend runs; it is read there for validation and sending.
            contentText = contentToSend;
            // Validation touches views, so it is moved to the main thread.
            DeskCommunityNewTopicActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkAndSend();
                }
            });
        }

        @JavascriptInterface
        public void setTypedContent(String typedContent) {
            // Written by each autosave reply and read by onBackPressed, onSaveInstanceState and
            // onPageFinished.
            mTypedContent = typedContent;
        }

    }

    /**
     * Runs after the page returns its content. A zero mTopicId creates a topic; otherwise the
     * topic is updated, and a loaded draft whose category changed is moved first. Either path
     * hides the menu and shows the progress view before the request.
     */
    private void checkAndSend() {
        if (isAllDataAvailable()) {
            if (mTopicId == 0) {
                isSendPressed = true;
                supportInvalidateOptionsMenu();
                showProgress();
                mTopicDetailsViewModel.addNewTopic(subjectText, contentText, type, categoryId, isDraft, DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList), tags).observe(DeskCommunityNewTopicActivity.this, new Observer<DeskModelWrapper<DeskForumResponse>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<DeskForumResponse> deskForumResponseDeskModelWrapper) {
                        // On an error, serverErrorMsgRes picks the message handleError shows.
                        if (deskForumResponseDeskModelWrapper.getErrorModel() != null) {
                            serverErrorMsgRes = R.string.desk_library_msg_topic_add_failed;
                            handleError(deskForumResponseDeskModelWrapper.getErrorModel());
                        } else if (deskForumResponseDeskModelWrapper.getData() != null) {
                            Toast.makeText(getApplicationContext(), R.string.desk_library_msg_topic_add_success, Toast.LENGTH_SHORT).show();
                            // The new topic is returned to the caller only when it was posted in
                            // the category the screen was opened for.
                            if (categoryId == defaultCategory) {
                                Intent intent = new Intent();
                                intent.putExtra("topic", new Gson().toJson(deskForumResponseDeskModelWrapper.getData()));
                                intent.putExtra("position", position);
                                intent.putExtra("isEdited", false);
                                setResult(RESULT_OK, intent);
                            }
                        }
                        // The screen closes after any reply, error included.
                        finish();

                    }
                });
            } else {
                //update post
                isSendPressed = true;
                supportInvalidateOptionsMenu();
                showProgress();

                if (isFromEditDraft) {
                    if (categoryId != draftCategoryId) {
                        // updateTopic runs when the move reply arrives, whatever its value; the
                        // return stops the second update below from also running.
                        mTopicDetailsViewModel.moveTopic(mTopicId, categoryId).observe(DeskCommunityNewTopicActivity.this, new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean aBoolean) {
                                updateTopic();
                            }
                        });
                        return;
                    }
                }
                updateTopic();
            }
        }
    }

    /**
     * Stops the autosave and nulls its handler, hides the keyboard and the whole form, and shows
     * the loader. onDestroy then finds no handler to clear.
     */
    private void showProgress() {
        DeskCommunityNewTopicActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSaveContentHandler != null) {
                    mSaveContentHandler.removeCallbacks(mSaveContentRunnable);
                    mSaveContentHandler = null;
                }
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                subjectTextInputLayout.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                attachment_bar.setVisibility(View.GONE);
                attachment_scroller.setVisibility(View.GONE);
                desk_sdk_community_topic_drafts.setVisibility(View.GONE);
                findViewById(R.id.spinner_wrapper).setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the form from a topic. A non-zero id makes the next send an update, the subject cursor
     * moves to the end, and the type icon, tags and attachments are set. isDraft is cleared and
     * the category spinners are resolved through the topic's parent.
     */
    private void loadForumData(DeskForumResponse deskForumResponse) {
        mTopicId = deskForumResponse.getId();
        subject.setText(deskForumResponse.getSubject());
        if (!TextUtils.isEmpty(deskForumResponse.getSubject())) {
            subject.setSelection(deskForumResponse.getSubject().length());
        }

        type = deskForumResponse.getType();
        if (type.equalsIgnoreCase("IDEA")) {
            optionsMenu.findItem(R.id.desk_sdk_community_idea).setIcon(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_idea_arrow));
        } else if (type.equalsIgnoreCase("PROBLEM")) {
            optionsMenu.findItem(R.id.desk_sdk_community_idea).setIcon(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_problem_arrow));
        } else if (type.equalsIgnoreCase("QUESTION")) {
            optionsMenu.findItem(R.id.desk_sdk_community_idea).setIcon(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_question_arrow));
        }

        // A loaded topic is sent as a regular topic unless Save as draft is chosen again.
        isDraft = false;
        tags.clear();
        tags.addAll(deskForumResponse.getTags());
        if (tags.size() > 0) {
            optionsMenu.findItem(5).setTitle(getResources().getString(R.string.desk_sdk_community_topic_edit_tag));
        }
        // Cleared so the topic's attachments replace any earlier ones and are keyed from zero.
        attachmentList.clear();
        loadAttachment(deskForumResponse.getAttachments());
        mTopicDetailsViewModel.getParentId(deskForumResponse.getCategoryId()).observe(DeskCommunityNewTopicActivity.this, new Observer<DeskCommunityResponse>() {
            @Override
            public void onChanged(DeskCommunityResponse deskCommunityResponse) {
                // A parent id of -1 marks a top-level category, which is selected directly.
                // Otherwise the parent is selected and the topic's own category is preselected as
                // the sub-category.
                if (deskCommunityResponse.getParentCategoryId() == -1) {
                    loadCategory(deskForumResponse.getCategoryId());
                } else {
                    subCategoryId = deskCommunityResponse.getId();
                    loadCategory(deskCommunityResponse.getParentCategoryId());
                }
            }
        });
        String content = deskForumResponse.getContent();
        // Kept in mTypedContent so onPageFinished can set it if the page has not loaded yet, and
        // so the back press asks before discarding it.
        mTypedContent = content;
        // JSONObject.quote makes the HTML a JavaScript string literal, so quotes and line breaks
        // in it do not end the call early.
        loadScriptToWebView(this.content, "javascript:setContent(" + JSONObject.quote(content) + ")");
    }

    private void showTextError(final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the message under the subject field; the work is posted to the main
                // thread.
                subjectTextInputLayout.setError(getResources().getString(resId));
                subjectTextInputLayout.setErrorEnabled(true);
            }
        });
    }

    /**
     * Validates the subject on every change with the same empty and 200-character limits as
     * isAllDataAvailable, and clears the error when both pass.
     */
    private TextWatcher subjectTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            if (TextUtils.isEmpty(charSequence.toString().trim())) {
                showTextError(R.string.desk_library_community_title_error);
            } else if (charSequence.toString().trim().length() > 200) {
                showTextError(R.string.desk_library_community_subject_length_error);
            } else {
                subjectTextInputLayout.setErrorEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void checkAndAddAttachments(DeskLocalAttachment attachment) {
        super.checkAndAddAttachments(attachment);
        double size = attachment.getSize();
        // The size divided by 1E06 must be below 20: 19,999,999 passes, while 20,000,000 is
        // refused with a toast.
        if ((size / 1E06) < 20) {

            final LinearLayout layout = findViewById(R.id.deskTicketAttachmentLayout);
            LayoutInflater inflater = getLayoutInflater();
            final View attachViewLayout = inflater.inflate(R.layout.desk_conversation_attachment_layout, layout, false);
            final TextView attachmentName = attachViewLayout.findViewById(R.id.desk_Sdk_attachment_name);
            ImageView attachmentIcon = attachViewLayout.findViewById(R.id.desk_sdk_file_icon);
            TextView attachmentSize = attachViewLayout.findViewById(R.id.desk_sdk_file_size);
            View progressBar = attachViewLayout.findViewById(R.id.desk_sdk_upload_progress);
            progressBar.setVisibility(View.VISIBLE);
            final ImageView removeAttachmentFromList = attachViewLayout.findViewById(R.id.desk_sdk_remove_file);

            attachmentIcon.setImageResource(DeskUtil.getAttachmentResource(attachment.getName()));
            attachmentName.setText(attachment.getName());
            attachmentSize.setText(DeskUtil.readableFileSize(attachment.getSize()));
            // The row's tag is its key in both maps and the index sent with the upload.
            attachViewLayout.setTag(tobeUploadAttachmentIndex);

            removeAttachmentFromList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A finished upload is removed from attachmentList. A pending one is removed
                    // from the pending map and lowers attachmentCount, so it no longer blocks
                    // sending.
                    if (attachmentList.get(attachViewLayout.getTag()) != null) {
                        attachmentList.remove(attachViewLayout.getTag());
                    } else {
                        attachmentListTobeUploaded.remove(attachViewLayout.getTag());
                        attachmentCount--;
                    }
                    layout.removeView(attachViewLayout);
                    if (layout.getChildCount() <= 0) {
                        findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                    }
                    if (layout.getChildCount() <= 4 && layout.getChildCount() >= 1) {
                        ScrollView scroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
                        ConstraintLayout.LayoutParams lParams = (ConstraintLayout.LayoutParams) scroller.getLayoutParams();

                        LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) layout.getChildAt(0).getLayoutParams();
                        lParams.width = scroller.getWidth();
                        int numberOfChildren = layout.getChildCount();
                        int totalVerticalMarginSize = (params0.topMargin * numberOfChildren) + (params0.bottomMargin * numberOfChildren);
                        int totalChildHeight = layout.getChildAt(0).getHeight() * numberOfChildren;
                        lParams.height = totalChildHeight + totalVerticalMarginSize;
                        scroller.setLayoutParams(lParams);
                    }
                    // The bar counts pending and finished attachments together.
                    attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));
                }
            });

            // Counted as pending until the upload reply arrives; isAllDataAvailable refuses to
            // send while this is above zero.
            attachmentCount++;

            DeskAttachment deskAttachment = new DeskAttachment();
            deskAttachment.setName(attachment.getName());
            attachmentListTobeUploaded.put(tobeUploadAttachmentIndex, deskAttachment);

            // Row insertion and resizing are posted to the main thread, and the list is shown so
            // the new row is visible.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layout.addView(attachViewLayout);
                    int size = layout.getChildCount();
                    int height = 4;
                    if (size > 3) {
                        height = 4;
                    } else {
                        height = size;
                    }

                    ScrollView scrollLayout = findViewById(R.id.deskTicketAttachmentScrollLayout);
                    ConstraintLayout.LayoutParams scrollLParms = (ConstraintLayout.LayoutParams) scrollLayout.getLayoutParams();
                    scrollLParms.height = DeskUtil.dpToPx(DeskCommunityNewTopicActivity.this, 61) * height;
                    scrollLayout.setLayoutParams(scrollLParms);
                    attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));
                    attachment_scroller.setVisibility(View.VISIBLE);
                }
            });


            // The upload carries the row's key, which the reply's getIndex is matched against
            // below.
            mTopicDetailsViewModel.uploadAttachments(attachment.getMimeType(), attachment.getName(), attachment.getDataUri(), tobeUploadAttachmentIndex).observe(DeskCommunityNewTopicActivity.this, new Observer<DeskModelWrapper<DeskAttachment>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskAttachment> deskAttachmentDeskModelWrapper) {
                    if (deskAttachmentDeskModelWrapper.getErrorModel() != null) {
                        serverErrorMsgRes = R.string.desk_library_newticket_file_error;
                        handleError(deskAttachmentDeskModelWrapper.getErrorModel());
                        // wasPending guards attachmentCount: if the user already removed the row,
                        // the count was lowered then and is not lowered again.
                        boolean wasPending = attachmentListTobeUploaded.remove((Integer) attachViewLayout.getTag()) != null;
                        LinearLayout layout = findViewById(R.id.deskTicketAttachmentLayout);
                        if (layout != null) {
                            layout.removeView(attachViewLayout);
                        }
                        if (layout != null && layout.getChildCount() <= 0) {
                            findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                        }
                        uploadAttachmentIndex++;
                        if (wasPending) {
                            attachmentCount--;
                        }
                    } else if (deskAttachmentDeskModelWrapper.getData() != null) {
                        // A reply for an entry that is no longer pending, such as one the user
                        // removed, is ignored apart from the counter.
                        if (attachmentListTobeUploaded.get(deskAttachmentDeskModelWrapper.getData().getIndex()) != null) {
                            attachmentListTobeUploaded.remove(deskAttachmentDeskModelWrapper.getData().getIndex());
                            // Finished uploads are stored under the row's tag, the same key used
                            // while pending.
                            attachmentList.put((Integer) attachViewLayout.getTag(), deskAttachmentDeskModelWrapper.getData());
                            View progressBar = attachViewLayout.findViewById(R.id.desk_sdk_upload_progress);
                            progressBar.setVisibility(View.GONE);

                            uploadAttachmentIndex++;
                            // One fewer pending upload; at zero, sending is allowed again.
                            attachmentCount--;
                        } else {
                            uploadAttachmentIndex++;
                        }
                    }
                    // Refreshes the bar after every reply, so failures and successes both show in
                    // the count.
                    attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));
                }
            });
            // Advanced after the upload starts, so the next file gets a new key.
            tobeUploadAttachmentIndex++;
        } else {
            DeskCommunityNewTopicActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DeskCommunityNewTopicActivity.this, getResources().getString(R.string.desk_library_newticket_file_size_error), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Autosave loop: it fetches the typed HTML, then posts itself again every 5000 ms until its
     * callbacks are removed.
     */
    private Runnable mSaveContentRunnable = new Runnable() {
        @Override
        public void run() {
            saveContent();
            mSaveContentHandler.postDelayed(this, SAVE_TIME_INTERVAL);
        }
    };

    private void saveContentPeriodically() {
        mSaveContentHandler.postDelayed(mSaveContentRunnable, SAVE_TIME_INTERVAL);
    }

    private void saveContent() {
        // Runs the page's getTypedContent; mTypedContent changes only when the bridge's
        // setTypedContent is called.
        loadScriptToWebView(content, "javascript:getTypedContent();");
    }

    /**
     * Sends the edited fields and the finished attachments for mTopicId. On success it returns the
     * updated topic as JSON with position and isEdited; the screen closes after any reply.
     */
    private void updateTopic() {
        mTopicDetailsViewModel.updateTopic(mTopicId, subjectText, contentText, type, isDraft, DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList), tags).observe(DeskCommunityNewTopicActivity.this, new Observer<DeskModelWrapper<DeskForumResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskForumResponse> deskForumResponseDeskModelWrapper) {
                if (deskForumResponseDeskModelWrapper.getErrorModel() != null) {
                    serverErrorMsgRes = R.string.desk_library_msg_topic_update_failed;
                    handleError(deskForumResponseDeskModelWrapper.getErrorModel());
                } else if (deskForumResponseDeskModelWrapper != null) {
                    Toast.makeText(getApplicationContext(), R.string.desk_library_msg_topic_update_success, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("topic", new Gson().toJson(deskForumResponseDeskModelWrapper.getData()));
                    intent.putExtra("position", position);
                    intent.putExtra("isEdited", false);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void onCameraPermissionSuccess() {
        // An empty MediaStore row gives the camera app a content URI to write the full photo to;
        // onActivityResult reads it back from camUri.
        ContentValues values = new ContentValues();
        camUri = DeskCommunityNewTopicActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, camUri);
        try {
            // With no camera app, a toast is shown; on a SecurityException, camera permission is
            // requested again.
            startActivityForResult(intent, CAMERA_REQUEST);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, R.string.des_library_no_app_message, Toast.LENGTH_SHORT).show();
        } catch (SecurityException ex) {
            requestForCamera();
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving when there is a subject, typed HTML or a finished attachment. Typed
        // HTML counts once an autosave or a loaded topic has set mTypedContent.
        if (!TextUtils.isEmpty(subject.getText().toString().trim()) || !TextUtils.isEmpty(mTypedContent) || !attachmentList.isEmpty()) {
            showDialogOnBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the autosave so the runnable does not keep posting after the activity is
        // destroyed. The handler is already null if showProgress stopped it.
        if (mSaveContentHandler != null) {
            mSaveContentHandler.removeCallbacks(mSaveContentRunnable);
        }
        super.onDestroy();
    }

    @Override
    protected void onStoragePermissionSuccess() {
        super.onStoragePermissionSuccess();
        // Opens a picker for any openable file type; multiple selection is allowed on API 18 and
        // later.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, FILE_CHOOSE_REQUEST);
    }
}
