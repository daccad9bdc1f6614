/*
 * Shows a full-screen instalment screen with a data-bound layout and a toolbar title, builds a
 * list of three fixed AttributeEMIModel entries, then calls setAdapter and wires the toolbar back
 * button to open WalletDashboard.
 */
package id.telberix.wallet.AttributPurchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import id.telberix.R;
import id.telberix.databinding.ActivityAttributeEmiBinding;
import id.telberix.wallet.AttributPurchase.Adapter.AttributeEMIAdapter;
import id.telberix.wallet.AttributPurchase.Model.AttributeEMIModel;
import id.telberix.wallet.Model.BankAccountListModel;
import id.telberix.wallet.WalletDashboard;

import java.util.ArrayList;

public class AttributeEmiActivity extends AppCompatActivity {
    ActivityAttributeEmiBinding activityAttributeEmiBinding;
    ArrayList<String> walletbankAccountList;
    ArrayList<BankAccountListModel> walletBankModelArrayList;
    ArrayList<String> walletBankName;

    ArrayList<AttributeEMIModel> attributeEMIModelArrayList;
    String amount, name;
    ArrayList<String> mergeArrayList;
    private String[] Rupees = {"Select EMI option", "3 months", "6 months", "12 months"};
    String Desc, Id;
    AttributeEMIModel attributeEMIModel;
    AttributeEMIAdapter attributeEMIAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content view is set, so these two calls
        // must stay ahead of DataBindingUtil.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityAttributeEmiBinding = DataBindingUtil.setContentView(this, R.layout.activity_attribute_emi);
        activityAttributeEmiBinding.toolbarGradientWalletWithdraw.txtWallletToolbarTitle.setText(getResources().getString(R.string.Purchase_attribute_emi));

        attributeEMIModelArrayList = new ArrayList<>();

        // The three entries share the first two arguments and differ only in the two flag strings:
        // neither set, the third set, the fourth set.
        attributeEMIModelArrayList.add(new AttributeEMIModel("3", "1500", "false", "false"));
        attributeEMIModelArrayList.add(new AttributeEMIModel("3", "1500", "true", "false"));
        attributeEMIModelArrayList.add(new AttributeEMIModel("3", "1500", "false", "true"));
        // Listener must run after the binding exists, since it reads the toolbar's back button
        // from it.
        setAdapter();
        Listener();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void Listener() {


        activityAttributeEmiBinding.toolbarGradientWalletWithdraw.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back opens a new WalletDashboard without finishing this activity, so this screen
                // stays on the back stack below it.
                startActivity(new Intent(AttributeEmiActivity.this, WalletDashboard.class));

            }
        });

    }


    private void setAdapter() {
    }


}
