/*
 * Runs a top-up screen that posts an amount and an e-wallet mobile number to a remote top-up
 * endpoint. onCreate sets up a full-screen, title-less layout, reads a prefilled amount from the
 * "Amount" extra and calls Listener, which wires the back arrow and the submit button. Submit runs
 * Validation, and only input that passes every check reaches CallPaymentAPI. That method builds a
 * JSON body from the saved driver mobile and the form, sends it through NetworkManager, and on a
 * server code of "200" shows a dialog whose OK button opens WalletDashboard.
 */
package id.telberix.wallet.OVOWallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import id.telberix.R;
import id.telberix.databinding.ActivityOvoWalletBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.WalletDashboard;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OVOWalletActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used by every other method, so none of them may run before onCreate
     * has set it.
     */
    ActivityOvoWalletBinding activityOvoWalletBinding;
    /**
     * Value of the "Amount" extra; it is null when the extra is absent.
     */
    String AmountSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before the content view is set (done here through
        // DataBindingUtil), because Android throws if it is called afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityOvoWalletBinding = DataBindingUtil.setContentView(this,R.layout.activity_ovo_wallet);
        activityOvoWalletBinding.toolbarOVOWallet.txtWallletToolbarTitle.setText(getResources().getString(R.string.OVO_Wallet));
        activityOvoWalletBinding.toolbarOVOWallet.imgProfilewallet.setVisibility(View.GONE);


        AmountSelect = getIntent().getStringExtra("Amount");

        Listener();
    }
    /**
     * Hides the form container, shows the web view in its place, and enables image loading and
     * JavaScript before loading the given URL.
     */
    private void CallWebView(String webpageUrl)
    {
        activityOvoWalletBinding.lnrWalletOVOWallet.setVisibility(View.GONE);
        activityOvoWalletBinding.webviewOVOWallet.setVisibility(View.VISIBLE);
        activityOvoWalletBinding.webviewOVOWallet.getSettings().setLoadsImagesAutomatically(true);
        activityOvoWalletBinding.webviewOVOWallet.getSettings().setJavaScriptEnabled(true);
        activityOvoWalletBinding.webviewOVOWallet.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activityOvoWalletBinding.webviewOVOWallet.loadUrl(webpageUrl);


    }



    private void Listener()
    {
        // Prefills the amount field with the passed-in value before the listeners are attached.
        activityOvoWalletBinding.edtWalletAmountOVOWallet.setText(AmountSelect);

        activityOvoWalletBinding.toolbarOVOWallet.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Sends the toolbar arrow through the overridden onBackPressed, so it behaves
               // exactly like the system back key.
               onBackPressed();

            }
        });

        activityOvoWalletBinding.btnSubmitWalletOVOWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               Validation();
            }
        });


    }

    /**
     * Checks run in order (amount not empty, mobile number not empty, amount contains a digit),
     * and the first failure shows its alert and stops. For example, an amount of "abc" passes the
     * empty check but fails containsDigit, which shows the Enter_Amount alert.
     */
    private void Validation()
    {
        if(Utils.isEmptyString(activityOvoWalletBinding.edtWalletAmountOVOWallet.getText().toString().trim())){
            Utils.SingleButtonAlert(this,getResources().getString(R.string.Enter_Amount));
        }
        else if (Utils.isEmptyString(activityOvoWalletBinding.edtWalletMobileNumberOVOWallet.getText().toString().trim())){
            Utils.SingleButtonAlert(this,getResources().getString(R.string.Enter_Mobile_Number));
        }
        else if(!Utils.containsDigit(activityOvoWalletBinding.edtWalletAmountOVOWallet.getText().toString().trim()))
        {
            Utils.SingleButtonAlert(this,getResources().getString(R.string.Enter_Amount));
        }

        else {

          CallPaymentAPI();
        }
    }

    private void CallPaymentAPI()
    {
        // The body holds the logged-in driver's saved mobile, the fixed driver user type, the
        // amount normalised by Utils.replaceStringToInt and sent as a string, and the e-wallet
        // number typed into the form.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO,Utils.getSavedData(this,Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY,Constants.WALLET_DRIVER_VALUE);
            jsonObject.put(Constants.WALLET_AMOUNT,""+ Utils.replaceStringToInt(activityOvoWalletBinding.edtWalletAmountOVOWallet.getText().toString().trim()));
            jsonObject.put(Constants.WALLET_USER_EWALLET_MOBILE_NUMBER_KEY,activityOvoWalletBinding.edtWalletMobileNumberOVOWallet.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Posts the body URL-encoded to the top-up endpoint with a "Loading..." message; the
            // trailing true and 5 are passed to callAPIJson unchanged.
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass response, int codeApi) {
                    // onSuccess means the transport succeeded; the server's own "code" field
                    // decides the outcome. optString returns "" for a missing key, so a response
                    // without a code falls into the else branch and shows its message.
                    String json = response.getCompletePacket();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        final String code = jsonObject.optString("code");
                        String message = jsonObject.optString("message");
                        if (code.equalsIgnoreCase("200")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(OVOWalletActivity.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(message);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // OK opens the dashboard without the clear flags that
                                    // onBackPressed uses, and this activity is not finished here.
                                    Intent intent = new Intent(OVOWalletActivity.this, WalletDashboard.class);

                                    startActivity(intent);

                                }
                            });
                            builder.setCancelable(true);
                            builder.show();

                        } else {
                            Utils.SingleButtonAlert(OVOWalletActivity.this, message);
                        }
                    }catch (Exception e){
                        // Any parse error, such as a body that is not JSON, appears as a long
                        // toast with the exception message.
                        Toast.makeText(OVOWalletActivity.this, ""+e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean fail, String message, int failApi) {
                    // A transport-level failure appears only as a centred toast carrying
                    // NetworkManager's message.
                    Utils.showCenterToast(OVOWalletActivity.this,message);
                }

            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-wallet.example/xtendit/api/topup-vai-ewallet.php", jsonObject.toString(), "Loading...", true,5);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the default back behaviour: it opens WalletDashboard with CLEAR_TOP, so a dashboard
     * already in the task is reused and the activities above it are cleared. It also adds NEW_TASK
     * and then finishes this screen.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(OVOWalletActivity.this, WalletDashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }
}
