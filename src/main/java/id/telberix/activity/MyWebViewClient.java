/*
 * Intercepts four fixed custom-scheme URLs in a WebView and turns each into an activity launch,
 * returning true so the WebView does not load them; any other URL falls back to the default
 * handling. The context passed to the constructor starts every activity.
 */
package id.telberix.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    private Context context;

    public MyWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Matching uses exact string equality, so a different case or a trailing slash makes the
        // URL fall through.
        if (url.equals("hrupin://bank_transfer")) {
            Intent i = new Intent(context, BankTransferActi.class);
            context.startActivity(i);
            return true;

        } else if (url.equals("hrupin://debit_card")) {
            Intent i = new Intent(context, PaymentActi.class);
            context.startActivity(i);
            return true;
        } else if (url.equals("hrupin://Dashboard")) {
            Intent i = new Intent(context, Dashboard.class);
            context.startActivity(i);
            return true;
        } else if (url.equals("hrupin://ovo")) {

            // open the installed app, or its store page when it is missing
            String packageName = "ovo.id";
            // Uses the fixed package's launch intent when that app is installed; otherwise a
            // market details intent opens its store page. NEW_TASK is added because the context
            // may not be an activity.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent == null) {
                launchIntent = new Intent(Intent.ACTION_VIEW);
                launchIntent.setData(Uri.parse("market://details?id=" + packageName));
            }
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
            return true;

        }
        // Unmatched URLs return the WebViewClient default.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
