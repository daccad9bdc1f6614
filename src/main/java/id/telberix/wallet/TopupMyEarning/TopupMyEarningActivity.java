/*
 * Posts a wallet top-up amount for the driver, with the amount field pre-filled from the launching
 * Intent and checked on submit. Control runs from onCreate through Listener and Validation to
 * CallToupAPI, which sends the amount, the saved driver mobile and the driver user type through
 * NetworkManager. A confirmed top-up and every back route both lead to WalletDashboard.
 */
package id.telberix.wallet.TopupMyEarning;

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
import id.telberix.databinding.ActivityTopupMyearningBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.WalletDashboard;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TopupMyEarningActivity extends AppCompatActivity {

    ActivityTopupMyearningBinding activityTopupMyearningBinding;
    /**
     * Read from the Intent extra Amount; it is null when the launcher didn't set that extra.
     */
    String AmountSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before DataBindingUtil.setContentView installs the
        // layout, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The binding is kept because every later method reaches its views through it.
        activityTopupMyearningBinding = DataBindingUtil.setContentView(this, R.layout.activity_topup_myearning);
        activityTopupMyearningBinding.toolbarTopupMyEarning.txtWallletToolbarTitle.setText(getResources().getString(R.string.Topup_form_my_earning));
        activityTopupMyearningBinding.toolbarTopupMyEarning.imgProfilewallet.setVisibility(View.GONE);

        // Read before Listener runs, because Listener copies it into the amount field.
        AmountSelect = getIntent().getStringExtra("Amount");
        Listener();
    }

    private void Listener() {

        activityTopupMyearningBinding.edtWalletAmountTopupMyEarning.setText(AmountSelect);

        // The toolbar arrow shares onBackPressed, so both routes open the dashboard instead of
        // simply popping this screen.
        activityTopupMyearningBinding.toolbarTopupMyEarning.imgWalletToolbarGradientBack.setOnClickListener(v -> {
            onBackPressed();
        });

        activityTopupMyearningBinding.btnSubmitWalletTopupMyEarning.setOnClickListener(v -> {
            Validation();
        });
    }

    private void Validation() {

        // Both checks use the trimmed text, and either failure shows the same Enter_Amount alert
        // and returns before any request is made.
        if (Utils.isEmptyString(activityTopupMyearningBinding.edtWalletAmountTopupMyEarning.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_Amount));
            return;
        }

        if (!Utils.containsDigit(activityTopupMyearningBinding.edtWalletAmountTopupMyEarning.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_Amount));
            return;
        }


        // Reached only when the text is non-empty and passes Utils.containsDigit.
        CallToupAPI();
    }

    private void CallToupAPI() {
        final JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(TopupMyEarningActivity.this, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            // The amount sent is whatever Utils.replaceStringToInt returns for the trimmed field
            // text.
            jsonObject.put(Constants.WALLET_AMOUNT, Utils.replaceStringToInt(activityTopupMyearningBinding.edtWalletAmountTopupMyEarning.getText().toString().trim()));

        } catch (JSONException e) {
            // A failed put is only logged; the request still goes out with the keys added before
            // it.
            e.printStackTrace();
        }

        try {
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass responseClass, int code) {

                    String response = responseClass.getCompletePacket();

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // Only a code field equal to the string 200 counts as success; a missing
                        // code reads as an empty string and falls through to the else alert.
                        String status = jsonObject.optString("code");
                        String message = jsonObject.optString("message");

                        if (status.equalsIgnoreCase("200")) {

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TopupMyEarningActivity.this);

                            // set title
                            alertDialogBuilder.setTitle(R.string.app_name);

                            // set dialog message
                            alertDialogBuilder.setMessage(message);

                            // set positive button: OK
                            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // go to the wallet dashboard
                                    Utils.startActivity(TopupMyEarningActivity.this, WalletDashboard.class);
                                }
                            });
                            // set cancelable true
                            alertDialogBuilder.setCancelable(true);

                            // create alert dialog
                            AlertDialog alertDialog = alertDialogBuilder.create();

                            // show it
                            alertDialog.show();

                        } else {
                            Utils.SingleButtonAlert(TopupMyEarningActivity.this, message);
                        }


                    } catch (Exception ex) {
                        // A response that can't be parsed shows the exception message as a long
                        // toast.
                        Toast.makeText(TopupMyEarningActivity.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onFailure(boolean isFailure, String errorMessage, int code) {
                    Utils.showCenterToast(TopupMyEarningActivity.this, errorMessage);
                }
            }).callAPIJson(TopupMyEarningActivity.this, Constants.VAL_POST_URL_ENCODED, "https://webapp.wallet-service.example/xtendit/api/topup-vai-earning.php", jsonObject.toString(), "Loading...", true, 5);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {

        Intent intent = new Intent(TopupMyEarningActivity.this, WalletDashboard.class);
        // CLEAR_TOP drops any activities above an existing WalletDashboard, and finish then
        // removes this screen so that back from the dashboard won't return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
