/*
 * Loads the registration page, with JavaScript on, into a WebView under a toolbar whose back arrow
 * closes the screen. A progress bar stays visible until the page reports it has finished loading.
 */
package id.telberix.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;

/**
 * Shows the driver registration page of the portal in a WebView, as TermsActi shows its pages.
 */
public class RegisterActi extends BaseActivity {

    @BindView(R.id.toolbar)          Toolbar toolbar;
    @BindView(R.id.activityTitle)    TextView title;
    @BindView(R.id.wbRegister)       WebView wbRegister;
    @BindView(R.id.pbTerms)          ProgressBar pbTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("Registration");

        // Without this line the WebView runs none of the page's JavaScript.
        wbRegister.getSettings().setJavaScriptEnabled(true);
        wbRegister.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Because a WebViewClient is set, links followed inside the page also load in this
                // view and finish here; the bar is only hidden, never shown again.
                pbTerms.setVisibility(View.GONE);
            }
        });
        wbRegister.loadUrl(AppUrls.resolveUrl(this, "https://portal.example/driver-registration-mobile"));
    }
}
