/*
 * Validates the amount and card fields, then makes two chained POST calls: the first sends the
 * user id and amount and returns a payment id, and only its success starts the second, which
 * reports that id, the amount and a masked card number as a debit-card payment. The amount field
 * is written by payProcess and read by both calls. The screen closes only when the second call
 * succeeds; any other outcome leaves the driver on the form.
 */
package id.telberix.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.cmd.CmdFactory;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.UpdatePaymentStatusBean;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;

/**
 * Wallet recharge by debit card, opened from WalletActi (extra TOTAL_AMOUNT, an int; absent means
 * the amount is typed here) and from the wallet web page. A payment id is generated for the
 * amount, then the card payment is reported with it; the server's answer decides the outcome.
 */
public class PaymentActi extends BaseActivity {

    private EditText etPaymentAmount, etCardNumber, etCardExpiry, etCardCvv;
    private Context mContext;
    /**
     * Set on each Pay tap before any call starts, so both requests send the amount that passed
     * validation, not whatever the field shows later.
     */
    private int amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.activityTitle);
        etPaymentAmount = findViewById(R.id.etPaymentAmount);
        etCardNumber = findViewById(R.id.etCardNumber);
        etCardExpiry = findViewById(R.id.etCardExpiry);
        etCardCvv = findViewById(R.id.etCardCvv);
        Button btnPay = findViewById(R.id.btnPay);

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
        title.setText("Debit card");

        // A missing extra reads as 0, and 0 or a negative value leaves the field empty for typing;
        // 150 is shown as "150". The field stays editable either way, so payProcess reads it again
        // rather than trusting this value.
        int totalAmount = getIntent().getIntExtra(Constants.TOTAL_AMOUNT, 0);
        if (totalAmount > 0) {
            etPaymentAmount.setText(String.valueOf(totalAmount));
        }
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payProcess();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes any progress dialog Utils still shows, so a request still running when the screen
        // closes does not leave a dialog tied to a destroyed window.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and stops, so no request
     * starts until amount, card number, expiry and CVV all pass.
     */
    private void payProcess() {
        String amountText = etPaymentAmount.getText().toString().trim();
        // Spaces are dropped before counting, so "1234 5678 9012 3456" becomes 16 digits and
        // passes the length check.
        String cardNumber = etCardNumber.getText().toString().replace(" ", "");
        // isDigitsOnly is true for an empty string, hence the length > 0 test; capping at 9 digits
        // keeps parseInt below the int limit, so "12345678901" gives 0 and the amount toast
        // instead of an exception.
        amount = TextUtils.isDigitsOnly(amountText) && amountText.length() > 0 && amountText.length() < 10
                ? Integer.parseInt(amountText) : 0;
        if (amount <= 0) {
            Utils.showCenterToast(mContext, "Enter the amount");
        } else if (cardNumber.length() < 12 || cardNumber.length() > 19 || !TextUtils.isDigitsOnly(cardNumber)) {
            Utils.showCenterToast(mContext, "Enter a valid card number");
        } else if (etCardExpiry.getText().toString().trim().length() < 4) {
            Utils.showCenterToast(mContext, "Enter the expiry date");
        } else if (etCardCvv.getText().toString().trim().length() < 3) {
            Utils.showCenterToast(mContext, "Enter the CVV");
        } else {
            // Only the last four digits leave this method; "123456789012" becomes "XXXX XXXX XXXX
            // 9012". The card number must have at least 12 digits here, so substring always has
            // four to take.
            callGeneratePaymentIdApi("XXXX XXXX XXXX " + cardNumber.substring(cardNumber.length() - 4));
        }
    }

    private void callGeneratePaymentIdApi(final String maskedCardNumber) {
        // The request carries only the stored user id and the validated amount; the masked number
        // is held back for the second call.
        String json = CmdFactory.createGeneratePaymentIdCmd(SharedPref.getUserId(mContext), amount).toString();
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean fromCache, ResponseClass<String> response, int requestCode) {
                    // Both a success flag and a non-null packet are needed, since the packet is
                    // the payment id the second call reports; otherwise the server's message is
                    // shown and nothing else happens.
                    if (response.isSuccess() && response.getResponsePacket() != null) {
                        callUpdatePaymentStatusApi(response.getResponsePacket(), maskedCardNumber);
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean fromCache, String error, int requestCode) {
                    // A failed request leaves the form filled in, so the driver can tap Pay again
                    // and start over with a new payment id.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.fleetpartner.example/api/driver/generatePaymentId",
                    json, "Loading...", true, AppUrls.REQUESTTAG_GENERATEPAYMENTID);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed, with no toast, and the screen stays as it was.
            e.printStackTrace();
        }
    }

    private void callUpdatePaymentStatusApi(String paymentOrderId, String maskedCardNumber) {
        UpdatePaymentStatusBean bean = new UpdatePaymentStatusBean();
        bean.setLoggedInDriverId(SharedPref.getUserId(mContext));
        bean.setPaymentOrderId(paymentOrderId);
        // The payment type is fixed for this screen; the amount below is the same field the first
        // call sent.
        bean.setPaymentType("debit_card");
        bean.setPayment_masked_card_number(maskedCardNumber);
        bean.setPaymentAmount(amount);
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean fromCache, ResponseClass<String> response, int requestCode) {
                    // The server's message is shown whether or not it reports success; only
                    // success closes the screen, so a rejected payment keeps the entered details.
                    Utils.showCenterToast(mContext, response.getMessage());
                    if (response.isSuccess()) {
                        finish();
                    }
                }

                @Override
                public void onFailure(boolean fromCache, String error, int requestCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.fleetpartner.example/api/driver/updatePaymentStatus",
                    new Gson().toJson(bean), "Loading...", true, AppUrls.REQUESTTAG_UPDATEPAYMENTSTATUS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
