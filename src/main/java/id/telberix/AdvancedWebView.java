/*
 * Wraps the platform WebView. Every constructor turns JavaScript on, and every one-argument
 * loadUrl sends the headers collected through addHttpHeader. The switches write straight to this
 * view's WebSettings or to the app-wide CookieManager, so each setting lasts until it is changed
 * again. Listener only declares page events, and nothing in this class calls it.
 */
package id.telberix;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with JavaScript on (checkout pages need it), switches for geolocation, mixed content and cookies, and extra HTTP headers
 * sent with every loadUrl.
 */
public class AdvancedWebView extends WebView {
    /**
     * Maps header name to value. A repeated name replaces the earlier value. The map is read on
     * each loadUrl, so headers added later apply to the next load.
     */
    private final Map<String, String> httpHeaders = new HashMap<>();

    public AdvancedWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is shared by the whole app, so this switch affects every WebView, not only
        // this one.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void addHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        // Goes through the two-argument overload so the collected headers are sent. An empty map
        // sends no extra headers.
        super.loadUrl(url, httpHeaders);
    }

    /** Page events of this view, as its screens receive them. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }
}
