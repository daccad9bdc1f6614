// Stand-in for the Zoho Desk portal SDK's content web view (not served): shows a piece of HTML
// (an article, topic or comment) at its full height inside a scrolling parent, styled with the
// theme, and tells its listener once the page has loaded.
package com.zoho.deskportalsdk.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zoho.deskportalsdk.android.util.DeskUtil;

public class DeskRigidWebView extends WebView {

    private DeskWebInterface webViewInterface;

    public DeskRigidWebView(Context context) {
        super(context);
        init();
    }

    public DeskRigidWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeskRigidWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The parent scrolls; this view only grows to its content.
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setBackgroundColor(0);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webViewInterface != null) {
                    webViewInterface.onContentLoaded();
                }
            }
        });
    }

    public void setWebViewInterface(DeskWebInterface webViewInterface) {
        this.webViewInterface = webViewInterface;
    }

    /**
     * Loads the HTML with the theme's colours; pageColors as in DeskUtil.getThemedCss. Relative
     * links and images resolve against baseUrl.
     */
    public void setContent(String html, boolean pageColors, String baseUrl) {
        String page = "<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + DeskUtil.getInstance(getContext()).getThemedCss(getContext(), pageColors)
                + "</head><body>" + (html != null ? html : "") + "</body></html>";
        loadDataWithBaseURL(baseUrl, page, "text/html", "utf-8", null);
    }

    public interface DeskWebInterface {
        @JavascriptInterface
        void onContentLoaded();
    }
}
