/*
 * Robolectric tests that drive the help-desk portal's community screens the way a user would, by
 * clicks, typed text and menu items, and then check both the screen and what the repository holds.
 * They cover following a category, filtering topics, liking, following and commenting on a topic,
 * creating topics and drafts, editing and deleting one's own topic, late answers, offline use,
 * paging and input checks. The repository answers on its own executor, so screens update later
 * than the click that caused them, and each step waits on a condition rather than asserting at
 * once. Repository reads go through store() and answer(), so checks see stored data and not only
 * the rows on screen.
 */
package com.zoho.deskportalsdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.activity.DeskCommunityTopicAddCommentActivity;
import com.zoho.deskportalsdk.android.activity.DeskCommunityNewTopicActivity;
import com.zoho.deskportalsdk.android.activity.DeskNavigationActivity;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicDraftListAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsCommentAdapter;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskLabelTextSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import id.telberix.support.StandInRule;

/** The help-desk portal's community, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class DeskCommunityJobsTest extends DeskJobs {

    /**
     * Set by openModule, either directly or through openCategory, at the start of each test; top()
     * and the screen helpers read it, so a test must open a module before using them.
     */
    private DeskNavigationActivity desk;

    /** The screen on top of the portal's navigation screen. */
    private View top() {
        // Looked up anew on each call, so after a navigation it returns the new screen rather than
        // the one that was shown before.
        Fragment fragment = desk.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return fragment.getView();
    }

    /** Community, then a tap on the category; leaves its topics list open. */
    private RecyclerView openCategory(String name) throws Exception {
        desk = openModule(R.id.desk_community);
        RecyclerView categories = desk.findViewById(R.id.deskCommunity_recycleView);
        row(categories, name).performClick();
        // The topics list appears only once the category's screen has replaced the categories, so
        // the list is looked up again after the wait and not before it.
        StandInRule.waitFor(() -> top().findViewById(R.id.desk_community_topic_recyleview) != null);
        return top().findViewById(R.id.desk_community_topic_recyleview);
    }

    @Test
    public void categoriesAreListedAndOneIsFollowed() throws Exception {
        desk = openModule(R.id.desk_community);
        RecyclerView categories = desk.findViewById(R.id.deskCommunity_recycleView);
        // Seeded state: Driver Lounge is already followed and App Feedback is not, which gives the
        // tap below something to change.
        assertTrue(hasText(row(categories, "Driver Lounge"), desk.getString(R.string.desk_library_following)));
        View feedback = row(categories, "App Feedback");
        assertTrue(hasText(feedback, desk.getString(R.string.desk_library_follow)));
        feedback.findViewById(R.id.following_indicator).performClick();
        // The store's following list gains 302, the id that the later tests also use as App
        // Feedback's category.
        StandInRule.waitFor(() -> answer(store().getFollowingCategoriesList()).getData().contains(302L));
        // The row is found again instead of reusing feedback, because the list may rebind its row
        // views once the follow state changes.
        assertTrue(hasText(row(categories, "App Feedback"), desk.getString(R.string.desk_library_following)));
    }

    @Test
    public void topicsOfASubForumAreFilteredByType() throws Exception {
        RecyclerView topics = openCategory("Driver Lounge");
        // Both subjects show before filtering; picking the idea type must then hide the first and
        // keep the second.
        row(topics, "Best time to go online in Jakarta?");
        row(topics, "Share the drop-off notes with the next driver");

        top().findViewById(R.id.desk_community_topics_filter).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.desk_community_topics_idea).performClick();
        // Waits for both the presence and the absence, because the filtered list is loaded again
        // asynchronously and may briefly show the old rows.
        StandInRule.waitFor(() -> hasText(topics, "Share the drop-off notes") && !hasText(topics, "Best time to go online"));

        Spinner subForums = top().findViewById(R.id.desk_list_navigation);
        // Position 1 is another sub-forum of the same category; its list holds the strap topic and
        // not the drop-off one.
        subForums.setSelection(1);
        StandInRule.waitFor(() -> hasText(topics, "Delivery bag strap broke") && !hasText(topics, "Share the drop-off notes"));
    }

    /** Opens the topic from its category's list and lets its page load, as a device would. */
    private RecyclerView openTopic(String category, String subject) throws Exception {
        row(openCategory(category), subject).performClick();
        StandInRule.waitFor(() -> top().findViewById(R.id.desk_community_tpoics_comments) != null);
        RecyclerView topic = top().findViewById(R.id.desk_community_tpoics_comments);
        StandInRule.waitFor(() -> hasText(topic, subject));
        // The summary is a WebView inside one of the list's rows; the last data loaded into it
        // shows that the topic's page has been rendered.
        WebView summary = topic.findViewById(R.id.topicsSummary);
        DeskCommunityTopicsCommentAdapter rows = (DeskCommunityTopicsCommentAdapter) topic.getAdapter();
        // the loading row goes once the topic's page has finished loading
        StandInRule.waitFor(() -> shadowOf(summary).getLastLoadDataWithBaseURL() != null && !rows.isLoading());
        return topic;
    }

    private DeskForumResponse storedTopic(long id) throws Exception {
        // A fresh LiveData gives the repository a place to post the topic, and answer() reads the
        // value it posts.
        MutableLiveData<DeskModelWrapper<DeskForumResponse>> live = new MutableLiveData<>();
        store().getTopicDetails(id, live);
        return answer(live).getData();
    }

    @Test
    public void topicIsReadLikedAndFollowed() throws Exception {
        // The comment is stored before the topic is opened, so it must appear in the first load
        // without any refresh.
        answer(store().addCommunityComment(3005, "<p>Night rides need it badly</p>", new ArrayList<>()));
        RecyclerView topic = openTopic("App Feedback", "Dark mode for night shifts");
        StandInRule.waitFor(() -> hasText(topic, "Night rides need it badly"));

        TextView likes = top().findViewById(R.id.desk_community_tpoics_view_page_like_count);
        // The like count moves from 11 to 12 on screen at the tap itself, and the stored count
        // catches up afterwards.
        assertEquals("11", likes.getText().toString());
        top().findViewById(R.id.desk_community_tpoics_view_page_like_image).performClick();
        assertEquals("12", likes.getText().toString());
        StandInRule.waitFor(() -> storedTopic(3005).getLikeCount() == 12);

        TextView follow = top().findViewById(R.id.desk_community_tpoics_follow);
        // The follow label is filled in only when the topic's details arrive, so the test waits
        // for "follow" before it taps.
        StandInRule.waitFor(() -> desk.getString(R.string.desk_library_follow).contentEquals(follow.getText()));
        top().findViewById(R.id.follow_button).performClick();
        StandInRule.waitFor(() -> storedTopic(3005).isFollowing());
        assertEquals(desk.getString(R.string.desk_library_following), follow.getText().toString());
    }

    private List<DeskForumCommentResponse> storedComments(long topicId) throws Exception {
        MutableLiveData<List<DeskForumCommentResponse>> live = new MutableLiveData<>();
        // Page 1 with 15 entries, the same page size the comments list uses on screen.
        store().getTopicComments(topicId, 1, 15, live);
        return answer(live);
    }

    @Test
    public void commentIsAddedToATopic() throws Exception {
        RecyclerView topic = openTopic("App Feedback", "Dark mode for night shifts");
        top().findViewById(R.id.desk_community_topic_add_comment).performClick();
        // nextStarted() takes the intent the topic screen just started, and open() builds that
        // activity, since Robolectric does not launch it by itself.
        DeskCommunityTopicAddCommentActivity add = open(DeskCommunityTopicAddCommentActivity.class, nextStarted());
        add.add("<p>Count me in for dark mode</p>", false);
        back(desk, add);
        StandInRule.waitFor(() -> hasText(topic, "Count me in for dark mode"));
        // The new comment is the first entry of page one, so the stored comments come newest
        // first.
        assertEquals("<p>Count me in for dark mode</p>", storedComments(3005).get(0).getContent());
    }

    /** The new-topic screen, opened from the topics list's add button. */
    private DeskCommunityNewTopicActivity newTopicScreen() throws Exception {
        top().findViewById(R.id.desk_community_add_topic).performClick();
        DeskCommunityNewTopicActivity screen = open(DeskCommunityNewTopicActivity.class, nextStarted());
        // The department spinner gets its adapter only once the departments have loaded; typing
        // before that could race the screen's own setup.
        StandInRule.waitFor(() -> ((DeskLabelTextSpinner) screen.findViewById(R.id.desk_community_topic_department_spinner))
                .getSpinner().getAdapter() != null);
        return screen;
    }

    /** What the editor page's script does on send (or save as draft): hands the typed HTML to the screen. */
    private static void editorSends(DeskCommunityNewTopicActivity screen, int menuItem, String html) throws Exception {
        // The menu item makes the screen ask its editor page for content, and the lines below then
        // answer in place of the page's script.
        shadowOf(screen).clickMenuItem(menuItem);
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.desk_sdk_community_topic_content))
                .getJavascriptInterface("AddEditTopicJsInterface");
        Method send = bridge.getClass().getMethod("setContentToSend", String.class);
        // The bridge's class may not be public, so even its public method needs setAccessible
        // before invoke works through reflection.
        send.setAccessible(true);
        send.invoke(bridge, html);
    }

    private List<DeskForumResponse> storedTopics(long categoryId) throws Exception {
        // One page of up to 20 topics with no type filter, enough for the few topics these checks
        // look at.
        return answer(store().getTopicsList(categoryId, 1, 20, null, new MutableLiveData<>())).getData();
    }

    @Test
    public void topicIsCreatedWithItsType() throws Exception {
        RecyclerView topics = openCategory("App Feedback");
        DeskCommunityNewTopicActivity screen = newTopicScreen();
        type(screen, R.id.desk_sdk_community_topic_title, "Show the toll costs on the route");
        // The idea type is picked before sending, so the stored topic's type must read "IDEA"
        // instead of the default.
        shadowOf(screen).clickMenuItem(R.id.add_topic_type_idea);
        editorSends(screen, R.id.desk_send_newticket, "<p>Tolls change the fare a lot.</p>");
        back(desk, screen);
        StandInRule.waitFor(() -> hasText(topics, "Show the toll costs on the route"));
        DeskForumResponse stored = storedTopics(302).stream()
                .filter(t -> t.getSubject().equals("Show the toll costs on the route")).findFirst().get();
        assertEquals("IDEA", stored.getType());
        // 5001 is the signed-in user's id, which shows the topic was created as that user.
        assertEquals(5001, stored.getCreator().getId());
    }

    @Test
    public void draftsAreSavedOpenedSentAndDeleted() throws Exception {
        RecyclerView topics = openCategory("App Feedback");
        DeskCommunityNewTopicActivity screen = newTopicScreen();
        type(screen, R.id.desk_sdk_community_topic_title, "Night parking spots");
        // Menu item 4 saves the topic as a draft instead of sending it; with the one seeded draft,
        // that makes two.
        editorSends(screen, 4, "<p>Where do you park at night?</p>");
        back(desk, screen);
        assertEquals(2, answer(store().getTopicDraftList(1, 5)).getCount());

        DeskCommunityNewTopicActivity drafts = newTopicScreen();
        RecyclerView list = drafts.findViewById(R.id.desk_sdk_community_topic_drafts);
        StandInRule.waitFor(() -> list.getAdapter() != null);
        // Tapping the menu's action view opens the drafts list; its badge shows the draft count,
        // here "2".
        shadowOf(drafts).getOptionsMenu().findItem(R.id.desk_ticket_notification).getActionView().performClick();
        assertTrue(hasText(shadowOf(drafts).getOptionsMenu().findItem(R.id.desk_ticket_notification).getActionView(), "2"));
        row(list, "Can I change my delivery area?").findViewById(R.id.desk_sdk_draft_delete).performClick();
        StandInRule.waitFor(() -> !hasText(list, "Can I change my delivery area?"));
        assertEquals(1, answer(store().getTopicDraftList(1, 5)).getCount());

        // Tapping a draft asks before loading it into the form; the positive button accepts, and
        // the draft's title fills the subject field.
        row(list, "Night parking spots").findViewById(R.id.desk_sdk_community_topic_draft_meta).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.waitFor(() -> "Night parking spots".contentEquals(
                ((TextView) drafts.findViewById(R.id.desk_sdk_community_topic_title)).getText()));
        editorSends(drafts, R.id.desk_send_newticket, "<p>Where do you park at night, and is it safe?</p>");
        back(desk, drafts);
        // Sending a loaded draft publishes it and removes it from the drafts, so the count goes
        // from 1 to 0 and the topic joins the list.
        StandInRule.waitFor(() -> answer(store().getTopicDraftList(1, 5)).getCount() == 0);
        StandInRule.waitFor(() -> hasText(topics, "Night parking spots"));
    }

    /** Taps the topic's more-actions button and then the entry at the index (0 edit, 1 delete). */
    private void moreAction(RecyclerView topic, int entry) throws Exception {
        View more = topic.findViewById(R.id.more_action);
        StandInRule.waitFor(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        StandInRule.idle();
        // The popup's content view may wrap the list in view groups, so the loop follows first
        // children down until it reaches the ListView.
        View list = shadowOf(app).getLatestPopupWindow().getContentView();
        while (!(list instanceof ListView)) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        ((ListView) list).performItemClick(null, entry, entry);
        StandInRule.idle();
    }

    @Test
    public void ownTopicIsEditedAndDeleted() throws Exception {
        // The topic's id is 3004, as the stored checks below show; it belongs to the signed-in
        // user, so the edit and delete entries are offered.
        RecyclerView topic = openTopic("App Feedback", "Map freezes after accepting an order");
        moreAction(topic, 0);
        DeskCommunityNewTopicActivity edit = open(DeskCommunityNewTopicActivity.class, nextStarted());
        StandInRule.waitFor(() -> "Map freezes after accepting an order".contentEquals(
                ((TextView) edit.findViewById(R.id.desk_sdk_community_topic_title)).getText()));
        type(edit, R.id.desk_sdk_community_topic_title, "Map freezes after accepting a food order");
        editorSends(edit, R.id.desk_send_newticket, "<p>Only food orders freeze the map.</p>");
        back(desk, edit);
        StandInRule.waitFor(() -> hasText(topic, "Map freezes after accepting a food order"));
        assertEquals("<p>Only food orders freeze the map.</p>", storedTopic(3004).getContent());

        moreAction(topic, 1);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.waitFor(() -> storedTopics(302).stream().noneMatch(t -> t.getId() == 3004));
        // After deleting, the screen returns from the removed topic to the category's topics list.
        StandInRule.waitFor(() -> top().findViewById(R.id.desk_community_topic_recyleview) != null);
    }

    /** Holds the portal's answers until the returned latch is opened (10 s at most), as a slow network would. */
    private CountDownLatch slowPortal() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        Field server = DeskBaseRepository.class.getDeclaredField("server");
        server.setAccessible(true);
        ((ExecutorService) server.get(store())).execute(() -> {
            try {
                latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which catching InterruptedException clears.
                Thread.currentThread().interrupt();
            }
        });
        return latch;
    }

    @Test
    public void ownTopicKeepsItsEditsWhenTheDraftsArriveLate() throws Exception {
        moreAction(openTopic("App Feedback", "Map freezes after accepting an order"), 0);
        // Slowed after the edit entry is tapped but before the edit screen is built, so that
        // screen's request for drafts is the answer held back.
        CountDownLatch slow = slowPortal();
        DeskCommunityNewTopicActivity edit = open(DeskCommunityNewTopicActivity.class, nextStarted());
        TextView title = edit.findViewById(R.id.desk_sdk_community_topic_title);
        StandInRule.waitFor(() -> "Map freezes after accepting an order".contentEquals(title.getText()));
        // The user's change is typed while the drafts are still pending; when they arrive, the
        // rebuilt menu must not put the old subject back.
        type(edit, R.id.desk_sdk_community_topic_title, "Map freezes after accepting a food order");
        slow.countDown();
        RecyclerView drafts = edit.findViewById(R.id.desk_sdk_community_topic_drafts);
        StandInRule.waitFor(() -> drafts.getAdapter() != null); // Budi's draft: the menu is built again
        assertEquals("Map freezes after accepting a food order", title.getText().toString());
    }

    @Test
    public void newTopicOfflineClosesWithAMessage() throws Exception {
        openCategory("App Feedback");
        // A null active network makes the screen see the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        top().findViewById(R.id.desk_community_add_topic).performClick();
        DeskCommunityNewTopicActivity screen = open(DeskCommunityNewTopicActivity.class, nextStarted());
        // Offline, the new-topic screen finishes itself and leaves a toast instead of showing the
        // form.
        StandInRule.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.desk_library_no_data_msg_community), ShadowToast.getTextOfLatestToast());
    }

    /** Scrolls a list to its end, as a reader does to see the next page. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling lets the list's scroll handling ask for the next page before the caller starts
        // waiting.
        StandInRule.idle();
    }

    @Test
    public void listsArePagedTopicsBy20CommentsBy15DraftsBy5() throws Exception {
        // Adds 20 topics to category 302, 20 comments to topic 3005 and 5 drafts, so each list
        // holds more than one page.
        for (int i = 1; i <= 20; i++) {
            answer(store().addNewTopic("Paging topic " + i, "<p>Topic " + i + "</p>", "QUESTION", 302, false,
                    new ArrayList<>(), new ArrayList<>()));
            answer(store().addCommunityComment(3005, "<p>Paging comment " + i + "</p>", new ArrayList<>()));
            if (i <= 5) {
                answer(store().addNewTopic("Paging draft " + i, "<p>Draft " + i + "</p>", "QUESTION", 302, true,
                        new ArrayList<>(), new ArrayList<>()));
            }
        }
        RecyclerView topics = openCategory("App Feedback");
        DeskCommunityTopicsAdapter topicRows = (DeskCommunityTopicsAdapter) topics.getAdapter();
        StandInRule.waitFor(() -> topicRows.getSize() == 20);
        scrollToEnd(topics);
        // 20 added plus the 2 seeded topics makes 22: the first page shows 20 and scrolling to the
        // end loads the last 2.
        StandInRule.waitFor(() -> topicRows.getSize() == 22);

        RecyclerView comments = openTopic("App Feedback", "Dark mode for night shifts");
        DeskCommunityTopicsCommentAdapter commentRows = (DeskCommunityTopicsCommentAdapter) comments.getAdapter();
        StandInRule.waitFor(() -> commentRows.getSize() == 15);
        scrollToEnd(comments);
        // The topic has no seeded comments, so the first page holds 15 of the 20 and the second
        // brings the other 5.
        StandInRule.waitFor(() -> commentRows.getSize() == 20);

        // Going back leaves the topic for the topics list, where newTopicScreen finds its add
        // button.
        desk.onBackPressed();
        StandInRule.idle();
        DeskCommunityNewTopicActivity screen = newTopicScreen();
        RecyclerView drafts = screen.findViewById(R.id.desk_sdk_community_topic_drafts);
        StandInRule.waitFor(() -> drafts.getAdapter() != null);
        DeskCommunityTopicDraftListAdapter draftRows = (DeskCommunityTopicDraftListAdapter) drafts.getAdapter();
        assertEquals(5, draftRows.getDraftList().size());
        shadowOf(screen).getOptionsMenu().findItem(R.id.desk_ticket_notification).getActionView().performClick();
        scrollToEnd(drafts);
        // 5 added plus the 1 seeded draft makes 6: the first page of 5 is filled, and scrolling
        // brings the sixth.
        StandInRule.waitFor(() -> draftRows.getDraftList().size() == 6);
    }

    @Test
    public void newTopicNeedsASubjectOfAtMost200AndContent() throws Exception {
        openCategory("App Feedback");
        DeskCommunityNewTopicActivity screen = newTopicScreen();
        TextInputLayout subject = screen.findViewById(R.id.desk_sdk_community_topic_title_layout);
        editorSends(screen, R.id.desk_send_newticket, "<p>Some content</p>");
        // With no subject typed, sending shows the subject error on the field's layout instead of
        // a toast.
        assertEquals(screen.getString(R.string.desk_library_community_subject_error), String.valueOf(subject.getError()));

        // 201 'a' characters, one more than the 200 the subject allows, built by replacing the
        // zero chars of a new array.
        type(screen, R.id.desk_sdk_community_topic_title, new String(new char[201]).replace('\0', 'a'));
        editorSends(screen, R.id.desk_send_newticket, "<p>Some content</p>");
        assertEquals(screen.getString(R.string.desk_library_community_subject_length_error), String.valueOf(subject.getError()));

        type(screen, R.id.desk_sdk_community_topic_title, "A subject");
        editorSends(screen, R.id.desk_send_newticket, "");
        // An empty body is rejected with a toast, and the screen stays open instead of finishing.
        assertEquals(screen.getString(R.string.desk_library_community_content_error), ShadowToast.getTextOfLatestToast());
        StandInRule.idle();
        assertFalse(screen.isFinishing());
        // The category still holds only its 2 seeded topics, so none of the three rejected sends
        // reached the store.
        assertEquals(2, storedTopics(302).size());
    }
}
