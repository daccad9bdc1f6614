package id.telberix.wallet.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import id.telberix.wallet.Historyfragment.OrganicPaymentHistoryFragment;
import id.telberix.wallet.Historyfragment.PurchaseEmiFragment;
import id.telberix.wallet.Historyfragment.SealogEarningHistoryFragment;
import id.telberix.wallet.Historyfragment.TopupWalletHistoryFragment;
import id.telberix.wallet.Historyfragment.WithdrawWalletHistoryFragment;

/**
 * Pages of the wallet history, one fragment per tab in the order WalletHistoryActivity adds the
 * tabs: earning, top up, withdraw, organic payment and, when shown, the EMI tab.
 */
public class WalletHistoryAdapter extends FragmentPagerAdapter {

    private int totalTabs;

    public WalletHistoryAdapter(FragmentManager fm, int totalTabs) {
        super(fm);
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SealogEarningHistoryFragment();
            case 1:
                return new TopupWalletHistoryFragment();
            case 2:
                return new WithdrawWalletHistoryFragment();
            case 3:
                return new OrganicPaymentHistoryFragment();
            default:
                return new PurchaseEmiFragment();
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
