/*
 * Shows the wallet history screen as a tab strip over a swipeable pager. onCreate builds the tabs
 * first, then the pager adapter, then the back-button listener, because the adapter is sized from
 * the tab count at that moment. The tab strip and the pager each follow the other, so a swipe or a
 * tab tap leads to the same page. Going back, by the system button or the toolbar arrow, always
 * reopens the wallet dashboard.
 */
package id.telberix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;

import id.telberix.R;
import id.telberix.databinding.ActivityWalletHistoryBinding;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Adapter.WalletHistoryAdapter;

public class WalletHistoryActivity extends AppCompatActivity {

    /**
     * Set once in onCreate and used by every helper, so no helper may run before setContentView
     * has assigned it.
     */
    ActivityWalletHistoryBinding walletHistoryBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        walletHistoryBinding= DataBindingUtil.setContentView(this, R.layout.activity_wallet_history);
        walletHistoryBinding.toolbarWalletHistory.txtWallletToolbarTitle.setText(getResources().getString(R.string.history));
        // Order matters: setAdapter reads getTabCount, so tabs added after it would have no
        // matching page.
        AddTabLayout();
        setAdapter();
        Listener();

    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes any activities above an existing dashboard in the task, so going back
        // does not stack another copy on top of this screen.
        Intent i=new Intent(WalletHistoryActivity.this, WalletDashboard.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();

    }

    private void Listener(){
        // The toolbar arrow goes through onBackPressed, so it takes the same route to the
        // dashboard as the system back button.
        walletHistoryBinding.toolbarWalletHistory.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setAdapter(){
        // The page count is fixed here from the tabs already added, which is four or five
        // depending on the EMI check.
        WalletHistoryAdapter adapter=new WalletHistoryAdapter(getSupportFragmentManager(),walletHistoryBinding.tabLayoutWallet.getTabCount());
        walletHistoryBinding.viewPagerWallet.setAdapter(adapter);
        // A swipe in the pager selects the matching tab, and the tab listener below handles the
        // other direction.
        walletHistoryBinding.viewPagerWallet.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(walletHistoryBinding.tabLayoutWallet));
        walletHistoryBinding.tabLayoutWallet.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab positions line up with page indexes because both come from the same ordered
                // tab list.
                walletHistoryBinding.viewPagerWallet.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void AddTabLayout(){
        walletHistoryBinding.tabLayoutWallet.addTab(walletHistoryBinding.tabLayoutWallet.newTab().setText(getResources().getString(R.string.Sealog_Earning)));
        walletHistoryBinding.tabLayoutWallet.addTab(walletHistoryBinding.tabLayoutWallet.newTab().setText(getResources().getString(R.string.Top_Up)));
        walletHistoryBinding.tabLayoutWallet.addTab(walletHistoryBinding.tabLayoutWallet.newTab().setText(getResources().getString(R.string.Withdraw)));
        walletHistoryBinding.tabLayoutWallet.addTab(walletHistoryBinding.tabLayoutWallet.newTab().setText(getResources().getString(R.string.Organic_Payment)));

        // Integer.parseInt throws NumberFormatException on a non-numeric string, so both saved
        // flags must hold integers before this screen opens.
        int isEMI=Integer.parseInt(Utils.getSavedData(WalletHistoryActivity.this,Constants.IS_EMI));

        // EMI tab only for purchased accounts that have EMI
        if(Integer.parseInt(Utils.getSavedData(WalletHistoryActivity.this,Constants.IS_PURCHASED))==1){

            // Example: a purchased flag of 1 and an EMI value of 2 give five tabs. A purchased
            // flag of 0 gives four, whatever the EMI value.
            if(isEMI >0) {
                walletHistoryBinding.tabLayoutWallet.addTab(walletHistoryBinding.tabLayoutWallet.newTab().setText(getResources().getString(R.string.Attribute_emi)));
            }
        }

        walletHistoryBinding.tabLayoutWallet.setTabGravity(TabLayout.GRAVITY_CENTER);
    }


}
