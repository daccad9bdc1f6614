/*
 * Shows the refund candidates passed in by the caller as a list, or a not-found message instead.
 * onCreate reads the "RefundArrayList" serializable extra and the "refundSuccess" marker string.
 * It hides the message and binds a WalletRefundAdapter to the list view only when the marker
 * equals "refundSuccess" (ignoring case) and the list is non-null and non-empty.
 */
package id.telberix.wallet.Refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import id.telberix.R;
import id.telberix.databinding.ActivityRefundListBinding;
import id.telberix.wallet.Refund.Adapter.WalletRefundAdapter;
import id.telberix.wallet.Refund.Model.WalletRefundModel;

import java.util.ArrayList;

public class RefundListActivity extends AppCompatActivity {

    ArrayList<WalletRefundModel> walletRefundModelArrayList;
    ActivityRefundListBinding activityRefundListBinding;
    WalletRefundAdapter walletRefundAdapter;
    String refundSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityRefundListBinding = DataBindingUtil.setContentView(this, R.layout.activity_refund_list);
        activityRefundListBinding.toolbarWalletHistory.txtWallletToolbarTitle.setText(getResources().getString(R.string.Topup_Refund_List));
        activityRefundListBinding.toolbarWalletHistory.imgProfilewallet.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The cast is unchecked, and the extra is null when the caller did not supply it.
        walletRefundModelArrayList = (ArrayList<WalletRefundModel>) intent.getSerializableExtra("RefundArrayList");
        refundSuccess = intent.getStringExtra("refundSuccess");
        // The caller must always supply the "refundSuccess" extra, because equalsIgnoreCase is
        // called on it directly.
        if(!refundSuccess.equalsIgnoreCase("refundSuccess"))
        {
            activityRefundListBinding.txtRefundNotFound.setVisibility(View.VISIBLE);
            activityRefundListBinding.listViewListRefund.setVisibility(View.GONE);
        }
        else
        {


            // If the marker matches but the list is null or empty, neither branch changes
            // visibility, so the layout's default visibility stays in place.
            if (null != walletRefundModelArrayList && walletRefundModelArrayList.size() > 0) {

                activityRefundListBinding.txtRefundNotFound.setVisibility(View.GONE);
                setAdapter();

            }
        }
        activityRefundListBinding.toolbarWalletHistory.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // The default handling pops this screen, and finish() is then called on it as well.
        super.onBackPressed();
        finish();
    }

    /**
     * The adapter wraps the same list instance that came from the intent.
     */
    private void setAdapter() {
        walletRefundAdapter = new WalletRefundAdapter(this, walletRefundModelArrayList);
        activityRefundListBinding.listViewListRefund.setAdapter(walletRefundAdapter);
    }


}
