/*
 * Shows the driver's wallet page in a WebView: reads the stored driver mobile number, appends it
 * to the page address, passes that through AppUrls.resolveUrl and loads the result with JavaScript
 * and DOM storage enabled.
 */
package id.telberix.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import id.telberix.R;
import id.telberix.loopjService.AppUrls;

public class ShowRecords extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.payments);
            String Url;
            SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefmobile", 0);
            // If no number is stored, string concatenation appends the text "null" to the address.
            String mobile_res=pref.getString("driver_mobile",null);

             Url = AppUrls.resolveUrl(this, "https://portal.example/xtendit/driver_wallet.php?driver_mobile="+mobile_res);

            WebView myWebView = (WebView) findViewById(R.id.webView);
            myWebView.setWebViewClient(new MyWebViewClient(ShowRecords.this));
            myWebView.setWebChromeClient(new WebChromeClient());
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            myWebView.getSettings().setDomStorageEnabled(true);
            myWebView.loadUrl(Url);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
