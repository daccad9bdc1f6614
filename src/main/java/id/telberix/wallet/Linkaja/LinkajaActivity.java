/*
 * Tops up the wallet from an e-wallet account: it validates an amount, asks the server for a
 * checkout URL and shows that page in an embedded web view. The amount comes from the "Amount"
 * intent extra and prefills the input. Submit runs Validation, and CallPaymentAPI runs only when
 * both input checks pass. The request carries the saved driver mobile number twice, once under the
 * wallet mobile key and once under the e-wallet mobile key. A "200" response supplies
 * data.ovo_1.checkout_url to CallWebView, which hides the form and loads that URL. Back always
 * leads to WalletDashboard.
 */
package id.telberix.wallet.Linkaja;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import id.telberix.R;
import id.telberix.databinding.ActivityLinkajaBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.WalletDashboard;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Link Aja Activity for Topup Amount by using Link Aja wallet Transfer Amount .
 */


public class LinkajaActivity extends AppCompatActivity {

    ActivityLinkajaBinding activityLinkajaBinding;
    String AmountSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Full Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must follow requestWindowFeature, which has to run before any content is set.
        activityLinkajaBinding = DataBindingUtil.setContentView(this, R.layout.activity_linkaja);

        activityLinkajaBinding.toolbarInternetBanking.txtWallletToolbarTitle.setText(getResources().getString(R.string.Linkaja));
        activityLinkajaBinding.toolbarInternetBanking.imgProfilewallet.setVisibility(View.GONE);

        //Get Link Aja Amount
        AmountSelect = getIntent().getStringExtra("Amount");

        // Runs after AmountSelect is read, because Listener writes it into the amount field.
        Listener();

    }


    /**
     * Called only after a successful response. It hides the amount form and shows the web view in
     * its place, so the user sees only the checkout page from then on.
     */
    private void CallWebView(String InoviceUrl)
    {
        Utils.progressDialog(LinkajaActivity.this,"");

        activityLinkajaBinding.lnrWalletLinkaja.setVisibility(View.GONE);
        activityLinkajaBinding.webviewLinkaja.setVisibility(View.VISIBLE);

        activityLinkajaBinding.webviewLinkaja.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled so that scripts on the checkout page can run inside this view.
        activityLinkajaBinding.webviewLinkaja.getSettings().setJavaScriptEnabled(true);
        //Draw scrollbars inside the content area
        activityLinkajaBinding.webviewLinkaja.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //loads the given URL
        activityLinkajaBinding.webviewLinkaja.loadUrl(InoviceUrl);

        Utils.dismissProgressDialog();




    }
    /**
     * Using this Method Set a List and All Action Performed.
     */
    private void Listener() {
        activityLinkajaBinding.edtWalletBankAmountLinkaja.setText(AmountSelect);
        activityLinkajaBinding.toolbarInternetBanking.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Submit does not call the API directly; it first goes through Validation, which may stop
        // with an alert.
        activityLinkajaBinding.btnSubmitWalletLinkaja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Validation();
            }
        });


    }

    /**
     * All Validation checks like Input values and pass values to Web Service call
     */
    private void Validation() {
        // Both checks use the trimmed text and show the same Enter_Amount alert: first when
        // Utils.isEmptyString reports empty, then when Utils.containsDigit returns false.
        if (Utils.isEmptyString(activityLinkajaBinding.edtWalletBankAmountLinkaja.getText().toString().trim())) {

            Utils.SingleButtonAlert(LinkajaActivity.this, getResources().getString(R.string.Enter_Amount));
        } else if (!Utils.containsDigit(activityLinkajaBinding.edtWalletBankAmountLinkaja.getText().toString().trim())) {
            Utils.SingleButtonAlert(LinkajaActivity.this, getResources().getString(R.string.Enter_Amount));
        } else {
            CallPaymentAPI();
        }
    }

    /**
     * Call Payment Gateway Api to get the Link Aja checkout URL
     */

    private void CallPaymentAPI() {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(LinkajaActivity.this, Constants.LOGIN_DRIVER_MOBILE));
            requestBody.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            // The amount is converted with Utils.replaceStringToInt before it is sent, and the
            // mobile number comes from data saved at login.
            requestBody.put(Constants.WALLET_AMOUNT, Utils.replaceStringToInt(activityLinkajaBinding.edtWalletBankAmountLinkaja.getText().toString().trim()));
            // The e-wallet number sent is the same saved login mobile used for the wallet number
            // above; this screen has no field for entering a different one.
            requestBody.put(Constants.WALLET_USER_EWALLET_MOBILE_NUMBER_KEY, Utils.getSavedData(LinkajaActivity.this, Constants.LOGIN_DRIVER_MOBILE));


        } catch (JSONException e) {
            // If a put fails, the request still goes out with only the keys added before the
            // failure.
            e.printStackTrace();
        }

        try {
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

                        // The code is read as a string; a missing code becomes "" and is treated
                        // as an error, with the server message shown in an alert.
                        if (!code.equalsIgnoreCase("200")) {

                            Utils.SingleButtonAlert(LinkajaActivity.this, message);

                        } else {
                            // The URL sits two levels deep, for example
                            // {"code":"200","data":{"ovo_1":{"checkout_url":U}}} loads U. A
                            // missing data or ovo_1 object throws and ends in the toast below,
                            // while a missing checkout_url passes "".
                            JSONObject jsonobjectdata = jsonobject.getJSONObject("data");
                            JSONObject jsonobjectinvoice = jsonobjectdata.getJSONObject("ovo_1");
                            String Orderid = jsonobjectinvoice.optString("checkout_url");
                            CallWebView(Orderid);



                        }

                    } catch (Exception e) {
                        // Any parse error is shown as a long toast. The "" + prefix keeps a null
                        // exception message from throwing.
                        Toast.makeText(LinkajaActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();

                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(boolean fail, String error, int tabId) {
                    // Network failures only show a centered toast, and the form stays available
                    // for another attempt.
                    Utils.showCenterToast(LinkajaActivity.this, error);
                }
            }).callAPIJson(LinkajaActivity.this, Constants.VAL_POST_URL_ENCODED, "https://api.wallet-service.example/xtendit/api/topup-vai-ewallet-linkaja.php", requestBody.toString(), "Loading...", true, 5);
        } catch (UnsupportedEncodingException e) {
            // If this exception is thrown, it is only logged, and nothing is shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * Back Pressed finish for transition and call new class Activity.
     */
    @Override
    public void onBackPressed() {

        // Unlike the internet banking screen, back goes to WalletDashboard. CLEAR_TOP removes any
        // activities above an existing dashboard instance in the task, and finish() closes this
        // screen.
        Intent intent = new Intent(LinkajaActivity.this, WalletDashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }
}
