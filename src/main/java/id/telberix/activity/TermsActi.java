/*
 * Displays one of three web pages, terms, privacy policy or FAQ, in a WebView under a toolbar with
 * a back arrow. onCreate binds the views, reads the "FromWhich" extra and then calls initialize,
 * which sets the title and loads the address chosen by that extra; the FAQ address also depends on
 * the saved language. A progress bar stays visible until the WebView reports a finished page.
 */
package id.telberix.activity;

import android.content.Context;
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
import id.telberix.util.SharedPref;

public class TermsActi extends BaseActivity {

    @BindView(R.id.toolbar)          Toolbar toolbar;
    @BindView(R.id.activityTitle)    TextView title;
    @BindView(R.id.webView)          WebView webView;
    @BindView(R.id.pbTerms)          ProgressBar pbTerms;

    private String forWhich;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // Binding must follow setContentView, because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            // Callers are expected to supply this extra, since initialize calls equalsIgnoreCase
            // on forWhich without a null check.
            forWhich = getIntent().getStringExtra("FromWhich");
        }
        mContext = TermsActi.this;
        initialize();
    }

    /**
     * Sets up the toolbar and loads the page chosen by the "FromWhich" extra
     * (terms, privacy policy or FAQ) into the WebView.
     */
    private void initialize() {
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

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden after a page finishes; if no branch below matches, nothing loads and the
                // bar stays visible.
                pbTerms.setVisibility(View.GONE);
            }
        });
        // Matching ignores case, so "terms" or "TERMS" also select this branch; a value matching
        // none of the three sets no title and loads nothing.
        if (forWhich.equalsIgnoreCase("Terms")) {
            title.setText(R.string.terms_conditions);
            webView.loadUrl(AppUrls.resolveUrl(mContext, "https://portal.example/terms-and-conditions-mobile"));
        } else if (forWhich.equalsIgnoreCase("Privacy")) {
            title.setText(R.string.privacy_policy);
            webView.loadUrl(AppUrls.resolveUrl(mContext, "https://portal.example/privacy-policy-mobile"));
        } else if (forWhich.equalsIgnoreCase("FAQ")) {
            title.setText(R.string.faq);
            // getLanguage is called with "id" as its second argument; a saved language equal to
            // "id" in any case selects the Indonesian FAQ, and any other value selects the English
            // one.
            if (SharedPref.getLanguage(mContext, "id").equalsIgnoreCase("id")) {
                webView.loadUrl(AppUrls.resolveUrl(mContext, "https://portal.example/faq-mobile-indo"));
            } else {
                webView.loadUrl(AppUrls.resolveUrl(mContext, "https://portal.example/faq-mobile-english"));
            }
        }
    }
}
