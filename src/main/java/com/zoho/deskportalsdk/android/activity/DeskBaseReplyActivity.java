/*
 * Drives a reply or comment editor built on a WebView whose page holds an editable div with id
 * thread, plus an attachment strip and an options menu for sending, attaching files and using the
 * camera. Subclasses pass in the WebView and an optional EditText through setWebView and
 * setCommentBox, then render the page with loadThread, loadComment or loadThreadContent. The
 * page's scripts call back into JavaScriptInterface, which forwards the HTML to the abstract add
 * and edit on the UI thread. Picked or captured files arrive in onActivityResult, go through
 * checkAndAddAttachments, get a row in the attachment layout and are passed to the abstract
 * uploadAttachments. Two maps keyed by integer row indices track attachments built from server
 * responses and files added in this session, and a self-reposting timer copies the typed HTML into
 * mTypedContent until resetRunnable stops it.
 */
package com.zoho.deskportalsdk.android.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.DrawableHelper;

import org.jsoup.Jsoup;
import org.jsoup.safety.Safelist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base class for Conversation Reply Activity.
 *
 */

public abstract class DeskBaseReplyActivity extends DeskBaseActivity {
    /**
     * Delay between periodic content saves: 5 * 1000 = 5000 ms.
     */
    private static final int SAVE_TIME_INTERVAL = 5 * 1000; // 5 seconds
    private WebView webView;
    private EditText commentBox;
    protected TextView attachment_bar;
    protected ScrollView attchment_scroller;
    /**
     * Attachments built from DeskAttachmentResponse objects in loadAttachment, keyed by their row
     * index; the size is stored as a String so saveFromInstanceState can parse it back.
     */
    protected HashMap<Integer, DeskAttachment> attachmentList = new HashMap<>();
    /**
     * Files added through checkAndAddAttachments, keyed by tobeUploadAttachmentIndex; only the
     * name is set on each entry here.
     */
    protected HashMap<Integer, DeskAttachment> attachmentListTobeUploaded = new HashMap<>();
    /**
     * Incremented for each accepted local file and decremented only when a row is removed from the
     * pending map, not the loaded one.
     */
    protected int attachmentCount = 0;
    /**
     * When true, onCreateOptionsMenu hides the send and attach items.
     */
    protected boolean isSendPressed = false;
    /**
     * Starts true so that only the first onResume with a visible WebView requests focus.
     */
    private boolean isWebFocussed = true;
    /**
     * Latest known HTML of the editor, written by loadThread, by the bridge's setTypedContent and
     * by saveFromInstanceState.
     */
    protected String mTypedContent = "";
    protected int uploadAttachmentIndex = 0;
    /**
     * Next key for a newly added file; loadAttachment resets it to the number of loaded
     * attachments so new keys follow the loaded ones.
     */
    private int tobeUploadAttachmentIndex = 0;
    /**
     * Must be assigned by a subclass before saveContentPeriodically runs; resetRunnable sets it
     * back to null.
     */
    protected Handler mSaveContentHandler;
    /**
     * Output location for the camera app, created in onCameraPermissionSuccess and read when
     * request 102 returns.
     */
    Uri camUri;
    /**
     * Saves once, then posts itself again, so saves keep repeating every 5000 ms until its
     * callbacks are removed.
     */
    private Runnable mSaveContentRunnable = new Runnable() {
        @Override
        public void run() {
            saveContent();
            mSaveContentHandler.postDelayed(this, SAVE_TIME_INTERVAL);
        }
    };

    /**
     * Sets the webview instance for adding and editing the comment/reply
     *
     * @param webView the webview object for Reply and Comment
     */
    protected void setWebView(WebView webView) {
        // The field is set first because the client and listeners below reach the view through it.
        this.webView = webView;
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only shows the WebView when no EditText is in use, or the EditText is hidden;
                // otherwise the loaded page stays in whatever visibility it had.
                if(commentBox == null || commentBox.getVisibility() != View.VISIBLE){
                    DeskBaseReplyActivity.this.webView.setVisibility(View.VISIBLE);
                    // evaluateJavascript exists from KitKat (API 19); older releases run the same
                    // script through a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        DeskBaseReplyActivity.this.webView.evaluateJavascript("javascript:setFocusToContent()", null);
                    } else {
                        DeskBaseReplyActivity.this.webView.loadUrl("javascript:setFocusToContent()");
                    }
                    setFocus();
                    // Subclass hook, called after the view is shown and focus has been requested.
                    onWebPageFinished();
                }

            }
        };
        this.webView.setWebViewClient(webViewClient);
        this.webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the editor hides both the attachment list and the attachment count bar.
                attchment_scroller.setVisibility(View.GONE);
                attachment_bar.setVisibility(View.GONE);
            }
        });
        this.webView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    attchment_scroller.setVisibility(View.GONE);
            }
        });
        // Runs after the client and listeners are attached, so initWebView receives a fully wired
        // view.
        initWebView(this.webView);
    }

    /**
     * Empty by default; subclasses override it to act once the editor page has loaded in WebView
     * mode.
     */
    protected void onWebPageFinished(){

    }

    public void setCommentBox(EditText commentBox) {
        this.commentBox = commentBox;
        // The attachment list is hidden while the EditText has focus and shown again when it loses
        // focus.
        commentBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    attchment_scroller.setVisibility(View.GONE);
                else
                    attchment_scroller.setVisibility(View.VISIBLE);
            }
        });
        commentBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attchment_scroller.setVisibility(View.GONE);
                attachment_bar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Load the recent thread
     *
     * @param response The recent thread object
     * @param mUtil    The DeskUtil instance for the current thread
     */
    public void loadThread(DeskTicketThreadResponse response, DeskUtil mUtil, int count) {
        // Null or blank content loads an empty editor and leaves mTypedContent untouched.
        if(response.getContent()==null || TextUtils.isEmpty(response.getContent().trim())) {
            loadThreadContent("");
            return;
        }
        // Default wrapper: two line breaks then a dotted-border blockquote, with no attribution
        // line.
        String thread = "<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\">";
        if(response.getFromEmail()!=null) {
            String from = TextUtils.htmlEncode(response.getFromEmail());
            // The "On <date> <sender> wrote" line is added only for count 0 with a sender email;
            // the email is HTML-encoded before it is inserted.
            if(count== 0 && from != null)
                thread = "<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\">" +
                        "<br />----&nbsp On &nbsp"
                        + mUtil.getFullDisplayDate(mUtil.getDisplayTime(response.getCreatedTime())) + "&nbsp" + from + "&nbsp wrote &nbsp----<br /><br />";
        }
        // The quoted thread comes from others: only safe markup reaches the editor and its bridge.
        String content = Jsoup.clean(response.getContent(), Safelist.relaxed());
         // mTypedContent holds the same HTML that is loaded, so it matches the page before any
         // script reports back.
         mTypedContent = thread + content + "</blockquote>";
        loadThreadContent(thread + content + "</blockquote>");
    }


    /**
     * Registered on the WebView by loadComment as CommunityComment and by loadThreadContent as
     * TicketThread; page scripts call its annotated methods.
     */
    public class JavaScriptInterface {
        Context context;
        WebView webView;

        JavaScriptInterface(Context context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        /**
         * Only methods annotated with JavascriptInterface are callable from page scripts on API 17
         * and later.
         */
        @JavascriptInterface
        public void reply(final String str, final boolean isDraft) {
            // Bridge calls arrive on a WebView background thread, so the work is posted to the UI
            // thread before add runs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    add(str,isDraft);
                }
            });
        }
        @JavascriptInterface
        public void editDraft(final String str) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    edit(str);
                }
            });
        }

        @JavascriptInterface
        public void setTypedContent(String str) {
            // Assigned directly on the calling bridge thread, with no hop to the UI thread.
            mTypedContent = str;
        }
    }

    /**
     * Add the html content of the WebView object to be saved as draft
     *
     * @param str     Add the html contents of the webview
     * @param isDraft If true , it will be saved as draft and need to discard earlier
     */
    public abstract void add(String str, boolean isDraft);

    /**
     * Edit the WebView contents
     *
     * @param str Add the html contents of the webview
     */
    public abstract void edit(final String str);


    /**
     * Builds the comment editor page: themed CSS, placeholder style, bridge scripts and the
     * editable div prefilled with str, which is inserted as is.
     */
    public void loadComment(String str) {

        DeskUtil mUtil = DeskUtil.getInstance(getApplicationContext());
        String desk_webview_style_css = mUtil.getThemedCss(this,true);
        // Shows the data-placeholder text at half opacity in the hint color only while the thread
        // div is empty and not focused.
        String placeholderCss = "#thread:empty:not(:focus):before{\n" +
                " content:attr(data-placeholder); \n" +
                "opacity:0.5; \n" +
                "color:"+ DeskUtil.getHintColor(getApplicationContext())+"; \n" +
                "}";
        String threadHead = "<div id=\"thread\" "
                + "data-placeholder=\"" + getString(R.string.desk_library_ticket_add_a_comment) + " \" "
                + "contenteditable=\"true\" style=\"height:100%; "
                + "width:100%;border:none;overflow: auto; outline: none;\" >";
        // An added JavaScript interface becomes visible to scripts on the next page load, so it is
        // registered before loadData.
        webView.addJavascriptInterface(new JavaScriptInterface(this, webView), "CommunityComment");
        webView.loadData("<!DOCTYPE html>"
                + "<html><head>"
                + "<meta name=\"viewport\" content=\"minimum-scale=1.0,initial-scale=1.0,maximum-scale=1.0\">"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html charset=utf-8\">"
                + desk_webview_style_css
                + "<style type=\"text/css\">"
                + "#messageContent {-webkit-tap-highlight-color: rgba(0, 0, 0, 0.0);outline: none; }"
                + "blockquote { border-left: 1px solid #BFBFBF !important;padding-left: 6px; margin-left: 10px;"
                + "padding-left: 6px; margin-left: 10px; }"
                + "html { font-size: 16px !important; }"
                + placeholderCss + "</style>"
                + "<script>"
                + "function add() {\nCommunityComment.reply(document.getElementById('thread').innerHTML, false);\n}\n"
                + "function edit() {\nCommunityComment.editDraft(document.getElementById('thread').innerHTML);\n}\n"
                + "function getTypedContent() {\nCommunityComment.setTypedContent(document.getElementById('thread').innerHTML);\n}\n"
                + "function setFocusToContent()\n{\n"
                + "var contentEditableDiv = document.getElementById(\"thread\");"
                + "contentEditableDiv.focus();"
                + "}\n"
                + "function saveDraft() {\nCommunityComment.reply(document.getElementById('thread').innerHTML,true);\n}\n"
                + "</script></head>\n"
                + "<body>"
                + threadHead
                + str
                + "</div></body></html>", "text/html; charset=utf-8", "utf-8");
    }

    /**
     * Same page as loadComment, but with the reply placeholder, the TicketThread bridge name and
     * script functions named reply and editDraft.
     */
    public void loadThreadContent(String str) {
        DeskUtil mUtil = DeskUtil.getInstance(getApplicationContext());
        String desk_webview_style_css = mUtil.getThemedCss(this,true);
        String placeholderCss = "#thread:empty:not(:focus):before{\n" +
                " content:attr(data-placeholder); \n" +
                "opacity:0.5; \n" +
                "color:"+DeskUtil.getHintColor(getApplicationContext())+"; \n" +
                "}";

        String threadHead = "<div id=\"thread\" "
                + "data-placeholder=\"" + getString(R.string.desk_library_ticket_add_a_reply) + " \" "
                + "contenteditable=\"true\" style=\"height:100%; "
                + "width:100%;border:none;overflow: auto; outline: none;\" >";
        webView.addJavascriptInterface(new JavaScriptInterface(this, webView), "TicketThread");
        webView.loadData("<!DOCTYPE html>"
                + "<html><head>"
                + "<meta name=\"viewport\" content=\"minimum-scale=1.0,initial-scale=1.0,maximum-scale=1.0\">"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html charset=utf-8\">"
                + desk_webview_style_css
                + "<style type=\"text/css\">"
                + "#messageContent {-webkit-tap-highlight-color: rgba(0, 0, 0, 0.0);outline: none; }"
                + "blockquote { border-left: 1px solid #BFBFBF !important;padding-left: 6px; margin-left: 10px;"
                + "padding-left: 6px; margin-left: 10px; }"
                + "html { font-size: 16px !important; }"
                + placeholderCss+"</style>"
                + "<script>"
                + "function reply() {\nTicketThread.reply(document.getElementById('thread').innerHTML, false);\n}\n"
                + "function editDraft() {\nTicketThread.editDraft(document.getElementById('thread').innerHTML);\n}\n"
                + "function getTypedContent() {\nTicketThread.setTypedContent(document.getElementById('thread').innerHTML);\n}\n"
                + "function setFocusToContent()\n{\n"
                + "var contentEditableDiv = document.getElementById(\"thread\");"
                + "contentEditableDiv.focus();"
                + "if (typeof contentEditableDiv.prompt === 'function') contentEditableDiv.prompt();"
                + "contentEditableDiv.click();"
                + "}\n"
                + "function saveDraft() {\nTicketThread.reply(document.getElementById('thread').innerHTML,true);\n}\n"
                + "</script></head>\n"
                + "<body>"
                + threadHead
                + str
                + "</div></body></html>", "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns true right after onBackPressed, so the superclass never sees it; the other
        // items fall through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.desk_ticket_attach_newfiles) {
            openFileChooser(item);
        } else if (item.getItemId() == R.id.desk_send_newticket) {
            sendTicket(item);
        } else if (item.getItemId() == R.id.open_camera) {
            openCamera(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the typed reply or comment.
     *
     * @param item The MenuItem of the send option
     */
    public abstract void sendTicket(MenuItem item);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.desk_newticket_menu, menu);
        final MenuItem send = menu.findItem(R.id.desk_send_newticket);
        MenuItem attachfiles = menu.findItem(R.id.attach);

        // Send and attach are hidden once sending has started.
        if (isSendPressed) {
            send.setVisible(false);
            attachfiles.setVisible(false);
        }
        // Below API 21 both icons are tinted by hand with the theme's textColorPrimaryInverse,
        // falling back to transparent.
        if (Build.VERSION.SDK_INT < 21) {

            TypedValue tv = new TypedValue();

            TypedArray style = this.obtainStyledAttributes(tv.data, new int[]{
                    android.R.attr.textColorPrimaryInverse,
            });
            attachfiles.setIcon(DrawableHelper
                    .withContext(this)
                    .withColor(style.getColor(0, Color.TRANSPARENT))
                    .withDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.desk_ic_attach_file_black_24dp))
                    .tint()
                    .get());

            send.setIcon(DrawableHelper
                    .withContext(this)
                    .withColor(style.getColor(0, Color.TRANSPARENT))
                    .withDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.desk_ic_send))
                    .tint()
                    .get());
            // Recycled only after both icons have read the color.
            style.recycle();

        }

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Load the custom UI for attachment
     *
     * @param deskAttachmentResponses Details of the attachments
     */
    protected void loadAttachment(List<DeskAttachmentResponse> deskAttachmentResponses) {
        // Rebuilds the attachment rows from scratch; entries are put into attachmentList under
        // keys 0..n-1 and not cleared first.
        LinearLayout mattachmentLayout = (LinearLayout) findViewById(R.id.deskTicketAttachmentLayout);
        mattachmentLayout.removeAllViews();
        if (deskAttachmentResponses.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < deskAttachmentResponses.size(); i++) {
                DeskAttachmentResponse deskAttachmentResponse = deskAttachmentResponses.get(i);
                final View attachViewLayout = inflater.inflate(R.layout.desk_conversation_attachment_layout, mattachmentLayout, false);
                mattachmentLayout.addView(attachViewLayout);
                ScrollView scrollView = findViewById(R.id.deskTicketAttachmentScrollLayout);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                // The scroller grows one 61 dp row per attachment up to four rows: with 2 rows it
                // is 2 * dpToPx(61), with 5 it stays at 4 * dpToPx(61) and scrolls.
                int itemHeight = mattachmentLayout.getChildCount() > 3 ?
                        4 * DeskUtil.dpToPx(this, 61) : mattachmentLayout.getChildCount() * DeskUtil.dpToPx(this, 61);
                layoutParams.height = itemHeight;
                scrollView.setLayoutParams(layoutParams);
                TextView attachementName = (TextView) attachViewLayout.findViewById(R.id.desk_Sdk_attachment_name);
                ImageView attachmentIcon = (ImageView) attachViewLayout.findViewById(R.id.desk_sdk_file_icon);
                TextView attachmentSize = (TextView) attachViewLayout.findViewById(R.id.desk_sdk_file_size);
                ImageView removeattachment = (ImageView) attachViewLayout.findViewById(R.id.desk_sdk_remove_file);
                // The row's index is its key in attachmentList, so the remove listener deletes the
                // matching entry.
                removeattachment.setTag(i);
                attachementName.setText(deskAttachmentResponse.getName());
                attachmentIcon.setImageResource(DeskUtil.getAttachmentResource(deskAttachmentResponse.getName()));
                attachmentSize.setText(DeskUtil.readableFileSize(deskAttachmentResponse
                        .getSize()));
                DeskAttachment deskAttachment = new DeskAttachment();
                deskAttachment.setId(deskAttachmentResponse.getId());
                deskAttachment.setName(deskAttachmentResponse.getName());
                deskAttachment.setSize(String.valueOf(deskAttachmentResponse.getSize()));
                attachmentList.put(i, deskAttachment);
                removeattachment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        attachmentList.remove(view.getTag());
                        mattachmentLayout.removeView(attachViewLayout);
                        // With no rows left the whole scroller is hidden.
                        if (mattachmentLayout.getChildCount() <= 0) {
                            findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                        }
                        // For 1 to 4 rows the height is recomputed from the first row's measured
                        // height plus its margins, e.g. 3 rows of 150 px with 8 px top and bottom
                        // margins give 450 + 24 + 24 = 498 px; above 4 rows it is left as is.
                        if (mattachmentLayout.getChildCount() <= 4 && mattachmentLayout.getChildCount() >= 1) {
                            ScrollView scrollView = findViewById(R.id.deskTicketAttachmentScrollLayout);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                            LinearLayout.LayoutParams childViewParams = (LinearLayout.LayoutParams) mattachmentLayout.getChildAt(0).getLayoutParams();
                            layoutParams.width = scrollView.getWidth();
                            layoutParams.height = mattachmentLayout.getChildAt(0).getHeight() * mattachmentLayout.getChildCount()
                                    + (childViewParams.topMargin * mattachmentLayout.getChildCount()) + (childViewParams.bottomMargin * mattachmentLayout.getChildCount());
                            scrollView.setLayoutParams(layoutParams);
                        }
                        // This label counts only attachmentList, while the add path counts both
                        // maps.
                        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
                    }
                });
            }

        }
        // Both indices continue after the loaded attachments, e.g. 2 loaded rows use keys 0 and 1,
        // so the first new file gets key 2.
        uploadAttachmentIndex = attachmentList.size();
        tobeUploadAttachmentIndex = attachmentList.size();
        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
    }


    /**
     * Obtains the attachment from the picked files or the camera result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 101 is the file picker and needs only non-null data; 102 is the camera and also
        // needs camUri and RESULT_OK.
        if (requestCode == 101 && data != null) {
            new DeskBaseActivity.GetAttachmentDataTask(this, data, null).execute();
        } else if (requestCode == 102 && camUri != null && resultCode == RESULT_OK) {
            // A null result from reading the captured file shows the file error toast instead of
            // adding a row.
            DeskLocalAttachment mFile = DeskUtil.getInstance(getApplicationContext()).getFileDataFrmFileCam(camUri);
            if (mFile != null)
                checkAndAddAttachments(mFile);
            else
                Toast.makeText(this, getResources().getString(R.string.desk_library_newticket_file_error), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before setFocus, so later resumes leave focus alone.
        if (webView.getVisibility() == View.VISIBLE && isWebFocussed) {
            isWebFocussed = false;
            setFocus();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the save timer before teardown so it does not keep firing on a destroyed activity.
        resetRunnable();
        super.onDestroy();
    }


    /**
     * Upload the attachment to the Server
     *
     * @param mimetype   The mime type or content type of the file
     * @param name       The name f the attachment
     * @param datauri    The URI path of the file
     * @param mprogress  The attachment view holding the upload progress bar
     * @param count      The index of the attachment
     */

    public abstract void uploadAttachments(String mimetype, String name, Uri datauri, View mprogress, final int count);


    /**
     * Check for the attachment size which should be less than 20MB and add to the custom attachment layout
     *
     * @param file TicketFile data
     */
    @Override
    protected void checkAndAddAttachments(final DeskLocalAttachment file) {
        // The base class runs its own handling before the size check and the row setup here.
        super.checkAndAddAttachments(file);
        // Size is in bytes divided by 1000 * 1000, so 19,999,999 bytes (19.999999) is accepted and
        // 20,000,000 bytes (20.0) is rejected.
        if (file.getSize() / (1000.0 * 1000.0) < 20) {
            final LinearLayout mattachmentLayout = (LinearLayout) findViewById(R.id.deskTicketAttachmentLayout);
            final View attachViewLayout = getLayoutInflater().inflate(R.layout.desk_conversation_attachment_layout, mattachmentLayout, false);
            TextView attachementName = (TextView) attachViewLayout.findViewById(R.id.desk_Sdk_attachment_name);
            ImageView attachmentIcon = (ImageView) attachViewLayout.findViewById(R.id.desk_sdk_file_icon);
            TextView attachmentSize = (TextView) attachViewLayout.findViewById(R.id.desk_sdk_file_size);
            ProgressBar mprogress = (ProgressBar) attachViewLayout.findViewById(R.id.desk_sdk_upload_progress);
            mprogress.setVisibility(View.VISIBLE);
            ImageView removeattachment = (ImageView) attachViewLayout.findViewById(R.id.desk_sdk_remove_file);
            attachmentIcon.setImageResource(DeskUtil.getAttachmentResource(file.getName()));
            attachementName.setText(file.getName());
            attachmentSize.setText(DeskUtil.readableFileSize(file.getSize()));
            // The row is tagged with its map key so its remove listener can find the entry later.
            attachViewLayout.setTag(tobeUploadAttachmentIndex);
            removeattachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A key found in attachmentList is removed there; otherwise it comes from the
                    // pending map and attachmentCount drops by one.
                    if (attachmentList.get(attachViewLayout.getTag()) != null) {
                        attachmentList.remove(attachViewLayout.getTag());
                    } else {
                        attachmentListTobeUploaded.remove(attachViewLayout.getTag());
                        attachmentCount--;
                    }
                    mattachmentLayout.removeView(attachViewLayout);
                    if (mattachmentLayout.getChildCount() <= 0) {
                        findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                    }
                    if (mattachmentLayout.getChildCount() <= 4 && mattachmentLayout.getChildCount() >= 1) {
                        ScrollView scrollView = findViewById(R.id.deskTicketAttachmentScrollLayout);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                        LinearLayout.LayoutParams childViewParams = (LinearLayout.LayoutParams) mattachmentLayout.getChildAt(0).getLayoutParams();
                        layoutParams.width = scrollView.getWidth();
                        layoutParams.height = mattachmentLayout.getChildAt(0).getHeight() * mattachmentLayout.getChildCount()
                                + (childViewParams.topMargin * mattachmentLayout.getChildCount()) + (childViewParams.bottomMargin * mattachmentLayout.getChildCount());
                        scrollView.setLayoutParams(layoutParams);
                    }
                    attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));

                }
            });
            attachmentCount++;
            final DeskAttachment deskAttachment = new DeskAttachment();
            deskAttachment.setName(file.getName());
            // The pending entry is stored under the same key as the row tag.
            attachmentListTobeUploaded.put(tobeUploadAttachmentIndex, deskAttachment);

            // View changes are posted with runOnUiThread, which runs them immediately when already
            // on the UI thread and queues them otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mattachmentLayout.addView(attachViewLayout);
                    // Same sizing as loadAttachment: one 61 dp row per attachment, capped at four
                    // rows.
                    int itemHeight = mattachmentLayout.getChildCount() > 3 ?
                            4 * DeskUtil.dpToPx(DeskBaseReplyActivity.this, 61) : mattachmentLayout.getChildCount() * DeskUtil.dpToPx(DeskBaseReplyActivity.this, 61);
                    ScrollView scrollView = findViewById(R.id.deskTicketAttachmentScrollLayout);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                    layoutParams.height = itemHeight;
                    scrollView.setLayoutParams(layoutParams);
                    attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));
                    attchment_scroller.setVisibility(View.VISIBLE);

                }
            });
            // The row view is passed so the upload can drive its progress bar, and the key ties
            // the result back to the map entry; the index then moves on for the next file.
            uploadAttachments(file.getMimeType(), file.getName(), file.getDataUri(), attachViewLayout, tobeUploadAttachmentIndex);
            tobeUploadAttachmentIndex++;
        } else {
            // Oversized files get no row, no map entry and no upload, only a toast.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DeskBaseReplyActivity.this, getResources().getString(R.string.desk_library_newticket_file_size_error), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Restores the comment typed and files attached after screen orientation change
     *
     * @param savedInstanceState Bundle which stores the comments typed
     */
    protected void saveFromInstanceState(Bundle savedInstanceState) {

        // Expects the Bundle to contain typedContent and an attachmentList HashMap; only
        // attachmentList is restored, the pending map is not read.
        mTypedContent = savedInstanceState.getString("typedContent");
        attachmentList= (HashMap<Integer, DeskAttachment>) savedInstanceState.getSerializable("attachmentList");

        List<DeskAttachmentResponse> deskAttachmentResponses = new ArrayList<>();

        for (Integer index : attachmentList.keySet()) {
            DeskAttachment deskAttachment = attachmentList.get(index);
            DeskAttachmentResponse deskAttachmentResponse = new DeskAttachmentResponse();
            deskAttachmentResponse.setId(deskAttachment.getId());
            deskAttachmentResponse.setName(deskAttachment.getName());
            // Sizes were stored with String.valueOf in loadAttachment, so they parse back as long.
            deskAttachmentResponse.setSize(Long.parseLong(deskAttachment.getSize()));
            deskAttachmentResponses.add(deskAttachmentResponse);
        }
        // Cleared so loadAttachment renumbers the rows from 0, e.g. saved keys {0, 2} come back as
        // 0 and 1.
        attachmentList.clear();
        loadAttachment(deskAttachmentResponses);
    }

    /**
     * Saves the content typed periodically.
     */
    protected void saveContentPeriodically() {
        // Throws a NullPointerException if mSaveContentHandler has not been assigned.
        mSaveContentHandler.postDelayed(mSaveContentRunnable, SAVE_TIME_INTERVAL);
    }

    private void saveContent() {
        // Both page templates define getTypedContent, which reports the div's HTML through
        // setTypedContent into mTypedContent.
        String dataurl = "javascript:getTypedContent();";
        loadScriptToWebView(webView, dataurl);
    }

    /**
     * Stops the periodic saving of the typed content.
     */
    protected void resetRunnable() {
        // Safe to call repeatedly: after the first call the handler is null and nothing happens.
        if (null != mSaveContentHandler) {
            mSaveContentHandler.removeCallbacks(mSaveContentRunnable);
            mSaveContentHandler = null;
        }
    }

    /**
     * Sets the focus to the Reply Box or the Comment box
     */
    protected void setFocus() {
        // The 100 ms delay lets the view settle before focus is requested; the keyboard is asked
        // for only if requestFocus succeeds.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView.requestFocus()) {
                    ((InputMethodManager) getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).showSoftInput(webView,
                            InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
    }

    @Override
    protected void onCameraPermissionSuccess() {
        ContentValues values = new ContentValues();
        // Inserts an empty MediaStore image row so the camera app has a content URI to write the
        // photo into.
        camUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, camUri);
        try {
            startActivityForResult(intent, 102);
        }catch (ActivityNotFoundException e){
            // No camera app shows a toast; a SecurityException requests camera permission again.
            Toast.makeText(this,R.string.des_library_no_app_message,Toast.LENGTH_SHORT).show();
        }catch (SecurityException exception) {
            requestForCamera();
        }
    }

    /**
     * Checks if the camera hardware is present.
     *
     * @param menu The main menu option to hide or display the camera icon option
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Devices without a camera never show the camera item.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
            menu.findItem(R.id.open_camera).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStoragePermissionSuccess() {
        super.onStoragePermissionSuccess();
        // Opens any openable file type and returns as request 101 to onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Multiple selection is requested only on API 18 and later, where EXTRA_ALLOW_MULTIPLE
        // exists.
        if (Build.VERSION.SDK_INT >= 18)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, 101);
    }
}
