/*
 * Collects a top-up amount and turns it into a payment page shown in an embedded web view. The
 * amount arrives as the "Amount" intent extra and prefills the input. Submit runs Validation,
 * which calls CallPaymentAPI only when the entry passes both checks. That method posts the saved
 * driver mobile number, the driver user type and the amount to the top-up endpoint. On a "200"
 * code it passes data.invoice_url to CallWebView, which hides the form and loads that page. Back,
 * from the toolbar or the system, restarts the top-up screen and finishes this one.
 */
package id.telberix.wallet.InternetBanking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import id.telberix.AdvancedWebView;
import id.telberix.R;
import id.telberix.databinding.ActivityInternetBankingBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.ToupUpActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internet Banking Activity used for TOP Up amount  by using Online Bank transaction.
 */
public class InternetBankingActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    ActivityInternetBankingBinding activityInternetBankingBinding;
    /**
     * The amount extra as received; if the launching intent carried none, it is null and the input
     * starts empty.
     */
    String AmountSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Full Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature above must come before this call, because window features cannot be
        // requested once content has been set.
        activityInternetBankingBinding = DataBindingUtil.setContentView(this, R.layout.activity_internet_banking);

        activityInternetBankingBinding.toolbarInternetBanking.txtWallletToolbarTitle.setText(getResources().getString(R.string.Internet_Banking));
        activityInternetBankingBinding.toolbarInternetBanking.imgProfilewallet.setVisibility(View.GONE);


        //Get Internet Banking Amount
        AmountSelect = getIntent().getStringExtra("Amount");

        // Runs after AmountSelect is read, because Listener copies it into the input field.
        Listener();

    }

    /**
     * Called only from a successful payment response. It swaps the form for the web view and
     * configures it before loading: geolocation off, mixed content disallowed, first- and
     * third-party cookies on, and DOM storage on.
     */
    private void CallWebView(String InoviceUrl)
    {

        activityInternetBankingBinding.lnrWalletInternetBanking.setVisibility(View.GONE);
        activityInternetBankingBinding.webviewInternetBanking.setVisibility(View.VISIBLE);

        activityInternetBankingBinding.webviewInternetBanking.setGeolocationEnabled(false);
        activityInternetBankingBinding.webviewInternetBanking.setMixedContentAllowed(false);
        activityInternetBankingBinding.webviewInternetBanking.setCookiesEnabled(true);
        activityInternetBankingBinding.webviewInternetBanking.getSettings().setDomStorageEnabled(true);
        activityInternetBankingBinding.webviewInternetBanking.setThirdPartyCookiesEnabled(true);
        // Both client overrides are empty or only call super, so page-finished and title events
        // trigger no extra work here.
        activityInternetBankingBinding.webviewInternetBanking.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
            }
        });
        activityInternetBankingBinding.webviewInternetBanking.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String deurl) {
                super.onReceivedTitle(view, deurl);
            }
        });
        activityInternetBankingBinding.webviewInternetBanking.addHttpHeader("X-Requested-With", "");
        activityInternetBankingBinding.webviewInternetBanking.loadUrl(InoviceUrl);



    }


    /**
     * Using this Method Set a List and All Action Performed.
     */
    private void Listener() {
        activityInternetBankingBinding.edtWalletBankAmountInternetBanking.setText(AmountSelect);
        // The toolbar arrow goes through the same onBackPressed as the system back key, so both
        // lead to the same screen.
        activityInternetBankingBinding.toolbarInternetBanking.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        activityInternetBankingBinding.btnSubmitWalletInternetBanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Validation();
            }
        });

    }

    /**
     * Check All validation of this Actvity.
     */
    private void Validation() {
        // Both checks run on the trimmed text and show the same Enter_Amount alert. Input that
        // Utils.isEmptyString reports as empty fails the first check, and input for which
        // Utils.containsDigit returns false fails the second.
        if (Utils.isEmptyString(activityInternetBankingBinding.edtWalletBankAmountInternetBanking.getText().toString().trim())) {
            Utils.SingleButtonAlert(InternetBankingActivity.this, getResources().getString(R.string.Enter_Amount));
        } else if (!Utils.containsDigit(activityInternetBankingBinding.edtWalletBankAmountInternetBanking.getText().toString().trim())) {
            Utils.SingleButtonAlert(InternetBankingActivity.this, getResources().getString(R.string.Enter_Amount));
        } else {
            CallPaymentAPI();
        }
    }

    /**
     * Call Payment Gateway Api to get the invoice URL for the top up
     */

    private void CallPaymentAPI() {
        JSONObject requestBody = new JSONObject();
        try {
            // The mobile number comes from data saved at login rather than from this screen, and
            // the amount is converted by Utils.replaceStringToInt from the trimmed input.
            requestBody.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(InternetBankingActivity.this, Constants.LOGIN_DRIVER_MOBILE));
            requestBody.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            requestBody.put(Constants.WALLET_AMOUNT, Utils.replaceStringToInt(activityInternetBankingBinding.edtWalletBankAmountInternetBanking.getText().toString().trim()));


        } catch (JSONException e) {
            // If a put fails, the request is still sent with whichever keys were added before the
            // failure.
            e.printStackTrace();
        }

        try {
            // The body is sent as requestBody.toString(). The response is read as raw JSON text from
            // getCompletePacket() rather than as a parsed list.
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass response, int statusCode) {

                    /**
                     * Convert Response class into String Packet or Complete Packet
                     */
                    String completePacket = response.getCompletePacket();

                    try {
                        /**
                         * Convert Complete Packet into JSON Object
                         */
                        JSONObject jsonobject = new JSONObject(completePacket);
                        /**
                         * Get Parameter From JSON Object
                         */
                        String code = jsonobject.optString("code");
                        String message = jsonobject.optString("message");

                        // The code is compared as a string. optString returns "" for a missing
                        // key, so a response without a code is treated as an error and its
                        // message, possibly empty, is shown.
                        if (!code.equalsIgnoreCase("200")) {

                            Utils.SingleButtonAlert(InternetBankingActivity.this, message);

                        } else {
                            // For example, {"code":"200","data":{"invoice_url":U}} loads U. A
                            // missing data object makes getJSONObject throw, which falls into the
                            // catch below. A missing invoice_url yields "" and passes that to
                            // CallWebView.
                            JSONObject jsonobjectdata = jsonobject.getJSONObject("data");
                            String Orderid = jsonobjectdata.optString("invoice_url");
                            // Despite its name, Orderid holds the invoice URL.
                            CallWebView(Orderid);


                        }

                    } catch (Exception e) {
                        // Any parse failure is reported as a long toast. The "" + concatenation
                        // turns a null message into the text "null" instead of throwing.
                        Toast.makeText(InternetBankingActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();

                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(boolean fail, String error, int tabId) {
                    // On failure, the form stays visible, so the user can correct the amount and
                    // submit again.
                    Utils.showCenterToast(InternetBankingActivity.this, error);
                }
            }).callAPIJson(InternetBankingActivity.this, Constants.VAL_POST_URL_ENCODED, "https://api.wallet-service.example/xtendit/api/topup.php", requestBody.toString(), "Loading...", true, 5);
        } catch (UnsupportedEncodingException e) {
            // If this exception is thrown, it is only logged, and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Override Interface method of Custom Web View
     */

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    /**
     * These AdvancedWebView.Listener callbacks, like onPageStarted above, are left empty, so page,
     * error, download and external-page events cause no action in this activity.
     */
    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * Back Pressed finish for transition and call new class Activity.
     */
    @Override
    public void onBackPressed() {

        // Back always opens ToupUpActivity rather than returning to whichever screen came before.
        // CLEAR_TOP removes any activities above an existing instance in the task, and finish()
        // removes this screen either way.
        Intent intent = new Intent(InternetBankingActivity.this, ToupUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }
}
