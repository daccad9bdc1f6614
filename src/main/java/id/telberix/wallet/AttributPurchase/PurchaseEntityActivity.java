/*
 * Lets the user buy one product on instalments. onCreate reads the product name, amount, id and
 * description saved earlier, shows them, and fills the option spinner; the submit button runs
 * Validation, which blocks the prompt entry and otherwise calls CallAPI. CallAPI posts the product
 * id, the chosen month count, a balance-dependent deduction value and the amount. A "200" reply
 * shows a dialog whose OK clears the four saved product values and opens WalletDashboard, while
 * other replies show the server message in an alert.
 */
package id.telberix.wallet.AttributPurchase;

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

import id.telberix.R;
import id.telberix.databinding.ActivityPurchaseEntittyBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Model.BankAccountListModel;
import id.telberix.wallet.WalletDashboard;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseEntityActivity extends AppCompatActivity {
    ActivityPurchaseEntittyBinding activityPurchaseEntittyBinding;
    ArrayList<String> walletbankAccountList;
    ArrayList<BankAccountListModel> walletBankModelArrayList;
    ArrayList<String> walletBankName;
    ArrayList<String> mergeArrayList;
    BankAccountListModel bankAccountListModel;
    String name, amount, Id, Desc, accountID, number;
    /**
     * The first entry is the prompt; Validation rejects it only if R.string.Select_EMI_Option
     * matches its text ignoring case, and CallAPI reads the month count from the digits of the
     * other entries.
     */
    private String[] Rupees = {"Select EMI option", "3 months", "6 months", "12 months"};
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before the content view is set, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activityPurchaseEntittyBinding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_entitty);
        // These four values are written before this screen opens and are cleared here only after a
        // successful purchase, so reopening after a failure shows the same product.
        name = Utils.getSavedData(this, Constants.PURCHASE_ATTRIBUTE_NAME);
        amount = Utils.getSavedData(this, Constants.PURCHASE_ATTRIBUTE_AMOUNT);
        Id = Utils.getSavedData(this, Constants.PURCHASE_ATTRIBUTE_ID);
        Desc = Utils.getSavedData(this, Constants.PURCHASE_ATTRIBUTE_DESC);

        activityPurchaseEntittyBinding.entityName.setText(name);
        // The same amount string is sent unchanged as pending_amount.
        activityPurchaseEntittyBinding.entityAmount.setText("Rp.\t" + amount);
        activityPurchaseEntittyBinding.txtPurchaseDescription.setText(Desc);

        activityPurchaseEntittyBinding.toolbarGradientWalletWithdraw.txtWallletToolbarTitle.setText("Purchase attribute");


        Listener();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void Listener() {
        // The spinner is filled before the submit listener is attached, so getSelectedItem has an
        // entry to read when submit is pressed.
        setAdapter();

        activityPurchaseEntittyBinding.btnSubmitWalletWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Validation();
            }
        });
        activityPurchaseEntittyBinding.toolbarGradientWalletWithdraw.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PurchaseEntityActivity.this, WalletDashboard.class));

            }
        });
    }

    private void CallAPI() {
        JSONObject jObjMain = new JSONObject();
        try {
            // Keeps only the digits of the chosen text: "6 months" becomes "6" and "12 months"
            // becomes "12"; the prompt would give "", which Validation stops from reaching here.
            String CONCAT_EMI = activityPurchaseEntittyBinding.spinnerEmiOption.getSelectedItem().toString().trim().replaceAll("[^0-9]", "");
            jObjMain.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            jObjMain.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            jObjMain.put("product_id", Id);
            jObjMain.put("is_emi", "1");
            jObjMain.put("emi_option", CONCAT_EMI);
            // A saved flag of "1" sends "0"; any other value sends the fixed "150000".
            if (Utils.getSavedData(this, Constants.AVAILABLE_BALANCE_AMOUNT_GREATER_THEN_PRODUCT).equalsIgnoreCase("1")) {
                jObjMain.put("deduct_from_available_balance", "0");

            } else {
                jObjMain.put("deduct_from_available_balance", "150000");
            }
            jObjMain.put("pending_amount", "" + amount);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Posted URL-encoded with request code 2; the handlers below run when the reply arrives.
        try {
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean result, ResponseClass response, int requestCode) {

                    String completePacket = response.getCompletePacket();

                    try {
                        JSONObject jObjMain = new JSONObject(completePacket);
                        String code = jObjMain.optString("code");
                        String message = jObjMain.optString("message");
                        // Only code "200" counts as success; the server message is shown both in
                        // the success dialog and in the failure alert.
                        if (code.equalsIgnoreCase("200")) {
                            final AlertDialog.Builder downloadImage = new AlertDialog.Builder(PurchaseEntityActivity.this);
                            downloadImage.setTitle(R.string.app_name);
                            downloadImage.setMessage(message);
                            downloadImage.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                // Only OK clears the saved product and leaves; the dialog is
                                // cancelable, so dismissing it with back keeps the data and this
                                // screen.
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    Utils.saveData(PurchaseEntityActivity.this, Constants.PURCHASE_ATTRIBUTE_NAME, "");
                                    Utils.saveData(PurchaseEntityActivity.this, Constants.PURCHASE_ATTRIBUTE_AMOUNT, "");
                                    Utils.saveData(PurchaseEntityActivity.this, Constants.PURCHASE_ATTRIBUTE_ID, "");
                                    Utils.saveData(PurchaseEntityActivity.this, Constants.PURCHASE_ATTRIBUTE_DESC, "");
                                    startActivity(new Intent(PurchaseEntityActivity.this, WalletDashboard.class));
                                }
                            });
                            downloadImage.setCancelable(true);
                            downloadImage.show();

                        } else {
                            Utils.SingleButtonAlert(PurchaseEntityActivity.this, message);
                        }
                    } catch (Exception e) {
                        // A reply that is not valid JSON lands here and shows the exception
                        // message in a long toast.
                        Toast.makeText(PurchaseEntityActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(boolean result, String errorMessage, int requestCode) {
                    // Network failures show NetworkManager's error text as is.
                    Utils.showCenterToast(PurchaseEntityActivity.this, errorMessage);

                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-wallet.example/xtendit/api/product/buy-product.php",
                    jObjMain.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the selected text with R.string.Select_EMI_Option ignoring case; a match shows that
     * text as an alert and sends nothing.
     */
    private void Validation() {
        String EMI_Option = activityPurchaseEntittyBinding.spinnerEmiOption.getSelectedItem().toString().trim();
        if (EMI_Option.equalsIgnoreCase(getResources().getString(R.string.Select_EMI_Option))) {
            Utils.SingleButtonAlert(this, getResources().getString(R.string.Select_EMI_Option));
        } else {
            CallAPI();

        }


    }


    private void setAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Rupees);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityPurchaseEntittyBinding.spinnerEmiOption.setAdapter(adapter);
        // Also closes any open progress dialog from Utils once the spinner is set.
        Utils.dismissProgressDialog();

    }
}
