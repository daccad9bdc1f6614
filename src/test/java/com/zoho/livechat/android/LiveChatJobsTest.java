/*
 * Checks that three entry points, the drawer's chat item, the Driver Sales chat icon and the
 * wallet dashboard's support icon, each launch live chat with the logged-in driver's name, email
 * and phone set as the visitor. It also tests the articles browser and its empty state. boot
 * clears the visitor fields and the cached article status before each test, so a value left by an
 * earlier test cannot make a check pass. restoreArticles puts back the static article source that
 * the empty-state test replaces. This file's rowWith checks only rows that are already present and
 * neither scrolls nor waits.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static id.telberix.support.Screens.logIn;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.utils.GetArticleDepartments;
import com.zoho.livechat.android.utils.SalesIQCache;
import com.zoho.salesiqembed.ZohoSalesIQ;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.telberix.activity.Dashboard;
import id.telberix.organic.DriverSalesActivity;
import id.telberix.support.Screens;
import id.telberix.support.StandInRule;
import id.telberix.wallet.WalletDashboard;

/** Live chat from the drawer, Driver Sales and the wallet; the live-chat article departments. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatJobsTest {

    /**
     * The number used to log in, which is also expected as the visitor's contact number.
     */
    private static final String BUDI = "81234567890";

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read when the test instance is created, before any test changes the static field, so
     * restoreArticles can put it back.
     */
    private final String articlesSource = GetArticleDepartments.source;

    @Before
    public void boot() throws Exception {
        ZohoSalesIQ.Visitor.setName(null);
        ZohoSalesIQ.Visitor.setEmail(null);
        ZohoSalesIQ.Visitor.setContactNumber(null);
        SalesIQCache.clearArticleStatus();
    }

    @After
    public void restoreArticles() {
        GetArticleDepartments.source = articlesSource;
    }

    /** Checks that live chat was opened with Budi as the visitor, and opens it. */
    private SalesIQActivity liveChatWithBudi() throws Exception {
        // The visitor is checked before the chat screen is opened, which shows the entry point set
        // it before launching.
        Intent toChat = nextStarted();
        assertEquals(SalesIQActivity.class.getName(), toChat.getComponent().getClassName());
        assertEquals("Budi Santoso", ZohoSalesIQ.Visitor.getName());
        assertEquals("budi@driver.example", ZohoSalesIQ.Visitor.getEmail());
        assertEquals(BUDI, ZohoSalesIQ.Visitor.getContactNumber());
        return open(SalesIQActivity.class, toChat);
    }

    private SalesIQActivity openLiveChat() throws Exception {
        Screens.tapMenu(logIn(standIn, BUDI), R.string.chat);
        return liveChatWithBudi();
    }

    @Test
    public void drawerChatOpensLiveChatWithTheDriverAsVisitor() throws Exception {
        openLiveChat();
    }

    @Test
    public void driverSalesChatIconOpensLiveChatWithTheDriverAsVisitor() throws Exception {
        Screens.tapMenu(logIn(standIn, BUDI), R.string.Driver_Sales);
        open(DriverSalesActivity.class, nextStarted()).findViewById(R.id.imgChat).performClick();
        liveChatWithBudi();
    }

    @Test
    public void walletChatIconOpensLiveChatWithTheDriverAsVisitor() throws Exception {
        logIn(standIn, BUDI).findViewById(R.id.txtDashboardAvalBalanceMap).performClick();
        open(WalletDashboard.class, nextStarted()).findViewById(R.id.imgWalletDashboardSupportChat).performClick();
        liveChatWithBudi();
    }

    @Test
    public void departmentOpensItsArticlesAndAnOpenedArticleShowsAsRecentlyViewed() throws Exception {
        SalesIQActivity chat = openLiveChat();
        RecyclerView depts = chat.findViewById(R.id.siq_category_view);
        // The list is complete only when it holds the three departments in the default article
        // source.
        StandInRule.waitFor(() -> depts.getAdapter().getItemCount() == 3);
        StandInRule.tapRow(depts, rowWith(depts, "Orders and delivery"));

        // The category list is the fragment's root view, so it is reached through the fragment
        // rather than by id.
        ListView categories = (ListView) chat.getSupportFragmentManager()
                .findFragmentById(R.id.siq_article_base_frame).getView();
        assertEquals("Taking orders", categories.getAdapter().getItem(0));
        categories.performItemClick(null, 0, 0);
        StandInRule.idle();
        RecyclerView articles = chat.findViewById(R.id.siq_articles_list);
        StandInRule.tapRow(articles, rowWith(articles, "Why do I not get any orders?"));
        Intent toArticle = nextStarted();
        // The tapped article's id travels as the article_id extra.
        assertEquals("102", toArticle.getStringExtra("article_id"));
        ArticlesActivity article = open(ArticlesActivity.class, toArticle);
        assertTrue(((TextView) article.findViewById(R.id.siq_article_content)).getText().toString()
                .contains("location access"));

        // Two back presses return the chat screen to the department view, where the recently
        // viewed list is expected.
        chat.getOnBackPressedDispatcher().onBackPressed();
        chat.getOnBackPressedDispatcher().onBackPressed();
        StandInRule.idle();
        RecyclerView recent = chat.findViewById(R.id.siq_recently_viewed);
        assertEquals(View.VISIBLE, recent.getVisibility());
        // Tapping the first recently viewed row must reopen the same article, 102.
        StandInRule.tapRow(recent, 0);
        assertEquals("102", nextStarted().getStringExtra("article_id"));
    }

    @Test
    public void emptyDepartmentListOffersAChatThatTheButtonThenResumes() throws Exception {
        // Points the static source at a JSON with no departments; restoreArticles puts it back
        // after the test.
        GetArticleDepartments.source = "/com/zoho/livechat/android/no-articles.json";
        SalesIQActivity live = openLiveChat();
        View empty = live.findViewById(R.id.siq_articles_emptystate);
        StandInRule.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, live.findViewById(R.id.siq_articles_view).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.siq_articles_progress).getVisibility());

        live.findViewById(R.id.siq_empty_state_startchat_layout).performClick();
        Intent toChat = nextStarted();
        // The empty-state button starts a chat whose chid extra is temp_chid.
        assertEquals("temp_chid", toChat.getStringExtra("chid"));
        ChatActivity chat = open(ChatActivity.class, toChat);
        assertEquals("Budi Santoso", ((TextView) chat.findViewById(R.id.siq_chat_visitor)).getText().toString());
        ((EditText) chat.findViewById(R.id.siq_chat_input)).setText("Hello");
        chat.findViewById(R.id.siq_chat_send).performClick();

        // A second tap must resume the same chat: the opened screen already lists the one message
        // sent above.
        live.findViewById(R.id.siq_empty_state_startchat_layout).performClick();
        ChatActivity resumed = open(ChatActivity.class, nextStarted());
        assertEquals(1, ((ListView) resumed.findViewById(R.id.siq_chat_messages)).getAdapter().getCount());
    }

    /**
     * Returns the first position whose row shows the text. Rows come from Screens.rowAt, and an
     * AssertionError naming the text is thrown if no row matches.
     */
    private static int rowWith(RecyclerView list, String text) {
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            if (Screens.hasText(Screens.rowAt(list, row), text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
