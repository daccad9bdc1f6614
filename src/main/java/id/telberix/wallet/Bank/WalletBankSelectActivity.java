/*
 * Loads the bank list from the server when the screen is created and shows it in a searchable
 * list. CallBankAPI turns each entry of the reply's data array into a WalletBankModel. The list
 * gets its BankAdapter and the search field gets its text watcher only after a 200 reply with a
 * non-empty array. Typing in the search field passes the lowercased text to the adapter's filter.
 * Back navigation goes to WithdrawActivity and closes this screen.
 */
package id.telberix.wallet.Bank;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import id.telberix.R;
import id.telberix.databinding.ActivityWalletBankSelectBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Bank.Adapter.BankAdapter;
import id.telberix.wallet.Bank.model.WalletBankModel;
import id.telberix.wallet.WithdrawActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletBankSelectActivity extends AppCompatActivity {
    ActivityWalletBankSelectBinding walletBankSelectBinding;
    WalletBankModel walletBankModel;
    BankAdapter bankAdapter;
    ArrayList<WalletBankModel> walletBankModelArrayList;
    /**
     * Receives only the names of banks whose can_disburse is "true". The adapter is built from
     * walletBankModelArrayList, which holds every bank.
     */
    ArrayList<String> walletBankArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        walletBankSelectBinding = DataBindingUtil.setContentView(WalletBankSelectActivity.this, R.layout.activity_wallet_bank_select);
        walletBankSelectBinding.toolbarWalletHistory.txtWallletToolbarTitle.setText(getResources().getString(R.string.Select_Bank_Name));
        walletBankSelectBinding.toolbarWalletHistory.imgProfilewallet.setVisibility(View.GONE);
        CallBankAPI();
        Listener();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and then WithdrawActivity is started and this activity
        // finished.
        super.onBackPressed();
        Utils.startActivity(WalletBankSelectActivity.this, WithdrawActivity.class);
        this.finish();
    }

    private void Listener() {
        walletBankSelectBinding.toolbarWalletHistory.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void CallBankAPI() {
        // New lists are created on each call, so a repeated call starts from empty rather than
        // appending to earlier results.
        walletBankModelArrayList = new ArrayList<WalletBankModel>();
        walletBankArrayList = new ArrayList<String>();

        JSONObject parameter = new JSONObject();
        try {
            parameter.put(Constants.WALLET_MOBILE_NO,Utils.getSavedData(WalletBankSelectActivity.this, Constants.LOGIN_DRIVER_MOBILE));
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
                        // Read as a string and parsed below. If "data" is missing, optString gives
                        // an empty string, the JSONArray parse throws, and the catch only logs it.
                        String Data = success.optString("data");

                        // A code other than 200 leaves the screen without a list and without any
                        // message.
                        if (code.equalsIgnoreCase("200")) {
                            JSONArray jsonArray = new JSONArray(Data);
                            // An empty array skips setAdapter, so neither the list adapter nor the
                            // search watcher is installed.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    String Name = obj.optString("name");
                                    String Code = obj.optString("code");
                                    String Can_Disburse = obj.optString("can_disburse");
                                    String Can_Name_Validate = obj.optString("can_name_validate");

                                    walletBankModel = new WalletBankModel();
                                    walletBankModel.setName(Name);
                                    walletBankModel.setCode(Code);
                                    walletBankModel.setCan_disburse(Can_Disburse);
                                    walletBankModel.setCan_name_validate(Can_Name_Validate);

                                    walletBankModelArrayList.add(walletBankModel);
                                    // The comparison ignores case, so "TRUE" counts. A missing or
                                    // any other value leaves the name out of walletBankArrayList,
                                    // but the bank is still added to the model list.
                                    if (Can_Disburse.equalsIgnoreCase("true")) {
                                        walletBankArrayList.add(Name);
                                    }
                                }
                                // Called once, after every entry has been added, so the adapter
                                // sees the complete list.
                                setAdapter();
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged, so the user sees an empty list with no
                        // alert.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean isFromCache, String error, int requestCode) {
                    // Shows a generic toast and drops the error text passed in.
                    Utils.showCenterToast(WalletBankSelectActivity.this, "Something went wrong");
                }
            }).callAPIJson(WalletBankSelectActivity.this, Constants.VAL_POST_URL_ENCODED, "https://wallet-api.example/xtendit/api/xendit-bank-list.php", parameter.toString(), "Loading...", true, 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * The adapter gets the full model list, including banks that cannot disburse.
     */
    private void setAdapter() {
        bankAdapter = new BankAdapter(this, walletBankModelArrayList);
        walletBankSelectBinding.listView.setAdapter(bankAdapter);

        // The watcher is attached only after the list loads. Text typed earlier is not applied
        // until the next edit triggers afterTextChanged.
        walletBankSelectBinding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's current text instead of s and lowercases it with the default
                // locale before passing it to the adapter's filter.
                String text = walletBankSelectBinding.searchView.getText().toString().toLowerCase(Locale.getDefault());
                bankAdapter.filter(text);
            }
        });
    }
}
