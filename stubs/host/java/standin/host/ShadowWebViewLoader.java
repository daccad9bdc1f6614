/*
 * Stand-in for the page-load part of the device's web engine (no rendering, no scripts), which Robolectric's
 * WebView does not play: loadUrl fetches an http(s) URL as given on a background thread, then on the main looper
 * the view's WebViewClient gets onPageStarted, onReceivedError (no answer: a refused connection, an unknown host)
 * or onReceivedHttpError (HTTP status >= 400), then onPageFinished, in a WebView's order; loadData and
 * loadDataWithBaseURL start and finish at once. Other schemes (javascript:, file:) load nothing. It keeps the
 * page's address and text for the start's `show`. A Robolectric shadow of WebView, registered in
 * robolectric.properties; it extends Robolectric's ShadowWebView, so that one's recording keeps working.
 */
package standin.host;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

@Implements(WebView.class)
public class ShadowWebViewLoader extends ShadowWebView {

    @RealObject
    private WebView web;
    private int loads;
    private String pageUrl;
    private String pageHtml;

    /** What the server (or the data) gave: a status with a body, or an engine error code. */
    private static final class Page {
        int status = 200;
        String reason = "OK";
        String type = "text/html";
        String body = "";
        int error;
        String description;
    }

    @Implementation
    protected void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        String scheme = url != null ? Uri.parse(url).getScheme() : null;
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return;
        }
        int load = start(url);
        Handler main = new Handler(Looper.getMainLooper());
        Thread fetch = new Thread(() -> {
            Page page = fetch(url, headers);
            main.post(() -> finish(load, url, headers, page));
        }, "webview-load");
        fetch.setDaemon(true);
        fetch.start();
    }

    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                                       String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        String url = baseUrl != null ? baseUrl : "about:blank";
        loaded(start(url), url, data);
    }

    @Implementation
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        // Data whose encoding is not base64 is kept exactly as given, whereas a real WebView reads
        // %xx escapes in it as encoded bytes, so a "%20" stays three literal characters in the
        // text kept here.
        String text = "base64".equalsIgnoreCase(encoding)
                ? new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8) : data;
        loaded(start("data:" + mimeType), "data:" + mimeType + "," + data, text);
    }

    private int start(String url) {
        pageUrl = url;
        pageHtml = "";
        return ++loads;
    }

    private void loaded(int load, String url, String data) {
        Page page = new Page();
        page.body = data != null ? data : "";
        new Handler(Looper.getMainLooper()).post(() -> finish(load, url, null, page));
    }

    private static Page fetch(String url, Map<String, String> headers) {
        Page page = new Page();
        try {
            // HttpURLConnection follows a redirect only within the same protocol, so an http page
            // that redirects to https ends here with the 3xx status and its body as the page,
            // where a real WebView would follow the redirect.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (headers != null) {
                headers.forEach(connection::setRequestProperty);
            }
            page.status = connection.getResponseCode();
            page.reason = connection.getResponseMessage();
            page.type = connection.getContentType() != null ? connection.getContentType() : "text/html";
            InputStream in = page.status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            page.body = new String(body.toByteArray(), charset(page.type));
            connection.disconnect();
        } catch (UnknownHostException e) {
            fail(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED");
        } catch (ConnectException e) {
            fail(page, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED");
        } catch (SocketTimeoutException e) {
            fail(page, WebViewClient.ERROR_TIMEOUT, "net::ERR_TIMED_OUT");
        } catch (IOException | RuntimeException e) {
            fail(page, WebViewClient.ERROR_UNKNOWN, "net::ERR_FAILED (" + e + ")");
        }
        return page;
    }

    private static void fail(Page page, int error, String description) {
        page.error = error;
        page.description = description;
        page.body = "Webpage not available: " + description;
    }

    private static Charset charset(String type) {
        int at = type.toLowerCase().indexOf("charset=");
        try {
            return at < 0 ? StandardCharsets.UTF_8 : Charset.forName(type.substring(at + 8).split("[;\\s]")[0]);
        } catch (RuntimeException e) {
            return StandardCharsets.UTF_8;
        }
    }

    /** The page arrived: the client hears of it as a WebView tells it, unless a newer load or destroy came since. */
    private void finish(int load, String url, Map<String, String> headers, Page page) {
        if (load != loads || wasDestroyCalled()) {
            return;
        }
        pageHtml = page.body;
        WebViewClient client = getWebViewClient();
        if (client == null) {
            return;
        }
        WebResourceRequest request = request(url, headers);
        client.onPageStarted(web, url, null);
        if (page.error != 0) {
            client.onReceivedError(web, request, new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return page.error;
                }

                @Override
                public CharSequence getDescription() {
                    return page.description;
                }
            });
        } else if (page.status >= 400) {
            String mime = page.type.split(";")[0].trim();
            // The response passed to onReceivedHttpError carries an empty header map, whereas a
            // real WebView passes the server's response headers.
            client.onReceivedHttpError(web, request, new WebResourceResponse(mime, charset(page.type).name(),
                    page.status, page.reason != null ? page.reason : "Error", Collections.emptyMap(),
                    new ByteArrayInputStream(page.body.getBytes(charset(page.type)))));
        }
        client.onPageCommitVisible(web, url);
        client.onPageFinished(web, url);
    }

    private static WebResourceRequest request(String url, Map<String, String> headers) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return headers != null ? headers : Collections.emptyMap();
            }
        };
    }

    /** The page's address and its text without tags (nothing before the first load). */
    public String page() {
        if (pageUrl == null) {
            return "";
        }
        String text = pageHtml.replaceAll("(?is)<(head|script|style)\\b.*?</\\1\\s*>", " ")
                .replaceAll("(?s)<[^>]*>", " ").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        return pageUrl + "  " + text.replaceAll("\\s+", " ").trim();
    }
}
