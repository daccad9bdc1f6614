package id.telberix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;
import static id.telberix.support.Screens.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import id.telberix.R;
import id.telberix.support.Screens;
import id.telberix.support.StandInRule;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.wallet.ToupUpActivity;

/** The start, login by OTP, the base-URL setting, forgot and change password (sign-up: RegistrationJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static final String BUDI = "81234567890";

    /**
     * A fresh rule for each test. Its server field gives the store where OTPs and driver records
     * are read, and console() gives the logged requests.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The Robolectric application is the Context for the SharedPref and Utils reads, so assertions
     * see the same preferences the screens wrote.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the OTP the server stored for a mobile, or null when none was stored.
     * baseUrlStoredOnLoginScreenIsTheOneCalled relies on that null case through assertNotNull.
     */
    private String otpSentTo(String mobile) {
        return standIn.server.store.otps.get(mobile);
    }

    /** Logs Budi in through the login and OTP screens; returns the intent OtpActi starts. */
    private Intent logInAsBudi() throws Exception {
        // A null intent opens the login screen as a plain launch. The OTP screen is then opened
        // with the intent the login click started, so it gets whatever extras the login screen
        // set.
        LoginActi login = open(LoginActi.class, null);
        type(login, R.id.eTextMobile, BUDI);
        login.findViewById(R.id.btnLogin).performClick();
        Intent toOtp = nextStarted();
        assertEquals(OtpActi.class.getName(), toOtp.getComponent().getClassName());

        OtpActi otp = open(OtpActi.class, toOtp);
        type(otp, R.id.eTextOtp, otpSentTo(BUDI));
        otp.findViewById(R.id.btnVerifyOtp).performClick();
        // Where verification leads is left to the caller: the login test expects Dashboard, and
        // the drawer test opens it.
        return nextStarted();
    }

    @Test
    public void startCachesAwsDetailsAndRoutesLoggedOutDriverToLogin() throws Exception {
        // With no login stored, the splash screen must route to LoginActi. It must also cache the
        // AWS model JSON, which is checked by a substring expected in it.
        open(SplashActi.class, null);
        assertEquals(LoginActi.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(SharedPref.getAWSModelJSON(app).contains("driver-uploads"));
    }

    @Test
    public void startRoutesNewDriverToTopUp() throws Exception {
        // A login flag plus a saved WALLET_NEW_DRIVER_REGISTER value is the case where start-up
        // sends the driver to the top-up screen instead of Dashboard.
        SharedPref.setLogin(app, true);
        Utils.saveData(app, Constants.WALLET_NEW_DRIVER_REGISTER, "81298765432");
        open(SplashActi.class, null);
        assertEquals(ToupUpActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginWithOtpLandsOnDashboardAndNextStartSkipsLogin() throws Exception {
        assertEquals(Dashboard.class.getName(), logInAsBudi().getComponent().getClassName());
        assertTrue(SharedPref.isLogin(app));
        assertEquals("42", SharedPref.getUserId(app));
        assertEquals(BUDI, Utils.getSavedData(app, Constants.LOGIN_DRIVER_MOBILE));
        assertTrue(SharedPref.getUserModelJSON(app).contains("Budi Santoso"));

        // A second splash start after the OTP login reads the stored login and goes straight to
        // Dashboard without LoginActi.
        open(SplashActi.class, null);
        assertEquals(Dashboard.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongOtpUnknownAndInvalidNumbersGoNoFurther() throws Exception {
        LoginActi login = open(LoginActi.class, null);
        type(login, R.id.eTextMobile, BUDI);
        login.findViewById(R.id.btnLogin).performClick();
        OtpActi otp = open(OtpActi.class, nextStarted());
        // Picks a code that always differs from the stored one: "1111" when the real code is
        // "0000", otherwise "0000".
        type(otp, R.id.eTextOtp, otpSentTo(BUDI).equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.btnVerifyOtp).performClick();
        // Verification answers asynchronously, so waitFor polls until the toast shows. Only after
        // that can the absence of a started activity prove anything.
        StandInRule.waitFor(() -> "The OTP is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity removes what it returns, so null here means the wrong OTP started
        // nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(SharedPref.isLogin(app));

        // Reuses the same login screen. A well-formed number the server doesn't know reaches the
        // server but is refused with a toast.
        type(login, R.id.eTextMobile, "81200000000");
        login.findViewById(R.id.btnLogin).performClick();
        StandInRule.waitFor(() -> "This mobile number is not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A malformed number is refused locally. The toast is checked at once with no wait, and no
        // request carrying it shows in the console.
        type(login, R.id.eTextMobile, "12ab");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please enter a valid"));
        assertFalse(standIn.console().contains("\"mobile\":\"12ab\""));
    }

    @Test
    public void baseUrlStoredOnLoginScreenIsTheOneCalled() throws Exception {
        // Captures the server URL the rule stored, then blanks it. After that, the login call can
        // only reach the server through the value saved from the login screen's field.
        String standInUrl = SharedPref.getBaseUrl(app);
        SharedPref.setBaseUrl(app, "");
        LoginActi login = open(LoginActi.class, null);
        type(login, R.id.eTextBaseUrl, standInUrl);
        login.findViewById(R.id.btnSave).performClick();
        assertEquals(standInUrl, SharedPref.getBaseUrl(app));

        type(login, R.id.eTextMobile, BUDI);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(OtpActi.class.getName(), nextStarted().getComponent().getClassName());
        // An OTP stored for BUDI proves the login request went to the URL saved through the field.
        assertNotNull(otpSentTo(BUDI));
    }

    @Test
    public void forgotPasswordResetsItThroughOtp() throws Exception {
        LoginActi login = open(LoginActi.class, null);
        // The chain runs from the login link to ForgotPassActi, from its submit to OtpActi, and
        // from verification to ChangePassActi.
        login.findViewById(R.id.txtForgotPass).performClick();
        ForgotPassActi forgot = open(ForgotPassActi.class, nextStarted());
        type(forgot, R.id.eTextMobileFP, BUDI);
        forgot.findViewById(R.id.btnSubmitFP).performClick();

        OtpActi otp = open(OtpActi.class, nextStarted());
        type(otp, R.id.eTextOtp, otpSentTo(BUDI));
        otp.findViewById(R.id.btnVerifyOtp).performClick();
        Intent toChange = nextStarted();
        // FROM_WHICH tells ChangePassActi which flow it serves. Here it carries the otp string,
        // while the drawer test expects the change_password title.
        assertEquals(app.getString(R.string.otp), toChange.getStringExtra(Constants.FROM_WHICH));

        ChangePassActi change = open(ChangePassActi.class, toChange);
        // No old password is typed in this flow, unlike the drawer flow, which checks it.
        type(change, R.id.eTextPassFP, "newpass1");
        type(change, R.id.eTextConfirmPassFP, "newpass1");
        change.findViewById(R.id.btnSubmitFP).performClick();
        assertEquals(LoginActi.class.getName(), nextStarted().getComponent().getClassName());
        // The new password is read straight from the driver's record in the server store.
        assertEquals("newpass1",
                standIn.server.store.find("drivers", "mobile", BUDI).get("password").getAsString());
    }

    @Test
    public void changePasswordFromTheDrawerChecksTheOldOne() throws Exception {
        Dashboard dashboard = open(Dashboard.class, logInAsBudi());
        String title = dashboard.getString(R.string.change_password);
        // tapMenu selects the drawer item by its title string, and the same string must come back
        // as FROM_WHICH.
        Screens.tapMenu(dashboard, R.string.change_password);
        Intent toChange = nextStarted();
        assertEquals(title, toChange.getStringExtra(Constants.FROM_WHICH));

        ChangePassActi change = open(ChangePassActi.class, toChange);
        type(change, R.id.eTextOldPassFP, "wrong1");
        type(change, R.id.eTextPassFP, "newpass2");
        type(change, R.id.eTextConfirmPassFP, "newpass2");
        change.findViewById(R.id.btnSubmitFP).performClick();
        StandInRule.waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong old password leaves the screen open so the driver can retry.
        assertFalse(change.isFinishing());

        // Only the old password is retyped. The new and confirm fields still hold "newpass2".
        type(change, R.id.eTextOldPassFP, "secret1");
        change.findViewById(R.id.btnSubmitFP).performClick();
        StandInRule.waitFor(change::isFinishing);
        assertEquals("newpass2",
                standIn.server.store.find("drivers", "mobile", BUDI).get("password").getAsString());
    }
}
