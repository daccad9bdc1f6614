/*
 * Hosts the portal SDK's screens in a single activity: a right-side navigation drawer picks a
 * module, and each module's fragments are stacked in one content container. onCreate hides the
 * drawer items that the screen config, SDK settings, portal data or sign-in state rule out, then
 * opens either an item named by launch extras or the module at the requested menu position.
 * Fragments call back through the interaction and contract interfaces to push detail fragments,
 * change the toolbar title or show the toolbar spinner. The selected module id and the title are
 * saved and restored across recreation, and back presses retitle the screen from whichever
 * fragment ends up on top.
 */
package com.zoho.deskportalsdk.android.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.zoho.deskportalsdk.DeskConfig;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.contract.DeskCommunityContract;
import com.zoho.deskportalsdk.android.fragment.DeskCommunityArchCategoryFragment;
import com.zoho.deskportalsdk.android.fragment.DeskCommunityTopicDetailsArchFragment;
import com.zoho.deskportalsdk.android.fragment.DeskCommunityTopicsListArchFragment;
import com.zoho.deskportalsdk.android.fragment.DeskKBArchBaseFragment;
import com.zoho.deskportalsdk.android.fragment.DeskKBArchCategoryFragment;
import com.zoho.deskportalsdk.android.fragment.DeskKBArchSubCategoryFragment;
import com.zoho.deskportalsdk.android.fragment.DeskKBArticleDetailsFragment;
import com.zoho.deskportalsdk.android.fragment.DeskTicketDetailsFragment;
import com.zoho.deskportalsdk.android.fragment.DeskTicketsListFragment;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskNavigationUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.NotificationUtil;
import com.zoho.deskportalsdk.android.util.TypefaceUtils;

import java.util.HashMap;
import java.util.List;

public class DeskNavigationActivity extends DeskBaseActivity implements NavigationView.OnNavigationItemSelectedListener,DeskFragmentInteraction,DeskCommunityContract,DeskKBArchBaseFragment.HelpCenterBaseInterfaceInteraction{
    /**
     * The sub-category title is set when a topics list opens and is reused as the toolbar title
     * when one of its topics is opened; the current title is only read back from saved state.
     */
    private String mCurrentSubCategoryTitle,mCurrentTitle;
    private TextView mDeskTitle;
    /**
     * Menu item id of the last module handled by onNavigationItemSelected; 0 means nothing has
     * been selected yet, so any first selection counts as a change.
     */
    private int mSelectedModuleId = 0;
    private DrawerLayout mDeskNavDrawer;
    private NavigationView mDeskNavigationView;
    /**
     * Built from the intent's "screenSpecificConfig" map and left null when that extra is absent;
     * it is passed to every navigation-util visibility check.
     */
    private DeskConfig screenSpecificConfig;
    private HashMap configMap;
    private DeskNavigationUtil navigationUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default font is set up only once per process, while the shared flag is still false.
        if (!TypefaceUtils.isLoaded) TypefaceUtils.setDefaultFont();
        if(getIntent() != null && getIntent().getSerializableExtra("screenSpecificConfig") != null ) {
            configMap = (HashMap) getIntent().getSerializableExtra("screenSpecificConfig");
            // fromMap is given a new HashMap copied from the extra, so configMap itself is not
            // handed over.
            screenSpecificConfig = DeskConfig.fromMap(new HashMap(configMap));
        }
        setContentView(R.layout.activity_desk_navigation);
        mDeskTitle = (TextView) findViewById(R.id.desk_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        navigationUtil = DeskNavigationUtil.getInstance();

        mDeskNavDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDeskNavigationView = (NavigationView) findViewById(R.id.nav_view);
        mDeskNavigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Each menu item is hidden when any one of its conditions fails. For community: the screen
        // config, the SDK show flag and the stored forum visibility must all allow it, and a help
        // center that is not public also requires a signed-in user.
        if(!navigationUtil.screenSpecificCommunityCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).isShowCommunity() || !DeskFileHandler.getInstance(getApplicationContext()).isForumVisible() || ( !DeskFileHandler.getInstance(getApplicationContext()).isHelpCenterPublic() && !ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn()))
            mDeskNavigationView.getMenu().findItem(R.id.desk_nav_community).setVisible(false);
        // Live chat needs both a chat session already set up in local data and chat allowed by the
        // SDK settings.
        if(!DeskFileHandler.getInstance(getApplicationContext()).isLiveChatInitiated() || !DeskUtil.getInstance(getApplicationContext()).isChatAllowed())
            mDeskNavigationView.getMenu().findItem(R.id.desk_nav_live_chat).setVisible(false);
        if(!navigationUtil.screenSpecificKBCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).isShowKB() || !DeskFileHandler.getInstance(getApplicationContext()).isKBVisisble() || ( !DeskFileHandler.getInstance(getApplicationContext()).isHelpCenterPublic() && !ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn()))
            mDeskNavigationView.getMenu().findItem(R.id.desk_nav_help_center).setVisible(false);
        if(!navigationUtil.screenSpecificCreateTicketCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).isShowCreateTicket())
            mDeskNavigationView.getMenu().findItem(R.id.desk_nav_add_ticket).setVisible(false);
        // My Tickets is the only module that always needs a signed-in user, even when the help
        // center is public.
        if(!navigationUtil.screenSpecificMyTicketsCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).isShowMyTickets() || !ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn())
            mDeskNavigationView.getMenu().findItem(R.id.desk_nav_tickets_history).setVisible(false);


        // The primary-dark color is resolved from the theme and applied, and transparent is
        // applied right after it, so transparent is what the status bar ends up with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getTheme();
            theme.resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
            int color = typedValue.data;
            getWindow().setStatusBarColor(color);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // On recreation the fragment manager brings back the fragments, so only the title and
        // selection are restored and no module is opened again.
        if (savedInstanceState != null) {
            setTitleOnOrientationChange(savedInstanceState);
            return;
        }
        // -1 marks an id extra that was not supplied.
        long selectedHcCategoryId = getIntent().getLongExtra("helpCenterCategoryId", -1);
        long selectedHCArticleId = getIntent().getLongExtra("helpCenterArticleId", -1);
        String selectedHCArticlePermalink = getIntent().getStringExtra("helpcenterArticlePermalink");
        // This is a position in the drawer menu, not a menu item id; 0 selects the first item.
        int moduleToBeOpened = getIntent().getIntExtra("moduleToBeOpened",0);
        if(getIntent().getBooleanExtra("isFromNotification",false)) {
            NotificationUtil.getInstance(getApplicationContext()).clearAllNotifications();
        }
        // Hidden items still count toward positions, so the index counts every item in the menu's
        // order.
        mDeskNavigationView.setCheckedItem(mDeskNavigationView.getMenu().getItem(moduleToBeOpened).getItemId());
        // With the drawer locked closed it cannot be opened by swipe, and onPrepareOptionsMenu
        // hides the toolbar button that would open it.
        if(!navigationUtil.screenSpecificNavDrawerCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).showNavDrawer())
            mDeskNavDrawer.setDrawerLockMode( DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Launch targets are tried in order: article id, then category id, then article permalink,
        // and the module at the given position only when none of them is present.
        if (selectedHCArticleId != -1) {
            onHelpCenterArticleItemSelected(selectedHCArticleId);
        } else if (selectedHcCategoryId != -1) {
            onHelpCenterCategoryItemSelected(getIntent().getStringExtra("helpCenterCategoryTitle"), selectedHcCategoryId, true);
        } else if(!TextUtils.isEmpty(selectedHCArticlePermalink)) {
            openHCArticleWithPermalink(selectedHCArticlePermalink);
        } else {
            MenuItem menuItem = mDeskNavigationView.getMenu().getItem(moduleToBeOpened);
            onNavigationItemSelected(menuItem);
        }

    }

    /**
     * Before popping, a ticket or topic details fragment that reports a change sends RESULT_OK to
     * its target list fragment, with the request code given at setTargetFragment (-1 here). Then
     * an open drawer is closed instead of going back.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        Fragment existingFragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        if ((existingFragment instanceof DeskTicketDetailsFragment && ((DeskTicketDetailsFragment) existingFragment).shouldNotifyList()) || (existingFragment instanceof DeskCommunityTopicDetailsArchFragment && ((DeskCommunityTopicDetailsArchFragment) existingFragment).shouldNotifyList())) {
            if (existingFragment.getTargetFragment() != null) {
                existingFragment.getTargetFragment().onActivityResult(existingFragment.getTargetRequestCode(), Activity.RESULT_OK, null);
            }
        }

        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }

        // The fragment now in the container decides the title; the help center and ticket list
        // also get their options menu back, since it was hidden while a detail was shown on top.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        if (currentFragment instanceof DeskCommunityArchCategoryFragment) {
            setDeskTitle(getString(R.string.DeskPortal_Dashboard_community_title));
        } else if (currentFragment instanceof DeskKBArchBaseFragment) {
            setDeskTitle(getString(R.string.DeskPortal_Dashboard_helpcenter_title));
            currentFragment.setMenuVisibility(true);
            ((DeskKBArchBaseFragment) currentFragment).checkAndShowSearch();
        } else if (currentFragment instanceof DeskTicketsListFragment) {
            setDeskTitle(getText(R.string.DeskPortal_Dashboard_myticket_title));
            currentFragment.setMenuVisibility(true);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_desk_navigation, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the drawer toggle under the same two conditions that lock the drawer in onCreate.
        if(!navigationUtil.screenSpecificNavDrawerCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).showNavDrawer())
            menu.findItem(R.id.nav_menu).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow goes through onBackPressed, so it also notifies list fragments and
        // resets the title.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.nav_menu) {
            // The drawer sits on the END edge, which is why every open/close call here uses
            // GravityCompat.END.
            if (mDeskNavDrawer.isDrawerOpen(GravityCompat.END))
                mDeskNavDrawer.closeDrawer(GravityCompat.END);
            else {
                mDeskNavDrawer.openDrawer(GravityCompat.END);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fragment modules are swapped in only when the selection changes and the container does not
     * already hold one of that module's fragments; switching clears the back stack first. Add
     * Ticket and Live Chat open something outside this screen and then put the drawer selection
     * back.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        final int previousMenuId = mSelectedModuleId;
        final int selectedModule = item.getItemId();
        Fragment existingFragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        // Tracing a pick of Add Ticket while My Tickets is selected: after 100 ms the new-ticket
        // activity starts, after 200 ms My Tickets is checked and selected again, and since its
        // list is still shown nothing is replaced and the module id goes back to My Tickets.
        if (selectedModule == R.id.desk_nav_add_ticket) {
            if (previousMenuId != selectedModule) {
                mSelectedModuleId = selectedModule;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When no module was selected before, previousMenuId is 0, findItem finds
                        // nothing and the selection stays on the item that was just picked.
                        if(mDeskNavigationView.getMenu().findItem(previousMenuId) != null) {
                            mDeskNavigationView.setCheckedItem(mDeskNavigationView.getMenu().findItem(previousMenuId).getItemId());
                            onNavigationItemSelected(mDeskNavigationView.getMenu().findItem(previousMenuId));
                        }
                    }
                }, 200);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(DeskNavigationActivity.this, DeskNewTicketArchActivity.class);
                        startActivity(intent);
                    }
                }, 100);
            }

        } else if (selectedModule == R.id.desk_nav_community) {
            if (previousMenuId != selectedModule) {
                // A topics list or topic details page also counts as being in community, so
                // re-selecting community keeps that page instead of going back to the category
                // list.
                if (existingFragment == null || (!(existingFragment instanceof DeskCommunityArchCategoryFragment) && !(existingFragment instanceof DeskCommunityTopicsListArchFragment) && !(existingFragment instanceof DeskCommunityTopicDetailsArchFragment))) {
                    clearBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_container, new DeskCommunityArchCategoryFragment(), null).commit();
                    setDeskTitle(getText(R.string.DeskPortal_Dashboard_community_title));
                }
            }

        } else if (selectedModule == R.id.desk_nav_live_chat ) {

            // Same flow as Add Ticket: the previous module is restored after 200 ms and the SDK's
            // live chat is started after 100 ms.
            if (previousMenuId != selectedModule) {
                mSelectedModuleId = selectedModule;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mDeskNavigationView.getMenu().findItem(previousMenuId) != null) {
                            mDeskNavigationView.setCheckedItem(mDeskNavigationView.getMenu().findItem(previousMenuId).getItemId());
                            onNavigationItemSelected(mDeskNavigationView.getMenu().findItem(previousMenuId));
                        }
                    }
                }, 200);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZohoDeskPortalSDK.getInstance(getApplication()).startLiveChat();
                    }
                }, 100);
            }

        } else if (selectedModule == R.id.desk_nav_help_center) {
            if (previousMenuId != selectedModule) {
                // Any fragment derived from DeskKBArchBaseFragment, or an open article, counts as
                // already being in the help center.
                if (existingFragment == null || (!(existingFragment instanceof DeskKBArchBaseFragment) && !(existingFragment instanceof DeskKBArticleDetailsFragment))) {
                    clearBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_container, new DeskKBArchCategoryFragment(), null).commit();
                    setDeskTitle(getText(R.string.DeskPortal_Dashboard_helpcenter_title));
                }
            }
        } else if (selectedModule == R.id.desk_nav_tickets_history) {
            if (previousMenuId != selectedModule) {
                if (existingFragment == null || (!(existingFragment instanceof DeskTicketsListFragment) && !(existingFragment instanceof DeskTicketDetailsFragment))) {
                    clearBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_container, new DeskTicketsListFragment(), null).commit();
                    setDeskTitle(getText(R.string.DeskPortal_Dashboard_myticket_title));
                }
            }
        }
        // This runs for every branch, including an unchanged selection, so the drawer always
        // closes and the id is always recorded.
        mDeskNavDrawer.closeDrawer(GravityCompat.END);
        mSelectedModuleId = item.getItemId();
        return true;
    }



    @Override
    public void onCommunityCategoryItemSelected(long id, String name, int depth, int position, boolean addToBeStack) {
        // Arguments are matched by position: depth goes in as position, addToBeStack as
        // isFromCategory, and the back-stack flag is always true.
        openTopicsList(id, name, depth, addToBeStack, true);
        setDeskTitle(name);
    }


    @Override
    public void onCommunitySubCategoryItemSelected(long categoryId, String title, int depth) {

    }

    @Override
    public void onCommunityTopicItemSelected(long forumid, boolean isAppear, long id, long portalId, String src) {
        // The topics list stored its name in mCurrentSubCategoryTitle, so the details page is
        // titled after the list it was opened from.
        setDeskTitle(mCurrentSubCategoryTitle);
        Fragment previousFragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        DeskCommunityTopicDetailsArchFragment topicDetailsArchFragment = DeskCommunityTopicDetailsArchFragment.newInstance(forumid, isAppear, id, portalId, src);
        // The list becomes the target fragment so onBackPressed can tell it to refresh when the
        // details page reports a change.
        if (previousFragment != null && previousFragment instanceof DeskCommunityTopicsListArchFragment) {
            topicDetailsArchFragment.setTargetFragment(previousFragment, -1);
        }
        // The details fragment is added over the list instead of replacing it, so the list keeps
        // its state and reappears when the entry is popped.
        getSupportFragmentManager().beginTransaction().add(R.id.content_container, topicDetailsArchFragment).addToBackStack(null).commit();
    }

    @Override
    public void onHelpCenterCategoryItemSelected(String title, long id) {
        onHelpCenterCategoryItemSelected(title, id, true);

    }

    @Override
    public void onHelpCenterArticleItemSelected(long id) {
        // When there is a fragment below, its menu is hidden and a back-stack entry is kept; when
        // the container is empty (article opened from launch extras) there is nothing to go back
        // to, so only the title is set.
        Fragment previousFragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        DeskKBArticleDetailsFragment deskKBArticleDetailsFragment = DeskKBArticleDetailsFragment.newInstance(id);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_container, deskKBArticleDetailsFragment);
        if (previousFragment != null) {
            previousFragment.setMenuVisibility(false);
            fragmentTransaction.addToBackStack(null);
        } else {
            setDeskTitle(getString(R.string.DeskPortal_Dashboard_helpcenter_title));
        }
        fragmentTransaction.commit();
    }


    /**
     * popBackStack only queues a pop, so the entry count does not drop while looping; one pop is
     * queued per entry counted at the start, e.g. three entries give three pops.
     */
    private void clearBackStack() {
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }
    }


    /**
     * The text is parsed as HTML, so entities and tags are rendered; a title containing "&amp;"
     * shows as "&".
     */
    public void setDeskTitle(CharSequence title) {
        mDeskTitle.setText(Html.fromHtml(title.toString()));
        mDeskTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The topics list is added above the current fragment; the back-stack entry is recorded only
     * when addToBackStack is true.
     */
    private void openTopicsList(long id, String name, int position, boolean isFromCategory, boolean addToBackStack) {
        mCurrentSubCategoryTitle = name;
        DeskCommunityTopicsListArchFragment forumListFragment = DeskCommunityTopicsListArchFragment.newInstance(id, name, position, isFromCategory);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_container, forumListFragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentSubCategoryTitle", mCurrentSubCategoryTitle);
        // The text stored is the already rendered title, which setDeskTitle parses as HTML again
        // after restoring.
        outState.putString("currentTitle", mDeskTitle.getText().toString());
        outState.putInt("selectedModuleId", mSelectedModuleId);
    }

    /**
     * Restores the values stored by onSaveInstanceState under the same keys and shows the saved
     * title again.
     */
    private void setTitleOnOrientationChange(Bundle savedInstanceState) {
        mCurrentSubCategoryTitle = savedInstanceState.getString("currentSubCategoryTitle");
        mCurrentTitle = savedInstanceState.getString("currentTitle");
        mSelectedModuleId = savedInstanceState.getInt("selectedModuleId");
        setDeskTitle(mCurrentTitle);
    }

    @Override
    public boolean isItInTop(DeskKBArchBaseFragment frag) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        // True only when the given fragment is the one currently shown in the content container.
        return frag.equals(currentFragment);
    }

    @Override
    public void onTicketItemSelected(DeskTicketResponse deskTicketResponse) {

        Fragment previousFragment = getSupportFragmentManager().findFragmentById(R.id.content_container);

        DeskTicketDetailsFragment ticketDetailsFragment = DeskTicketDetailsFragment.newInstance(deskTicketResponse);
        // Only a tickets list becomes the target, so a details page opened from elsewhere has
        // nothing to notify on back.
        if (previousFragment != null && previousFragment instanceof DeskTicketsListFragment) {
            ticketDetailsFragment.setTargetFragment(previousFragment, -1);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_container, ticketDetailsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // The title is "#" plus the ticket number, e.g. ticket 1042 gives "#1042".
        setDeskTitle("#" + deskTicketResponse.getTicketNumber());

    }

    @Override
    public void showHideToolbarProgress(final boolean isVisible, boolean isAnimate) {
        final View progress = findViewById(R.id.tool_bar_progress_bar);
        if (progress != null) {

            // Alpha starts at the opposite end so the view fades in from 0 or fades out from 1; a
            // duration of 0 jumps straight to the end values.
            progress.setAlpha(isVisible ? 0.0f : 1.0f);
            progress.setVisibility(View.VISIBLE);
            progress
                    .animate()
                    .alpha(isVisible ? 1.0f : 0.0f)
                    .scaleX(isVisible ? 1.0f : 0.0f)
                    .scaleY(isVisible ? 1.0f : 0.0f)
                    .setDuration(isAnimate ? 300 : 0)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // Once fully shown, the spinner rotates around its own center forever,
                            // one turn every 1100 ms at constant speed; after hiding it is set
                            // GONE and that rotation is cleared.
                            if (isVisible) {
                                RotateAnimation rotateInfinity = new RotateAnimation(
                                        0.0f,
                                        360.0f,
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF,
                                        0.5f
                                );
                                rotateInfinity.setDuration(1100);
                                rotateInfinity.setInterpolator(new LinearInterpolator());
                                rotateInfinity.setRepeatCount(Animation.INFINITE);
                                progress.startAnimation(rotateInfinity);

                            } else {
                                progress.setVisibility(View.GONE);
                                progress.clearAnimation();

                            }

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        }

    }

    @Override
    public void showError(String error) {

    }

    @Override

    public void openCommunityTopics(long id, String name, int position, int parentId, boolean fromSearch) {
        // Here fromSearch is passed in the isFromCategory slot and no back-stack entry is
        // recorded, so the list is not popped by back on its own.
        openTopicsList(id, name, position, fromSearch, false);
        setDeskTitle(name);

    }

    @Override
    public void setCommunityList(List<DeskCommunityResponse> communityList) {

    }

    @Override
    public void setForumList(List<DeskForumResponse> list, int totalCount, String resourceUrl) {

    }

    @Override
    public void openHelpcenterSubCategory(String title, long id) {
        // A sub-category opened from inside the help center is added without a back-stack entry.
        onHelpCenterCategoryItemSelected(title, id, false);
    }

    private void onHelpCenterCategoryItemSelected(String title, long id, boolean addToBackStack) {

        // Called both from the public listener with addToBackStack true and from
        // openHelpcenterSubCategory with false; the flag only matters when a fragment is already
        // shown.
        final Fragment previousFragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        DeskKBArchSubCategoryFragment deskKBArchSubCategoryFragment = DeskKBArchSubCategoryFragment.newInstance(title, id);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_container, deskKBArchSubCategoryFragment);
        if (previousFragment != null) {
            // The previous fragment's menu is hidden now and hidden again 50 ms later, after work
            // already queued on the main thread has run.
            previousFragment.setMenuVisibility(false);
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    previousFragment.setMenuVisibility(false);
                }
            };
            handler.postDelayed(runnable, 50);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(null);
            }
        } else {
            // With an empty container (category opened from launch extras) the help center title
            // is set, since no list set it earlier.
            setDeskTitle(getString(R.string.DeskPortal_Dashboard_helpcenter_title));
        }
        fragmentTransaction.commit();
    }

    /**
     * Used only from onCreate with the permalink extra, so the article is the first fragment and
     * no back-stack entry is needed.
     */
    private void openHCArticleWithPermalink(String permalink) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        DeskKBArticleDetailsFragment deskKBArticleDetailsFragment = DeskKBArticleDetailsFragment.newInstance(permalink);
        fragmentTransaction.add(R.id.content_container, deskKBArticleDetailsFragment);
        setDeskTitle(getString(R.string.DeskPortal_Dashboard_helpcenter_title));
        fragmentTransaction.commit();
    }
}
