// Stand-in for the Zoho live-chat SDK's main screen (not served): hosts the article departments in
// siq_article_base_frame, with action-bar items to start (or resume) a chat and, once departments
// are shown, to search all articles.
package com.zoho.livechat.android.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.ui.fragments.ArticleDepartmentsFragment;
import com.zoho.livechat.android.ui.fragments.ArticlesFragment;
import com.zoho.livechat.android.utils.LiveChatUtil;

public class SalesIQActivity extends AppCompatActivity {

    // Search is offered once departments are shown, so the menu is rebuilt when they arrive.
    private final BroadcastReceiver articlesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            invalidateOptionsMenu();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siq_activity_salesiq);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.siq_article_base_frame,
                    new ArticleDepartmentsFragment(), ArticleDepartmentsFragment.class.getName()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(articlesReceiver, new IntentFilter("receivearticles"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(articlesReceiver);
    }

    public boolean allowSetTitle() {
        return getSupportActionBar() != null;
    }

    public void updateArticleViewTitle() {
        setTitle(R.string.articles_browse);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.siq_menu_chat, Menu.NONE, R.string.siq_start_chat)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.siq_article_base_frame);
        if (shown instanceof ArticleDepartmentsFragment && ((ArticleDepartmentsFragment) shown).canShowSearch()) {
            menu.add(Menu.NONE, R.id.siq_menu_search, Menu.NONE, R.string.siq_search)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.siq_menu_chat) {
            Intent startChat = new Intent(this, ChatActivity.class);
            SalesIQChat chat = LiveChatUtil.getOngoingChat();
            startChat.putExtra("chid", chat != null ? chat.getChid() : "temp_chid");
            startActivity(startChat);
            return true;
        }
        if (item.getItemId() == R.id.siq_menu_search) {
            Bundle data = new Bundle();
            data.putString("title", getString(R.string.siq_search));
            Fragment articlesFragment = new ArticlesFragment();
            articlesFragment.setArguments(data);
            getSupportFragmentManager().beginTransaction().replace(R.id.siq_article_base_frame,
                    articlesFragment, ArticlesFragment.class.getName())
                    .addToBackStack(ArticlesFragment.class.getName()).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
