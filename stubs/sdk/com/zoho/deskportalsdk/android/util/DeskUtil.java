// Stand-in for the Zoho Desk portal SDK's general helper (not served): units, theme colours, dates,
// attachment bookkeeping and the module switches of the app's DeskConfig.
package com.zoho.deskportalsdk.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.zoho.deskportalsdk.DeskConfig;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.activity.DeskNavigationActivity;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeMap;

public class DeskUtil {

    // The server's time stamps, in GMT.
    private static final String[] SERVER_TIME_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};
    private static final String[] IMAGE_EXTENSIONS = {"png", "jpg", "jpeg", "gif", "bmp", "webp"};

    private static DeskUtil instance;

    private final Context context;

    private DeskUtil(Context context) {
        this.context = context;
    }

    public static synchronized DeskUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DeskUtil(appContext);
        }
        return instance;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The icon of an attachment row: a picture for image files, a document for the rest. */
    public static int getAttachmentResource(String fileName) {
        String extension = fileName != null && fileName.contains(".")
                ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.US) : "";
        for (String imageExtension : IMAGE_EXTENSIONS) {
            if (imageExtension.equals(extension)) {
                return android.R.drawable.ic_menu_gallery;
            }
        }
        return android.R.drawable.ic_menu_agenda;
    }

    /** A size in decimal units, as the 20 MB attachment limit counts them, e.g. "1.5 MB". */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = Math.min((int) (Math.log10(size) / 3), units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1000, group)) + " " + units[group];
    }

    /** Colours by name for the initials badges; the stand-in gives none, so the badges keep the layout's. */
    public static HashMap<String, String> getColorMap() {
        return new HashMap<>();
    }

    /** The theme's hint colour as a CSS colour, for the placeholders of the HTML editors. */
    public static String getHintColor(Context context) {
        return toCss(getThemedColor(context, android.R.attr.textColorHint));
    }

    /** The colour of a theme attribute, or the fallback colour resource when the theme has none. */
    public static int getThemeColor(Context context, int attr, int fallbackColorRes) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.hasValue(0) ? array.getColor(0, 0) : ContextCompat.getColor(context, fallbackColorRes);
        } finally {
            array.recycle();
        }
    }

    /** The colour of a theme attribute; 0 when the theme has none. */
    public static int getThemedColor(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    /** Whether the theme's window background is dark. */
    public static boolean isDarkTheme(Context context) {
        int background = getThemedColor(context, android.R.attr.colorBackground);
        return Color.alpha(background) != 0 && ColorUtils.calculateLuminance(background) < 0.5;
    }

    public static boolean isConnectedToNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    /** A menu title with the icon drawn before the text. */
    public static CharSequence menuIconWithText(Drawable icon, String title, Context context) {
        SpannableString text = new SpannableString("    " + title);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            text.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** Shows a name's initials (up to two) in the badge in place of its picture. */
    public static void showLogoText(String name, ImageView image, TextView logo) {
        StringBuilder initials = new StringBuilder();
        if (name != null) {
            for (String word : name.trim().split("\\s+")) {
                if (!word.isEmpty() && initials.length() < 2) {
                    initials.appendCodePoint(Character.toUpperCase(word.codePointAt(0)));
                }
            }
        }
        logo.setText(initials.toString());
        logo.setVisibility(View.VISIBLE);
        image.setVisibility(View.GONE);
    }

    /** Opens the portal's module screen: 0 help center, 1 community, 3 my tickets (drawer order). */
    public static void openDeskNavigation(Activity activity, int module, HashMap screenSpecificConfig) {
        Intent intent = new Intent(activity, DeskNavigationActivity.class);
        intent.putExtra("moduleToBeOpened", module);
        if (screenSpecificConfig != null) {
            intent.putExtra("screenSpecificConfig", screenSpecificConfig);
        }
        activity.startActivity(intent);
    }

    public static void checkAndLogMessage(String message) {
        ZohoDeskPortalSDK.Logger.log(message);
    }

    /** A server time stamp in milliseconds; null when there is none. */
    public Long getDisplayTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String format : SERVER_TIME_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            parser.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                return parser.parse(time).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        checkAndLogMessage("Unreadable time " + time);
        return null;
    }

    /** How long ago a time was, e.g. "5 minutes ago" ("5 min. ago" when abbreviated). */
    public String calculateTimeElapsed(Context context, Long time, boolean abbreviate) {
        if (time == null) {
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                abbreviate ? DateUtils.FORMAT_ABBREV_RELATIVE : 0).toString();
    }

    /** A time as a full local date, e.g. "Mar 4, 2024 09:15 AM". */
    public String getFullDisplayDate(Long time) {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.getDefault()).format(time);
    }

    /**
     * The theme's text and link colours as a style block for HTML content. With pageColors the page
     * also takes the theme's background; without, it stays transparent over the view's own.
     */
    public String getThemedCss(Context context, boolean pageColors) {
        return "<style type=\"text/css\">"
                + "body { color: " + toCss(getThemedColor(context, android.R.attr.textColorPrimary)) + ";"
                + (pageColors ? " background-color: " + toCss(getThemedColor(context, android.R.attr.colorBackground)) + ";" : "")
                + " word-wrap: break-word; }"
                + " a { color: " + toCss(getThemedColor(context, android.R.attr.colorAccent)) + "; }"
                + " img { max-width: 100%; height: auto; }"
                + "</style>";
    }

    /** The finished uploads in the order of their attachment rows. */
    public List<DeskAttachment> getAttachmentsListToSend(HashMap<Integer, DeskAttachment> uploaded) {
        return new ArrayList<>(new TreeMap<>(uploaded).values());
    }

    /** The photo the camera wrote to a content uri; null when nothing was written. */
    public DeskLocalAttachment getFileDataFrmFileCam(Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst() || cursor.getLong(1) <= 0) {
                return null;
            }
            DeskLocalAttachment attachment = new DeskLocalAttachment();
            attachment.setDataUri(uri);
            attachment.setName(cursor.isNull(0) ? uri.getLastPathSegment() + ".jpg" : cursor.getString(0));
            attachment.setSize(cursor.getLong(1));
            String mimeType = context.getContentResolver().getType(uri);
            attachment.setMimeType(mimeType != null ? mimeType : "image/jpeg");
            return attachment;
        } finally {
            cursor.close();
        }
    }

    /** A logs file to attach to new tickets; the app configures none. */
    public String getLogsFilepath() {
        return null;
    }

    public boolean isShowKB() {
        DeskConfig config = getConfig();
        return config == null || config.isKBEnabled();
    }

    public boolean isShowCommunity() {
        DeskConfig config = getConfig();
        return config == null || config.isCommunityEnabled();
    }

    public boolean isShowMyTickets() {
        DeskConfig config = getConfig();
        return config == null || config.isMyTicketsEnabled();
    }

    public boolean isShowCreateTicket() {
        DeskConfig config = getConfig();
        return config == null || config.isCreateTicketEnabled();
    }

    /** DeskConfig has no chat switch, so chat is offered wherever the portal has live chat on. */
    public boolean isChatAllowed() {
        return true;
    }

    public boolean showNavDrawer() {
        DeskConfig config = getConfig();
        return config == null || config.isNavDrawerEnabled();
    }

    private DeskConfig getConfig() {
        return ZohoDeskPortalSDK.getInstance(context).getDeskConfig();
    }

    private static String toCss(int color) {
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }
}
