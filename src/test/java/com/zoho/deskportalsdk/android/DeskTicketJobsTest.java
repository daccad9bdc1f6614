/*
 * Tests the portal's ticket list and the details screen of one ticket, using DeskJobs for sign-in,
 * navigation, list search and the store. openTicket goes through the "My tickets" card, taps a
 * ticket row, and keeps the details screen and its conversation list in the desk and conversation
 * fields, which the other helpers and tests read afterwards. Each action starts with a tap on
 * fab1, followed by fab2 to reply, fab3 to comment or fab4 to close. Results are checked both on
 * screen, through list rows, and in the store, through getConversationList or getTicket for
 * "8001", the ticket these tests open.
 */
package com.zoho.deskportalsdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.activity.DeskNavigationActivity;
import com.zoho.deskportalsdk.android.activity.DeskTicketReplyActivity;
import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import id.telberix.support.StandInRule;

/** The help-desk portal's tickets and what is done on one, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class DeskTicketJobsTest extends DeskJobs {

    /**
     * Null until openTicket or the list test sets it; row, replyScreen and the tests all assume it
     * is set.
     */
    private DeskNavigationActivity desk;
    /**
     * Looked up inside a wait, because the details screen adds this list only after the ticket row
     * is tapped.
     */
    private RecyclerView conversation;

    /** My tickets, then a tap on the ticket with the subject; leaves its conversation list open. */
    private void openTicket(String subject) throws Exception {
        desk = openModule(R.id.desk_my_ticket);
        RecyclerView tickets = desk.findViewById(R.id.desk_tickets_list);
        // rowWith scrolls to each position while it searches, so the view at the returned position
        // is laid out when it is clicked.
        tickets.getLayoutManager().findViewByPosition(rowWith(tickets, subject)).performClick();
        StandInRule.waitFor(() -> (conversation = desk.findViewById(R.id.ticets_conversation_list)) != null);
        // Waiting for the subject to show makes sure the header row at position 0 has loaded
        // before tests read it.
        rowWith(conversation, subject);
    }

    private View row(String text) throws Exception {
        return row(conversation, text);
    }

    /** The reply screen the details screen started, opened. */
    private DeskTicketReplyActivity replyScreen() throws Exception {
        // The reply screen is only started by the details screen, so nextStarted waits for that
        // intent before open builds and sets up the activity.
        return open(DeskTicketReplyActivity.class, nextStarted());
    }

    @Test
    public void myTicketsListsBudisTickets() throws Exception {
        desk = openModule(R.id.desk_my_ticket);
        RecyclerView list = desk.findViewById(R.id.desk_tickets_list);
        View row = list.getLayoutManager().findViewByPosition(rowWith(list, "Payout for order MKT-502 missing"));
        assertTrue(hasText(row, "#1001"));
        assertTrue(hasText(row, "Open"));
        // This call is used as a check that a second ticket is listed.
        rowWith(list, "App closes when I add the proof photo");
    }

    @Test
    public void ticketShowsItsRepliesAndComments() throws Exception {
        openTicket("Payout for order MKT-502 missing");
        assertEquals("#1001", ((TextView) desk.findViewById(R.id.desk_title)).getText().toString());
        // The agent's reply row is found by its sender, and it must also show the reply text.
        assertTrue(hasText(row("support@telberix.example"), "we are checking the payout"));
        row("The order was paid in cash by the customer.");
        row("I delivered order MKT-502");
    }

    @Test
    public void replyIsKeptAsDraftThenEditedAndSent() throws Exception {
        openTicket("Payout for order MKT-502 missing");
        desk.findViewById(R.id.fab1).performClick();
        desk.findViewById(R.id.fab2).performClick();
        DeskTicketReplyActivity reply = replyScreen();
        // Called with true. The row then shows the draft marker, and later checks expect the
        // stored thread to be a draft until it is sent.
        reply.add("<p>Draft about the payout</p>", true);
        // back waits for the reply screen to finish and hands its result to the details screen;
        // without this step the draft row would not appear.
        back(desk, reply);
        View draft = row("Draft about the payout");
        assertEquals(View.VISIBLE, draft.findViewById(R.id.desk_conversation_draft).getVisibility());

        draft.findViewById(R.id.desk_conversation_edit).performClick();
        DeskTicketReplyActivity edit = replyScreen();
        edit.edit("<p>The payout is still missing today</p>");
        back(desk, edit);
        assertEquals(View.GONE, row("still missing today").findViewById(R.id.desk_conversation_draft).getVisibility());
        // The store is checked as well as the screen: the thread whose content matches the edited
        // HTML exactly must no longer be a draft.
        DeskTicketThreadResponse sent = answer(store().getConversationList("8001", 1)).getData().getData().stream()
                .filter(t -> t instanceof DeskTicketThreadResponse).map(t -> (DeskTicketThreadResponse) t)
                .filter(t -> "<p>The payout is still missing today</p>".equals(t.getContent())).findFirst().get();
        assertFalse(sent.isDraft());
    }

    private List<DeskTicketConversationResponse> storedConversation() throws Exception {
        return answer(store().getConversationList("8001", 1)).getData().getData();
    }

    @Test
    public void commentIsAddedEditedAndDeleted() throws Exception {
        openTicket("Payout for order MKT-502 missing");
        desk.findViewById(R.id.fab1).performClick();
        desk.findViewById(R.id.fab3).performClick();
        DeskTicketReplyActivity add = replyScreen();
        type(add, R.id.replay_ticket_edit, "Order number is MKT-502");
        // Unlike the reply path, the comment is typed into the edit field and sent from the menu.
        shadowOf(add).clickMenuItem(R.id.desk_send_newticket);
        back(desk, add);

        row("Order number is MKT-502").findViewById(R.id.desk_conversation_edit).performClick();
        DeskTicketReplyActivity edit = replyScreen();
        // The edit screen must open with the current comment text already filled in.
        assertEquals("Order number is MKT-502", ((TextView) edit.findViewById(R.id.replay_ticket_edit)).getText().toString());
        type(edit, R.id.replay_ticket_edit, "Order number is MKT-503");
        shadowOf(edit).clickMenuItem(R.id.desk_send_newticket);
        back(desk, edit);
        // The stored comment's id is taken before deleting, so the deletion can be confirmed by id
        // and not only by the missing text.
        String id = storedConversation().stream().filter(c -> c instanceof DeskTicketCommentResponse
                && "Order number is MKT-503".equals(((DeskTicketCommentResponse) c).getContent()))
                .map(c -> ((DeskTicketCommentResponse) c).getId()).findFirst().get();

        row("Order number is MKT-503").findViewById(R.id.desk_conversation_delete).performClick();
        // Deleting asks for confirmation, and only the positive button goes on with it.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.waitFor(() -> storedConversation().stream().noneMatch(c -> c instanceof DeskTicketCommentResponse
                && id.equals(((DeskTicketCommentResponse) c).getId())));
        StandInRule.waitFor(() -> !hasText(conversation, "Order number is MKT-503"));
    }

    @Test
    public void closingTheTicketSetsItsClosedStatus() throws Exception {
        openTicket("Payout for order MKT-502 missing");
        desk.findViewById(R.id.fab1).performClick();
        desk.findViewById(R.id.fab4).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The status is awaited first in the store and then in the header row, because the screen
        // updates after the store answers.
        StandInRule.waitFor(() -> "Closed".equals(answer(store().getTicket("8001")).getData().getStatus()));
        StandInRule.waitFor(() -> hasText(conversation.getLayoutManager().findViewByPosition(0), "Closed"));
        desk.findViewById(R.id.fab1).performClick();
        // After closing, the reopened menu no longer shows fab4, so a closed ticket cannot be
        // closed again.
        assertFalse(desk.findViewById(R.id.fab4).isShown());

        desk.onBackPressed();
        RecyclerView tickets = desk.findViewById(R.id.desk_tickets_list);
        // The list screen must show the new status after going back.
        StandInRule.waitFor(() -> hasText(row(tickets, "#1001"), "Closed"));
    }

    @Test
    public void closingTheTicketOfflineFailsAndLeavesItOpen() throws Exception {
        openTicket("Payout for order MKT-502 missing");
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device appear offline; the earlier value is kept so it
        // can be put back.
        shadowOf(network).setActiveNetworkInfo(null);
        desk.findViewById(R.id.fab1).performClick();
        desk.findViewById(R.id.fab4).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String failed = desk.getString(R.string.desk_library_msg_close_ticket_failed);
        StandInRule.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // A failed close must leave the header showing Open.
        assertTrue(hasText(conversation.getLayoutManager().findViewByPosition(0), "Open"));
        // The network is restored before the store is read, so the read runs online; the stored
        // status must still be Open.
        shadowOf(network).setActiveNetworkInfo(online);
        assertEquals("Open", answer(store().getTicket("8001")).getData().getStatus());
    }

    @Test
    public void priorityIsChangedFromTheTicketHeader() throws Exception {
        openTicket("Payout for order MKT-502 missing");
        TextView priority = conversation.getLayoutManager().findViewByPosition(0).findViewById(R.id.desk_ticket_priority);
        assertEquals("High", priority.getText().toString());
        priority.performClick();
        // Position 2 is the third entry in the priority dialog, which the following checks expect
        // to be "Low".
        dialog().getListView().performItemClick(null, 2, 2);
        StandInRule.waitFor(() -> "Low".equals(answer(store().getTicket("8001")).getData().getPriority()));
        assertEquals("Low", priority.getText().toString());
    }
}
