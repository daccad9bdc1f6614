/*
 * Drives the portal's new-ticket form end to end under Robolectric: openForm taps the support
 * home's submit button, opens the screen that tap started, and waits until the form has built its
 * field views. Fields are found by the tag each one carries inside the values layout, so field and
 * type take a long tag rather than a view resource id. The first test sends an incomplete form
 * with an attachment, checks it is refused and nothing is stored, then completes it and reads the
 * new ticket and its thread back from the desk store's JSON. The second covers email checks on
 * focus loss and on send, and a department switch that swaps the custom fields.
 */
package com.zoho.deskportalsdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.activity.DeskNewTicketArchActivity;
import com.zoho.deskportalsdk.android.util.DeskLabelTextSpinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.telberix.support.Screens;
import id.telberix.support.StandInRule;
import standin.host.DeviceApps;

/** A guest raises a ticket from the desk home; and the form's field rules. */
@RunWith(RobolectricTestRunner.class)
public class DeskNewTicketJobTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void guestRaisesATicketWithProductFieldsAndAttachment() throws Exception {
        DeskNewTicketArchActivity form = openForm();
        // The count taken before sending is later used as an index: with 2 tickets already stored,
        // the new ticket is read from index 2.
        int tickets = DeskHelpCenterJobsTest.deskStore().getAsJsonArray("tickets").size();
        type(form, 1, "Delivery bag strap broke");
        type(form, 4, "budi@driver.example");
        type(form, 6, "The strap tore on my second order.");
        type(form, 13, "ORD-7781");
        ((DeskLabelTextSpinner) field(form, 7)).setSelection(1);
        attach(form);

        // The first send leaves the field tagged 3 empty, so the form must show a mandatory-field
        // error that names "Your name".
        shadowOf(form).clickMenuItem(R.id.desk_send_newticket);
        StandInRule.idle();
        assertEquals(form.getString(R.string.desk_library_newticket_field_error, "Your name"),
                String.valueOf(((TextInputLayout) field(form, 3)).getError()));
        // An unchanged count shows that the refused send stored nothing.
        assertEquals(tickets, DeskHelpCenterJobsTest.deskStore().getAsJsonArray("tickets").size());

        type(form, 3, "Budi Santoso");
        shadowOf(form).clickMenuItem(R.id.desk_send_newticket);
        // The form finishes only after a successful send, so waiting for isFinishing keeps the
        // toast and store checks from running too early.
        StandInRule.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.desk_library_newticket_success), ShadowToast.getTextOfLatestToast());
        JsonObject ticket = DeskHelpCenterJobsTest.deskStore().getAsJsonArray("tickets").get(tickets).getAsJsonObject();
        assertEquals("Delivery bag strap broke", ticket.get("subject").getAsString());
        assertEquals("101", ticket.get("departmentId").getAsString());
        assertEquals("112", ticket.get("productId").getAsString());
        assertEquals("Budi Santoso", ticket.get("contactName").getAsString());
        assertEquals("budi@driver.example", ticket.get("email").getAsString());
        // The text typed into the field tagged 13 is stored under customFields, keyed
        // cf_order_number, rather than as a top-level ticket property.
        assertEquals("ORD-7781", ticket.getAsJsonObject("customFields").get("cf_order_number").getAsString());
        JsonArray threads = DeskHelpCenterJobsTest.deskStore().getAsJsonArray("ticketThreads");
        // The newest thread is taken as the last element of ticketThreads, and it must point at
        // the new ticket's id.
        JsonObject first = threads.get(threads.size() - 1).getAsJsonObject();
        assertEquals(ticket.get("id"), first.get("ticketId"));
        assertTrue(first.getAsJsonArray("attachment").get(0).getAsJsonObject().get("name").getAsString()
                .endsWith(".jpg")); // the picture the file app picked
    }

    @Test
    public void fieldRulesCheckEmailsMandatoryFieldsOfTheDepartmentAndTheServersAnswer() throws Exception {
        DeskNewTicketArchActivity form = openForm();
        // The email check runs when the field loses focus: focus goes to the email field, an
        // incomplete address is typed, and moving focus to the field tagged 1 triggers the error
        // without a send.
        EditText email = ((TextInputLayout) field(form, 4)).getEditText();
        email.requestFocus();
        email.setText("budi@");
        ((TextInputLayout) field(form, 1)).getEditText().requestFocus();
        assertEquals(form.getString(R.string.desk_library_newticket_email_error),
                String.valueOf(((TextInputLayout) field(form, 4)).getError()));

        int tickets = DeskHelpCenterJobsTest.deskStore().getAsJsonArray("tickets").size();
        ((DeskLabelTextSpinner) form.findViewById(R.id.departments_spinner)).setSelection(1);
        // Picking the second department rebuilds the custom fields. The field tagged 17 appearing
        // confirms the rebuild, and the null for tag 13 shows that the first department's field
        // was removed.
        StandInRule.waitFor(() -> field(form, 17) != null);
        assertNull(field(form, 13));
        type(form, 1, "Top-up missing");
        type(form, 3, "Budi Santoso");
        shadowOf(form).clickMenuItem(R.id.desk_send_newticket);
        // The field tagged 17 is mandatory for this department, so a send without it reports that
        // field's label.
        assertEquals(form.getString(R.string.desk_library_newticket_field_error, "Amount (IDR)"),
                String.valueOf(((TextInputLayout) field(form, 17)).getError()));

        type(form, 17, "50000");
        // With every other field filled, a malformed address still blocks the send, and the ticket
        // count stays the same.
        type(form, 4, "budi@");
        shadowOf(form).clickMenuItem(R.id.desk_send_newticket);
        assertEquals(form.getString(R.string.desk_library_newticket_email_error),
                String.valueOf(((TextInputLayout) field(form, 4)).getError()));
        assertEquals(tickets, DeskHelpCenterJobsTest.deskStore().getAsJsonArray("tickets").size());
    }

    /** Picks a file through the form's attach menu, as the device's file app answers it. */
    private void attach(DeskNewTicketArchActivity form) throws Exception {
        shadowOf(form).clickMenuItem(R.id.desk_ticket_attach_newfiles);
        DeviceApps.answerNext(form);
        LinearLayout attachments = form.findViewById(R.id.deskTicketAttachmentLayout);
        // The attachment row appears while its upload is still running. Waiting for exactly one
        // row whose progress bar is gone makes sure the upload has finished before anything is
        // sent.
        StandInRule.waitFor(() -> attachments.getChildCount() == 1
                && attachments.getChildAt(0).findViewById(R.id.attachmentProgressBar).getVisibility() == View.GONE);
    }

    private static View field(Activity form, long id) {
        // findViewWithTag compares tags with equals, so the long argument, boxed to Long, matches
        // only views tagged with a Long of the same value. It returns null when no field has the
        // tag, which the department test relies on.
        return ((ViewGroup) form.findViewById(R.id.deskTicketValuesLayout)).findViewWithTag(id);
    }

    /**
     * Works only for TextInputLayout fields; the spinner field tagged 7 is set through its own
     * cast in the test.
     */
    private static void type(Activity form, long id, String text) {
        ((TextInputLayout) field(form, id)).getEditText().setText(text);
    }

    private DeskNewTicketArchActivity openForm() throws Exception {
        DeskHelpCenterJobsTest.openSupportHome(standIn).findViewById(R.id.desk_submit_ticket).performClick();
        Intent toForm = Screens.nextStarted();
        DeskNewTicketArchActivity form = Screens.open(DeskNewTicketArchActivity.class, toForm);
        ViewGroup fields = form.findViewById(R.id.deskTicketValuesLayout);
        // The fields are added after the screen opens. More than three children is taken to mean
        // the form is loaded; before that, field lookups would return null.
        StandInRule.waitFor(() -> fields.getChildCount() > 3);
        return form;
    }
}
