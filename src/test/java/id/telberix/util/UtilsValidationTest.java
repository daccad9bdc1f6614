/*
 * Checks the mobile-number and password validators in Utils, each of which returns false and shows
 * a toast naming the problem. Every toast check reads the latest toast, so it must come right
 * after the call that raised it.
 */
package id.telberix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The input rules the login and password screens rest on: each refusal tells the driver why. */
@RunWith(RobolectricTestRunner.class)
public class UtilsValidationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mobileNumberMustBeEightToFifteenDigits() {
        // A string of spaces counts as empty and gets the "Please enter" toast, while a dash or
        // only seven digits gets the "valid" toast; a leading plus with thirteen digits passes.
        assertFalse(Utils.isValidMobileNumber(context, " ", "Mobile No"));
        assertEquals("Please enter Mobile No", ShadowToast.getTextOfLatestToast());
        assertFalse(Utils.isValidMobileNumber(context, "0812-345", "Mobile No"));
        assertFalse(Utils.isValidMobileNumber(context, "1234567", "Mobile No"));
        assertEquals("Please enter a valid Mobile No", ShadowToast.getTextOfLatestToast());
        assertTrue(Utils.isValidMobileNumber(context, "+6281234567890", "Mobile No"));
    }

    @Test
    public void passwordsMustBeGivenAndConfirmed() {
        // The old-password and new-password checks give different toasts for the same empty input,
        // so each names its own field.
        assertFalse(Utils.isValidOldPassword(context, ""));
        assertEquals("Please enter the old password", ShadowToast.getTextOfLatestToast());
        assertFalse(Utils.isValidPassword(context, ""));
        assertEquals("Please enter the new password", ShadowToast.getTextOfLatestToast());
        assertFalse(Utils.isPasswordMatch(context, "secret1", "secret2"));
        assertEquals("Password and confirm password do not match", ShadowToast.getTextOfLatestToast());
        assertTrue(Utils.isPasswordMatch(context, "secret1", "secret1"));
    }
}
