/*
 * Collects a refund amount and a destination mobile number, validates them, and asks the server
 * which accounts match before handing off to RefundListActivity. onCreate sets up a full-screen
 * layout, reads a prefilled "Amount" extra and calls Listener to wire the back and submit buttons.
 * Validation rejects empty or digit-free input and also the driver's own registered number;
 * CallValidateRefundAPI then posts the request. On code "200" with at least one record, it fills
 * walletRefundModelArrayList, and RedirectScreen saves the number and amount locally before
 * opening the list with that array.
 */
package id.telberix.wallet.Refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import id.telberix.R;
import id.telberix.databinding.ActivityWalletRefundBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Refund.Model.WalletRefundModel;
import id.telberix.wallet.WalletDashboard;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletRefundActivity extends AppCompatActivity {
    ActivityWalletRefundBinding activityWalletRefundBinding;
    String AmountSelect;
    /**
     * Replaced with a new list on every server call, so each result screen receives only the
     * records from the latest response.
     */
    ArrayList<WalletRefundModel> walletRefundModelArrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityWalletRefundBinding = DataBindingUtil.setContentView(this,R.layout.activity_wallet_refund);
        activityWalletRefundBinding.toolbarOVOWallet.txtWallletToolbarTitle.setText(getResources().getString(R.string.Topup_Refund));
        activityWalletRefundBinding.toolbarOVOWallet.imgProfilewallet.setVisibility(View.GONE);
        AmountSelect = getIntent().getStringExtra("Amount");
        Listener();
    }

    private void Listener()
    {
        // Prefills the amount field from the "Amount" extra, which may be null.
        activityWalletRefundBinding.edtWalletAmountRefund.setText(AmountSelect);
        activityWalletRefundBinding.toolbarOVOWallet.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });
        activityWalletRefundBinding.btnSubmitWalletRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Validation();
            }
        });
    }

    /**
     * The empty and digit checks run in the same order as on the top-up screen, and the first
     * failure stops with an alert. Only input that passes all three reaches the registered-number
     * comparison below.
     */
    private void Validation()
    {
        if(Utils.isEmptyString(activityWalletRefundBinding.edtWalletAmountRefund.getText().toString().trim())){
            Utils.SingleButtonAlert(this,getResources().getString(R.string.Enter_Amount));
        }
        else if (Utils.isEmptyString(activityWalletRefundBinding.edtWalletMobileNumberRefund.getText().toString().trim())){
            Utils.SingleButtonAlert(this,getResources().getString(R.string.Enter_Mobile_Number));
        }
        else if(!Utils.containsDigit(activityWalletRefundBinding.edtWalletAmountRefund.getText().toString().trim()))
        {
            Utils.SingleButtonAlert(this,getResources().getString(R.string.Enter_Amount));
        }
        else
        { if(Utils.getSavedData(this,Constants.LOGIN_DRIVER_MOBILE).equalsIgnoreCase(activityWalletRefundBinding.edtWalletMobileNumberRefund.getText().toString().trim()))
         {
            // Reached when the trimmed number typed in equals the saved driver mobile (compared
            // ignoring case); a refund to one's own registered number is refused without any
            // server call.
            Utils.SingleButtonAlert(this,getResources().getString(R.string.You_can_not_refund_using_registered_number));
        }
        else {
             // Only a number different from the saved driver mobile reaches the server.
             CallValidateRefundAPI();
        }
       }
    }


    private void CallValidateRefundAPI()
    {
        // Reset before the request so records from an earlier submit never mix with this response.
        walletRefundModelArrayList= new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds the driver's saved mobile, the fixed driver user type, the
            // destination number typed in, and the amount normalised by replaceStringToInt and
            // sent as a string.
            jsonObject.put(Constants.WALLET_MOBILE_NO,Utils.getSavedData(this,Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY,Constants.WALLET_DRIVER_VALUE);
            jsonObject.put(Constants.WALLET_TRANSFERT_TO_MOBILE_NO_KEY,activityWalletRefundBinding.edtWalletMobileNumberRefund.getText().toString().trim());
            jsonObject.put(Constants.WALLET_TRANSFER_AMOUNT_KEY,""+Utils.replaceStringToInt(activityWalletRefundBinding.edtWalletAmountRefund.getText().toString().trim()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Posts the body URL-encoded to the refund-validate endpoint with a "Loading..."
            // message and the same trailing arguments as the top-up call.
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass response, int codeApi) {
                    // The server's "code" field decides the outcome, and a missing code reads as
                    // "" and goes to the message alert.
                    String json = response.getCompletePacket();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        final String code = jsonObject.optString("code");
                        String message = jsonObject.optString("message");
                        if (code.equalsIgnoreCase("200")) {

                           // getJSONArray throws when "data" is missing or is not an array, and
                           // the catch below turns that into a toast.
                           JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // An empty array with code 200 does nothing at all: no alert and no
                            // navigation.
                            if(jsonArray.length() > 0 ) {

                                for (int i = 0; i < jsonArray.length(); i++){
                                        // Each element becomes one WalletRefundModel with
                                        // record_id, full_name and user_type. optString gives ""
                                        // for a missing field, so a partial record is still added.
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        String record_id = jsonObject1.optString("record_id");
                                        String full_name = jsonObject1.optString("full_name");
                                        String user_type = jsonObject1.optString("user_type");
                                        WalletRefundModel walletRefundModel = new WalletRefundModel();
                                        walletRefundModel.setRecord_id(record_id);
                                        walletRefundModel.setFull_name(full_name);
                                        walletRefundModel.setUser_type(user_type);
                                        walletRefundModelArrayList.add(walletRefundModel);
                                }
                               // Navigation happens once, after the whole array has been parsed.
                               RedirectScreen();

                            }
                        } else {
                            Utils.SingleButtonAlert(WalletRefundActivity.this, message);
                        }
                    }catch (Exception e){
                        Toast.makeText(WalletRefundActivity.this, ""+e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean fail, String message, int failApi) {
                    // A transport-level failure appears only as a centred toast.
                    Utils.showCenterToast(WalletRefundActivity.this,message);
                }

            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-wallet.example/xtendit/api/refund-validate.php", jsonObject.toString(), "Loading...", true,5);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void RedirectScreen()
    {
        // Stores the trimmed number, and the amount in the same replaceStringToInt form sent to
        // the server, under these keys so both values outlive this screen.
        Utils.saveData(this,"MobileNumberRefund",activityWalletRefundBinding.edtWalletMobileNumberRefund.getText().toString().trim());
        Utils.saveData(this,"WalletAmountRefund",""+Utils.replaceStringToInt(activityWalletRefundBinding.edtWalletAmountRefund.getText().toString().trim()));

        Intent intent = new Intent(WalletRefundActivity.this,RefundListActivity.class);
        // The list travels as a Serializable extra, and the fixed "refundSuccess" marker is what
        // RefundListActivity checks before showing it.
        intent.putExtra("RefundArrayList", walletRefundModelArrayList);
        intent.putExtra("refundSuccess", "refundSuccess");
        // This activity is not finished, so pressing back on the list screen returns here.
        startActivity(intent);

    }

    @Override
    public void onBackPressed()
    {
        // Opens WalletDashboard with CLEAR_TOP and NEW_TASK, as the top-up screen does, and then
        // finishes this screen.
        Intent intent = new Intent(WalletRefundActivity.this, WalletDashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }
}
