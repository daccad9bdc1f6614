/*
 * Lets the driver top up the wallet through an e-wallet payment page. It pre-fills an amount
 * passed in the "Amount" extra, validates it on submit and posts it to the top-up endpoint. On a
 * success answer, it hides the form and loads the returned checkout URL in the embedded web view.
 * Control runs onCreate, Listener, Validation, CallPaymentAPI, then CallWebView, with the data
 * binding as the shared state between them. Back, from either the toolbar arrow or the system
 * button, returns to WalletDashboard.
 */
package id.telberix.wallet.Dana;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import id.telberix.AdvancedWebView;
import id.telberix.R;
import id.telberix.databinding.ActivityDanaBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.WalletDashboard;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DanaActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    ActivityDanaBinding activityDanaBinding;
    String AmountSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and fullscreen flags are set before setContentView, because Android requires
        // window features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityDanaBinding = DataBindingUtil.setContentView(this, R.layout.activity_dana);
        activityDanaBinding.toolbarInternetBanking.txtWallletToolbarTitle.setText(getResources().getString(R.string.Dana));
        activityDanaBinding.toolbarInternetBanking.imgProfilewallet.setVisibility(View.GONE);
        // This is null when the caller passes no amount; the EditText then starts empty.
        AmountSelect = getIntent().getStringExtra("Amount");
        Listener();
    }

    /**
     * Swaps the form for the web view and configures it before loading. Geolocation and mixed
     * content are off, while first- and third-party cookies are allowed for the checkout page.
     */
    private void CallWebView(String url) {
        activityDanaBinding.lnrWalletInternetBanking.setVisibility(View.GONE);
        activityDanaBinding.webviewDana.setVisibility(View.VISIBLE);
        activityDanaBinding.webviewDana.setGeolocationEnabled(false);
        activityDanaBinding.webviewDana.setMixedContentAllowed(false);
        activityDanaBinding.webviewDana.setCookiesEnabled(true);
        activityDanaBinding.webviewDana.setThirdPartyCookiesEnabled(true);
        // The chrome client only passes the title on to the default handler, so page titles change
        // nothing on this screen.
        activityDanaBinding.webviewDana.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(@NonNull WebView view, @Nullable String title) {
                super.onReceivedTitle(view, title);
            }
        });
        activityDanaBinding.webviewDana.addHttpHeader("X-Requested-With", "");
        activityDanaBinding.webviewDana.loadUrl(url);

    }

    private void Listener() {
        activityDanaBinding.edtWalletBankAmountDana.setText(AmountSelect);
        activityDanaBinding.toolbarInternetBanking.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        activityDanaBinding.btnSubmitWalletDana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Validation();
            }
        });
    }

    private void Validation() {
        // Both failing checks show the same Enter_Amount alert; only input that passes both
        // reaches CallPaymentAPI.
        if (Utils.isEmptyString(activityDanaBinding.edtWalletBankAmountDana.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_Amount));
        } else if (!Utils.containsDigit(activityDanaBinding.edtWalletBankAmountDana.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_Amount));
        } else {
            CallPaymentAPI();
        }
    }

    private void CallPaymentAPI() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            // The amount text is converted through Utils.replaceStringToInt before it goes into
            // the body. A JSONException here is only printed, and the request is still sent.
            jsonObject.put(Constants.WALLET_AMOUNT, Utils.replaceStringToInt(activityDanaBinding.edtWalletBankAmountDana.getText().toString().trim()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            NetworkManager<String> networkManager = new NetworkManager<String>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean status, ResponseClass responseClass, int statusCode) {
                    String response = responseClass.getCompletePacket();
                    try {
                        JSONObject jObject = new JSONObject(response);
                        String Code = jObject.optString("code");
                        String Message = jObject.optString("message");
                        // Success requires a data object holding ovo_1 in the response. A missing
                        // object makes getJSONObject throw JSONException, which the catch below
                        // shows as a toast.
                        if (Code.equalsIgnoreCase("200")) {
                            JSONObject jsonObject = jObject.getJSONObject("data");
                            JSONObject jsonObject1 = jsonObject.getJSONObject("ovo_1");
                            // The URL is read with optString, so an absent checkout_url still
                            // reaches CallWebView rather than raising an error.
                            String checkoutUrl = jsonObject1.optString("checkout_url");
                            CallWebView(checkoutUrl);
                        } else {
                            // For any code other than 200, the server message is shown in a
                            // single-button alert and the form stays visible.
                            Utils.SingleButtonAlert(DanaActivity.this, Message);
                        }

                    } catch (Exception ex) {
                        Toast.makeText(DanaActivity.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean status, String statusMessage, int statusCode) {
                    Utils.showCenterToast(DanaActivity.this, statusMessage);
                }
            });
            networkManager.callAPIJson(DanaActivity.this, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-wallet.example/xtendit/api/topup-vai-ewallet-dana.php", jsonObject.toString(), "Loading...", true, 5);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, WalletDashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The page, error, download and external-request callbacks from AdvancedWebView.Listener take
     * no action in this activity.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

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
}
