package id.telberix.activity;

import static id.telberix.support.Screens.hasText;
import static id.telberix.support.Screens.logIn;
import static id.telberix.support.Screens.logInTo;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;
import static id.telberix.support.Screens.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import id.telberix.R;
import id.telberix.fragment.HomeFrag;
import id.telberix.fragment.OrdersFrag;
import id.telberix.organic.DriverSalesActivity;
import id.telberix.organic.order.AcceptVendorOrderActivity;
import id.telberix.support.StandInRule;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.wallet.ToupUpActivity;
import id.telberix.wallet.WalletDashboard;
import id.telberix.wallet.WalletHistoryActivity;
import standin.host.ShadowWebViewLoader;

/** The Dashboard shell's jobs: the new driver's start, the toolbar, drawer rows, the web pages, driver sales. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /**
     * A seeded driver past the joining step, used by every test except the new-driver one.
     */
    private static final String BUDI = "81234567890";

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aNewDriverIsSentToTheJoiningTopUpWithItsMethods() throws Exception {
        // This number logs in as a new driver. logInTo returns the started intent, which must lead
        // to ToupUpActivity rather than the Dashboard.
        Intent next = logInTo(standIn, "81298765432");
        assertEquals(ToupUpActivity.class.getName(), next.getComponent().getClassName());

        ToupUpActivity topUp = open(ToupUpActivity.class, next);
        // The joining top-up offers the fixed Rp.150000 amount and shows the debit card method.
        assertTrue(topUp.findViewById(R.id.lnrStaticAmountPopup).isShown());
        assertTrue(hasText(topUp.findViewById(R.id.lnrStaticAmountPopup), "Rp.150000"));
        assertTrue(topUp.findViewById(R.id.cardViewDebitCard).isShown());
        // Opening the wallet history with no intent checks that it can start from what the login
        // saved alone.
        open(WalletHistoryActivity.class, null); // the wallet history reads what the login saved
    }

    @Test
    public void theDevicesPushTokenReachesTheServerAndTheChatRecords() throws Exception {
        // The splash screen obtains the device token and saves it under DEVICE_TOKEN. The test
        // waits until that value is non-empty.
        open(SplashActi.class, null);
        StandInRule.waitFor(() -> !Utils.getSavedData(RuntimeEnvironment.getApplication(), Constants.DEVICE_TOKEN).isEmpty());
        String token = Utils.getSavedData(RuntimeEnvironment.getApplication(), Constants.DEVICE_TOKEN);
        logIn(standIn, BUDI);
        StandInRule.waitFor(() -> standIn.console().contains("\"device_token\":\"" + token + "\""));
        // A one-slot array lets the anonymous listener hand the value out, because captured locals
        // must be effectively final.
        String[] tokens = new String[1];
        FirebaseDatabase.getInstance().getReference("Tokens").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                tokens[0] = String.valueOf(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The Tokens node's value, turned into a string, must contain the device token.
        StandInRule.waitFor(() -> tokens[0] != null && tokens[0].contains(token));
    }

    @Test
    public void theToolbarShowsTheWalletBalanceAndOpensTheWallet() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        // The exact text must match, including the tab after "Rp." and the dot grouping.
        StandInRule.waitFor(() -> hasText(dashboard.findViewById(R.id.txtDashboardAvalBalanceMap), "Rp.\t350.000"));
        dashboard.findViewById(R.id.txtDashboardAvalBalanceMap).performClick();
        assertEquals(WalletDashboard.class.getName(), nextStarted().getComponent().getClassName());
        // The drawer's Payments item leads to the same WalletDashboard as the balance tap.
        tapMenu(dashboard, R.string.Payments);
        assertEquals(WalletDashboard.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static Fragment shown(Dashboard dashboard) {
        // Idling first runs any pending fragment transaction, so the fragment read is the one now
        // on screen.
        StandInRule.idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    @Test
    public void homeComesBackFromTheDrawerAndByBackAndTwoBacksLeave() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        tapMenu(dashboard, R.string.orders);
        assertTrue(shown(dashboard) instanceof OrdersFrag);
        tapMenu(dashboard, R.string.home);
        assertTrue(shown(dashboard) instanceof HomeFrag);
        tapMenu(dashboard, R.string.orders);
        dashboard.onBackPressed();
        assertTrue(shown(dashboard) instanceof HomeFrag);
        String again = dashboard.getString(R.string.Please_BACK_again_to_exit);
        // On Home, back first asks to be pressed again. The loop presses up to five times until
        // that toast appears, and Home must stay shown each time.
        for (int backs = 0; backs < 5 && !again.equals(ShadowToast.getTextOfLatestToast()); backs++) {
            dashboard.onBackPressed();
            assertTrue(shown(dashboard) instanceof HomeFrag);
        }
        assertTrue(!dashboard.isFinishing());
        // After the press-again toast, one more back press must finish the Dashboard.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void rateUsOpensTheStoreAndTheLanguageChangeRestartsTheDashboard() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        tapMenu(dashboard, R.string.rate_us);
        assertEquals("market://details?id=id.telberix", nextStarted().getDataString());
        tapMenu(dashboard, R.string.change_language);
        Dialog languages = ShadowDialog.getLatestDialog();
        ((RadioButton) languages.findViewById(R.id.rbEnglish)).setChecked(true);
        languages.findViewById(R.id.btnLanguageSubmit).performClick();
        assertEquals("en", SharedPref.getLanguage(dashboard, "id"));
        // Changing the language must restart the Dashboard.
        assertEquals(Dashboard.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutSignsOutAndReturnsToTheLogin() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        tapMenu(dashboard, R.string.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test waits for both the signout request and the cleared login flag before it checks
        // that the login screen was started.
        StandInRule.waitFor(() -> standIn.console().contains("/driver/signout"));
        StandInRule.waitFor(() -> !SharedPref.isLogin(dashboard));
        assertEquals(LoginActi.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theFoodPreparedIconOpensTheCurrentMarketplaceOrder() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        dashboard.findViewById(R.id.imgFoodPrepared).performClick();
        AcceptVendorOrderActivity order = open(AcceptVendorOrderActivity.class, nextStarted());
        // The current marketplace order is MKT-501, shown with its accept button.
        StandInRule.waitFor(() -> hasText(order.findViewById(R.id.txtOrderNumber), "Order No: MKT-501"));
        assertTrue(order.findViewById(R.id.btnAccept).isShown());
        assertTrue(hasText(order.findViewById(R.id.lnrBottom), "Accept"));
    }

    @Test
    public void theTermsPrivacyAndFaqPagesLoad() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        // Each entry pairs a drawer string id, stored as text so it fits the String array, with
        // text expected on the loaded page. Integer.parseInt turns the id back.
        String[][] pages = {{"" + R.string.terms_conditions, "Terms and conditions"},
                {"" + R.string.privacy_policy, "Privacy policy"}, {"" + R.string.faq, "Pertanyaan yang sering diajukan"}};
        for (String[] page : pages) {
            tapMenu(dashboard, Integer.parseInt(page[0]));
            TermsActi terms = open(TermsActi.class, nextStarted());
            // A page counts as loaded once pbTerms is GONE. The shadow WebView loader then exposes
            // what was loaded.
            StandInRule.waitFor(() -> terms.findViewById(R.id.pbTerms).getVisibility() == View.GONE);
            WebView web = terms.findViewById(R.id.webView);
            assertTrue(((ShadowWebViewLoader) Shadow.extract(web)).page().contains(page[1]));
        }
    }

    @Test
    public void driverSalesSharesTheStatsOfTheTabShown() throws Exception {
        tapMenu(logIn(standIn, BUDI), R.string.Driver_Sales);
        DriverSalesActivity sales = open(DriverSalesActivity.class, nextStarted());
        // The delivered-orders text fills in once the sales stats arrive.
        StandInRule.waitFor(() -> !((android.widget.TextView) sales.findViewById(R.id.txtDeliveredOrder)).getText().toString().isEmpty());
        assertTrue(hasText(sales.findViewById(R.id.linearOrderLayout), "Delivered orders"));
        assertTrue(hasText(sales.findViewById(R.id.txtRfferalDriver), "3")); // Budi referred 3 drivers (and 2 stores)
        ViewPager banners = sales.findViewById(R.id.viewPager);
        // Both banner pages must be in the adapter before they are clicked.
        StandInRule.waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        for (int page = 0; page < banners.getChildCount(); page++) { // one banner opens the wallet, one has no action
            banners.getChildAt(page).findViewById(R.id.imageView).performClick();
        }
        // Only the wallet banner starts an activity. Once that intent is taken, nothing else may
        // be queued.
        assertEquals(WalletDashboard.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(null, shadowOf(sales.getApplication()).peekNextStartedActivity());

        sales.findViewById(R.id.imgShare).performClick();
        // The share button starts a chooser, which wraps the share intent under EXTRA_INTENT. The
        // share text must carry the driver's name.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Driver Name :\tBudi Santoso"));
    }
}
