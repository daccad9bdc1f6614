// Stand-in for the Zoho Desk portal SDK's base screen (not served): themes every desk activity
// with the style given to ZohoDeskPortalSDK.setThemeResource, shows errors as a toast or on the
// screen's error page, drives the HTML editors' web views, reports the soft keyboard, asks for the
// camera and storage permissions and turns picked files into attachments.
package com.zoho.deskportalsdk.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.io.File;
import java.util.ArrayList;

public abstract class DeskBaseActivity extends AppCompatActivity {

    private static final int PERMISSIONS_REQUEST_STORAGE = 301;
    private static final int PERMISSIONS_REQUEST_CAMERA = 302;
    /** A height difference above this many dp between the window and the visible frame is the keyboard. */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 150;

    protected View mErrorLayout;
    /** Message of a server error shown on the error page or by handleError(model, true); -1 is the default text. */
    protected int serverMsgResource = -1;
    /** Message of a server error shown by handleError(model); -1 is the default text. */
    protected int serverErrorMsgRes = -1;

    private View keyboardRoot;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    private boolean keyboardShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = ZohoDeskPortalSDK.getInstance(getApplicationContext()).getThemeResource();
        if (theme != 0) {
            setTheme(theme);
        }
        // The desk attributes get a value unless the app's theme already gives one.
        getTheme().applyStyle(R.style.desk_theme_defaults, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (keyboardRoot != null && keyboardListener != null) {
            keyboardRoot.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        super.onDestroy();
    }

    /** Toasts a failed request: the no-network text for 101, the screen's failure message otherwise. */
    protected void handleError(DeskErrorModel deskErrorModel) {
        if (101 == deskErrorModel.getErrorCode()) {
            Toast.makeText(this, R.string.DeskPortal_Error_message_noInternet, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, serverErrorMsgRes == -1 ? R.string.desk_library_server_error : serverErrorMsgRes,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * As a toast (101 and 102 only), or on the error page in mErrorLayout: no network with a retry
     * button (101), no data (103), or the screen's server message.
     */
    protected void handleError(DeskErrorModel deskErrorModel, boolean isToastOnly) {
        if (isToastOnly) {
            if (101 == deskErrorModel.getErrorCode()) {
                Toast.makeText(this, R.string.DeskPortal_Error_message_noInternet, Toast.LENGTH_SHORT).show();
            } else if (102 == deskErrorModel.getErrorCode()) {
                Toast.makeText(this, serverMsgResource == -1 ? R.string.desk_library_server_error : serverMsgResource,
                        Toast.LENGTH_SHORT).show();
            }
        } else if (mErrorLayout != null) {
            ImageView imageView = mErrorLayout.findViewById(R.id.desk_community_error_img);
            TextView errorMessage = mErrorLayout.findViewById(R.id.desk_community_error_msg);
            View retry = mErrorLayout.findViewById(R.id.desk_community_retry);
            retry.setVisibility(View.GONE);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retry();
                }
            });
            if (101 == deskErrorModel.getErrorCode()) {
                imageView.setImageResource(R.drawable.ic_desk_no_network_connection);
                errorMessage.setText(R.string.DeskPortal_Error_message_noInternet);
                retry.setVisibility(View.VISIBLE);
            } else if (103 == deskErrorModel.getErrorCode()) {
                imageView.setImageResource(R.drawable.ic_desk_no_data);
                errorMessage.setText(R.string.desk_library_no_data);
            } else {
                imageView.setImageResource(R.drawable.ic_desk_error);
                errorMessage.setText(serverMsgResource == -1 ? R.string.desk_library_server_error : serverMsgResource);
            }
            mErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Called by the retry button of the error page; screens that fetch again override it. */
    protected void retry() {
    }

    /** Settings the HTML editors need: their scripts run in the page. */
    protected void initWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    /** Runs a script ("javascript:" prefix optional) in the page of the web view. */
    public void loadScriptToWebView(WebView webView, String script) {
        if (webView == null) {
            return;
        }
        String js = script.startsWith("javascript:") ? script.substring("javascript:".length()) : script;
        webView.evaluateJavascript(js, null);
    }

    /** From now on onShowKeyboard / onHideKeyboard tell when the soft keyboard opens and closes. */
    protected void attachKeyboardListeners() {
        if (keyboardListener != null) {
            return;
        }
        keyboardRoot = findViewById(android.R.id.content);
        final int minHeight = DeskUtil.dpToPx(this, KEYBOARD_MIN_HEIGHT_DP);
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                keyboardRoot.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = keyboardRoot.getRootView().getHeight() - visible.bottom;
                if (keyboardHeight > minHeight) {
                    if (!keyboardShown) {
                        keyboardShown = true;
                        onShowKeyboard(keyboardHeight);
                    }
                } else if (keyboardShown) {
                    keyboardShown = false;
                    onHideKeyboard();
                }
            }
        };
        keyboardRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    protected void onShowKeyboard(int keyboardHeight) {
    }

    protected void onHideKeyboard() {
    }

    /** Asks before leaving a screen with unsent content; Continue discards it and closes the screen. */
    protected void showDialogOnBackPress() {
        AlertDialog.Builder builder = DeskUtil.isDarkTheme(this)
                ? new AlertDialog.Builder(this, R.style.desk_AlertDialog_Dark) : new AlertDialog.Builder(this);
        builder.setMessage(R.string.desk_library_community_discard_alert)
                .setNegativeButton(R.string.desk_library_community_cancel, null)
                .setPositiveButton(R.string.desk_library_community_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    public void openFileChooser(MenuItem item) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onStoragePermissionSuccess();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_STORAGE);
        }
    }

    public void openCamera(MenuItem item) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionSuccess();
        } else {
            requestForCamera();
        }
    }

    protected void requestForCamera() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted && requestCode == PERMISSIONS_REQUEST_CAMERA) {
            onCameraPermissionSuccess();
        } else if (granted && requestCode == PERMISSIONS_REQUEST_STORAGE) {
            onStoragePermissionSuccess();
        }
    }

    /** The camera may be used; screens that take pictures open it here. */
    protected void onCameraPermissionSuccess() {
    }

    /** Files may be read; screens that attach files open the chooser here. */
    protected void onStoragePermissionSuccess() {
    }

    /** A picked file to attach; screens with attachments add and upload it. */
    protected void checkAndAddAttachments(DeskLocalAttachment attachment) {
    }

    /**
     * Reads the files of a chooser result (or the one uri given) off the main thread, with a
     * progress dialog up, and hands each to checkAndAddAttachments.
     */
    protected class GetAttachmentDataTask extends AsyncTask<String, Void, ArrayList<DeskLocalAttachment>> {

        private final Activity activity;
        private final Intent data;
        private final Uri uri;
        private AlertDialog progressDialog;

        public GetAttachmentDataTask(Activity activity, Intent data, Uri uri) {
            this.activity = activity;
            this.data = data;
            this.uri = uri;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setView(activity.getLayoutInflater().inflate(R.layout.layout_progress_dialog, null))
                    .create();
            progressDialog.show();
        }

        @Override
        protected ArrayList<DeskLocalAttachment> doInBackground(String... params) {
            ArrayList<DeskLocalAttachment> attachments = new ArrayList<>();
            if (uri != null) {
                addAttachment(attachments, uri);
            } else if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    addAttachment(attachments, clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                addAttachment(attachments, data.getData());
            }
            return attachments;
        }

        @Override
        protected void onPostExecute(ArrayList<DeskLocalAttachment> attachments) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            for (DeskLocalAttachment attachment : attachments) {
                checkAndAddAttachments(attachment);
            }
        }

        private void addAttachment(ArrayList<DeskLocalAttachment> attachments, Uri fileUri) {
            DeskLocalAttachment attachment = new DeskLocalAttachment();
            attachment.setDataUri(fileUri);
            if ("file".equals(fileUri.getScheme())) {
                File file = new File(fileUri.getPath());
                attachment.setName(file.getName());
                attachment.setSize(file.length());
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                if (extension != null) {
                    attachment.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                }
            } else {
                attachment.setMimeType(activity.getContentResolver().getType(fileUri));
                Cursor cursor = activity.getContentResolver().query(fileUri,
                        new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
                if (cursor == null) {
                    return;
                }
                try {
                    if (!cursor.moveToFirst()) {
                        return;
                    }
                    attachment.setName(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                    attachment.setSize(cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
                } finally {
                    cursor.close();
                }
            }
            attachments.add(attachment);
        }
    }
}
