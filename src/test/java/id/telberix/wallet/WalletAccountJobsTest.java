package id.telberix.wallet;

import static id.telberix.support.Screens.hasText;
import static id.telberix.support.Screens.logIn;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;
import static id.telberix.support.Screens.type;
import static id.telberix.wallet.WalletSteps.BUDI;
import static id.telberix.wallet.WalletSteps.DEWI;
import static id.telberix.wallet.WalletSteps.answer;
import static id.telberix.wallet.WalletSteps.enterPin;
import static id.telberix.wallet.WalletSteps.store;
import static id.telberix.wallet.WalletSteps.walletOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import id.telberix.R;
import id.telberix.activity.Dashboard;
import id.telberix.support.Screens;
import id.telberix.support.StandInRule;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Bank.AddBankAccountNoActivity;
import id.telberix.wallet.Bank.WalletBankSelectActivity;

/**
 * The wallet's summary, support chat, history tabs, the withdraw PIN (set, changed, reset) and the bank accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAccountJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Consumes the next started intent and returns its activity class name, so tests can compare
     * screens by class.
     */
    private static String started() throws Exception {
        return nextStarted().getComponent().getClassName();
    }

    /** The withdraw screen of a driver whose PIN is set, once it lists his bank accounts. */
    private WithdrawActivity withdrawOfBudi() throws Exception {
        walletOf(standIn, BUDI).findViewById(R.id.lnrWalletDashboardWithdraw).performClick();
        WithdrawActivity withdraw = open(WithdrawActivity.class, nextStarted());
        // A spinner count of one shows that the driver's single saved bank account has loaded,
        // which the later steps depend on.
        StandInRule.waitFor(() -> ((Spinner) withdraw.findViewById(R.id.spinnerBankNameWalletWithdraw)).getCount() == 1);
        return withdraw;
    }

    /** Waits for a dialog with PIN boxes other than the one given. */
    private static Dialog pinDialog(Dialog before) throws Exception {
        // Comparing with the previous dialog skips one that is still showing from an earlier step;
        // null accepts the first PIN dialog that appears.
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pinViewWalletOtp) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSummaryShowsBalanceEarningAndTripsAndKeepsTheVehicleCategory() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        // The dashboard saves the vehicle category Pickup and the wallet later saves Light Truck,
        // so each wait checks that the saved value follows the screen that answered last.
        StandInRule.waitFor(() -> "Pickup".equals(Utils.getSavedData(dashboard, Constants.DRIVER_REGISTER_SELECT_TYPE)));
        dashboard.findViewById(R.id.txtDashboardAvalBalanceMap).performClick();
        WalletDashboard wallet = open(WalletDashboard.class, nextStarted());
        StandInRule.waitFor(() -> hasText(wallet.findViewById(R.id.txtWalletDashboardAvalBalance), "350.000"));
        assertTrue(hasText(wallet.findViewById(R.id.txtWalletDashboardMyEarning), "125.000"));
        assertTrue(hasText(wallet.findViewById(R.id.txtWalletDashboardNoOfTrips), wallet.getString(R.string.Number_of_trips) + "\t128"));
        StandInRule.waitFor(() -> "Light Truck".equals(Utils.getSavedData(wallet, Constants.DRIVER_REGISTER_SELECT_TYPE)));
    }

    @Test
    public void theChatIconOpensTheSupportChat() throws Exception {
        walletOf(standIn, BUDI).findViewById(R.id.imgWalletDashboardSupportChat).performClick();
        // The chat icon starts the chat library's activity directly, with no screen in between.
        assertEquals(SalesIQActivity.class.getName(), started());
    }

    @Test
    public void aPinSetAtTheFirstWithdrawIsTheOneItAsksFor() throws Exception {
        walletOf(standIn, DEWI).findViewById(R.id.lnrWalletDashboardWithdraw).performClick();
        // The first withdraw tap makes this driver set a PIN, here 2580, before the withdraw
        // screen opens.
        enterPin(pinDialog(null), "2580");
        WithdrawActivity withdraw = open(WithdrawActivity.class, nextStarted());
        StandInRule.waitFor(() -> ((Spinner) withdraw.findViewById(R.id.spinnerBankNameWalletWithdraw)).getCount() == 1);
        type(withdraw, R.id.edtPhoneNumberWalletWithdraw, DEWI);
        type(withdraw, R.id.edtNameWalletWithdraw, "Dewi Lestari");
        type(withdraw, R.id.edtDOBWalletWithdraw, "02-02-1992");
        // Submit is validated step by step: a PIN other than the one set is refused first, then a
        // missing amount, then 700000, which exceeds the balance.
        type(withdraw, R.id.edtPasswordWalletWithdraw, "1111");
        withdraw.findViewById(R.id.btnSubmitWalletWithdraw).performClick();
        answer(withdraw.getString(R.string.Enter_valid_PIN));
        type(withdraw, R.id.edtPasswordWalletWithdraw, "2580");
        withdraw.findViewById(R.id.btnSubmitWalletWithdraw).performClick();
        answer(withdraw.getString(R.string.Enter_Amount));
        type(withdraw, R.id.edtNominalAmountWithdraw, "700000");
        withdraw.findViewById(R.id.btnSubmitWalletWithdraw).performClick();
        answer("Your balance is not enough");

        // The preset button fills in 100000. After the transfer, the stored balance reads 500000
        // and the stored PIN is still the one set at the start.
        withdraw.findViewById(R.id.lnrToupWithdraw100).performClick();
        withdraw.findViewById(R.id.btnSubmitWalletWithdraw).performClick();
        answer("Rp 100000 will be sent to MANDIRI 7770001112");
        assertEquals(500000, store(standIn, DEWI).get("available_balance").getAsLong());
        assertEquals("2580", store(standIn, DEWI).get("withdraw_pin").getAsString());
    }

    @Test
    public void organicPaymentsHaveTheirTab() throws Exception {
        walletOf(standIn, BUDI).findViewById(R.id.lnrWalletDashboardHistory).performClick();
        WalletHistoryActivity history = open(WalletHistoryActivity.class, nextStarted());
        ((TabLayout) history.findViewById(R.id.tabLayoutWallet)).getTabAt(3).select();
        StandInRule.waitFor(() -> ((ListView) history.findViewById(R.id.listViewOrganicPaymentHistoryFragment)).getCount() == 2);
    }

    @Test
    public void emptyHistoryTabsSayNothingWasFound() throws Exception {
        walletOf(standIn, DEWI).findViewById(R.id.lnrWalletDashboardHistory).performClick();
        WalletHistoryActivity history = open(WalletHistoryActivity.class, nextStarted());
        ((TabLayout) history.findViewById(R.id.tabLayoutWallet)).getTabAt(1).select();
        StandInRule.waitFor(() -> history.findViewById(R.id.txtToupupWalletHistoryNotFound).isShown());
        assertTrue(hasText(history.findViewById(R.id.txtToupupWalletHistoryNotFound), "No top-up history found"));
        ((TabLayout) history.findViewById(R.id.tabLayoutWallet)).getTabAt(2).select();
        StandInRule.waitFor(() -> history.findViewById(R.id.txtWithdrawWalletHistoryNotFound).isShown());
        assertTrue(hasText(history.findViewById(R.id.txtWithdrawWalletHistoryNotFound), "No withdraw history found"));
    }

    /** The account-number screen for Bank Mandiri, found by searching the bank list from Budi's withdraw screen. */
    private AddBankAccountNoActivity mandiriAccountOfBudi() throws Exception {
        withdrawOfBudi().findViewById(R.id.txtWithdrawAddBankAccount).performClick();
        WalletBankSelectActivity banks = open(WalletBankSelectActivity.class, nextStarted());
        ListView list = banks.findViewById(R.id.listView);
        // All four banks must load before the search is typed. getChildCount then counts only the
        // rows drawn, which the search narrows to the one matching bank.
        StandInRule.waitFor(() -> list.getCount() == 4);
        type(banks, R.id.searchView, "Mand");
        StandInRule.waitFor(() -> list.getChildCount() == 1 && hasText(list.getChildAt(0), "Bank Mandiri"));
        // Tapping the row starts the account-number screen for that bank.
        list.getChildAt(0).performClick();
        return open(AddBankAccountNoActivity.class, nextStarted());
    }

    @Test
    public void aBankAccountIsFoundAtItsBankAndSaved() throws Exception {
        AddBankAccountNoActivity account = mandiriAccountOfBudi();
        type(account, R.id.edtWalletBankAcNo, "1111111111");
        // An unknown number is refused. A known number fills in the holder name from the lookup,
        // and saving it returns to the withdraw screen and adds the account after the one the
        // driver already had, at index 1.
        account.findViewById(R.id.btnShowWalletAddBankAcNo).performClick();
        answer("Account not found");
        type(account, R.id.edtWalletBankAcNo, "9876543210");
        account.findViewById(R.id.btnShowWalletAddBankAcNo).performClick();
        StandInRule.waitFor(() -> hasText(account.findViewById(R.id.edtWalletBankHolderName), "BUDI SANTOSO"));
        account.findViewById(R.id.btnSubmitWalletAddBankAcNo).performClick();
        answer("Bank account saved");
        assertEquals(WithdrawActivity.class.getName(), started());
        assertEquals("MANDIRI", store(standIn, BUDI).getAsJsonArray("banks").get(1).getAsJsonObject().get("bank_code").getAsString());
    }

    @Test
    public void aNumberChangedAfterItsCheckIsCheckedAgainAtSubmit() throws Exception {
        AddBankAccountNoActivity account = mandiriAccountOfBudi();
        type(account, R.id.edtWalletBankAcNo, "9876543210");
        account.findViewById(R.id.btnShowWalletAddBankAcNo).performClick();
        StandInRule.waitFor(() -> hasText(account.findViewById(R.id.edtWalletBankHolderName), "BUDI SANTOSO"));
        type(account, R.id.edtWalletBankAcNo, "1111111111");
        // Changing the number after a successful check and then submitting makes the screen check
        // again, so the changed number is refused and nothing is added.
        account.findViewById(R.id.btnSubmitWalletAddBankAcNo).performClick();
        answer("Account not found");
        assertEquals(1, store(standIn, BUDI).getAsJsonArray("banks").size()); // only the account Budi had
    }

    @Test
    public void aSavedBankAccountIsDeleted() throws Exception {
        ListView accounts = withdrawOfBudi().findViewById(R.id.listViewListDeleteBank);
        StandInRule.waitFor(() -> accounts.getChildCount() == 1);
        // Delete asks for confirmation first. After the removal message, the app starts the top-up
        // screen and the stored account list is empty.
        accounts.getChildAt(0).findViewById(R.id.btnSubmitDeleteBank).performClick();
        answer("Are you sure you want to delete this bank account?");
        answer("Bank account removed");
        assertEquals(ToupUpActivity.class.getName(), started());
        assertEquals(0, store(standIn, BUDI).getAsJsonArray("banks").size());
    }

    @Test
    public void theWithdrawPinIsChangedFromTheDrawerAfterTheOldOne() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        Screens.tapMenu(dashboard, R.string.Change_Withdraw_Password);
        Dialog old = pinDialog(null);
        // A wrong old PIN leaves the same dialog open with an error, so the right one, 1234, is
        // typed into it; only then does a second dialog ask for the new PIN.
        enterPin(old, "1111");
        answer(dashboard.getString(R.string.Enter_Valid_Password));
        enterPin(old, "1234");
        enterPin(pinDialog(old), "5678");
        answer("Password update");
        assertEquals("5678", store(standIn, BUDI).get("withdraw_pin").getAsString());
    }

    @Test
    public void aForgottenPinIsResetWithTheOtpSent() throws Exception {
        Screens.tapMenu(logIn(standIn, BUDI), R.string.Forgot_Withdraw_Password);
        WalletPinForgotActivity forgot = open(WalletPinForgotActivity.class, nextStarted());
        String otp = standIn.server.store.otps.get("pin:" + BUDI);
        assertTrue(standIn.console().contains("SMS to " + BUDI + ": your withdraw PIN reset OTP is " + otp));
        // Picks a code certain to differ from the real OTP: 0000, unless that is the OTP, in which
        // case 1111.
        type(forgot, R.id.edtWalletOTP, "0000".equals(otp) ? "1111" : "0000");
        type(forgot, R.id.edtWalletPIN, "2468");
        forgot.findViewById(R.id.btnWalletUpdate).performClick();
        answer("The OTP is wrong");
        type(forgot, R.id.edtWalletOTP, otp);
        forgot.findViewById(R.id.btnWalletUpdate).performClick();
        // The right OTP together with the new PIN 2468 replaces the stored PIN.
        answer("Your withdraw PIN has been changed");
        assertEquals("2468", store(standIn, BUDI).get("withdraw_pin").getAsString());
    }
}
