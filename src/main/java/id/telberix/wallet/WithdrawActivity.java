/*
 * Fetches the driver's bank accounts when the screen opens. The reply, or an empty list when the
 * code is not "200" or the parse fails, goes through setBankAccounts into the spinner and the
 * delete list. Submit runs Validation, which stops at the first failing check with an alert, and
 * otherwise posts the amount, password, form fields and the selected account to the withdraw
 * endpoint. A "200" reply shows its message with an OK that opens WalletDashboard; any other reply
 * shows it in a plain alert.
 */
package id.telberix.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.telberix.R;
import id.telberix.databinding.ActivityWithdrawBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Bank.Adapter.BankDeleteAdapter;
import id.telberix.wallet.Bank.WalletBankSelectActivity;
import id.telberix.wallet.Model.BankAccountListModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Withdraws wallet money to one of the driver's saved bank accounts. The saved accounts fill the
 * bank spinner and the deletable list below the form; the withdraw password typed here must match
 * the one WalletDashboard saved under WITHDRAW_PASSWORD.
 */
public class WithdrawActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before any listener or callback can touch it.
     */
    ActivityWithdrawBinding withdrawBinding;
    /**
     * Starts empty, so a submit before the list arrives fails the bank check. It is replaced as a
     * whole on each successful reply, and its order is the spinner's item order, which lets the
     * spinner position index into it.
     */
    ArrayList<BankAccountListModel> bankAccountListModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        withdrawBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        // The toolbar is an included layout, reached through its own nested binding.
        withdrawBinding.toolbarWalletHistory.txtWallletToolbarTitle.setText(getResources().getString(R.string.Withdraw));
        withdrawBinding.toolbarWalletHistory.imgProfilewallet.setVisibility(View.GONE);
        Listener();
        // Called only here, so the account list is fetched once per creation of this activity.
        // Until the reply arrives, the spinner has no adapter.
        CallBankAccountListAPI();
    }

    private void Listener() {
        // All seven clickable views share one listener, and onClick tells them apart by id.
        withdrawBinding.toolbarWalletHistory.imgWalletToolbarGradientBack.setOnClickListener(this);
        withdrawBinding.txtWithdrawAddBankAccount.setOnClickListener(this);
        withdrawBinding.lnrToupWithdraw20.setOnClickListener(this);
        withdrawBinding.lnrToupWithdraw50.setOnClickListener(this);
        withdrawBinding.lnrToupWithdraw100.setOnClickListener(this);
        withdrawBinding.lnrToupWithdraw200.setOnClickListener(this);
        withdrawBinding.btnSubmitWalletWithdraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Six ids have cases; the back arrow, the only other registered view, falls to default.
        switch (v.getId()) {
            case R.id.txtWithdrawAddBankAccount:
                // This activity stays as it is. Because the account list is fetched only in
                // onCreate, an account added there appears here only when this activity is created
                // again.
                Utils.startActivity(WithdrawActivity.this, WalletBankSelectActivity.class);
                break;
            case R.id.lnrToupWithdraw20:
                // The presets only fill the field with display text. CallWithdrawAPI later turns
                // that text into the sent number with Utils.replaceStringToInt.
                withdrawBinding.edtNominalAmountWithdraw.setText("Rp. 20.000");
                break;
            case R.id.lnrToupWithdraw50:
                withdrawBinding.edtNominalAmountWithdraw.setText("Rp. 50.000");
                break;
            case R.id.lnrToupWithdraw100:
                withdrawBinding.edtNominalAmountWithdraw.setText("Rp. 100.000");
                break;
            case R.id.lnrToupWithdraw200:
                withdrawBinding.edtNominalAmountWithdraw.setText("Rp. 200.000");
                break;
            case R.id.btnSubmitWalletWithdraw:
                Validation();
                break;
            default:
                // The back arrow goes through the same path as the system back key.
                onBackPressed();
                break;
        }
    }

    private void Validation() {
        // Both values are trimmed once here and reused by the checks below; CallWithdrawAPI reads
        // and trims the fields again itself.
        String amount = withdrawBinding.edtNominalAmountWithdraw.getText().toString().trim();
        String password = withdrawBinding.edtPasswordWalletWithdraw.getText().toString().trim();
        // Checked first: with no saved account there is nothing for the spinner position to index.
        if (bankAccountListModels.isEmpty()) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Select_Bank_Name));
        } else if (Utils.isEmptyString(withdrawBinding.edtPhoneNumberWalletWithdraw.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_Mobile_Number));
        } else if (Utils.isEmptyString(withdrawBinding.edtNameWalletWithdraw.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_Holder_Name));
        } else if (Utils.isEmptyString(withdrawBinding.edtDOBWalletWithdraw.getText().toString().trim())) {
            Utils.SingleButtonAlert(this, "Enter date of birth");
        } else if (Utils.isEmptyString(password)) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_PIN));
        } else if (!password.equals(Utils.getSavedData(this, Constants.WITHDRAW_PASSWORD))) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_valid_PIN));
        } else if (Utils.isEmptyString(amount) || !Utils.containsDigit(amount)) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Enter_Amount));
        } else {
            // The spinner was built from this same list in the same order, and the list is
            // non-empty here, so the selected position picks the matching account.
            CallWithdrawAPI(bankAccountListModels.get(withdrawBinding.spinnerBankNameWalletWithdraw.getSelectedItemPosition()));
        }
    }

    /**
     * Loads the saved bank accounts; an empty list hides the saved-account section.
     */
    private void CallBankAccountListAPI() {
        // Only the driver's mobile number and user type identify whose accounts to list.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isFromCache, ResponseClass data, int requestCode) {
                    // Reset before parsing, so a failed parse or a non-"200" code leaves an empty
                    // list rather than the previous accounts.
                    bankAccountListModels = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(data.getCompletePacket());
                        if (jsonObject.optString("code").equalsIgnoreCase("200")) {
                            // The keys of each account are the model's field names.
                            bankAccountListModels = new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                                    new TypeToken<ArrayList<BankAccountListModel>>() {
                                    }.getType());
                        }
                    } catch (Exception e) {
                        // The error is only logged; if Gson throws, the assignment never happens
                        // and the list stays empty.
                        e.printStackTrace();
                    }
                    // Runs after every successful call whatever the code, so the views always
                    // match the list just built, even when it is empty.
                    setBankAccounts();
                }

                @Override
                public void onFailure(boolean isFromCache, String error, int requestCode) {
                    // setBankAccounts is not called here, so the spinner and delete list keep
                    // whatever they showed before, which on first load is nothing.
                    Utils.showCenterToast(WithdrawActivity.this, error);
                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://wallet-api.example/xtendit/api/bank-account-list.php", jsonObject.toString(), "Loading...", true, 0);
        } catch (UnsupportedEncodingException e) {
            // Only logged: the list is never requested and the bank views stay unset.
            e.printStackTrace();
        }
    }

    private void setBankAccounts() {
        // One label per account, as bank name, " - ", then account number; for example name
        // "Alpha" and number "123" give "Alpha - 123".
        ArrayList<String> bankNames = new ArrayList<>();
        for (BankAccountListModel model : bankAccountListModels) {
            bankNames.add(model.getBank_name() + " - " + model.getBank_account_number());
        }
        // Rebuilt on every load, so each reply replaces the spinner's items instead of adding to
        // them.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, bankNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        withdrawBinding.spinnerBankNameWalletWithdraw.setAdapter(spinnerAdapter);
        // BankDeleteAdapter receives the same list instance the spinner labels came from.
        withdrawBinding.listViewListDeleteBank.setAdapter(new BankDeleteAdapter(this, bankAccountListModels));
        // One visibility value drives both the title and the list section, so they always show or
        // hide together.
        int visibility = bankAccountListModels.isEmpty() ? View.GONE : View.VISIBLE;
        withdrawBinding.txtTitleBankList.setVisibility(visibility);
        withdrawBinding.lnrSealogEarningWalletHistory.setVisibility(visibility);
    }

    /**
     * The account comes from the spinner's selection in Validation; its five bank values are sent
     * as stored, without change.
     */
    private void CallWithdrawAPI(BankAccountListModel bankAccount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            // The amount field's display text, for example a preset such as "Rp. 20.000", is
            // converted by Utils.replaceStringToInt before sending.
            jsonObject.put(Constants.WALLET_AMOUNT, Utils.replaceStringToInt(withdrawBinding.edtNominalAmountWithdraw.getText().toString().trim()));
            // The typed password is also sent, under the same key name used to save it locally.
            jsonObject.put(Constants.WITHDRAW_PASSWORD, withdrawBinding.edtPasswordWalletWithdraw.getText().toString().trim());
            jsonObject.put(Constants.WALLET_BANK_CODE, bankAccount.getBank_code());
            jsonObject.put(Constants.WALLET_BANK_NAME, bankAccount.getBank_name());
            jsonObject.put(Constants.WALLET_BANK_ACCOUNT_NUMBER, bankAccount.getBank_account_number());
            jsonObject.put(Constants.WALLET_BANK_ACCOUNT_HOLDER_NAME, bankAccount.getBank_account_holder_name());
            jsonObject.put(Constants.WALLET_MERCHANT_CODE, bankAccount.getMerchant_code());
            // Name, date of birth and phone come from the form as typed, apart from trimming.
            jsonObject.put("name", withdrawBinding.edtNameWalletWithdraw.getText().toString().trim());
            jsonObject.put("dob", withdrawBinding.edtDOBWalletWithdraw.getText().toString().trim());
            jsonObject.put("phone_number", withdrawBinding.edtPhoneNumberWalletWithdraw.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass responseClass, int code) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseClass.getCompletePacket());
                        // optString yields "" for a missing key, so a reply with no "code" takes
                        // the else branch and shows its "message", possibly empty.
                        String status = jsonObject.optString("code");
                        String message = jsonObject.optString("message");
                        if (status.equalsIgnoreCase("200")) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WithdrawActivity.this);
                            alertDialogBuilder.setTitle(R.string.app_name);
                            alertDialogBuilder.setMessage(message);
                            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Utils.startActivity(WithdrawActivity.this, WalletDashboard.class);
                                }
                            });
                            // Cancelable, so back or a tap outside dismisses the dialog without
                            // opening WalletDashboard and leaves the form as filled.
                            alertDialogBuilder.setCancelable(true);
                            alertDialogBuilder.create().show();
                        } else {
                            Utils.SingleButtonAlert(WithdrawActivity.this, message);
                        }
                    } catch (Exception ex) {
                        // The "" + prefix turns a null exception message into the text "null",
                        // which is what the toast then shows.
                        Toast.makeText(WithdrawActivity.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean isFailure, String errorMessage, int code) {
                    // The form keeps its input, so the user can retry without retyping.
                    Utils.showCenterToast(WithdrawActivity.this, errorMessage);
                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://wallet-api.example/xtendit/api/withdraw.php", jsonObject.toString(), "Loading...", true, 5);
        } catch (UnsupportedEncodingException e) {
            // Only logged: no withdraw request is made and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Back always leads to the wallet dashboard.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(WithdrawActivity.this, WalletDashboard.class);
        // If a WalletDashboard is already in the task, CLEAR_TOP removes the activities above it
        // and brings it forward instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Ends this screen explicitly, since CLEAR_TOP alone does not remove it when no
        // WalletDashboard sits below it.
        finish();
    }
}
