package id.telberix.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import id.telberix.R;
import id.telberix.activity.Dashboard;
import id.telberix.activity.LoginActi;
import id.telberix.activity.OtpActi;

/** Drives the real screens: opening them, the login that leads to Dashboard, the drawer. */
public final class Screens {

    private Screens() {
    }

    public static Intent nextStarted() throws Exception {
        // A one-slot array is used because the lambda cannot assign a local.
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // start, and an intent consumed here is gone for later callers.
        Intent[] next = new Intent[1];
        StandInRule.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so views are attached and the
        // screen's start-up work has begun.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Logs the driver in through the login and OTP screens; returns the intent of the screen the login routes to. */
    public static Intent logInTo(StandInRule standIn, String mobile) throws Exception {
        LoginActi login = open(LoginActi.class, null);
        type(login, R.id.eTextMobile, mobile);
        login.findViewById(R.id.btnLogin).performClick();
        OtpActi otp = open(OtpActi.class, nextStarted());
        type(otp, R.id.eTextOtp, standIn.server.store.otps.get(mobile));
        otp.findViewById(R.id.btnVerifyOtp).performClick();
        return nextStarted();
    }

    /** Logs the driver in and opens the Dashboard it reaches. */
    public static Dashboard logIn(StandInRule standIn, String mobile) throws Exception {
        return open(Dashboard.class, logInTo(standIn, mobile));
    }

    /** The list, once it shows the given number of rows. */
    public static RecyclerView listShown(View screen, int id, int rows) throws Exception {
        RecyclerView list = screen.findViewById(id);
        // Needs the exact row count and a shown list, so a list that is still empty, has a
        // different count or is hidden keeps the wait going.
        StandInRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.isShown());
        return list;
    }

    /** Opens the drawer and taps the entry with the given title. */
    public static void tapMenu(Dashboard dashboard, int title) {
        ((DrawerLayout) dashboard.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START);
        RecyclerView menu = dashboard.findViewById(R.id.rvNavMenu);
        // Resolved from the string resource so the match uses the same text the menu shows.
        String text = dashboard.getString(title);
        int row = 0;
        while (!hasText(rowAt(menu, row), text)) {
            row++;
        }
        StandInRule.tapRow(menu, row);
    }

    public static View rowAt(RecyclerView list, int position) {
        // Off-screen rows are not laid out. Scrolling and then idling lets the layout manager bind
        // the row before findViewByPosition, which returns null for a row that is not laid out.
        list.scrollToPosition(position);
        StandInRule.idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            // contentEquals compares the whole text, so a view whose text merely contains the
            // string does not match.
            return text.contentEquals(((TextView) view).getText());
        }
        // Searches children depth-first and stops at the first match; null or any other view
        // without text yields false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
