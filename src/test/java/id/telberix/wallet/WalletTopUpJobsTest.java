package id.telberix.wallet;

import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;
import static id.telberix.support.Screens.type;
import static id.telberix.wallet.WalletSteps.BUDI;
import static id.telberix.wallet.WalletSteps.answer;
import static id.telberix.wallet.WalletSteps.store;
import static id.telberix.wallet.WalletSteps.walletOf;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import id.telberix.R;
import id.telberix.support.StandInRule;
import id.telberix.wallet.Dana.DanaActivity;
import id.telberix.wallet.InternetBanking.InternetBankingActivity;
import id.telberix.wallet.Linkaja.LinkajaActivity;
import id.telberix.wallet.OVOWallet.OVOWalletActivity;
import id.telberix.wallet.Refund.RefundListActivity;
import id.telberix.wallet.Refund.WalletRefundActivity;
import id.telberix.wallet.TopupMyEarning.TopupMyEarningActivity;
import standin.host.ShadowWebViewLoader;

/** Top-ups through the gateways (recorded pending, the balance stays), from the earning, and refunds. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /** Opens top-up from Budi's wallet, picks Rp. 50.000 and the method's tile; returns the screen the tile opens. */
    private static <A extends Activity> A topUpBy(StandInRule standIn, int tile, Class<A> screen) throws Exception {
        walletOf(standIn, BUDI).findViewById(R.id.lnrWalletDashboardToupup).performClick();
        ToupUpActivity topUp = open(ToupUpActivity.class, nextStarted());
        topUp.findViewById(R.id.lnrToup50).performClick();
        topUp.findViewById(tile).performClick();
        return open(screen, nextStarted());
    }

    private JsonObject lastTopUp() {
        JsonArray topUps = store(standIn, BUDI).getAsJsonArray("topups");
        // Takes the last array entry as the top-up the test just made.
        return topUps.get(topUps.size() - 1).getAsJsonObject();
    }

    /** The web view loads the gateway's page for the top-up, which waits for payment; the balance stays. */
    private void showsThePendingInvoice(Activity screen, int webView, String mode) throws Exception {
        // The WebView's shadow gives page(), the text of the page loaded into it.
        ShadowWebViewLoader web = Shadow.extract(screen.findViewById(webView));
        // The expected text joins the amount, the mode label and the PENDING status; the same
        // label must be the stored payment_mode.
        StandInRule.waitFor(() -> web.page().contains("Rp 50000 by " + mode + " Status: PENDING"));
        assertEquals(mode, lastTopUp().get("payment_mode").getAsString());
        assertEquals(350000, store(standIn, BUDI).get("available_balance").getAsLong());
    }

    @Test
    public void internetBankingShowsThePendingInvoice() throws Exception {
        InternetBankingActivity bank = topUpBy(standIn, R.id.cardViewInternetBanking, InternetBankingActivity.class);
        bank.findViewById(R.id.btnSubmitWalletInternetBanking).performClick();
        showsThePendingInvoice(bank, R.id.webviewInternetBanking, "Internet Banking");
    }

    @Test
    public void ovoAsksForTheNumberAndRecordsThePendingTopUp() throws Exception {
        OVOWalletActivity ovo = topUpBy(standIn, R.id.cardViewOVOWallet, OVOWalletActivity.class);
        // Submitting with the number still empty brings up the Enter_Mobile_Number alert.
        ovo.findViewById(R.id.btnSubmitWalletOVOWallet).performClick();
        answer(ovo.getString(R.string.Enter_Mobile_Number));
        type(ovo, R.id.edtWalletMobileNumberOVOWallet, "81234567890");
        ovo.findViewById(R.id.btnSubmitWalletOVOWallet).performClick();
        answer("of Rp 50000 is awaiting payment");
        // Once the pending top-up is recorded, the app goes back to the wallet dashboard.
        assertEquals(WalletDashboard.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("PENDING", lastTopUp().get("payment_status").getAsString());
        assertEquals(350000, store(standIn, BUDI).get("available_balance").getAsLong());
    }

    @Test
    public void danaShowsThePendingCheckout() throws Exception {
        DanaActivity dana = topUpBy(standIn, R.id.cardViewDanaWallet, DanaActivity.class);
        dana.findViewById(R.id.btnSubmitWalletDana).performClick();
        showsThePendingInvoice(dana, R.id.webviewDana, "DANA");
    }

    @Test
    public void linkAjaShowsThePendingCheckout() throws Exception {
        LinkajaActivity linkAja = topUpBy(standIn, R.id.cardViewlinkajaWallet, LinkajaActivity.class);
        linkAja.findViewById(R.id.btnSubmitWalletLinkaja).performClick();
        showsThePendingInvoice(linkAja, R.id.webviewLinkaja, "LinkAja");
    }

    @Test
    public void earningMovesToTheBalanceUpToWhatWasEarned() throws Exception {
        TopupMyEarningActivity earning = topUpBy(standIn, R.id.cardViewMyEarning, TopupMyEarningActivity.class);
        // The earning is 125.000, so 200.000 is refused.
        type(earning, R.id.edtWalletAmountTopupMyEarning, "200000");
        earning.findViewById(R.id.btnSubmitWalletTopupMyEarning).performClick();
        answer("Your earning is not enough");
        // The amount is typed with the currency prefix and a thousands dot, and the screen still
        // reads it as 50000.
        type(earning, R.id.edtWalletAmountTopupMyEarning, "Rp. 50.000");
        earning.findViewById(R.id.btnSubmitWalletTopupMyEarning).performClick();
        answer("Rp 50000 moved from your earning to your balance");
        // 350.000 + 50.000 = 400.000 in the balance and 125.000 − 50.000 = 75.000 left in the
        // earning.
        assertEquals(400000, store(standIn, BUDI).get("available_balance").getAsLong());
        assertEquals(75000, store(standIn, BUDI).get("earning").getAsLong());
    }

    @Test
    public void refundFindsTheRecipientsAccountsAndSendsTheMoney() throws Exception {
        WalletRefundActivity refund = topUpBy(standIn, R.id.cardViewRefund, WalletRefundActivity.class);
        // The driver's own number is rejected with the registered-number alert.
        type(refund, R.id.edtWalletMobileNumberRefund, BUDI);
        refund.findViewById(R.id.btnSubmitWalletRefund).performClick();
        answer(refund.getString(R.string.You_can_not_refund_using_registered_number));
        type(refund, R.id.edtWalletMobileNumberRefund, "81277778888");
        refund.findViewById(R.id.btnSubmitWalletRefund).performClick();

        RefundListActivity accounts = open(RefundListActivity.class, nextStarted());
        ListView list = accounts.findViewById(R.id.listViewListRefund);
        // Only drawn child rows are counted here, so the wait also covers the list being laid out.
        StandInRule.waitFor(() -> list.getChildCount() == 2); // the customer and the vendor with that number
        // The first row is refunded.
        list.getChildAt(0).findViewById(R.id.btnWalletRefundAdapter).performClick();
        answer("Rp 50000 refunded to Rina Kusuma");
        // 50.000 leaves the balance, 350.000 to 300.000, and the recipient record C501 is checked
        // at 100.000.
        assertEquals(300000, store(standIn, BUDI).get("available_balance").getAsLong());
        assertEquals(100000, standIn.server.store.find("wallets", "record_id", "C501").get("available_balance").getAsLong());
    }
}
