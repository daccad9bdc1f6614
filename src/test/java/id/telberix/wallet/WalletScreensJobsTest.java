package id.telberix.wallet;

import static id.telberix.support.Screens.logIn;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;
import static id.telberix.support.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.telberix.R;
import id.telberix.support.StandInRule;
import id.telberix.wallet.DebitCard.CardActivity;

/** The wallet's withdraw, history tabs and card top-up, reached from the Dashboard's balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Budi's wallet dashboard, opened from the balance on his Dashboard. */
    private WalletDashboard walletOfBudi() throws Exception {
        // The number logged in is the same one as WalletSteps.BUDI.
        logIn(standIn, "81234567890").findViewById(R.id.txtDashboardAvalBalanceMap).performClick();
        return open(WalletDashboard.class, nextStarted());
    }

    private JsonObject wallet() {
        // The record is looked up again on every call, so the waits poll the current store values.
        return standIn.server.store.find("wallets", "record_id", "W42");
    }

    private static void waitForRows(Activity screen, int list, int rows) throws Exception {
        // It polls the adapter's item count rather than the number of drawn child views.
        StandInRule.waitFor(() -> ((ListView) screen.findViewById(list)).getCount() == rows);
    }

    @Test
    public void withdrawLowersTheBalanceAndAddsToTheHistory() throws Exception {
        walletOfBudi().findViewById(R.id.lnrWalletDashboardWithdraw).performClick();
        WithdrawActivity withdraw = open(WithdrawActivity.class, nextStarted());
        // The bank spinner is filled from the server; the form is submitted only once its one
        // account has loaded.
        StandInRule.waitFor(() -> ((Spinner) withdraw.findViewById(R.id.spinnerBankNameWalletWithdraw)).getCount() == 1);
        type(withdraw, R.id.edtPhoneNumberWalletWithdraw, "81234567890");
        type(withdraw, R.id.edtNameWalletWithdraw, "Budi Santoso");
        type(withdraw, R.id.edtDOBWalletWithdraw, "01-01-1990");
        type(withdraw, R.id.edtPasswordWalletWithdraw, "1234");
        // This quick-amount tile picks 20.000.
        withdraw.findViewById(R.id.lnrToupWithdraw20).performClick();
        withdraw.findViewById(R.id.btnSubmitWalletWithdraw).performClick();

        // The balance drops from 350.000 to 330.000 by the 20.000 withdrawn.
        StandInRule.waitFor(() -> wallet().get("available_balance").getAsLong() == 330000);
        // The withdrawals grow from one to two, and the new one is at index 1.
        assertEquals(2, wallet().getAsJsonArray("withdrawals").size());
        assertEquals("20000", wallet().getAsJsonArray("withdrawals").get(1).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void historyTabsShowTheirLists() throws Exception {
        walletOfBudi().findViewById(R.id.lnrWalletDashboardHistory).performClick();
        WalletHistoryActivity history = open(WalletHistoryActivity.class, nextStarted());
        // The first tab, the earning history, is shown on opening and has two rows.
        waitForRows(history, R.id.listViewSealogEarningHistoryFragment, 2);
        ((TabLayout) history.findViewById(R.id.tabLayoutWallet)).getTabAt(2).select();
        // Tab 2 shows the wallet history and tab 1 the top-up history; each tab's list has its own
        // view id.
        waitForRows(history, R.id.listViewWalletHistoryFragment, 1);
        ((TabLayout) history.findViewById(R.id.tabLayoutWallet)).getTabAt(1).select();
        waitForRows(history, R.id.listViewToupupHistoryFragment, 1);
    }

    @Test
    public void cardTopUpIsRecordedPendingAndLeavesTheBalance() throws Exception {
        walletOfBudi().findViewById(R.id.lnrWalletDashboardToupup).performClick();
        ToupUpActivity topUp = open(ToupUpActivity.class, nextStarted());
        type(topUp, R.id.edtTopupAmount, "50000");
        topUp.findViewById(R.id.cardViewDebitCard).performClick();
        CardActivity card = open(CardActivity.class, nextStarted());
        type(card, R.id.edtCardNumberWallet, "4000000000000002");
        type(card, R.id.edtCardHoldername, "Budi Santoso");
        type(card, R.id.edtCardExpDateWallet, "12/30");
        type(card, R.id.edtCardCvnWallet, "123");
        card.findViewById(R.id.btnPayNowcardWallet).performClick();

        // The card payment adds a second top-up entry.
        StandInRule.waitFor(() -> wallet().getAsJsonArray("topups").size() == 2);
        JsonObject pending = wallet().getAsJsonArray("topups").get(1).getAsJsonObject();
        assertEquals("PENDING", pending.get("payment_status").getAsString());
        assertEquals("50000", pending.get("amount").getAsString());
        // A pending top-up leaves the balance at its starting 350.000.
        assertEquals(350000, wallet().get("available_balance").getAsLong());
    }
}
