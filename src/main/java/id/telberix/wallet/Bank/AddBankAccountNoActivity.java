/*
 * Lets a driver add a bank account for the bank named in the starting Intent, in two server steps.
 * The show button sends the account number to a validation endpoint. A success fills the holder
 * name, records the validated number and reveals the holder-name field and the submit button.
 * Submit then either validates again or posts the full account details, and a 200 reply shows a
 * dialog that opens WithdrawActivity. bankCode and bankName from onCreate and validatedAccountNo
 * from the validation callback form the state shared between the two requests, and back navigation
 * always returns to WithdrawActivity.
 */
package id.telberix.wallet.Bank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import id.telberix.R;
import id.telberix.databinding.ActivityAddBankAccountnoBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Bank.model.WalletBankModel;
import id.telberix.wallet.WithdrawActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankAccountNoActivity extends AppCompatActivity {
    ActivityAddBankAccountnoBinding addBankAccountnoBinding;
    String bankCode;
    String bankName;
    /**
     * Null until a validation succeeds. Submit compares the trimmed field text with it, and equals
     * never matches null, so the first submit always runs a validation before any account is
     * posted.
     */
    String validatedAccountNo;

    WalletBankModel walletBankModel;
    ArrayList<WalletBankModel> walletBankModelArrayList;
    ArrayList<String> walletBankArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        addBankAccountnoBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank_accountno);

        addBankAccountnoBinding.toolbarWalletHistory.imgProfilewallet.setVisibility(View.GONE);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and bankCode is then sent as it is
        // in both requests.
        bankCode = intent.getStringExtra("bankCode");
        bankName = intent.getStringExtra("bankName");

        addBankAccountnoBinding.toolbarWalletHistory.txtWallletToolbarTitle.setText(bankName);
        Listener();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. With CLEAR_TOP, activities above an existing WithdrawActivity
        // in the task are removed, and finish closes this screen either way.
        Intent i = new Intent(AddBankAccountNoActivity.this, WithdrawActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    private void Listener() {

        addBankAccountnoBinding.btnSubmitWalletAddBankAcNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit checks the holder name, which is normally filled from the validate
                // response, and validates again an account number changed since.
                if (Utils.isEmptyString(addBankAccountnoBinding.edtWalletBankHolderName.getText().toString().trim())){
                    Utils.SingleButtonAlert(AddBankAccountNoActivity.this,getResources().getString(R.string.Enter_Holder_Name));
                }else if (!addBankAccountnoBinding.edtWalletBankAcNo.getText().toString().trim().equals(validatedAccountNo)) {
                    CallValidateAPI();
                }else {
                    CallAPI();
                }
            }
        });

        // Validation needs a non-empty trimmed account number. Otherwise an alert asks for one and
        // no request is made.
        addBankAccountnoBinding.btnShowWalletAddBankAcNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmptyString(addBankAccountnoBinding.edtWalletBankAcNo.getText().toString().trim())){
                    Utils.SingleButtonAlert(AddBankAccountNoActivity.this,getResources().getString(R.string.Enter_Bank_Account));
                }else {
                    CallValidateAPI();
                }
            }
        });

        addBankAccountnoBinding.toolbarWalletHistory.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void CallValidateAPI() {
        // Captured before the request so the callback records the number actually sent. If the
        // user edits the field while the request is pending, validatedAccountNo still holds the
        // old value, and the next submit validates again.
        final String accountNo = addBankAccountnoBinding.edtWalletBankAcNo.getText().toString().trim();
        JSONObject parameter = new JSONObject();
        try {
            // The mobile number comes from locally saved data under the driver-login key and
            // identifies the wallet owner.
            parameter.put(Constants.WALLET_MOBILE_NO,Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            parameter.put(Constants.WALLET_BANK_CODE,bankCode);
            parameter.put(Constants.WALLET_BANK_ACCOUNT_NUMBER,addBankAccountnoBinding.edtWalletBankAcNo.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Posts the JSON string to the validation endpoint with the URL-encoded request type
            // and a "Loading..." message. The reply arrives in onSuccess or onFailure below.
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isFromCache, ResponseClass data, int requestCode) {
                    String response = data.getCompletePacket();
                    JSONObject success = null;
                    try {
                        success = new JSONObject(response);
                        // optString yields an empty string for a missing key, so a reply without
                        // "code" falls to the else branch and shows the message, which may be
                        // empty too.
                        String code = success.optString("code");
                        String message = success.optString("message");

                        if (code.equalsIgnoreCase("200")) {
                            // getJSONObject throws when "data" is missing or not an object. The
                            // catch below shows an alert.
                            JSONObject object = success.getJSONObject("data");
                            String status = object.optString("status");
                            String bankCode = object.optString("bank_code");
                            String AccountNumber = object.optString("bank_account_number");
                            String Holder_name = object.optString("bank_account_holder_name");
                            String accountID = object.optString("id");
                            String updated = object.optString("updated");
                            String reference = object.optString("reference");

                            // On "FAILURE" the alert shows the server message. Any other status,
                            // including an empty one, counts as
                            // success.
                            if (status.equalsIgnoreCase("FAILURE")) {
                                Utils.SingleButtonAlert(AddBankAccountNoActivity.this,message);
                            } else {
                                // Overwrites whatever the user typed in the holder field with the
                                // server's name. The user can still edit it before submitting, and
                                // CallAPI sends the edited text.
                                addBankAccountnoBinding.edtWalletBankHolderName.setText(Holder_name);
                                validatedAccountNo = accountNo;

                                // These three views appear only here, so the submit button stays
                                // unreachable until one validation has succeeded.
                                addBankAccountnoBinding.btnSubmitWalletAddBankAcNo.setVisibility(View.VISIBLE);
                                addBankAccountnoBinding.txtTitleHolderNameAddBankAc.setVisibility(View.VISIBLE);
                                addBankAccountnoBinding.edtWalletBankHolderName.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Utils.SingleButtonAlert(AddBankAccountNoActivity.this, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.SingleButtonAlert(AddBankAccountNoActivity.this, "Unable to read the server response.");
                    }
                }

                @Override
                public void onFailure(boolean isFromCache, String error, int requestCode) {
                    // A transport failure shows only the error text as a toast. validatedAccountNo
                    // and the visible views are left unchanged.
                    Utils.showCenterToast(AddBankAccountNoActivity.this, error);
                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://wallet-api.example/xtendit/api/validate-bank-account.php", parameter.toString(), "Loading...", true, 0);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only logged, so the user sees no dialog or toast.
            e.printStackTrace();
        }
    }

    /**
     * Reached only from submit, once the holder name is non-empty and the field matches
     * validatedAccountNo. It sends the user type, bank code, bank name, account number and holder
     * name.
     */
    private void CallAPI() {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put(Constants.WALLET_MOBILE_NO,Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            // The user type is fixed to the driver value, the same role whose saved mobile number
            // is sent.
            parameter.put(Constants.WALLET_USER_TYPE_KEY,Constants.WALLET_DRIVER_VALUE);
            parameter.put(Constants.WALLET_BANK_CODE,bankCode);
            parameter.put(Constants.WALLET_BANK_NAME,bankName);
            // The account number is the one last validated. The holder name is read again at
            // submit time.
            parameter.put(Constants.WALLET_BANK_ACCOUNT_NUMBER,validatedAccountNo);
            parameter.put(Constants.WALLET_BANK_ACCOUNT_HOLDER_NAME,addBankAccountnoBinding.edtWalletBankHolderName.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isFromCache, ResponseClass data, int requestCode) {
                    String response = data.getCompletePacket();
                    JSONObject success = null;
                    try {
                        success = new JSONObject(response);
                        String code = success.optString("code");
                        String message = success.optString("message");

                        // A success shows the server message in a cancelable dialog. Only its OK
                        // button opens WithdrawActivity, and this activity is not finished there.
                        // Dismissing the dialog any other way leaves the user on this screen.
                        if (code.equalsIgnoreCase("200")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AddBankAccountNoActivity.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(message);

                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            startActivity(new Intent(AddBankAccountNoActivity.this,WithdrawActivity.class));
                                        }
                                    });

                            builder.setCancelable(true);
                            builder.show();
                        } else {
                            // Any code other than 200 shows the server message in a one-button
                            // alert, and the form stays as it is.
                            Utils.SingleButtonAlert(AddBankAccountNoActivity.this, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Covers any exception thrown while parsing the reply or building the
                        // dialog.
                        Utils.SingleButtonAlert(AddBankAccountNoActivity.this, "Unable to read the server response.");
                    }
                }

                @Override
                public void onFailure(boolean isFromCache, String error, int requestCode) {
                  // Shows the transport error as a centered toast. Nothing was saved, so submit
                  // can be pressed again.
                  Utils.showCenterToast(AddBankAccountNoActivity.this, error);
                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://wallet-api.example/xtendit/api/bank-account.php", parameter.toString(), "Loading...", true, 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
