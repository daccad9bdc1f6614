package id.telberix.activity;

import static id.telberix.support.Screens.logInTo;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;
import static id.telberix.support.Screens.tapMenu;
import static id.telberix.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import id.telberix.R;
import id.telberix.support.StandInRule;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.ToupUpActivity;
import id.telberix.wallet.WalletDashboard;
import standin.host.DeviceApps;

/** Sign-up from the login screen and the profile activation from the drawer, with their photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationJobsTest {

    /**
     * A fresh rule for each test, giving each test its own server store.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps a photo and lets the device's camera app answer; the photo's upload runs. */
    private void takePhoto(Activity screen, int view) throws Exception {
        // The click starts the camera intent, which answerNext then answers with a photo for this
        // screen.
        screen.findViewById(view).performClick();
        DeviceApps.answerNext(screen);
        // NewRegistrationActi shows its own progress bar, which photosAndSubmit waits on. Only the
        // other screens wait here for the upload's progress dialog to close.
        if (!(screen instanceof NewRegistrationActi)) {
            StandInRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's progress
        }
    }

    /**
     * Clicks the view to open a list dialog, then clicks the row at position item, passing the
     * same value as position and id. For example, pick(signUp, R.id.txtVehicleType, 1) chooses the
     * second row, which the sign-up test expects stored as "Bike".
     */
    private static void pick(Activity screen, int view, int item) {
        screen.findViewById(view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    /**
     * Accepts the date picker as it opens, so the chosen date is the one the dialog starts on.
     */
    private static void pickDate(Activity screen, int view) {
        screen.findViewById(view).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Looks up a driver record in the server store by its mobile.
     */
    private JsonObject driver(String mobile) {
        return standIn.server.store.find("drivers", "mobile", mobile);
    }

    /** Rudi's sign-up form from the login screen, filled in with Budi as the referrer, once it shows Budi. */
    private NewRegistrationActi signUpReferredByBudi() throws Exception {
        // The splash start runs first so the upload settings are cached before any photo upload.
        // Its started intent then opens the login screen.
        open(SplashActi.class, null);
        open(LoginActi.class, nextStarted()).findViewById(R.id.txtRegister).performClick();
        NewRegistrationActi signUp = open(NewRegistrationActi.class, nextStarted());
        type(signUp, R.id.etFName, "Rudi Hartono");
        type(signUp, R.id.etMobile, "81399990000");
        type(signUp, R.id.etEmail, "rudi@driver.example");
        pick(signUp, R.id.txtVehicleType, 1);
        type(signUp, R.id.etVehicleNo, "B 1234 XY");
        pickDate(signUp, R.id.txtJoiningDate);
        // The referrer is BUDI's number. Focusing the referrer field and then another field makes
        // the form leave it, and the wait then holds until the referrer's profile panel is
        // visible.
        type(signUp, R.id.etRefDriver, "81234567890");
        signUp.findViewById(R.id.etRefDriver).requestFocus();
        signUp.findViewById(R.id.etFName).requestFocus();
        StandInRule.waitFor(() -> signUp.findViewById(R.id.lnrDriverRefProfile).getVisibility() == View.VISIBLE);
        return signUp;
    }

    /** Takes both photos and submits; waits for the congratulation. */
    private void photosAndSubmit(NewRegistrationActi signUp) throws Exception {
        // Each photo's upload must finish, seen as pbNewReg1 going GONE, before the next photo is
        // taken or the form is submitted.
        for (int photo : new int[]{R.id.imvKTP, R.id.imvProfile}) {
            takePhoto(signUp, photo);
            StandInRule.waitFor(() -> signUp.findViewById(R.id.pbNewReg1).getVisibility() == View.GONE);
        }
        signUp.findViewById(R.id.btnSubmit).performClick();
        StandInRule.waitFor(() -> signUp.findViewById(R.id.llCongratulation).getVisibility() == View.VISIBLE);
    }

    @Test
    public void signUpStoresTheNewDriverWithPhotosAndReferrer() throws Exception {
        photosAndSubmit(signUpReferredByBudi());

        JsonObject rudi = driver("81399990000");
        assertEquals("Bike", rudi.get("truckCategory").getAsString());
        assertEquals("Budi Santoso", rudi.get("referenceName").getAsString());
        byte[] ktp = standIn.server.store.objects.get(rudi.get("identificationImageUrl").getAsString()
                .replaceFirst("^https?://[^/]+", ""));
        // Joins the first two bytes big-endian. Masking with 0xFF stops Java's signed bytes from
        // sign-extending, so bytes 0xFF and 0xD8 give 0xFFD8.
        assertEquals(0xFFD8, (ktp[0] & 0xFF) << 8 | ktp[1] & 0xFF); // the camera app's JPEG reached the bucket
        assertTrue(rudi.get("newDriver").getAsBoolean());
    }

    @Test
    public void aReferrerNumberClearedBeforeSubmitIsNotSent() throws Exception {
        NewRegistrationActi signUp = signUpReferredByBudi();
        // The field is cleared after the referrer's profile has shown, and the stored record must
        // still have no referenceName.
        type(signUp, R.id.etRefDriver, "");
        photosAndSubmit(signUp);
        assertFalse(driver("81399990000").has("referenceName"));
    }

    @Test
    public void activateProfileSendsTheDocumentsForVerification() throws Exception {
        open(SplashActi.class, null);
        // Consumes the login intent the splash screen started, because this test logs in through
        // logInTo instead.
        nextStarted();
        // logInTo returns the intent the new driver's login starts, which opens the top-up screen.
        // Backing out of it and then out of the wallet dashboard it opens leads to Dashboard.
        open(ToupUpActivity.class, logInTo(standIn, "81298765432")).onBackPressed(); // the new driver's joining top-up
        open(WalletDashboard.class, nextStarted()).onBackPressed();
        Dashboard dashboard = open(Dashboard.class, nextStarted());
        tapMenu(dashboard, R.string.Activate_Profile);
        RegistrationActi form = open(RegistrationActi.class, nextStarted());
        type(form, R.id.etLName, "Wulandari");
        type(form, R.id.etKTP, "3171000000000001");
        pickDate(form, R.id.txtDob);
        form.findViewById(R.id.rbFemale).performClick();
        takePhoto(form, R.id.imvKTP);
        takePhoto(form, R.id.imvProfile);
        // btnNext1 must reveal step 2 once step 1 is filled and both photos are uploaded.
        form.findViewById(R.id.btnNext1).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.llStep2).getVisibility());

        pick(form, R.id.txtVehicleType, 4); // a cycle needs no licence, RC or KIR
        // The photo for verification is the only document photo taken before btnNext2.
        takePhoto(form, R.id.imvPVerification);
        form.findViewById(R.id.btnNext2).performClick();
        type(form, R.id.etOwnerName, "Sari Wulandari");
        type(form, R.id.etVehicleNo, "CARGO-7");
        pickDate(form, R.id.txtJoiningDate);
        for (int photo : new int[]{R.id.imvVehicleNo, R.id.imvVehFront, R.id.imvVehBack, R.id.imvVehLeft, R.id.imvVehRight}) {
            takePhoto(form, photo);
        }
        // The agreement comes from a file pick rather than the camera. Submit is only waited for
        // until it shows after that pick is handled.
        form.findViewById(R.id.btnChooseFile).performClick();
        DeviceApps.answerNext(form); // the file app picks the signed agreement's picture
        StandInRule.waitFor(() -> form.findViewById(R.id.btnSubmit).isShown());
        form.findViewById(R.id.btnSubmit).performClick();
        StandInRule.waitFor(form::isFinishing);

        JsonObject sari = driver("81298765432");
        assertTrue(sari.get("documentSubmitted").getAsBoolean());
        assertEquals("3171000000000001", sari.get("identificationNumber").getAsString());
        assertTrue(sari.get("agreement").getAsString().contains("_agreement_"));
        // After the submission, the saved verification flag is the string "false".
        assertEquals("false", Utils.getSavedData(app, Constants.DRIVER_VERIFICATION));
        open(SplashActi.class, null); // the next start: the joining top-up is still unpaid
        assertEquals(ToupUpActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
