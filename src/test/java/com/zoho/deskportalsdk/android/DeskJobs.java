package com.zoho.deskportalsdk.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.android.activity.DeskMainActivity;
import com.zoho.deskportalsdk.android.activity.DeskNavigationActivity;
import com.zoho.deskportalsdk.android.localdata.DeskSignIn;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import id.telberix.R;
import id.telberix.support.Screens;
import id.telberix.support.StandInRule;

/** The way into the help-desk portal for its jobs: Budi logs in to the app and is signed in to the portal. */
public abstract class DeskJobs {

    @Rule
    public StandInRule standIn = new StandInRule();

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void boot() throws Exception {
        DeskSignIn.as(app, "5001", "budi@driver.example");
    }

    protected Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        StandInRule.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Dashboard after the OTP login, drawer "Driver Support", then the home card with the given id. */
    protected DeskNavigationActivity openModule(int cardId) throws Exception {
        Screens.tapMenu(Screens.logIn(standIn, "81234567890"), R.string.Driver_Support);
        Intent toHome = nextStarted();
        assertEquals(DeskMainActivity.class.getName(), toHome.getComponent().getClassName());
        DeskMainActivity home = open(DeskMainActivity.class, toHome);
        View card = home.findViewById(cardId);
        StandInRule.waitFor(() -> card.getVisibility() == View.VISIBLE && card.isShown());
        card.performClick();
        return open(DeskNavigationActivity.class, nextStarted());
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    protected static void back(Activity host, Activity started) throws Exception {
        StandInRule.waitFor(started::isFinishing);
        shadowOf(host).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        StandInRule.idle();
    }

    /** The portal's store, the stand-in for its server. */
    protected DeskBaseRepository store() {
        return DeskBaseRepository.getInstance(app);
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The first row of a list that shows the text. */
    protected static View row(RecyclerView list, String text) throws Exception {
        return list.getLayoutManager().findViewByPosition(rowWith(list, text));
    }

    /** The position of the first row of a list that shows the text. */
    protected static int rowWith(RecyclerView list, String text) throws Exception {
        int[] found = {-1};
        StandInRule.waitFor(() -> {
            for (int row = 0; row < list.getAdapter().getItemCount() && found[0] < 0; row++) {
                list.scrollToPosition(row);
                StandInRule.idle();
                if (hasText(list.getLayoutManager().findViewByPosition(row), text)) {
                    found[0] = row;
                }
            }
            return found[0] >= 0;
        });
        return found[0];
    }

    /** Whether the view or one inside it shows the text, web views included. */
    protected static boolean hasText(View view, String text) {
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return page != null && page.data.contains(text);
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What the portal's store answers, read back through its own repository. */
    protected static <T> T answer(LiveData<T> live) throws Exception {
        StandInRule.waitFor(() -> live.getValue() != null);
        return live.getValue();
    }
}
