package id.telberix.wallet;

import static id.telberix.support.Screens.logIn;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import id.telberix.R;
import id.telberix.support.StandInRule;

/** What the wallet tests share: a driver's wallet opened from the balance on his Dashboard, its alerts, PIN boxes. */
final class WalletSteps {

    static final String BUDI = "81234567890"; // balance 350.000, earning 125.000, PIN 1234, a BCA account
    static final String DEWI = "81355556666"; // balance 600.000, earning 400.000, no PIN, Cargo box on 3 instalments

    private WalletSteps() {
    }

    static WalletDashboard walletOf(StandInRule standIn, String mobile) throws Exception {
        logIn(standIn, mobile).findViewById(R.id.txtDashboardAvalBalanceMap).performClick();
        return open(WalletDashboard.class, nextStarted());
    }

    /** The product list once it shows this many products. */
    static RecyclerView products(WalletDashboard wallet, int count) throws Exception {
        RecyclerView products = wallet.findViewById(R.id.listViewWalletAttribute);
        StandInRule.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == count);
        return products;
    }

    static JsonObject store(StandInRule standIn, String mobile) {
        return standIn.server.store.find("wallets", "mobile", mobile);
    }

    /** Waits for the dialog whose text has this in it and answers it with its first button (OK, Yes). */
    static void answer(String text) throws Exception {
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        StandInRule.idle();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Types the digits into the PIN boxes of the dialog, a digit per box, and taps Verify. */
    static void enterPin(Dialog dialog, String digits) {
        LinearLayout boxes = dialog.findViewById(R.id.pinViewWalletOtp);
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
        dialog.findViewById(R.id.btnVerifyWalletOtp).performClick();
    }
}
