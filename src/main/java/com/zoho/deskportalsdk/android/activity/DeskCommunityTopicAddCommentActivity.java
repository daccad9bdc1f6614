/*
 * Lets a user write a comment on a community topic in a WebView editor, attach files, and send it.
 * onCreate takes the topic id and mode flags from the launching intent, or from saved state when
 * the activity is recreated. It also prepares the view model with the shared repository. Each
 * attachment is uploaded on its own through the view model. The inherited counters
 * attachmentCount, attachmentListTobeUploaded and attachmentList track those uploads, and
 * sendTicket refuses to start while any are in flight. Once a comment is posted, add returns the
 * new comment as JSON together with the caller's list position through setResult, then finishes.
 */
package com.zoho.deskportalsdk.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskAddEditCommunityViewModel;

public class DeskCommunityTopicAddCommentActivity extends DeskBaseReplyActivity {
    private WebView webView;
    private ProgressBar addLoader;
    private EditText commentBox;
    /**
     * mTopicId is the topic the comment is posted to. mCommentId is read from an existing comment
     * passed in when conversationType is 0, and it survives recreation through the saved state.
     */
    private  long mTopicId,mCommentId;
    /**
     * Together these choose the script sendTicket runs. Both 0 runs add(), and conversationType 0
     * with eventType 1 runs edit(). Any other pair makes the send action do nothing.
     */
    private int  conversationType, eventType;
    /**
     * Not used to build the comment. It is only echoed back in the result intent so the caller can
     * tell where the new comment belongs.
     */
    private int position = 0;
    private DeskAddEditCommunityViewModel addEditCommunityViewModel;
    private DeskUtil deskutil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desk_ticket_replay);
        mTopicId = getIntent().getLongExtra("topicId", 0);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.desk_title)).setText(R.string.desk_library_thread_option_comment);
        webView = (WebView) findViewById(R.id.desk_reply_text_area);
        addLoader = (ProgressBar) findViewById(R.id.desk_sdk_ticket_loader);
        commentBox = (EditText) findViewById(R.id.replay_ticket_edit);
        attachment_bar = (TextView) findViewById(R.id.desk_sdk_attachment_bar);
        attchment_scroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
        LinearLayout attchmentList = findViewById(R.id.deskTicketAttachmentLayout);
        Gson gson=new Gson();
        // getExtras() is used directly, so the launching intent must carry extras. Missing int
        // keys read as 0, and 0 selects the add path.
        conversationType = getIntent().getExtras().getInt("conversationType");
        eventType = getIntent().getExtras().getInt("eventType");
        position = getIntent().getExtras().getInt("position");
        // At this point the label counts only finished uploads held in attachmentList.
        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
        addEditCommunityViewModel = ViewModelProviders.of(this).get(DeskAddEditCommunityViewModel.class);
        DeskBaseRepository apiRepository = DeskBaseRepository.getInstance(getApplicationContext());
        // The view model must be initialised here, before add or uploadAttachments can call into
        // it.
        addEditCommunityViewModel.init(apiRepository);
        setWebView(webView);
        // Saved state wins over the intent. The base class restores attachment state first, then
        // the ids, the mode flags and the text that was typed before recreation are reloaded into
        // the editor.
        if(savedInstanceState!=null)
        {
         saveFromInstanceState(savedInstanceState);
            mTopicId = savedInstanceState.getLong("topicId");
            mCommentId=savedInstanceState.getLong("commentId");
            eventType=savedInstanceState.getInt("eventType");
            conversationType=savedInstanceState.getInt("conversationType");
            loadComment(savedInstanceState.getString("typedContent"));
            commentBox.setVisibility(View.GONE);
        }else if (conversationType == 0) {
            // On a fresh start with conversationType 0, the intent must also carry the
            // "communityComment" JSON. Its content preloads the editor, and its attachments are
            // shown when the list is non-empty.
            DeskForumCommentResponse comment= gson.fromJson(getIntent().getExtras().getString("communityComment"), DeskForumCommentResponse.class);
            mCommentId=comment.getId();
            loadComment(comment.getContent());
        commentBox.setVisibility(View.GONE);
        if(comment.getAttachments().size()>0){
            loadAttachment(comment.getAttachments());
        }
        }
        attachment_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Tapping the bar toggles the attachment strip. Opening it first hides the
                // keyboard, and the strip only appears when it holds at least one attachment row.
                if (attchment_scroller.isShown()) {
                    attchment_scroller.setVisibility(View.GONE);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (attchmentList.getChildCount() > 0) {
                        attchment_scroller.setVisibility(View.VISIBLE);
                        attchment_scroller.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.show_attachment));
                    }
                }
            }
        });
        attachKeyboardListeners();
        mSaveContentHandler=new Handler();
        saveContentPeriodically();
    }

    @Override
    protected void onShowKeyboard(int keyboardHeight) {
        // When the keyboard shows, the attachment strip collapses. When the keyboard hides, only
        // the bar comes back, and the strip stays closed until it is tapped again.
        attchment_scroller.setVisibility(View.GONE);
    }

    @Override
    protected void onHideKeyboard() {
        attachment_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void add(String editorText, boolean isDraft) {
        // Null or empty text only shows a toast, and no request is made.
        if(!TextUtils.isEmpty(editorText)) {
            // These view changes are posted with runOnUiThread so they still work when add is
            // called off the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addLoader.setVisibility(View.VISIBLE);
                    hideAllView(View.GONE);
                }
            });
            // isSendPressed is set before the menu is invalidated so the rebuilt menu sees the
            // sending state.
            isSendPressed = true;
            supportInvalidateOptionsMenu();
            resetRunnable();
            // Only finished uploads in attachmentList are converted and sent. Uploads still
            // pending are never included.
            addEditCommunityViewModel.addCommunityComment(mTopicId, editorText, DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList)).observe(this, new Observer<DeskModelWrapper<DeskForumCommentResponse>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskForumCommentResponse> commentResponseDeskModelWrapper) {
                    // An error takes precedence over data. Whichever branch runs, the observer
                    // ends with finish(), so a failed post also closes the screen, and the caller
                    // then gets no RESULT_OK.
                    if(commentResponseDeskModelWrapper.getErrorModel()!=null) {
                        serverErrorMsgRes=R.string.desk_library_msg_comment_add_failed;
                        handleError(commentResponseDeskModelWrapper.getErrorModel());
                    } else if (commentResponseDeskModelWrapper.getData() != null) {
                        Intent resultIntent = new Intent();
                                Gson gson = new Gson();
                                String comment = gson.toJson(commentResponseDeskModelWrapper.getData());
                                resultIntent.putExtra("comment", comment);
                                resultIntent.putExtra("position", position);
                                resultIntent.putExtra("isEdited", false);
                                setResult(RESULT_OK, resultIntent);
                                Toast.makeText(DeskCommunityTopicAddCommentActivity.this, R.string.desk_library_msg_comment_add_success, Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }
            });
        }
        else
        {
            Toast.makeText(this, R.string.desk_library_community_comment_empty_error, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void edit(String editorText) {
            resetRunnable();
    }

    @Override
    public void uploadAttachments(String uri, String attachmentName, Uri fileUri, View attachViewLayout, int uploadAttachmentIndex) {
        // uploadAttachmentIndex keys this attachment in attachmentListTobeUploaded until the
        // upload finishes or fails.
        addEditCommunityViewModel.uploadAttachments(uri, attachmentName, fileUri, uploadAttachmentIndex).observe(this, new Observer<DeskModelWrapper<DeskAttachment>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskAttachment> attachmentDeskModelWrapper) {
                if(attachmentDeskModelWrapper.getErrorModel()!=null){
                    serverErrorMsgRes=R.string.desk_library_newticket_file_error;
                    handleError(attachmentDeskModelWrapper.getErrorModel());
                    // wasPending makes sure attachmentCount is decremented only for an attachment
                    // that was still pending. For example, with two uploads pending the count is
                    // 2. One failure drops it to 1, and sending stays blocked until the other
                    // upload completes.
                    boolean wasPending = attachmentListTobeUploaded.remove(Integer.valueOf(uploadAttachmentIndex)) != null;
                    LinearLayout attchmentList = findViewById(R.id.deskTicketAttachmentLayout);
                    if (attchmentList != null) {
                        attchmentList.removeView(attachViewLayout);
                    }
                    if (attchmentList != null) {
                        // Removing the last attachment row also hides the strip.
                        if (attchmentList.getChildCount() <= 0) {
                            findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                        }
                    }
                    DeskCommunityTopicAddCommentActivity.this.uploadAttachmentIndex++;
                    if (wasPending) {
                        attachmentCount--;
                    }
                } else if (attachmentDeskModelWrapper.getData()!=null) {
                    // A success counts only if its index is still pending. In that case the entry
                    // moves from the pending map into attachmentList, its spinner is hidden and
                    // the count drops by one. A result for an index that is no longer pending only
                    // advances the index.
                    if (attachmentListTobeUploaded.get(attachmentDeskModelWrapper.getData().getIndex()) != null) {
                        attachmentListTobeUploaded.remove(Integer.valueOf(attachmentDeskModelWrapper.getData().getIndex()));
                        attachmentList.put(attachmentDeskModelWrapper.getData().getIndex(), attachmentDeskModelWrapper.getData());
                        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
                        attachViewLayout.findViewById(R.id.desk_sdk_upload_progress).setVisibility(View.GONE);
                        DeskCommunityTopicAddCommentActivity.this.uploadAttachmentIndex++;
                        attachmentCount--;
                    }else{
                        DeskCommunityTopicAddCommentActivity.this.uploadAttachmentIndex++;
                    }
                }
                // Overrides the uploaded-only count set above with pending plus uploaded. For
                // example, 1 pending and 2 uploaded shows 3.
                attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));

            }
        });
    }

    /**
     * Applies one visibility to the editor, text box, bar and strip together. add uses it with
     * GONE while the loader is visible.
     */
    private void hideAllView(int visibility){
        webView.setVisibility(visibility);
        commentBox.setVisibility(visibility);
        attachment_bar.setVisibility(visibility);
        attchment_scroller.setVisibility(visibility);
    }

    @Override
    public void sendTicket(MenuItem item) {
        // attachmentCount is non-zero while uploads are in flight, and the script is only run once
        // it reaches 0.
        if(attachmentCount==0) {
            if (conversationType == 0 && eventType == 0) {
                webView.loadUrl("javascript:add()");
            } else if (conversationType == 0 && eventType == 1) {
                webView.loadUrl("javascript:edit()");
            }
        }else{
            Toast.makeText(this, R.string.desk_library_msg_attachment_uploading, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read in the restore branch of onCreate. "typedContent" is the
        // value reloaded into the editor there.
        outState.putSerializable("attachmentList", attachmentList);
        outState.putString("comments", String.valueOf(commentBox.getText()));
        outState.putString("typedContent",mTypedContent);
        outState.putInt("conversationType",conversationType);
        outState.putInt("eventType",eventType);
        outState.putLong("commentId",mCommentId);
        outState.putLong("topicId",mTopicId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The screen closes directly only when the typed content is exactly the empty string and
        // no attachment has been uploaded. A null mTypedContent also leads to the confirmation
        // dialog.
        if("".equals(mTypedContent) && attachmentList.isEmpty()){
            super.onBackPressed();
        }else {
            showDialogOnBackPress();
        }
    }
}
