/*
 * Robolectric tests that drive the help-desk portal's guest screens from the app's own login
 * through its home, help center, categories, articles, search, votes, feedback, attachments and
 * network errors. The navigation helpers chain: openArticle builds on openCategory, which builds
 * on openHelpCenter, which builds on openSupportHome, so each test starts at the depth it needs.
 * Results are checked in two places: on screen, by scrolling RecyclerView rows and collecting
 * their visible texts, and in the repository's private JSON store, read by reflection through
 * deskStore. Edits to that store made before a screen opens change what the screen loads.
 */
package com.zoho.deskportalsdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.activity.DeskAttchmentsPagerActivity;
import com.zoho.deskportalsdk.android.activity.DeskMainActivity;
import com.zoho.deskportalsdk.android.activity.DeskNavigationActivity;
import com.zoho.deskportalsdk.android.activity.DeskSolutionFeedBackActivity;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import id.telberix.support.Screens;
import id.telberix.support.StandInRule;

/** The help desk's guest jobs, its chat button among them, each from Dashboard's "Driver Support" row. */
@RunWith(RobolectricTestRunner.class)
public class DeskHelpCenterJobsTest {

    /**
     * Title used both to find the article's row in the category list and to compare against the
     * opened article's title view, so both places must show exactly this text.
     */
    private static final String ARTICLE = "How the driver app works";

    /**
     * The rule instance is also passed to the static openSupportHome, which needs it for the login
     * step.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Used to reach the ConnectivityManager whose active network the error test switches off and
     * on.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void supportHomeShowsTheGuestModules() throws Exception {
        DeskMainActivity home = openSupportHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.desk_helpcenter).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.desk_community).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.desk_submit_ticket).getVisibility());
        // With the default config a guest sees every module except My Tickets.
        assertEquals(View.GONE, home.findViewById(R.id.desk_my_ticket).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.desk_live_chat).getVisibility());
    }

    @Test
    public void aPrivateHelpCenterWithoutChatLeavesAGuestTheTicketForm() throws Exception {
        // Both config flags must be changed before openSupportHome, because the home reads the
        // config as it loads; changing them afterwards would not affect the visibilities asserted
        // below.
        deskStore().getAsJsonObject("config").addProperty("helpCenterPublic", false);
        deskStore().getAsJsonObject("config").addProperty("liveChatInitiated", false);
        DeskMainActivity home = openSupportHome();
        assertEquals(View.GONE, home.findViewById(R.id.desk_helpcenter).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.desk_community).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.desk_submit_ticket).getVisibility());
        // The chat button is expected to be INVISIBLE rather than GONE, so it stays hidden but
        // keeps its place in the layout.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.desk_live_chat).getVisibility());
    }

    @Test
    public void chatButtonOpensLiveChat() throws Exception {
        openSupportHome().findViewById(R.id.desk_live_chat).performClick();
        // The click's result is read from the next started intent, so only the target activity's
        // class name is checked, not what that screen then shows.
        assertEquals(SalesIQActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void helpCenterListsTheCategories() throws Exception {
        DeskNavigationActivity helpCenter = openHelpCenter();
        // rowWith returns -1 when nothing matches, and the check requires a position above 0, so a
        // match in the first row would also fail.
        assertTrue(rowWith(list(helpCenter), "Getting Started") > 0);
        assertTrue(rowWith(list(helpCenter), "Wallet & Payments") > 0);
    }

    @Test
    public void categoryShowsItsSectionsAndArticles() throws Exception {
        DeskNavigationActivity helpCenter = openCategory();
        RecyclerView category = list(helpCenter);
        assertTrue(rowWith(category, "Account & Login") > 0);
        assertTrue(rowWith(category, ARTICLE) > 0);
        // -1 asserts that no row of this category's list shows that text.
        assertEquals(-1, rowWith(category, "Top-ups"));
    }

    @Test
    public void searchFindsArticlesAndKeepsTheSearch() throws Exception {
        DeskNavigationActivity helpCenter = openHelpCenter();
        Toolbar toolbar = helpCenter.findViewById(R.id.toolbar);
        // The search item is expanded before its action view and the results list are fetched, so
        // the query is typed into the live search field.
        toolbar.getMenu().findItem(R.id.action_help_center_search).expandActionView();
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_help_center_search).getActionView();
        RecyclerView results = top(helpCenter).getView().findViewById(R.id.deskcategorySearchlist);
        search.setQuery("wallet", true);
        StandInRule.waitFor(() -> rowWith(results, "Wallet & Payments") > 0);
        assertTrue(rowWith(results, "Topping up your wallet") > 0);

        // Clearing and then typing without submitting checks the suggestions path. Waiting for
        // exactly 1 means row 0 must not contain "wallet" (case-sensitive) and row 1 must.
        search.setQuery("", false);
        search.setQuery("wal", false);
        StandInRule.waitFor(() -> rowWith(results, "wallet") == 1);

        search.setQuery("OTP", true); // articles only: the heading takes the row the hidden departments one had
        StandInRule.waitFor(() -> rowWith(results, "I did not receive the OTP") > 0);
        StandInRule.waitFor(() -> {
            // rowAt may return null while the list is still laid out, so the check tolerates null
            // and keeps waiting.
            View heading = Screens.rowAt(results, 0);
            return heading != null && heading.findViewById(R.id.deskCategoryName).isShown();
        });
    }

    @Test
    public void articleOpensWithItsContentAndAttachment() throws Exception {
        DeskNavigationActivity helpCenter = openArticle();
        View article = top(helpCenter).getView();
        assertEquals(ARTICLE, ((TextView) article.findViewById(R.id.solutionTitle)).getText().toString());
        assertEquals(View.VISIBLE, article.findViewById(R.id.deskSolutionAttachments).getVisibility());
        // texts joins every visible text inside the container, so contains matches the file name
        // wherever it sits in the attachment row.
        assertTrue(texts(article.findViewById(R.id.attachments_container)).contains("driver-quick-guide.txt"));
    }

    @Test
    public void likeCountsTheVote() throws Exception {
        DeskNavigationActivity helpCenter = openArticle();
        View article = top(helpCenter).getView();
        article.findViewById(R.id.solutionLikeButton).performClick();
        TextView likes = article.findViewById(R.id.tvLikesCount);
        // The label is formatted with 12 while the store's likeCount goes to 13, so the label is
        // expected to show one less than the stored count.
        String expected = helpCenter.getString(R.string.desk_library_solution_you_likes_count, "12");
        StandInRule.waitFor(() -> expected.contentEquals(likes.getText()));
        assertEquals(13, row("articles", "2001").get("likeCount").getAsInt());

        article.findViewById(R.id.solutionLikeButton).performClick();
        article.findViewById(R.id.solutionDisLikeButton).performClick();
        // Nothing visible is waited for here, so idle lets the two clicks settle before the store
        // is read. likeCount staying at 13 shows the second like added nothing, and the dislike
        // added one.
        StandInRule.idle();
        assertEquals(13, row("articles", "2001").get("likeCount").getAsInt());
        assertEquals(1, row("articles", "2001").get("dislikeCount").getAsInt());
    }

    @Test
    public void dislikeAsksForFeedbackAndKeepsIt() throws Exception {
        DeskNavigationActivity helpCenter = openArticle();
        top(helpCenter).getView().findViewById(R.id.solutionDisLikeButton).performClick();
        // The dislike both records a vote and starts the feedback screen, which is built from that
        // started intent.
        DeskSolutionFeedBackActivity feedback = open(DeskSolutionFeedBackActivity.class, nextStarted());
        assertEquals(2, row("articles", "2001").get("dislikeCount").getAsInt());
        ((EditText) feedback.findViewById(R.id.deskArticleFeedbackEmail)).setText("budi@driver.example");
        ((EditText) feedback.findViewById(R.id.deskArticleFeedback)).setText("The map part is out of date");
        feedback.findViewById(R.id.deskSendIcon).performClick();
        StandInRule.waitFor(feedback::isFinishing);
        // The screen finishing does not by itself mean the store was written, so the
        // articleFeedback array is awaited separately before its first entry is read.
        StandInRule.waitFor(() -> deskStore().has("articleFeedback"));
        JsonObject kept = deskStore().getAsJsonArray("articleFeedback").get(0).getAsJsonObject();
        // 2001 is the same article id that row("articles", "2001") looks up, tying the feedback to
        // the opened article.
        assertEquals(2001, kept.get("articleId").getAsLong());
        assertEquals("The map part is out of date", kept.get("feedback").getAsString());
    }

    @Test
    public void articleAttachmentOpensInTheViewerAndSaves() throws Exception {
        DeskNavigationActivity helpCenter = openArticle();
        ViewGroup attachments = top(helpCenter).getView().findViewById(R.id.attachments_container);
        // The first child of the attachments container is the article's only expected attachment.
        attachments.getChildAt(0).performClick();
        DeskAttchmentsPagerActivity viewer = open(DeskAttchmentsPagerActivity.class, nextStarted());
        assertEquals("driver-quick-guide.txt", ((TextView) viewer.findViewById(R.id.desk_title)).getText().toString());
        View download = viewer.findViewById(R.id.desk_attachment_download);
        // The download view is waited on until it is enabled, so the click is only made once the
        // viewer allows it.
        StandInRule.waitFor(download::isEnabled);
        download.performClick();
        // The latest toast's text is taken as the saved file's path; the file is read as UTF-8 and
        // checked by its opening words.
        File saved = new File(ShadowToast.getTextOfLatestToast());
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").startsWith("Telberix driver quick guide"));
    }

    @Test
    public void errorCodesShowNoNetworkWithRetryAndNoData() throws Exception {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored; setting the active network to null
        // makes the app see no connection.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        DeskMainActivity home = openSupportHome();
        String noInternet = home.getString(R.string.DeskPortal_Error_message_noInternet);
        // texts puts one visible text per line, so split("\n")[0] is the error layout's first
        // message.
        assertEquals(noInternet, texts(home.findViewById(R.id.desk_error_layout)).split("\n")[0]);
        assertEquals(View.GONE, home.findViewById(R.id.desk_helpcenter).getVisibility());
        shadowOf(network).setActiveNetworkInfo(online);
        home.findViewById(R.id.desk_community_retry).performClick();
        // After the network is restored, retry on the home is expected to reload the modules, so
        // the help-center card becomes visible again.
        StandInRule.waitFor(() -> home.findViewById(R.id.desk_helpcenter).getVisibility() == View.VISIBLE);

        shadowOf(network).setActiveNetworkInfo(null);
        home.findViewById(R.id.desk_helpcenter).performClick();
        DeskNavigationActivity helpCenter = open(DeskNavigationActivity.class, nextStarted());
        View error = top(helpCenter).getView().findViewById(R.id.desk_error_layout);
        StandInRule.waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The whole error layout must read exactly the message, then the retry label, each ending
        // in a newline, so any other visible text there would fail this.
        assertEquals(noInternet + "\n" + helpCenter.getString(R.string.desk_library_retry) + "\n", texts(error));
        MenuItem search = ((Toolbar) helpCenter.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_help_center_search);
        search.expandActionView();
        // Opening and closing search while offline puts the screen into the state the later
        // collapse checks against.
        search.collapseActionView();
        shadowOf(network).setActiveNetworkInfo(online);
        error.findViewById(R.id.desk_community_retry).performClick();
        // More than one item means real content arrived, not only a single leading row.
        StandInRule.waitFor(() -> list(helpCenter).getAdapter().getItemCount() > 1);
        assertTrue(rowWith(list(helpCenter), "Getting Started") > 0);
        search.expandActionView(); // online now: closing search leaves the list, not the old no-network page
        search.collapseActionView();
        StandInRule.idle();
        assertEquals(View.GONE, error.getVisibility());

        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("parachute", true);
        // A query with no matching articles must leave the error layout showing only the no-data
        // message.
        StandInRule.waitFor(() -> texts(error).equals(helpCenter.getString(R.string.desk_library_no_data_msg_articles) + "\n"));
    }

    // ------------------------------------------------------------------ the way in

    private DeskMainActivity openSupportHome() throws Exception {
        // Instance shortcut that uses this test's rule.
        return openSupportHome(standIn);
    }

    /** Budi logs in to the app; Dashboard's drawer row "Driver Support" opens the desk home, a guest of the portal. */
    static DeskMainActivity openSupportHome(StandInRule standIn) throws Exception {
        // Logs in with the given phone number, then opens the drawer's Driver Support entry; the
        // home is built from the intent that entry starts.
        Screens.tapMenu(Screens.logIn(standIn, "81234567890"), id.telberix.R.string.Driver_Support);
        DeskMainActivity home = open(DeskMainActivity.class, nextStarted());
        // Either condition ends the wait, so the same helper serves the online tests and the
        // offline error test.
        StandInRule.waitFor(() -> home.findViewById(R.id.loading).getVisibility() == View.GONE
                || home.findViewById(R.id.desk_error_layout).getVisibility() == View.VISIBLE);
        return home;
    }

    private DeskNavigationActivity openHelpCenter() throws Exception {
        // The help-center card's click starts a new activity, which is built from its intent.
        openSupportHome().findViewById(R.id.desk_helpcenter).performClick();
        DeskNavigationActivity helpCenter = open(DeskNavigationActivity.class, nextStarted());
        StandInRule.waitFor(() -> list(helpCenter).getAdapter().getItemCount() > 1);
        return helpCenter;
    }

    private DeskNavigationActivity openCategory() throws Exception {
        DeskNavigationActivity helpCenter = openHelpCenter();
        Fragment categories = top(helpCenter);
        StandInRule.tapRow(list(helpCenter), rowWith(list(helpCenter), "Getting Started"));
        // Comparing fragment identity waits for the category fragment to replace the list of
        // categories; list is re-read each time because it belongs to whichever fragment is on
        // top.
        StandInRule.waitFor(() -> top(helpCenter) != categories && list(helpCenter).getAdapter().getItemCount() > 1);
        return helpCenter;
    }

    private DeskNavigationActivity openArticle() throws Exception {
        DeskNavigationActivity helpCenter = openCategory();
        StandInRule.tapRow(list(helpCenter), rowWith(list(helpCenter), ARTICLE));
        // The new fragment's view can still be null right after the row tap, so it is null-checked
        // before the title length is read.
        StandInRule.waitFor(() -> top(helpCenter).getView() != null
                && ((TextView) top(helpCenter).getView().findViewById(R.id.solutionTitle)).length() > 0);
        // Attachment rows fill in separately from the title, so they are awaited too before any
        // test clicks or reads them.
        StandInRule.waitFor(() -> ((ViewGroup) top(helpCenter).getView().findViewById(R.id.attachments_container)).getChildCount() > 0);
        return helpCenter;
    }

    // ------------------------------------------------------------------ helpers

    private static Intent nextStarted() throws Exception {
        return Screens.nextStarted();
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Screens.open(screen, intent);
    }

    private static Fragment top(DeskNavigationActivity helpCenter) {
        // The fragment currently in content_container; it changes as the user navigates, so
        // callers fetch it again instead of keeping a reference.
        return helpCenter.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static RecyclerView list(DeskNavigationActivity helpCenter) {
        // Only meaningful while the top fragment has a view containing deskcategorylist, as the
        // category and help-center fragments do.
        return top(helpCenter).getView().findViewById(R.id.deskcategorylist);
    }

    /** The desk stand-in's store (the repository plays the portal's server). */
    static JsonObject deskStore() throws Exception {
        // The private store field is read by reflection from the repository singleton. The
        // JsonObject returned is the repository's own object, so edits to it, such as the config
        // changes above, are seen by the app.
        Field store = DeskBaseRepository.class.getDeclaredField("store");
        store.setAccessible(true);
        return (JsonObject) store.get(DeskBaseRepository.getInstance(RuntimeEnvironment.getApplication()));
    }

    private static JsonObject row(String table, String id) throws Exception {
        for (JsonElement row : deskStore().getAsJsonArray(table)) {
            // ids are compared as strings, so a numeric id 2001 in the store matches "2001".
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        // Returns null when no row in the table has that id.
        return null;
    }

    /** The position of the first row of the list that shows the text; -1 when none does. */
    static int rowWith(RecyclerView list, String text) {
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            // Each position is scrolled to and the loop idles so that row is laid out.
            // findViewByPosition can still return null for a row that is not attached, and such
            // rows are skipped.
            list.scrollToPosition(row);
            StandInRule.idle();
            View view = list.getLayoutManager().findViewByPosition(row);
            if (view != null && texts(view).contains(text)) {
                return row;
            }
        }
        return -1;
    }

    /** The texts shown in a view and its children, one a line. */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Views that are not VISIBLE are skipped together with all their children, so hidden text
        // never appears in the result. For example, an error layout showing a message and a retry
        // label yields "message\nretry\n".
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
