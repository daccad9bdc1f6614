/*
 * Hosts the editor for two kinds of ticket conversation. A thread reply, or an edit of a draft
 * reply, is conversationType 0 and is typed as HTML in a WebView driven by page JavaScript. A
 * ticket comment is conversationType 1 and is typed in a plain EditText; eventType 0 means a new
 * item and 1 an existing one. onCreate reads the ids and the conversation JSON from the intent, or
 * from saved state after recreation, and fills the editor and attachment rows. Attachments upload
 * one by one through DeskAddEditTicketViewModel, moving from attachmentListTobeUploaded into
 * attachmentList, and attachmentCount blocks sending until it is 0. Each send observes the view
 * model's LiveData and on success returns the server object as JSON with type, position and
 * isEdited, then finishes.
 */
package com.zoho.deskportalsdk.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskAddEditTicketViewModel;

/**
 * 
 * Allows to reply/Edit draft a Ticket, add/edit a comment
 *
 */
public class DeskTicketReplyActivity extends DeskBaseReplyActivity {

    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL = 1;
    private int chooseFileCount = 0;
    /**
     * Set only when an existing comment is opened for editing (eventType 1) and passed to
     * updateComment; kept across recreation under "commentId".
     */
    private String mCommentId;
    /**
     * mTicketId comes from the "ticketId" extra; mThreadId is the id of the parsed thread and is
     * used when fetching thread details and updating a draft.
     */
    private String mTicketId, mThreadId;

    private ProgressBar addLoader;
    private EditText commentBox;
    private WebView webView;
    /**
     * 0 selects the WebView thread editor, 1 the comment EditText; Bundle.getInt yields 0 when the
     * extra is absent, so a missing value means thread mode.
     */
    private int conversationType;
    /**
     * 0 creates a new reply or comment, 1 edits an existing draft or comment; together with
     * conversationType it picks the branch in sendTicket.
     */
    private int eventType;
    private DeskAddEditTicketViewModel addEditTicketViewModel;

    /**
     * Echoed back in every success result so the caller can tell which list item the reply or
     * comment belongs to.
     */
    private int position = 0;


    private DeskUtil deskutil;
    /**
     * Filters each insertion into the comment box: returning "" discards the whole inserted chunk,
     * while null keeps it unchanged. Example: pasting "ok😀" hits a SURROGATE char in the emoji's
     * UTF-16 pair, so all four chars, including "ok", are dropped and a toast is shown.
     */
    private InputFilter commentInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence src, int start,
                                   int end, Spanned dst, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(src.charAt(i));
                if (type == Character.OTHER_SYMBOL || type == Character.SURROGATE) {
                    Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_comment_emoji_character_error, Toast.LENGTH_SHORT).show();
                    return "";
                }
            }
            return null;
        }
    };


    /**
     * Builds the screen in one of two modes and, on a fresh start, loads the conversation passed
     * as JSON in the "conversation" extra. After recreation it rebuilds the screen from the saved
     * Bundle instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deskutil = DeskUtil.getInstance(getApplicationContext());
        setContentView(R.layout.desk_ticket_replay);
        // Read before any restore; the saved value read later in the restore branch replaces it
        // after recreation.
        mTicketId = getIntent().getStringExtra("ticketId");

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        webView = findViewById(R.id.desk_reply_text_area);

        addLoader = (ProgressBar) findViewById(R.id.desk_sdk_ticket_loader);
        commentBox = (EditText) findViewById(R.id.replay_ticket_edit);

        // Only the comment box gets the emoji filter; text typed in the WebView is not filtered.
        commentBox.setFilters(new InputFilter[]{commentInputFilter});

        attachment_bar = (TextView) findViewById(R.id.desk_sdk_attachment_bar);
        attchment_scroller = (ScrollView) findViewById(R.id.deskTicketAttachmentScrollLayout);

        final LinearLayout attchmentList = (LinearLayout) findViewById(R.id.deskTicketAttachmentLayout);
        final Gson gson = new Gson();
        conversationType = getIntent().getExtras().getInt("conversationType");
        eventType = getIntent().getExtras().getInt("eventType");
        position = getIntent().getExtras().getInt("position");
        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
        // The view model has to be given the repository through init before any of its request
        // methods are called below.
        addEditTicketViewModel = ViewModelProviders.of(this).get(DeskAddEditTicketViewModel.class);
        DeskBaseRepository deskBaseRepository = DeskBaseRepository.getInstance(getApplicationContext());
        addEditTicketViewModel.init(deskBaseRepository);
        setWebView(webView);

        // After recreation the saved values override the intent extras, and a thread editor
        // reloads the typed HTML rather than parsing or fetching the conversation again.
        if (savedInstanceState != null) {

            saveFromInstanceState(savedInstanceState);

            conversationType = savedInstanceState.getInt("conversationType");
            eventType = savedInstanceState.getInt("eventType");
            mCommentId = savedInstanceState.getString("commentId");
            mTicketId = savedInstanceState.getString("ticketId");
            mThreadId = savedInstanceState.getString("threadId");
            if (conversationType == 0) {
                // In thread mode the comment box is not used, so it is hidden.
                loadThreadContent(mTypedContent);
                commentBox.setVisibility(View.GONE);
            } else {
                TextView title = (TextView) findViewById(R.id.desk_title);
                title.setText(R.string.desk_library_thread_option_comment);
                // Restores the comment text saved under "comments" in onSaveInstanceState; the
                // WebView is made invisible rather than gone.
                commentBox.setText(savedInstanceState.getString("comments"));
                commentBox.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (conversationType == 0) {
                final DeskTicketThreadResponse threadResponse = gson.fromJson(getIntent().getExtras().getString("conversation"), DeskTicketThreadResponse.class);
                mThreadId = threadResponse.getId();
                // A thread with the id "firstThread" is loaded straight from the passed object,
                // whether or not it carries content.
                if (mThreadId.equalsIgnoreCase("firstThread")) {
                    loadThread(threadResponse, deskutil, eventType);
                } else {
                    if (threadResponse.getContent() != null) {
                        loadThread(threadResponse, deskutil, eventType);
                    } else {
                        // The passed thread has no content, so fetch its details first
                        addEditTicketViewModel.getThreadDetails(mTicketId, mThreadId).observe(DeskTicketReplyActivity.this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
                            @Override
                            public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> deskModelWrapper) {
                                // Loads only when the fetch returned data; attachments are added
                                // only when the fetched thread is a draft.
                                if (deskModelWrapper != null&&deskModelWrapper.getData()!=null) {
                                    loadThread(deskModelWrapper.getData(), deskutil, eventType);
                                    if (deskModelWrapper.getData().isDraft()) {
                                        loadAttachment(deskModelWrapper.getData().getAttachment());
                                    }
                                }
                            }
                        });

                    }
                }
                commentBox.setVisibility(View.GONE);
                // Draft attachments are taken from the passed object, independent of whether its
                // details were fetched.
                if (threadResponse.isDraft()) {
                    loadAttachment(threadResponse.getAttachment());
                }
            } else {
                TextView title = (TextView) findViewById(R.id.desk_title);
                title.setText(R.string.desk_library_thread_option_comment);
                commentBox.setVisibility(View.VISIBLE);
                setCommentBox(commentBox);
                webView.setVisibility(View.INVISIBLE);
                // A new comment (eventType 0) starts empty; an edit is prefilled with the passed
                // comment, its attachments, and the cursor at the end.
                if (eventType == 1) {
                    DeskTicketCommentResponse commentResponse = gson.fromJson(getIntent().getExtras().getString("conversation"), DeskTicketCommentResponse.class);
                    mCommentId = commentResponse.getId();
                    commentBox.setText(commentResponse.getContent());
                    if (!TextUtils.isEmpty(commentResponse.getContent())) {
                        commentBox.setSelection(commentResponse.getContent().length());
                    }
                    loadAttachment(commentResponse.getAttachments());
                }
            }
        }
        // Tapping the bar toggles the attachment panel; opening it first hides the keyboard and
        // does nothing when there are no attachment rows.
        attachment_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (attchment_scroller.isShown()) {
                    attchment_scroller.setVisibility(View.GONE);
                } else {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    if (attchmentList.getChildCount() > 0) {
                        attchment_scroller.setVisibility(View.VISIBLE);
                        Animation slideDown = AnimationUtils.loadAnimation(view.getContext(), R.anim.show_attachment);
                        attchment_scroller.startAnimation(slideDown);
                    }
                }
            }
        });

        attachKeyboardListeners();
        // Only thread mode starts the periodic save handler and shows the loader, which
        // onWebPageFinished hides once the editor page has loaded.
        if (conversationType == 0) {
            mSaveContentHandler = new Handler();
            saveContentPeriodically();
            addLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onShowKeyboard(int keyboardHeight) {
        // While the keyboard is up the attachment panel is collapsed and only the bar stays
        // visible.
        attachment_bar.setVisibility(View.VISIBLE);
        attchment_scroller.setVisibility(View.GONE);
    }

    @Override
    protected void onHideKeyboard() {
        // When the keyboard hides, the panel is shown again together with the bar.
        attachment_bar.setVisibility(View.VISIBLE);
        attchment_scroller.setVisibility(View.VISIBLE);
    }


    /**
     * To add a new Thread
     */
    @Override
    public void add(String content, boolean isDraft) {
        // Limit counts trimmed characters, so surrounding whitespace does not count: 30001
        // characters after trimming shows a toast and nothing is sent. Null content skips the
        // check and is sent as is.
        if (content != null && content.trim().length() > 30000) {
            Toast.makeText(getApplicationContext(), R.string.desk_library_ticket_content_length_error, Toast.LENGTH_SHORT).show();
        } else {
            resetRunnable();
            hideViewsAndMenu();
            // Uploaded attachments are converted by getAttachmentsListToSend; isDraft is passed
            // through, so the same path serves both sending and draft saving.
            addEditTicketViewModel.reply(mTicketId, content, DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList), isDraft).observe(DeskTicketReplyActivity.this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> deskModelWrapper) {
                    // On error no result is set before finish, so the caller receives
                    // RESULT_CANCELED; serverErrorMsgRes must be set before handleError so it can
                    // use this message.
                    if (deskModelWrapper.getErrorModel() != null) {
                        serverErrorMsgRes = R.string.desk_library_msg_reply_failed;
                        handleError(deskModelWrapper.getErrorModel());
                        finish();
                    } else if (deskModelWrapper.getData() != null) {
                        Intent back = new Intent();
                        Gson gson = new Gson();
                        back.putExtra("thread", gson.toJson(deskModelWrapper.getData()));
                        // type 1 marks a thread result, and isEdited false marks a newly added
                        // one; the comment paths use type 0.
                        back.putExtra("type", 1);
                        back.putExtra("position", position);
                        back.putExtra("isEdited", false);
                        setResult(RESULT_OK, back);
                        finish();
                        Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_msg_reply_success, Toast.LENGTH_SHORT).show();
                    }
                    // Hides the loader after every callback, whether it carried an error, data, or
                    // neither.
                    addLoader.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * To edit an existing draft
     */
    @Override
    public void edit(String content) {
        // Same 30000 trimmed-character limit as add; on success the result differs only by
        // isEdited true.
        if (content != null && content.trim().length() > 30000) {
            Toast.makeText(getApplicationContext(), R.string.desk_library_ticket_content_length_error, Toast.LENGTH_SHORT).show();
        } else {
            hideViewsAndMenu();
            resetRunnable();
            addEditTicketViewModel.updateDraft(mTicketId, mThreadId, content, DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList), false).observe(DeskTicketReplyActivity.this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> deskModelWrapper) {
                    if (deskModelWrapper.getErrorModel() != null) {
                        serverErrorMsgRes = R.string.desk_library_msg_reply_failed;
                        handleError(deskModelWrapper.getErrorModel());
                        finish();
                    } else if (deskModelWrapper.getData() != null) {
                        Intent back = new Intent();
                        Gson gson = new Gson();
                        back.putExtra("thread", gson.toJson(deskModelWrapper.getData()));
                        back.putExtra("type", 1);
                        back.putExtra("position", position);
                        back.putExtra("isEdited", true);
                        setResult(RESULT_OK, back);
                        finish();
                        Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_msg_reply_success, Toast.LENGTH_SHORT).show();
                    }
                    addLoader.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Uploads a single file. index is the key of its entry in attachmentListTobeUploaded and the
     * tag of its row in the attachment layout. Failure removes both and frees the upload slot.
     * Success moves the returned attachment into attachmentList under the same index. A success
     * for a row that was already removed is ignored.
     */
    @Override
    public void uploadAttachments(final String ticketId, final String parentId, Uri uri,final View attachViewLayout,final int index) {
        addEditTicketViewModel.uploadAttachments(ticketId, parentId, uri,index).observe(DeskTicketReplyActivity.this, new Observer<DeskModelWrapper<DeskAttachment>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskAttachment> deskAttachmentDeskModelWrapper) {
                if (deskAttachmentDeskModelWrapper.getErrorModel() != null) {
                    serverErrorMsgRes = R.string.desk_library_newticket_file_error;
                    handleError(deskAttachmentDeskModelWrapper.getErrorModel());
                    // A non-null return means the entry was still pending; it decides below
                    // whether attachmentCount may be decreased.
                    boolean wasPending = attachmentListTobeUploaded.remove(index) != null;
                    final LinearLayout attachmentLayout = (LinearLayout) findViewById(R.id.deskTicketAttachmentLayout);
                    int noOfChildViews = attachmentLayout.getChildCount();
                    for (int childViewIndex = 0; childViewIndex < noOfChildViews; childViewIndex++) {
                        View childView = attachmentLayout.getChildAt(childViewIndex);
                        // Rows are tagged with their upload index, so the matching row is found by
                        // comparing tags and only the first match is removed.
                        if (index== (int) childView.getTag()) {
                            attachmentLayout.removeView(attachmentLayout.getChildAt(childViewIndex));
                            break;
                        }
                    }
                    if(attachmentLayout!=null) {
                        // With no rows left the whole attachment panel is hidden.
                        if (attachmentLayout.getChildCount() <= 0) {
                            findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                        }
                    }
                    uploadAttachmentIndex++;
                    // attachmentCount counts uploads still in flight, and sendTicket refuses to
                    // send until it is back to 0. A row removed while uploading was counted off then.
                    if (wasPending) {
                        attachmentCount--;
                    }
                } else if(deskAttachmentDeskModelWrapper.getData()!=null&&attachmentListTobeUploaded.get(deskAttachmentDeskModelWrapper.getData().getIndex())!=null) {
                    attachmentListTobeUploaded.remove(deskAttachmentDeskModelWrapper.getData().getIndex());
                    attachmentList.put(deskAttachmentDeskModelWrapper.getData().getIndex(),deskAttachmentDeskModelWrapper.getData());
                    attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
                    // The per-row progress indicator is hidden only for uploads that completed and
                    // were kept.
                    attachViewLayout.findViewById(R.id.desk_sdk_upload_progress).setVisibility(View.GONE);
                    uploadAttachmentIndex++;
                    attachmentCount--;
                }else if(deskAttachmentDeskModelWrapper.getData()!=null){
                    uploadAttachmentIndex++;
                }
                // Shows pending plus finished uploads: two still uploading and one done gives 3.
                // This overrides the text set just above.
                attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));
            }
        });
    }

    /**
     * Hide all view to show add thread progress
     */

    private void hideAllView(int view_action) {
        // Applies one visibility to the editor, comment box, attachment bar and panel;
        // hideViewsAndMenu passes GONE while a request runs.
        webView.setVisibility(view_action);
        commentBox.setVisibility(view_action);
        attachment_bar.setVisibility(view_action);
        attchment_scroller.setVisibility(view_action);
    }


    /**
     * The method calls when user clicks send button
     *
     * @param item the send menu item
     */

    @Override
    public void sendTicket(MenuItem item) {
        // Sending is refused while any upload is in flight (attachmentCount above 0) and a toast
        // explains why.
        if (attachmentCount == 0) {
            // A comment needs non-blank text or at least one uploaded attachment: "   " with one
            // attachment is accepted, "   " alone is rejected.
            if (conversationType == 1 && (TextUtils.isEmpty(((EditText) findViewById(R.id.replay_ticket_edit)).getText().toString().trim())) && attachmentList.isEmpty()) {
                Toast.makeText(this, R.string.desk_library_community_comment_empty_error, Toast.LENGTH_SHORT).show();
            } else {
                if (conversationType == 1 && eventType == 0) {
                    hideViewsAndMenu();
                    // The untrimmed text is sent; trimming is only used for the emptiness check
                    // above.
                    addEditTicketViewModel.addComment(mTicketId, ((EditText) findViewById(R.id.replay_ticket_edit)).getText().toString(), DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList)).observe(DeskTicketReplyActivity.this, new Observer<DeskModelWrapper<DeskTicketCommentResponse>>() {
                        @Override
                        public void onChanged(DeskModelWrapper<DeskTicketCommentResponse> deskModelWrapper) {
                            if (deskModelWrapper.getErrorModel() != null) {
                                serverErrorMsgRes = R.string.desk_library_msg_comment_failed;
                                handleError(deskModelWrapper.getErrorModel());
                                finish();
                            } else if (deskModelWrapper.getData() != null) {
                                Intent back = new Intent();
                                Gson gson = new Gson();
                                back.putExtra("comment", gson.toJson(deskModelWrapper.getData()));
                                back.putExtra("type", 0);
                                back.putExtra("position", position);
                                back.putExtra("isEdited", false);
                                setResult(RESULT_OK, back);
                                finish();
                                Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_msg_comment_add_success, Toast.LENGTH_SHORT).show();
                            }
                            addLoader.setVisibility(View.GONE);
                        }
                    });
                } else if (conversationType == 1 && eventType == 1) {
                    hideViewsAndMenu();
                    addEditTicketViewModel.updateComment(mTicketId, mCommentId, ((EditText) findViewById(R.id.replay_ticket_edit)).getText().toString(), DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList)).observe(DeskTicketReplyActivity.this, new Observer<DeskModelWrapper<DeskTicketCommentResponse>>() {
                        @Override
                        public void onChanged(DeskModelWrapper<DeskTicketCommentResponse> deskModelWrapper) {
                            if (deskModelWrapper.getErrorModel() != null) {
                                serverErrorMsgRes = R.string.desk_library_msg_comment_update_failed;
                                handleError(deskModelWrapper.getErrorModel());
                                finish();
                            } else if (deskModelWrapper.getData() != null) {
                                Intent back = new Intent();
                                Gson gson = new Gson();
                                back.putExtra("comment", gson.toJson(deskModelWrapper.getData()));
                                back.putExtra("type", 0);
                                back.putExtra("position", position);
                                back.putExtra("isEdited", true);
                                setResult(RESULT_OK, back);
                                finish();
                                Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_msg_comment_update_success, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_msg_comment_update_failed, Toast.LENGTH_SHORT).show();
                            }
                            addLoader.setVisibility(View.GONE);
                        }
                    });
                } else if (conversationType == 0 && eventType == 0) {
                    // In thread mode nothing is requested here; the editor page's reply() or
                    // editDraft() JavaScript function is invoked instead.
                    webView.loadUrl("javascript:" + "reply()");
                } else if (conversationType == 0 && eventType == 1) {
                    webView.loadUrl("javascript:" + "editDraft()");
                }
            }
        } else {
            Toast.makeText(this, R.string.desk_library_msg_attachment_uploading, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the web view to save the typed content as a draft
     */
    public void saveDraft() {
        // Triggers the page's saveDraft() JavaScript function; this class sends no request for it
        // directly.
        webView.loadUrl("javascript:" + "saveDraft()");
    }

    private void hideViewsAndMenu() {
        // runOnUiThread runs the block at once on the UI thread or posts it there otherwise, so
        // the views are only touched on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideAllView(View.GONE);
                addLoader.setVisibility(View.VISIBLE);

            }
        });
        // Set on the calling thread before the menu is invalidated, so the rebuilt options menu
        // sees the send as already started.
        isSendPressed = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The ids and the two type values written here are the ones read back in onCreate's
        // restore branch; super is called last.
        outState.putSerializable("attachmentList", attachmentList);
        outState.putString("comments", String.valueOf(commentBox.getText()));
        outState.putString("typedContent", mTypedContent);
        outState.putInt("conversationType", conversationType);
        outState.putInt("eventType", eventType);
        outState.putString("ticketId", mTicketId);
        outState.putString("threadId", mThreadId);
        outState.putString("commentId", mCommentId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onWebPageFinished() {
        super.onWebPageFinished();
        // Guarded because the loader is only assigned in onCreate.
        if (addLoader != null) {
            addLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // In comment mode, leaving with non-blank text or any uploaded attachment asks for
        // confirmation first.
        if (conversationType == 1 && (!TextUtils.isEmpty(((EditText) findViewById(R.id.replay_ticket_edit)).getText().toString().trim()) || !attachmentList.isEmpty())) {
            showDialogOnBackPress();
        } else if (conversationType == 0 && (!"<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\"> </blockquote>".equals(mTypedContent) || !attachmentList.isEmpty())) {
            showDialogOnBackPress();
        } else {
            super.onBackPressed();
        }
    }


}
