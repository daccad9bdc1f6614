package id.telberix.wallet;

import static id.telberix.support.Screens.logIn;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;
import static id.telberix.support.Screens.rowAt;
import static id.telberix.wallet.WalletSteps.BUDI;
import static id.telberix.wallet.WalletSteps.DEWI;
import static id.telberix.wallet.WalletSteps.answer;
import static id.telberix.wallet.WalletSteps.products;
import static id.telberix.wallet.WalletSteps.store;
import static id.telberix.wallet.WalletSteps.walletOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.telberix.R;
import id.telberix.activity.Dashboard;
import id.telberix.support.StandInRule;
import id.telberix.wallet.AttributPurchase.PurchaseEntityActivity;
import id.telberix.wallet.DebitCard.CardActivity;

/** The wallet's products: browsing, buying in full or on instalments, the EMI tab and paying an instalment. */
@RunWith(RobolectricTestRunner.class)
public class WalletPurchaseJobsTest {

    /**
     * JUnit builds a new test instance, and so a new rule, for each test method; the assertions
     * read balances, purchases and instalments from this rule's server store.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Gives the class name of the screen the app started next, so it can be compared with a
     * class's getName().
     */
    private static String started() throws Exception {
        return nextStarted().getComponent().getClassName();
    }

    /** The wallet's history, opened once the wallet shows the earning and products (it saves them and the purchase flags). */
    private static WalletHistoryActivity historyOf(WalletDashboard wallet, int products) throws Exception {
        products(wallet, products);
        // Waiting for the earning text makes sure the wallet has saved the values the history
        // screen reads before History is tapped.
        StandInRule.waitFor(() -> ((TextView) wallet.findViewById(R.id.txtWalletDashboardMyEarning)).length() > 0);
        wallet.findViewById(R.id.lnrWalletDashboardHistory).performClick();
        return open(WalletHistoryActivity.class, nextStarted());
    }

    /** The row of the EMI tab once it shows the instalment due on this date. */
    private static View instalmentDue(WalletHistoryActivity history, String date) throws Exception {
        ((TabLayout) history.findViewById(R.id.tabLayoutWallet)).getTabAt(4).select();
        // Tab 4, the fifth tab, holds the EMI list.
        ListView instalments = history.findViewById(R.id.listViewAttributeEMI);
        // It needs exactly one row carrying the expected date, so an empty list or a row for
        // another instalment keeps the wait going; contentEquals compares the String with the
        // TextView's CharSequence.
        StandInRule.waitFor(() -> instalments.getChildCount() == 1
                && date.contentEquals(((TextView) instalments.getChildAt(0).findViewById(R.id.textEmiDate)).getText()));
        return instalments.getChildAt(0);
    }

    @Test
    public void theArrowsStepThroughTheProducts() throws Exception {
        WalletDashboard wallet = walletOf(standIn, BUDI);
        // With three products loaded, only the first row is fully visible at the start, so the
        // last completely visible position is 0.
        LinearLayoutManager rows = (LinearLayoutManager) products(wallet, 3).getLayoutManager();
        StandInRule.waitFor(() -> rows.findLastCompletelyVisibleItemPosition() == 0);
        // Each Next tap moves that position on by one (0 to 1 to 2), and Previous moves it back
        // from 2 to 1.
        wallet.findViewById(R.id.btnNext).performClick();
        StandInRule.waitFor(() -> rows.findLastCompletelyVisibleItemPosition() == 1);
        wallet.findViewById(R.id.btnNext).performClick();
        StandInRule.waitFor(() -> rows.findLastCompletelyVisibleItemPosition() == 2);
        wallet.findViewById(R.id.btnPrevious).performClick();
        StandInRule.waitFor(() -> rows.findLastCompletelyVisibleItemPosition() == 1);
    }

    @Test
    public void theNextArrowTappedWhileTheProductsLoadDoesNothing() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        WalletDashboard wallet;
        // The taps happen inside the lock, before the products have arrived, so Next is tapped on
        // an empty list; once the list fills it must still start at product 0.
        synchronized (standIn.server.store) { // the server has not answered yet
            dashboard.findViewById(R.id.txtDashboardAvalBalanceMap).performClick();
            wallet = open(WalletDashboard.class, nextStarted());
            wallet.findViewById(R.id.btnNext).performClick();
        }
        LinearLayoutManager rows = (LinearLayoutManager) products(wallet, 3).getLayoutManager();
        StandInRule.waitFor(() -> rows.findLastCompletelyVisibleItemPosition() == 0);
    }

    @Test
    public void payingInFullTakesThePriceFromTheBalance() throws Exception {
        // Row 0 is the Driver jacket; the balance falls from 350.000 to 200.000, so the full price
        // taken is 150.000.
        rowAt(products(walletOf(standIn, BUDI), 3), 0).findViewById(R.id.txtAttributePayInFull).performClick();
        answer("You bought Driver jacket");
        // After a successful purchase the app goes back to the wallet dashboard.
        assertEquals(WalletDashboard.class.getName(), started());
        assertEquals(200000, store(standIn, BUDI).get("available_balance").getAsLong());
        // The store records the product bought under purchased_id.
        assertEquals("1", store(standIn, BUDI).get("purchased_id").getAsString());
    }

    @Test
    public void payingInFullOverTheBalanceTopsUpTheShortfallByCard() throws Exception {
        // Row 2 is the Cargo box; the dialog gives the shortfall, 550.000, which the top-up screen
        // then shows prefilled without separators.
        rowAt(products(walletOf(standIn, BUDI), 3), 2).findViewById(R.id.txtAttributePayInFull).performClick();
        answer("550.000");
        ToupUpActivity topUp = open(ToupUpActivity.class, nextStarted());
        assertEquals("550000", ((TextView) topUp.findViewById(R.id.edtTopupAmount)).getText().toString());
        // This tile opens the card screen here, and the same amount is carried on to it.
        topUp.findViewById(R.id.cardViewDanaWallet).performClick();
        CardActivity card = open(CardActivity.class, nextStarted());
        assertEquals("550000", ((TextView) card.findViewById(R.id.edtWalletAmountCard)).getText().toString());
    }

    @Test
    public void instalmentsOverTheBalanceTakeTheDownPaymentAndSplitTheRest() throws Exception {
        // Instalments on the Cargo box: 200.000 of the balance is kept and 150.000 taken as the
        // down payment, leaving 750.000 to split.
        rowAt(products(walletOf(standIn, BUDI), 3), 2).findViewById(R.id.txtAttributeEarningEMI).performClick();
        answer("750.000");
        PurchaseEntityActivity purchase = open(PurchaseEntityActivity.class, nextStarted());
        // The amount label joins the prefix and the number with a tab.
        assertEquals("Rp.\t750000", ((TextView) purchase.findViewById(R.id.entityAmount)).getText().toString());
        // Submitting before an EMI option is picked brings up the Select_EMI_Option alert.
        purchase.findViewById(R.id.btnSubmitWalletWithdraw).performClick();
        answer(purchase.getString(R.string.Select_EMI_Option));

        ((Spinner) purchase.findViewById(R.id.spinnerEmiOption)).setSelection(3); // 12 months
        purchase.findViewById(R.id.btnSubmitWalletWithdraw).performClick();
        answer("You bought Cargo box in 12 instalments");
        assertEquals(WalletDashboard.class.getName(), started());
        // The purchase is the first entry of the store's purchases array.
        JsonObject bought = store(standIn, BUDI).getAsJsonArray("purchases").get(0).getAsJsonObject();
        assertEquals(200000, store(standIn, BUDI).get("available_balance").getAsLong());
        assertEquals("750000", bought.get("pending_amount").getAsString());
        // 750000 / 12 = 62500, and index 11 is the twelfth instalment.
        assertEquals("62500", bought.getAsJsonArray("emai_data").get(11).getAsJsonObject().get("emi_amount").getAsString());
    }

    @Test
    public void theEmiTabShowsForAProductBoughtOnInstalments() throws Exception {
        // Row 0 goes to instalments with no shortfall dialog before the purchase screen opens.
        rowAt(products(walletOf(standIn, BUDI), 3), 0).findViewById(R.id.txtAttributeEarningEMI).performClick();
        PurchaseEntityActivity purchase = open(PurchaseEntityActivity.class, nextStarted());
        ((Spinner) purchase.findViewById(R.id.spinnerEmiOption)).setSelection(1); // 3 months
        purchase.findViewById(R.id.btnSubmitWalletWithdraw).performClick();
        answer("You bought Driver jacket in 3 instalments");

        // After the purchase the dashboard is expected to list one product.
        TabLayout tabs = historyOf(open(WalletDashboard.class, nextStarted()), 1).findViewById(R.id.tabLayoutWallet);
        // The EMI tab is the fifth tab and appears once a product has been bought on instalments.
        assertEquals(5, tabs.getTabCount());
        assertEquals(purchase.getString(R.string.Attribute_emi), tabs.getTabAt(4).getText().toString());
    }

    @Test
    public void anInstalmentIsPaidFromTheEarningAndTheNextOneFallsDue() throws Exception {
        WalletHistoryActivity history = historyOf(walletOf(standIn, DEWI), 1);
        // DEWI's Cargo box instalments start; the first due row is the one dated 2026-12-17.
        View due = instalmentDue(history, "2026-12-17");
        assertTrue(due.findViewById(R.id.btnAttributePay).isShown());
        due.findViewById(R.id.btnAttributePay).performClick();
        // The pay result is shown as a toast, not a dialog, so the wait polls the latest toast
        // text.
        StandInRule.waitFor(() -> "Instalment of Rp 300000 paid".equals(ShadowToast.getTextOfLatestToast()));
        // The 300.000 instalment comes out of the earning, 400.000 to 100.000, while the balance
        // stays at 600.000.
        assertEquals(100000, store(standIn, DEWI).get("earning").getAsLong());
        assertEquals(600000, store(standIn, DEWI).get("available_balance").getAsLong());

        // the next one is due, and the 100.000 left of the earning does not cover it
        history = historyOf(open(WalletDashboard.class, nextStarted()), 1);
        // The next due date is a month later.
        instalmentDue(history, "2027-01-17").findViewById(R.id.btnAttributePay).performClick();
        answer(history.getString(R.string.Insufficient_Balance));
        // The third entry of emai_data still has status "0" after the refused payment.
        assertEquals("0", store(standIn, DEWI).getAsJsonArray("purchases").get(0).getAsJsonObject()
                .getAsJsonArray("emai_data").get(2).getAsJsonObject().get("status").getAsString());
    }
}
