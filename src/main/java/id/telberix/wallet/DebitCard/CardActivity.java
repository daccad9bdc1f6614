/*
 * Collects card details and an amount, checks that each field is filled, then posts them as JSON
 * to a card top-up endpoint through NetworkManager. onCreate reads the extras, binds the layout
 * and wires the pay button; Validation stops at the first failing field with an alert and only
 * then calls CallCardPaymentAPI. The reply's "message" appears either in a dialog whose OK opens
 * WalletDashboard or in a plain single-button alert.
 */
package id.telberix.wallet.DebitCard;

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
import id.telberix.databinding.ActivityCardBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.ToupUpActivity;
import id.telberix.wallet.WalletDashboard;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tops up the wallet with a debit or credit card. The toolbar shows the "title" extra and the
 * amount field is prefilled from the "Amount" extra.
 */
public class CardActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; every other method reaches the views through it, so none of them may
     * run before setContentView.
     */
    ActivityCardBinding activityCardBinding;
    /**
     * Shown in the toolbar and also sent as payment_mode. If the extra is missing it is null, and
     * JSONObject.put with a null value leaves that key out of the request.
     */
    String title;
    /**
     * Null when the extra is absent; the amount field then starts empty and Validation stops at
     * the amount check until the user types one.
     */
    String AmountSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the content view is set, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityCardBinding = DataBindingUtil.setContentView(this, R.layout.activity_card);

        title = getIntent().getStringExtra("title");
        AmountSelect = getIntent().getStringExtra("Amount");
        activityCardBinding.txtWallletToolbarTitle.setText(title);
        // Runs after the binding exists, because it prefills the amount field and attaches the pay
        // button listener through it.
        Listener();
    }

    private void Listener() {
        activityCardBinding.edtWalletAmountCard.setText(AmountSelect);
        activityCardBinding.btnPayNowcardWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Validation();
            }
        });
    }

    private void Validation() {
        // The checks run in a fixed order and only the first failing one shows an alert. For
        // example, with card number and amount both empty, only the card number message appears.
        if (Utils.isEmptyString(activityCardBinding.edtCardNumberWallet.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, "Enter card number");
        } else if (Utils.isEmptyString(activityCardBinding.edtCardHoldername.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_Holder_Name));
        } else if (Utils.isEmptyString(activityCardBinding.edtCardExpDateWallet.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, "Enter expiry date");
        } else if (Utils.isEmptyString(activityCardBinding.edtCardCvnWallet.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, "Enter CVN");
        } else if (Utils.isEmptyString(activityCardBinding.edtWalletAmountCard.getText().toString().trim())
                || !Utils.containsDigit(activityCardBinding.edtWalletAmountCard.getText().toString().trim())) {
            // An amount that is empty or that Utils.containsDigit rejects ends here, so the
            // request is never built.
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_Amount));
        } else {
            CallCardPaymentAPI();
        }
    }

    /**
     * Sends the card and the amount to the card top-up API; a "code" of "200" credits the wallet.
     */
    private void CallCardPaymentAPI() {
        // A failing put is only logged. The request still goes out with the keys added before the
        // failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            // The amount is sent as the value Utils.replaceStringToInt derives from the field's
            // text, not as the text itself.
            jsonObject.put(Constants.WALLET_AMOUNT, Utils.replaceStringToInt(activityCardBinding.edtWalletAmountCard.getText().toString().trim()));
            jsonObject.put("payment_mode", title);
            jsonObject.put("card_number", activityCardBinding.edtCardNumberWallet.getText().toString().trim());
            jsonObject.put("card_holder_name", activityCardBinding.edtCardHoldername.getText().toString().trim());
            jsonObject.put("card_exp_date", activityCardBinding.edtCardExpDateWallet.getText().toString().trim());
            jsonObject.put("card_cvn", activityCardBinding.edtCardCvnWallet.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass responseClass, int code) {
                    // The raw reply body is parsed here; a body that is not JSON throws into the
                    // catch below and shows as a toast.
                    String response = responseClass.getCompletePacket();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optString yields "" for a missing key, so a reply with no "code" takes
                        // the else branch and shows whatever "message" holds, possibly nothing.
                        String status = jsonObject.optString("code");
                        String message = jsonObject.optString("message");
                        if (status.equalsIgnoreCase("200")) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CardActivity.this);
                            alertDialogBuilder.setTitle(R.string.app_name);
                            alertDialogBuilder.setMessage(message);
                            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Utils.startActivity(CardActivity.this, WalletDashboard.class);
                                }
                            });
                            // Cancelable, so back or a tap outside dismisses the dialog without
                            // running the OK listener and leaves the user on this screen.
                            alertDialogBuilder.setCancelable(true);
                            alertDialogBuilder.create().show();
                        } else {
                            Utils.SingleButtonAlert(CardActivity.this, message);
                        }
                    } catch (Exception ex) {
                        // The "" + prefix turns a null exception message into the text "null"
                        // instead of passing null to the toast.
                        Toast.makeText(CardActivity.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean isFailure, String errorMessage, int code) {
                    // The error text NetworkManager supplies is shown; the form keeps its input
                    // for another attempt.
                    Utils.showCenterToast(CardActivity.this, errorMessage);
                }
            }).callAPIJson(CardActivity.this, Constants.VAL_POST_URL_ENCODED, "https://api.wallet-service.example/xtendit/api/topup-vai-card.php", jsonObject.toString(), "Loading...", true, 5);
        } catch (UnsupportedEncodingException e) {
            // Only logged: no request is made and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Back returns to the top-up screen, as the other top-up methods do.
     */
    @Override
    public void onBackPressed() {
        // The default back handling is replaced completely, since super is not called.
        Intent intent = new Intent(CardActivity.this, ToupUpActivity.class);
        // If a ToupUpActivity is already in the task, CLEAR_TOP removes the activities above it
        // and brings it forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Ends this screen explicitly, since CLEAR_TOP alone does not remove it when no
        // ToupUpActivity sits below it.
        finish();
    }
}
