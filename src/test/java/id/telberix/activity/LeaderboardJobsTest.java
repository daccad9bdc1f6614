/*
 * Robolectric tests cover the bonus points screen with its redemption and history, and the
 * captains' leaderboard in the drawer. They also cover the wall of posts behind each captain and
 * the comments on those posts. Helpers build on each other: captains() opens the drawer list,
 * wall(row, posts) taps that row's view_profile and waits for the given post count, and
 * commentsOnBudisWall() opens the comments of the single post on Budi's wall. The store readers
 * budi(), post(id) and commentOnBudisWall() fetch JSON after each action, so tests can wait on
 * server state before checking the redrawn rows.
 */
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
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import id.telberix.R;
import id.telberix.support.StandInRule;
import standin.host.DeviceApps;

/** Bonus points, the captains' leaderboard, the posts on a captain's wall and their comments. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardJobsTest {

    private static final String BUDI = "81234567890"; // 1500 points, second captain, one post on his wall

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private JsonObject budi() {
        // Budi's driver record, looked up by mobile, holds his points and pointHistory.
        return standIn.server.store.find("drivers", "mobile", BUDI);
    }

    private JsonObject post(long id) {
        // String.valueOf turns the numeric id into the String value that the store's find takes.
        return standIn.server.store.find("leaderboardPosts", "postId", String.valueOf(id));
    }

    private JsonObject commentOnBudisWall() {
        JsonArray comments = post(3).getAsJsonArray("comments");
        // Returns null when post 3 has no comments left, so the delete test can wait for null.
        return comments.size() == 0 ? null : comments.get(0).getAsJsonObject();
    }

    private PointsActi points() throws Exception {
        tapMenu(logIn(standIn, BUDI), R.string.bonus_points);
        PointsActi points = open(PointsActi.class, nextStarted());
        // Tests start only after the 1500 balance has loaded into the screen.
        StandInRule.waitFor(() -> hasText(points.findViewById(R.id.txtTotalPoints), "1500"));
        return points;
    }

    /** The captains' list as Budi sees it from the drawer. */
    private RecyclerView captains() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        tapMenu(dashboard, R.string.captain_of_Sealog);
        // All three captains must show before a row is used.
        return listShown(dashboard.getWindow().getDecorView(), R.id.rvCaptains, 3);
    }

    /** A captain's wall, opened with the row's "view profile" button (row 0 Agus, row 1 Budi himself). */
    private CommentActivity wall(int row, int posts) throws Exception {
        // The posts argument is how many posts the wall must show before it is returned.
        rowAt(captains(), row).findViewById(R.id.view_profile).performClick();
        CommentActivity wall = open(CommentActivity.class, nextStarted());
        listShown(wall.getWindow().getDecorView(), R.id.rv_comment, posts);
        return wall;
    }

    /** The comments on the one post on Budi's wall, where Budi's own comment is. */
    private CommentOnCommentActi commentsOnBudisWall() throws Exception {
        // Budi's wall holds one post, and its viewmore button opens that post's comments.
        rowAt(wall(1, 1).findViewById(R.id.rv_comment), 0).findViewById(R.id.viewmore).performClick();
        CommentOnCommentActi comments = open(CommentOnCommentActi.class, nextStarted());
        listShown(comments.getWindow().getDecorView(), R.id.rv_commentall, 1);
        return comments;
    }

    @Test
    public void bonusScreenShowsThePointBalance() throws Exception {
        assertTrue(hasText(points().findViewById(R.id.txtTotalPoints), "1500"));
    }

    @Test
    public void redeemingToTheWalletTakesAllPoints() throws Exception {
        points().findViewById(R.id.btnWithdraw).performClick();
        // In the withdraw dialog, txtTopUp redeems the points to the wallet.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtTopUp).performClick();
        StandInRule.waitFor(() -> "1500 points will be redeemed to your wallet".equals(ShadowToast.getTextOfLatestToast()));
        // Every point goes: the balance drops to 0 and a TopUp redeem request is stored. A -1500
        // entry is also added at index 3 of pointHistory, after the three entries listed by the
        // history test.
        assertEquals(0, budi().get("points").getAsLong());
        JsonObject request = standIn.server.store.array("redeemRequests").get(0).getAsJsonObject();
        assertEquals("TopUp", request.get("requestType").getAsString());
        assertEquals(-1500, budi().getAsJsonArray("pointHistory").get(3).getAsJsonObject().get("bonusPoints").getAsLong());
    }

    @Test
    public void historyListsThePointEntriesNewestFirst() throws Exception {
        points().findViewById(R.id.btnHistory).performClick();
        BonusHistoryActi history = open(BonusHistoryActi.class, nextStarted());
        // Three entries show, newest first: 600 in row 0 and 500 in row 2.
        RecyclerView list = listShown(history.getWindow().getDecorView(), R.id.rvBonus, 3);
        assertTrue(hasText(rowAt(list, 0).findViewById(R.id.txtPoints), "600"));
        assertTrue(hasText(rowAt(list, 2).findViewById(R.id.txtPoints), "500"));
    }

    @Test
    public void captainsAreRankedByDistanceRun() throws Exception {
        RecyclerView captains = captains();
        assertTrue(hasText(rowAt(captains, 0).findViewById(R.id.name), "Agus Pratama"));
        // Agus leads with 5120.0 km and wears the badge, and Dewi ranks third.
        assertTrue(hasText(rowAt(captains, 0).findViewById(R.id.totalkm), "5120.0 km"));
        assertTrue(hasText(rowAt(captains, 2).findViewById(R.id.name), "Dewi Lestari"));
        assertTrue(rowAt(captains, 0).findViewById(R.id.imvBadge).isShown());
    }

    @Test
    public void viewProfileOpensTheCaptainAndCountsTheView() throws Exception {
        CommentActivity wall = wall(0, 2);
        assertTrue(hasText(wall.findViewById(R.id.tv_name), "Agus Pratama"));
        assertTrue(hasText(wall.findViewById(R.id.tv_numberKm), "5120.0 km"));
        // Opening the wall must raise the view count of the record with recordId 44 to 41.
        StandInRule.waitFor(() -> standIn.server.store.find("drivers", "recordId", "44").get("views").getAsLong() == 41);
        assertFalse(wall.findViewById(R.id.linerlayout).isShown()); // not his own wall
    }

    @Test
    public void commentIconListsTheCaptainsPostsWithTheirFirstComment() throws Exception {
        // The row's comment button opens the same wall screen as view profile.
        rowAt(captains(), 0).findViewById(R.id.lnrComment).performClick();
        CommentActivity wall = open(CommentActivity.class, nextStarted());
        RecyclerView posts = listShown(wall.getWindow().getDecorView(), R.id.rv_comment, 2);
        // The post whose preview shows Dewi's first comment sits in row 1, below the newer post in
        // row 0.
        View first = rowAt(posts, 1);
        assertTrue(hasText(first.findViewById(R.id.tv_comment), "Fastest rider in Jakarta this month!"));
        assertTrue(hasText(first.findViewById(R.id.first_commenter), "Dewi Lestari"));
        assertTrue(hasText(first.findViewById(R.id.first_comment), "Well deserved"));
    }

    @Test
    public void likeThenUnlikeAPost() throws Exception {
        RecyclerView posts = wall(0, 2).findViewById(R.id.rv_comment);
        assertTrue(hasText(rowAt(posts, 0).findViewById(R.id.tv_comment), "Thanks for helping with the cargo yesterday"));
        View like = rowAt(posts, 0).findViewById(R.id.like_img);
        assertTrue(like.isShown());
        like.performClick();
        // Liking swaps like_img for Unlike_img and adds 42 to the stored likes. The count text
        // reads "1 ", with a trailing space.
        StandInRule.waitFor(() -> rowAt(posts, 0) != null && rowAt(posts, 0).findViewById(R.id.Unlike_img).isShown());
        assertTrue(post(2).getAsJsonArray("likes").toString().contains("42"));
        assertTrue(hasText(rowAt(posts, 0).findViewById(R.id.tv_likecount), "1 "));

        rowAt(posts, 0).findViewById(R.id.Unlike_img).performClick();
        // Unliking removes Budi's like, which leaves the likes array empty.
        StandInRule.waitFor(() -> post(2).getAsJsonArray("likes").size() == 0);
    }

    @Test
    public void postingOnMyOwnWallWithACameraPhoto() throws Exception {
        open(SplashActi.class, null); // the start-up keeps the upload settings
        // This takes the intent the splash started, so later nextStarted calls return the wall's
        // intents.
        nextStarted();
        CommentActivity wall = wall(1, 1);
        // The posting area shows only on Budi's own wall.
        assertTrue(wall.findViewById(R.id.linerlayout).isShown());
        wall.findViewById(R.id.btn_post_comment).performClick();
        assertEquals(wall.getString(R.string.Pleasefillcomment) + " ", ShadowToast.getTextOfLatestToast());

        type(wall, R.id.et_comment, "New tyres fitted today");
        // The first image slot opens a picker dialog. Choosing the camera and letting DeviceApps
        // answer the request attaches a photo to the post.
        rowAt(wall.findViewById(R.id.rvImages), 0).findViewById(R.id.cvImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtFromCamera).performClick();
        DeviceApps.answerNext(wall);
        wall.findViewById(R.id.btn_post_comment).performClick();
        RecyclerView posts = listShown(wall.getWindow().getDecorView(), R.id.rv_comment, 2);
        // The new post is stored at index 3 of leaderboardPosts, addressed to driver 42, with an
        // image URL under /driver-uploads/. On screen it comes first and shows an image pager.
        JsonObject post = standIn.server.store.array("leaderboardPosts").get(3).getAsJsonObject();
        assertEquals("New tyres fitted today", post.get("comment").getAsString());
        assertEquals("42", post.get("postToDriver").getAsString());
        assertTrue(post.getAsJsonArray("postImageUrls").get(0).getAsString().contains("/driver-uploads/"));
        assertTrue(rowAt(posts, 0).findViewById(R.id.img_viewpager).isShown());
    }

    @Test
    public void viewMoreOpensThePostsComments() throws Exception {
        CommentOnCommentActi comments = commentsOnBudisWall();
        // tv_post shows the post text. Budi's own comment is row 0 and shows its edit controls.
        assertTrue(hasText(comments.findViewById(R.id.tv_post), "Great teamwork on the Sudirman route"));
        View mine = rowAt(comments.findViewById(R.id.rv_commentall), 0);
        assertTrue(hasText(mine.findViewById(R.id.tv_comment_s), "Thank you, Agus!"));
        assertTrue(mine.findViewById(R.id.linerlayoutEdit).isShown());
    }

    @Test
    public void commentingOnAPostNeedsText() throws Exception {
        CommentOnCommentActi comments = commentsOnBudisWall();
        comments.findViewById(R.id.btn_post_comment).performClick();
        // This screen's empty-comment toast has no trailing space.
        assertEquals(comments.getString(R.string.Pleasefillcomment), ShadowToast.getTextOfLatestToast());
        type(comments, R.id.et_comment, "See you on the next run");
        comments.findViewById(R.id.btn_post_comment).performClick();
        listShown(comments.getWindow().getDecorView(), R.id.rv_commentall, 2);
        // The new comment is stored after Budi's existing one, at index 1.
        assertEquals("See you on the next run", post(3).getAsJsonArray("comments").get(1).getAsJsonObject()
                .get("comment").getAsString());
    }

    @Test
    public void editingMyComment() throws Exception {
        CommentOnCommentActi comments = commentsOnBudisWall();
        rowAt(comments.findViewById(R.id.rv_commentall), 0).findViewById(R.id.img_edit_comment).performClick();
        // The edit icon opens a popup, found as the application's latest one, with its own text
        // box and post button.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) popup.findViewById(R.id.edit_comment)).setText("Thank you, Agus! Same route next week?");
        popup.findViewById(R.id.btn_post_comment).performClick();
        StandInRule.waitFor(() -> "Thank you, Agus! Same route next week?".equals(commentOnBudisWall().get("comment").getAsString()));
        StandInRule.waitFor(() -> hasText(comments.findViewById(R.id.rv_commentall), "Thank you, Agus! Same route next week?"));
    }

    @Test
    public void deletingMyComment() throws Exception {
        CommentOnCommentActi comments = commentsOnBudisWall();
        rowAt(comments.findViewById(R.id.rv_commentall), 0).findViewById(R.id.img_delete_domment).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_ok_comment).performClick();
        // After the delete, the stored comments are empty and the list is hidden, because no
        // comment is left.
        StandInRule.waitFor(() -> commentOnBudisWall() == null);
        StandInRule.waitFor(() -> !comments.findViewById(R.id.rv_commentall).isShown());
    }

    @Test
    public void likingAComment() throws Exception {
        CommentOnCommentActi comments = commentsOnBudisWall();
        rowAt(comments.findViewById(R.id.rv_commentall), 0).findViewById(R.id.like_img).performClick();
        StandInRule.waitFor(() -> commentOnBudisWall().getAsJsonArray("likes").toString().contains("42"));
        RecyclerView list = comments.findViewById(R.id.rv_commentall);
        // The count reads 1 after Budi's like, so his comment starts with no likes.
        StandInRule.waitFor(() -> rowAt(list, 0) != null && hasText(rowAt(list, 0).findViewById(R.id.tv_likecount), "1"));
    }
}
