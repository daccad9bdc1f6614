/*
 * Lets the user pick a top-up amount and a payment method, then opens the matching payment screen
 * with the amount in the "Amount" extra. onCreate builds the bound layout, logs an analytics event
 * and reads intent extras. Listener then uses values from Utils.getSavedData to lay out the amount
 * area and to show each enabled payment tile, and onStart fills in the balances. In onClick each
 * payment tile checks three cases in a fixed order: a pending product purchase, then a new-driver
 * registration with a fixed amount, and otherwise the on-screen amount, which Validation must
 * accept.
 */
package id.telberix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.moe.pushlibrary.MoEHelper;

import id.telberix.R;
import id.telberix.databinding.ActivityTopUpBinding;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Dana.DanaActivity;
import id.telberix.wallet.DebitCard.CardActivity;
import id.telberix.wallet.InternetBanking.InternetBankingActivity;
import id.telberix.wallet.Linkaja.LinkajaActivity;
import id.telberix.wallet.Model.WalletUserDetailModel;
import id.telberix.wallet.OVOWallet.OVOWalletActivity;
import id.telberix.wallet.Refund.WalletRefundActivity;
import id.telberix.wallet.TopupMyEarning.TopupMyEarningActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class ToupUpActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityTopUpBinding topUpBinding;
    /**
     * Filled in onCreate from the Serializable intent extra of the same name.
     */
    ArrayList<WalletUserDetailModel> walletUserDetailModelArrayList;
    private MoEHelper helper;

    /**
     * Amount for the current top-up. For a new-driver registration it comes from the "finalAmount"
     * extra. In purchase mode it comes from the saved Constants.FINAL_AMOUNT value and is also
     * copied into the amount field.
     */
    String finalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        topUpBinding = DataBindingUtil.setContentView(ToupUpActivity.this, R.layout.activity_top_up);
        topUpBinding.toolbarToupup.txtWallletToolbarTitle.setText(getResources().getString(R.string.Toup_Up));
        // The helper must be assigned before createMoEngageEvent runs, since that method calls
        // trackEvent on it. The event logged each time this screen is created is
        // Constants.WALLET_DASHBOARD.
        helper = MoEHelper.getInstance(this);
        createMoEngageEvent(Constants.WALLET_DASHBOARD);
        // Any non-empty saved registration value switches to the fixed-amount layout: the static
        // amount panel replaces the input field and the row of four quick amount tiles. Listener
        // runs right after this and sets the same visibilities again by its own, stricter test.
        if (!Utils.isEmptyString(Utils.getSavedData(this, Constants.WALLET_NEW_DRIVER_REGISTER))) {
            finalAmount = getIntent().getStringExtra("finalAmount");
            topUpBinding.lnrStaticAmountPopup.setVisibility(View.VISIBLE);
            topUpBinding.edtTopupAmount.setVisibility(View.GONE);
            topUpBinding.lnrFourAmountWalletDashboard.setVisibility(View.GONE);
            topUpBinding.lnrToup20.setClickable(false);
            topUpBinding.lnrToup50.setClickable(false);
            topUpBinding.lnrToup100.setClickable(false);
            topUpBinding.lnrToup200.setClickable(false);
        }
        // The unchecked cast assumes the extra holds an ArrayList of WalletUserDetailModel. A
        // missing extra leaves the field null.
        walletUserDetailModelArrayList = (ArrayList<WalletUserDetailModel>)getIntent().getSerializableExtra("walletUserDetailModelArrayList");
        Listener();
    }

    private void createMoEngageEvent(String eventName) {
        helper.trackEvent(eventName);
    }

    /**
     * Returns true, after showing a one-button alert, when the trimmed amount field is empty, so
     * callers go on only when it returns false. Any non-empty text passes, including a label such
     * as "Rp. 20.000" set by a quick tile.
     */
    public Boolean Validation() {
        if (Utils.isEmptyString(topUpBinding.edtTopupAmount.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Select_Amount));
            return true;
        }
        return false;
    }

    private void Listener() {
        // Purchase mode means the saved "purchaseProduct" value equals that same word in any
        // letter case. In that mode the saved final amount is copied into the amount field, so the
        // payment tiles forward it as the "Amount" extra.
        if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
            finalAmount = Utils.getSavedData(this, Constants.FINAL_AMOUNT);
            topUpBinding.edtTopupAmount.setText(finalAmount);
        }

        // The fixed-amount layout is used only when the saved registration value equals the saved
        // login mobile. Otherwise the input field and quick tiles are shown, so a non-empty
        // registration value that differs from the mobile gets the normal layout even though
        // onCreate hid it.
        if (Utils.getSavedData(this, Constants.WALLET_NEW_DRIVER_REGISTER).equalsIgnoreCase(Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE))) {
            topUpBinding.lnrStaticAmountPopup.setVisibility(View.VISIBLE);
            topUpBinding.edtTopupAmount.setVisibility(View.GONE);
            topUpBinding.lnrFourAmountWalletDashboard.setVisibility(View.GONE);
            topUpBinding.lnrToup20.setClickable(false);
            topUpBinding.lnrToup50.setClickable(false);
            topUpBinding.lnrToup100.setClickable(false);
            topUpBinding.lnrToup200.setClickable(false);
        } else {
            topUpBinding.lnrStaticAmountPopup.setVisibility(View.GONE);
            topUpBinding.edtTopupAmount.setVisibility(View.VISIBLE);
            topUpBinding.lnrFourAmountWalletDashboard.setVisibility(View.VISIBLE);
        }

        // Each payment tile is made visible only when its saved flag is "1". Otherwise the tile
        // keeps the visibility set in the layout file.
        if (Utils.getSavedData(this, "ovo_wallet").equalsIgnoreCase("1")) {
            topUpBinding.cardViewOVOWallet.setVisibility(View.VISIBLE);
        }
        if (Utils.getSavedData(this, "dana_wallet").equalsIgnoreCase("1")) {
            topUpBinding.cardViewDanaWallet.setVisibility(View.VISIBLE);
        }
        if (Utils.getSavedData(this, "linkaja_wallet").equalsIgnoreCase("1")) {
            topUpBinding.cardViewlinkajaWallet.setVisibility(View.VISIBLE);
        }
        if (Utils.getSavedData(this, "internet_banking").equalsIgnoreCase("1")) {
            topUpBinding.cardViewInternetBanking.setVisibility(View.VISIBLE);
        }
        if (Utils.getSavedData(this, "debit_card").equalsIgnoreCase("1")) {
            topUpBinding.cardViewDebitCard.setVisibility(View.VISIBLE);
        }
        if (Utils.getSavedData(this, "credit_card").equalsIgnoreCase("1")) {
            topUpBinding.cardViewCreditCard.setVisibility(View.VISIBLE);
        }

        if (Utils.getSavedData(this, "refund").equalsIgnoreCase("1")) {
            topUpBinding.cardViewRefund.setVisibility(View.VISIBLE);
        }
        if (Utils.getSavedData(this, "topup_from_earning").equalsIgnoreCase("1")) {
            topUpBinding.cardViewMyEarning.setVisibility(View.VISIBLE);
        }

        // One handler, onClick, serves all eight payment tiles and the four quick amount tiles and
        // tells them apart by view id. Listeners are set even on tiles that stay hidden.
        topUpBinding.cardViewDebitCard.setOnClickListener(this);
        topUpBinding.cardViewCreditCard.setOnClickListener(this);
        topUpBinding.cardViewInternetBanking.setOnClickListener(this);
        topUpBinding.cardViewOVOWallet.setOnClickListener(this);
        topUpBinding.cardViewDanaWallet.setOnClickListener(this);
        topUpBinding.cardViewlinkajaWallet.setOnClickListener(this);
        topUpBinding.cardViewRefund.setOnClickListener(this);
        topUpBinding.cardViewMyEarning.setOnClickListener(this);
        topUpBinding.lnrToup20.setOnClickListener(this);
        topUpBinding.lnrToup50.setOnClickListener(this);
        topUpBinding.lnrToup100.setOnClickListener(this);
        topUpBinding.lnrToup200.setOnClickListener(this);

        // The toolbar arrow reuses onBackPressed, so both ways back clear the purchase flag and
        // return to WalletDashboard.
        topUpBinding.toolbarToupup.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so the balance text is refreshed after returning from a payment
        // screen. The saved "available_balance" must be a plain integer string for parseInt.
        int number = Integer.parseInt(Utils.getSavedData(this, "available_balance"));
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
        // Dot grouping: 1500000 formats as "1.500.000" and is shown as "Available Balance
        // Rp.1.500.000".
        otherSymbols.setGroupingSeparator('.');
        DecimalFormat formatter = new DecimalFormat("#,###", otherSymbols);

        topUpBinding.txtAvlBalanceOVOWallet.setText("Available Balance Rp." + formatter.format(number));
        // The saved earning value is shown as stored, without the grouping applied to the wallet
        // balance.
        topUpBinding.txtToupfromMyEarningBalance.setText("Available Balance Rp." + Utils.getSavedData(this, "earning"));

    }

    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(ToupUpActivity.this, WalletDashboard.class);
        // CLEAR_TOP with NEW_TASK brings back WalletDashboard and closes the screens above it in
        // its task. The purchase flag is cleared first so a later visit is not in purchase mode,
        // and finish closes this screen.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.saveData(ToupUpActivity.this, "purchaseProduct", "");
        startActivity(myIntent);
        finish();
    }

    @Override
    public void onClick(View v) {

        // All eight payment tile cases follow one pattern. Purchase mode opens CardActivity with
        // the field amount. A non-empty registration value sends the fixed string "Rp.150000".
        // Otherwise the typed or picked amount is sent once Validation passes.
        switch (v.getId()) {
            case R.id.cardViewDebitCard:
                // Purchase mode wins over a pending registration because it is tested first.
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    Intent debitCardIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                    debitCardIntent.putExtra("title", getResources().getString(R.string.debit_card));
                    debitCardIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                    // Clearing both saved values before the launch means Listener and onClick no
                    // longer see purchase mode the next time they read them. A later tap on this
                    // screen therefore falls through to the registration or normal branch.
                    Utils.saveData(ToupUpActivity.this, Constants.FINAL_AMOUNT, "");
                    Utils.saveData(ToupUpActivity.this, "purchaseProduct", "");
                    startActivity(debitCardIntent);

                } else if (!Utils.isEmptyString(Utils.getSavedData(this, Constants.WALLET_NEW_DRIVER_REGISTER))) {
                    Intent debitCardIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                    debitCardIntent.putExtra("title", getResources().getString(R.string.debit_card));
                    // A fixed string that ignores both the amount field and finalAmount.
                    debitCardIntent.putExtra("Amount", "Rp.150000");
                    startActivity(debitCardIntent);
                } else {
                    // The amount may be a typed number or a quick-tile label such as "Rp. 50.000".
                    // It is passed on as trimmed text and never parsed here.
                    if (!Validation()) {
                        Intent debitCardIntent = new Intent(this, CardActivity.class);
                        debitCardIntent.putExtra("title", getResources().getString(R.string.debit_card));
                        debitCardIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                        startActivity(debitCardIntent);
                    }
                }
                break;

            case R.id.cardViewCreditCard:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    Intent creditCardIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                    creditCardIntent.putExtra("title", getResources().getString(R.string.debit_card));
                    creditCardIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                    Utils.saveData(ToupUpActivity.this, Constants.FINAL_AMOUNT, "");
                    Utils.saveData(ToupUpActivity.this, "purchaseProduct", "");
                    startActivity(creditCardIntent);

                } else if (!Utils.isEmptyString(Utils.getSavedData(this, Constants.WALLET_NEW_DRIVER_REGISTER))) {
                    Intent creditCardIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                    // In registration and normal modes the credit card tile also opens
                    // CardActivity, told apart from the debit card tile only by its Credit_Card
                    // title.
                    creditCardIntent.putExtra("title", getResources().getString(R.string.Credit_Card));
                    creditCardIntent.putExtra("Amount", "Rp.150000");
                    startActivity(creditCardIntent);

                } else {
                    if (!Validation()) {
                        Intent creditCardIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                        creditCardIntent.putExtra("title", getResources().getString(R.string.Credit_Card));
                        creditCardIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                        startActivity(creditCardIntent);
                    }
                }
                break;

            case R.id.cardViewInternetBanking:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    // In purchase mode this tile, like every other payment tile, opens
                    // CardActivity with the debit_card title rather than its own screen.
                    Intent internetBankingIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                    internetBankingIntent.putExtra("title", getResources().getString(R.string.debit_card));
                    internetBankingIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                    Utils.saveData(ToupUpActivity.this, Constants.FINAL_AMOUNT, "");
                    Utils.saveData(ToupUpActivity.this, "purchaseProduct", "");
                    startActivity(internetBankingIntent);

                } else if (!Utils.isEmptyString(Utils.getSavedData(this, Constants.WALLET_NEW_DRIVER_REGISTER))) {
                    // Outside purchase mode the other tiles open their own screens:
                    // InternetBankingActivity here, then OVOWalletActivity, DanaActivity,
                    // LinkajaActivity, WalletRefundActivity and TopupMyEarningActivity. Each of
                    // these gets only the "Amount" extra, with no title.
                    Intent internetBankingIntent = new Intent(ToupUpActivity.this, InternetBankingActivity.class);
                    internetBankingIntent.putExtra("Amount", "Rp.150000");
                    startActivity(internetBankingIntent);

                } else {
                    if (!Validation()) {
                        Intent internetBankingIntent = new Intent(ToupUpActivity.this, InternetBankingActivity.class);
                        internetBankingIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                        startActivity(internetBankingIntent);
                    }
                }
                break;

            case R.id.cardViewOVOWallet:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    Intent ovoWalletIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                    ovoWalletIntent.putExtra("title", getResources().getString(R.string.debit_card));
                    ovoWalletIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                    Utils.saveData(ToupUpActivity.this, Constants.FINAL_AMOUNT, "");
                    Utils.saveData(ToupUpActivity.this, "purchaseProduct", "");
                    startActivity(ovoWalletIntent);

                } else if (!Utils.isEmptyString(Utils.getSavedData(this, Constants.WALLET_NEW_DRIVER_REGISTER))) {
                    Intent ovoWalletIntent = new Intent(ToupUpActivity.this, OVOWalletActivity.class);
                    ovoWalletIntent.putExtra("Amount", "Rp.150000");
                    startActivity(ovoWalletIntent);

                } else {
                    if (!Validation()) {
                        Intent ovoWalletIntent = new Intent(ToupUpActivity.this, OVOWalletActivity.class);
                        ovoWalletIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                        startActivity(ovoWalletIntent);
                    }
                }
                break;


            case R.id.cardViewDanaWallet:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    Intent danaWalletIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                    danaWalletIntent.putExtra("title", getResources().getString(R.string.debit_card));
                    danaWalletIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                    Utils.saveData(ToupUpActivity.this, Constants.FINAL_AMOUNT, "");
                    Utils.saveData(ToupUpActivity.this, "purchaseProduct", "");
                    startActivity(danaWalletIntent);

                } else if (!Utils.isEmptyString(Utils.getSavedData(this, Constants.WALLET_NEW_DRIVER_REGISTER))) {
                    Intent danaWalletIntent = new Intent(ToupUpActivity.this, DanaActivity.class);
                    danaWalletIntent.putExtra("Amount", "Rp.150000");
                    startActivity(danaWalletIntent);

                } else {
                    if (!Validation()) {
                        Intent danaWalletIntent = new Intent(ToupUpActivity.this, DanaActivity.class);
                        danaWalletIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                        startActivity(danaWalletIntent);
                    }
                }


                break;


            case R.id.cardViewlinkajaWallet:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    Intent linkajaWalletIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                    linkajaWalletIntent.putExtra("title", getResources().getString(R.string.debit_card));
                    linkajaWalletIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                    Utils.saveData(ToupUpActivity.this, Constants.FINAL_AMOUNT, "");
                    Utils.saveData(ToupUpActivity.this, "purchaseProduct", "");
                    startActivity(linkajaWalletIntent);

                } else if (!Utils.isEmptyString(Utils.getSavedData(this, Constants.WALLET_NEW_DRIVER_REGISTER))) {
                    Intent linkajaWalletIntent = new Intent(ToupUpActivity.this, LinkajaActivity.class);
                    linkajaWalletIntent.putExtra("Amount", "Rp.150000");
                    startActivity(linkajaWalletIntent);

                } else {
                    if (!Validation()) {
                        Intent linkajaWalletIntent = new Intent(ToupUpActivity.this, LinkajaActivity.class);
                        linkajaWalletIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                        startActivity(linkajaWalletIntent);
                    }
                }


                break;


            case R.id.cardViewRefund:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    Intent refundIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                    refundIntent.putExtra("title", getResources().getString(R.string.debit_card));
                    refundIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                    Utils.saveData(ToupUpActivity.this, Constants.FINAL_AMOUNT, "");
                    Utils.saveData(ToupUpActivity.this, "purchaseProduct", "");
                    startActivity(refundIntent);

                } else if (!Utils.isEmptyString(Utils.getSavedData(this, Constants.WALLET_NEW_DRIVER_REGISTER))) {
                    Intent refundIntent = new Intent(ToupUpActivity.this, WalletRefundActivity.class);
                    refundIntent.putExtra("Amount", "Rp.150000");
                    startActivity(refundIntent);

                } else {
                    if (!Validation()) {
                        Intent refundIntent = new Intent(ToupUpActivity.this, WalletRefundActivity.class);
                        refundIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                        startActivity(refundIntent);
                    }
                }
                break;

            case R.id.cardViewMyEarning:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    Intent myEarningIntent = new Intent(ToupUpActivity.this, CardActivity.class);
                    myEarningIntent.putExtra("title", getResources().getString(R.string.debit_card));
                    myEarningIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                    Utils.saveData(ToupUpActivity.this, Constants.FINAL_AMOUNT, "");
                    Utils.saveData(ToupUpActivity.this, "purchaseProduct", "");
                    startActivity(myEarningIntent);

                } else if (!Utils.isEmptyString(Utils.getSavedData(this, Constants.WALLET_NEW_DRIVER_REGISTER))) {
                    // The earning balance shown on this tile is set in onStart from the saved
                    // "earning" value. The amount sent on is still the fixed string or the field
                    // text.
                    Intent myEarningIntent = new Intent(ToupUpActivity.this, TopupMyEarningActivity.class);
                    myEarningIntent.putExtra("Amount", "Rp.150000");
                    startActivity(myEarningIntent);

                } else {
                    if (!Validation()) {
                        Intent myEarningIntent = new Intent(ToupUpActivity.this, TopupMyEarningActivity.class);
                        myEarningIntent.putExtra("Amount", topUpBinding.edtTopupAmount.getText().toString().trim());
                        startActivity(myEarningIntent);
                    }
                }
                break;

            // Quick tiles fill the field with a display label, not a bare number, for example "Rp.
            // 20.000" for this tile. In purchase mode a tap leaves the copied final amount in
            // place and disables only the tapped tile.
            case R.id.lnrToup20:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    topUpBinding.lnrToup20.setClickable(false);
                } else {
                    topUpBinding.edtTopupAmount.setText(("Rp. 20.000"));
                }
                break;
            case R.id.lnrToup50:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    topUpBinding.lnrToup50.setClickable(false);
                } else {
                    topUpBinding.edtTopupAmount.setText(("Rp. 50.000"));
                }
                break;
            case R.id.lnrToup100:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    topUpBinding.lnrToup100.setClickable(false);
                } else {
                    topUpBinding.edtTopupAmount.setText(("Rp. 100.000"));
                }
                break;
            case R.id.lnrToup200:
                if (Utils.getSavedData(this, "purchaseProduct").equalsIgnoreCase("purchaseProduct")) {
                    topUpBinding.lnrToup200.setClickable(false);
                } else {
                    topUpBinding.edtTopupAmount.setText(("Rp. 200.000"));
                }
                break;
        }
    }
}
