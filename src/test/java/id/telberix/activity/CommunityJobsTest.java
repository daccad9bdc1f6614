package id.telberix.activity;

import static id.telberix.support.Screens.hasText;
import static id.telberix.support.Screens.listShown;
import static id.telberix.support.Screens.logIn;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;
import static id.telberix.support.Screens.rowAt;
import static id.telberix.support.Screens.tapMenu;
import static id.telberix.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import id.telberix.R;
import id.telberix.support.StandInRule;

/** A community's posts, joining, posting and likes, and the comments on a community post. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * Budi's actions show up in the store under driver id "42", as the postById, members, likes
     * and commentById assertions check.
     */
    private static final String BUDI = "81234567890"; // in no community yet
    private static final String DEWI = "81355556666"; // commented on the Jakarta Riders post

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * String.valueOf turns the numeric id into the String value that the store's find takes.
     */
    private JsonObject community(long id) {
        return standIn.server.store.find("communities", "communityId", String.valueOf(id));
    }

    /** The Jakarta Riders post (id 11) and its comments. */
    private JsonObject ridersPost() {
        // The tests treat the first entry of community 1's posts array as the Jakarta Riders post.
        return community(1).getAsJsonArray("posts").get(0).getAsJsonObject();
    }

    private JsonObject ridersComment() {
        JsonArray comments = ridersPost().getAsJsonArray("comments");
        // Returning null for an empty array lets a delete test wait for null instead of failing on
        // get(0).
        return comments.size() == 0 ? null : comments.get(0).getAsJsonObject();
    }

    /** Opens a community from the drawer's list (row 0 Jakarta Riders, row 1 Bandung Truckers). */
    private JoinDetailsActiv community(String mobile, int row) throws Exception {
        // Each call logs in again, then taps the drawer's community item and the chosen row, and
        // opens the activity from the intent that tap started.
        Dashboard dashboard = logIn(standIn, mobile);
        tapMenu(dashboard, R.string.community_key);
        // The list must show both communities before the row is tapped.
        StandInRule.tapRow(listShown(dashboard.getWindow().getDecorView(), R.id.rvJoin, 2), row);
        // Building the activity from the started intent gives it the same extras the drawer
        // passed, such as communityId.
        return open(JoinDetailsActiv.class, nextStarted());
    }

    /** The comments on the Jakarta Riders post, opened with its comment icon. */
    private JoinCommentOnCommentActiv ridersComments(String mobile) throws Exception {
        JoinDetailsActiv riders = community(mobile, 0);
        // The first post row's img_comment icon starts the comments screen.
        rowAt(listShown(riders.getWindow().getDecorView(), R.id.rv_joincomment, 1), 0).findViewById(R.id.img_comment).performClick();
        JoinCommentOnCommentActiv comments = open(JoinCommentOnCommentActiv.class, nextStarted());
        // The one seeded comment must be on screen before tests read row 0.
        listShown(comments.getWindow().getDecorView(), R.id.rv_commentall, 1);
        return comments;
    }

    @Test
    public void aCommunityListsItsPostsWithTheLatestComment() throws Exception {
        JoinDetailsActiv riders = community(BUDI, 0);
        View post = rowAt(listShown(riders.getWindow().getDecorView(), R.id.rv_joincomment, 1), 0);
        // A post row shows the post text plus a preview of one comment, with the commenter's name.
        assertTrue(hasText(post.findViewById(R.id.tv_comment), "Heavy rain on Jl. Sudirman, take care today"));
        assertTrue(hasText(post.findViewById(R.id.first_commenter), "Dewi Lestari"));
        assertTrue(hasText(post.findViewById(R.id.first_comment), "Thanks for the warning"));
    }

    @Test
    public void postingInACommunityNeedsText() throws Exception {
        JoinDetailsActiv bandung = community(BUDI, 1);
        // An empty comment box leaves the post unsent. This screen's toast ends in a space, unlike
        // the comments screen's toast.
        bandung.findViewById(R.id.btn_post_comment).performClick();
        assertEquals(bandung.getString(R.string.Pleasefillcomment) + " ", ShadowToast.getTextOfLatestToast());
        type(bandung, R.id.et_comment, "Anyone driving to Jakarta tomorrow?");
        bandung.findViewById(R.id.btn_post_comment).performClick();
        RecyclerView posts = listShown(bandung.getWindow().getDecorView(), R.id.rv_joincomment, 1);
        assertTrue(hasText(rowAt(posts, 0).findViewById(R.id.commenter_name), "Budi Santoso"));
        // Community 2's first post must carry postById 42, so the post reached the store and not
        // only the list.
        assertEquals("42", community(2).getAsJsonArray("posts").get(0).getAsJsonObject().get("postById").getAsString());
    }

    @Test
    public void joiningACommunityOnlyOnce() throws Exception {
        JoinDetailsActiv bandung = community(BUDI, 1);
        // The same join is done twice. The first round must get the joined toast and the second
        // the already-joined one.
        for (String answer : new String[]{"You have joined Bandung Truckers", "You have already joined Bandung Truckers"}) {
            bandung.findViewById(R.id.btn_join).performClick();
            // The join button opens a confirm popup with its own btn_join, found as the
            // application's latest popup.
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_join).performClick();
            StandInRule.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        }
        // The members must be the seeded "45" plus "42" exactly once, so the second join added no
        // duplicate.
        assertEquals("[\"45\",\"42\"]", community(2).getAsJsonArray("members").toString());
    }

    @Test
    public void likingACommunityPost() throws Exception {
        JoinDetailsActiv riders = community(BUDI, 0);
        RecyclerView posts = listShown(riders.getWindow().getDecorView(), R.id.rv_joincomment, 1);
        rowAt(posts, 0).findViewById(R.id.like_img).performClick();
        // This waits first for the store to list 42 among the likes, then for the row to rebind
        // with count 2. The null check covers the row being absent while the list redraws.
        StandInRule.waitFor(() -> ridersPost().getAsJsonArray("likes").toString().contains("42"));
        StandInRule.waitFor(() -> rowAt(posts, 0) != null && hasText(rowAt(posts, 0).findViewById(R.id.tv_likecount), "2"));
    }

    @Test
    public void commentIconOpensThePostsComments() throws Exception {
        View comment = rowAt(ridersComments(BUDI).findViewById(R.id.rv_commentall), 0);
        assertTrue(hasText(comment.findViewById(R.id.commentername), "Dewi Lestari"));
        assertTrue(hasText(comment.findViewById(R.id.tv_comment_s), "Thanks for the warning"));
        assertFalse(comment.findViewById(R.id.linerlayoutEdit).isShown()); // not Budi's
    }

    @Test
    public void commentingOnACommunityPostNeedsText() throws Exception {
        // Budi did not write the seeded comment, so this screen is used only for posting.
        JoinCommentOnCommentActiv comments = ridersComments(BUDI);
        comments.findViewById(R.id.btn_post_comment).performClick();
        // Here the empty-comment toast has no trailing space.
        assertEquals(comments.getString(R.string.Pleasefillcomment), ShadowToast.getTextOfLatestToast());
        type(comments, R.id.et_comment, "Stay dry, everyone");
        comments.findViewById(R.id.btn_post_comment).performClick();
        // Two rows mean the seeded comment plus the new one. The store keeps the new one at index
        // 1.
        listShown(comments.getWindow().getDecorView(), R.id.rv_commentall, 2);
        assertEquals("42", ridersPost().getAsJsonArray("comments").get(1).getAsJsonObject().get("commentById").getAsString());
    }

    @Test
    public void editingMyCommunityComment() throws Exception {
        // Dewi wrote the seeded comment, so its edit and delete controls are available to her.
        JoinCommentOnCommentActiv comments = ridersComments(DEWI);
        rowAt(comments.findViewById(R.id.rv_commentall), 0).findViewById(R.id.img_edit_comment).performClick();
        // The edit icon opens a popup, found as the application's latest one, holding its own text
        // box and post button.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.edit_comment)).setText("Thanks, I took the toll road");
        popup.findViewById(R.id.btn_post_comment).performClick();
        // Both the store and the shown list must carry the edited text.
        StandInRule.waitFor(() -> "Thanks, I took the toll road".equals(ridersComment().get("comment").getAsString()));
        StandInRule.waitFor(() -> hasText(comments.findViewById(R.id.rv_commentall), "Thanks, I took the toll road"));
    }

    @Test
    public void deletingMyCommunityComment() throws Exception {
        JoinCommentOnCommentActiv comments = ridersComments(DEWI);
        rowAt(comments.findViewById(R.id.rv_commentall), 0).findViewById(R.id.img_delete_domment).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok_comment).performClick();
        // ridersComment returns null once the comments array is empty.
        StandInRule.waitFor(() -> ridersComment() == null);
    }

    @Test
    public void theFirstOfTwoDeletePopupsDeletesItsOwnComment() throws Exception {
        JoinCommentOnCommentActiv comments = ridersComments(DEWI);
        type(comments, R.id.et_comment, "The toll road is clear");
        comments.findViewById(R.id.btn_post_comment).performClick();
        RecyclerView list = listShown(comments.getWindow().getDecorView(), R.id.rv_commentall, 2);
        rowAt(list, 0).findViewById(R.id.img_delete_domment).performClick();
        // The first popup's view is kept before the second delete makes another popup the latest.
        View first = shadowOf(app).getLatestPopupWindow().getContentView();
        rowAt(list, 1).findViewById(R.id.img_delete_domment).performClick();
        first.findViewById(R.id.btn_ok_comment).performClick();
        StandInRule.waitFor(() -> ridersPost().getAsJsonArray("comments").size() == 1);
        // The comment left is the newly posted one, so the seeded row-0 comment was the one
        // deleted.
        assertEquals("The toll road is clear", ridersComment().get("comment").getAsString());
    }

    @Test
    public void likingACommunityComment() throws Exception {
        JoinCommentOnCommentActiv comments = ridersComments(BUDI);
        rowAt(comments.findViewById(R.id.rv_commentall), 0).findViewById(R.id.like_img).performClick();
        StandInRule.waitFor(() -> ridersComment().getAsJsonArray("likes").toString().contains("42"));
        RecyclerView list = comments.findViewById(R.id.rv_commentall);
        // The count reads 1 after Budi's like, so the seeded comment starts with no likes.
        StandInRule.waitFor(() -> rowAt(list, 0) != null && hasText(rowAt(list, 0).findViewById(R.id.tv_likecount), "1"));
    }
}
