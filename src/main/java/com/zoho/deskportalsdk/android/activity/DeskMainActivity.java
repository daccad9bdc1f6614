/*
 * Shows the portal SDK's home screen: cards for help center, community, my tickets and new ticket,
 * plus a live-chat button. onCreate reads an optional per-screen config map from the intent, sets
 * the toolbar title from stored settings, wires each card to its navigation target and then calls
 * initAPIFetch. initAPIFetch branches on what the repository's getConfigData returns. A String
 * means the configuration is ready at once. A Retrofit Call is enqueued with a DeskInitCallback,
 * and the loader is shown only on the first fetch. A DeskErrorModel shows the no-network error
 * with a retry button. Once the configuration is available, showHideModuels hides every card that
 * the screen config, SDK flags, stored portal settings or sign-in state rule out.
 */
package com.zoho.deskportalsdk.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.deskportalsdk.DeskConfig;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.network.DeskConfigResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskInitCallback;
import com.zoho.deskportalsdk.android.util.DeskNavigationUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.TypefaceUtils;
import com.zoho.livechat.android.ZohoLiveChat;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Module to show Desk initial screen.
 */
public class DeskMainActivity extends DeskBaseActivity {



    private CardView helpCenter,community,myTickets,submitTicket;
    private FloatingActionButton mChatFAB ;
    private View mErrorLayout;
    private ImageView mErrorImg;
    private TextView mErrorMsg;
    private View mErrorRetry;
    private DeskFileHandler fileHandler;
    private DeskBaseRepository apiRepository;
    private DeskNavigationUtil navigationUtil;
    /**
     * Parsed form of configMap, used only for the per-screen visibility checks. It stays null when
     * the intent has no "screenSpecificConfig" extra.
     */
    private DeskConfig screenSpecificConfig;
    /**
     * The raw map received in the intent. It is passed as is to every navigation call.
     */
    private HashMap configMap;

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static flag makes the default font load once per process rather than in every
        // activity.
        if(!TypefaceUtils.isLoaded){
            TypefaceUtils.setDefaultFont();
        }
        if(getIntent()!=null && getIntent().getSerializableExtra("screenSpecificConfig")!=null){
            this.configMap = (HashMap) getIntent().getSerializableExtra("screenSpecificConfig");
            // fromMap is given a copy, while the map as received is kept for navigation.
            this.screenSpecificConfig = DeskConfig.fromMap(new HashMap(this.configMap));
        }
        setContentView(R.layout.desk_mainlayout);
        fileHandler=DeskFileHandler.getInstance(getApplicationContext());
        apiRepository=DeskBaseRepository.getInstance(getApplicationContext());
        navigationUtil=DeskNavigationUtil.getInstance();
        Toolbar toolbar = findViewById(R.id.deskhelptoolbar);
        setSupportActionBar(toolbar);
        //title of actionbar
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView titleText = toolbar.findViewById(R.id.helpcenter_title);
        DeskFileHandler deskFileHandler=DeskFileHandler.getInstance(getApplicationContext());
        // The stored app title replaces the layout's default title only when it is non-empty.
        if(!TextUtils.isEmpty(deskFileHandler.getAppTiltle())) {
            titleText.setText(deskFileHandler.getAppTiltle());
        }
        helpCenter=findViewById(R.id.desk_helpcenter);
        helpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHelpCenter();
            }
        });
        community=findViewById(R.id.desk_community);
        community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommunity();
            }
        });
        myTickets=findViewById(R.id.desk_my_ticket);
        myTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyTickets();
            }
        });
        community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommunity();
            }
        });
        submitTicket=findViewById(R.id.desk_submit_ticket);
        submitTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewTicket();
            }
        });
        mChatFAB = findViewById(R.id.desk_live_chat);
        mChatFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChat();
            }
        });
        mErrorLayout=findViewById(R.id.desk_error_layout);
        mErrorImg= mErrorLayout.findViewById(R.id.desk_community_error_img);
        mErrorMsg= mErrorLayout.findViewById(R.id.desk_community_error_msg);
        mErrorRetry=mErrorLayout.findViewById(R.id.desk_community_retry);
        // Retry reruns the whole init fetch, and that fetch first hides this error layout.
        mErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAPIFetch();
            }
        });
        initAPIFetch();
    }

    private void openHelpCenter(){
        // Navigation id 0 opens the help center. Community uses 1 and my tickets uses 3, each
        // passed with configMap to DeskUtil.openDeskNavigation.
        openNavigationActivity(0);
    }

    private void openNewTicket(){
        Intent intent = new Intent(DeskMainActivity.this, DeskNewTicketArchActivity.class);
        startActivity(intent);
    }

    private void openChat(){
         // When chat is not initiated yet, the config is fetched on demand. Offline, the error
         // layout is shown and the method returns. Its retry button reruns initAPIFetch, not chat.
         // If getConfigData returns anything other than a Call, nothing happens.
         if(!DeskFileHandler.getInstance(getApplication()).isLiveChatInitiated()){
             if (!DeskUtil.isConnectedToNetwork(getApplicationContext())) {
                 findViewById(R.id.desk_error_layout).setVisibility(View.VISIBLE);
                 return;
             }
             DeskBaseRepository apiRepository =DeskBaseRepository.getInstance(getApplicationContext());
             Object call=apiRepository.getConfigData();
             if (call instanceof Call) {
                 ((Call) call).enqueue(new Callback<DeskConfigResponse>() {
                     @Override
                     public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
                         if (response.body() != null) {
                             // The fetched config is stored first, then the chat flag is checked
                             // again. If it is still off, chat is not configured and only a
                             // message is logged. Otherwise the chat screen is opened on the UI
                             // thread.
                             DeskFileHandler.getInstance(getApplicationContext()).setDeskKey(response.body());
                             if (!DeskFileHandler.getInstance(getApplication()).isLiveChatInitiated()) {
                                 DeskUtil.checkAndLogMessage("Live chat is not configured for your app.");
                             } else {
                                 DeskMainActivity.this.runOnUiThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         ZohoLiveChat.Chat.show();
                                     }
                                 });
                             }
                         } else {
                             // An empty body hands the error body to the repository's logger. A
                             // network failure clears the stored init data instead.
                             apiRepository.checkAndLogInitAPIErrorMessage(response.errorBody());
                         }
                     }

                     @Override
                     public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
                         apiRepository.clearDataOnInitError();
                         DeskUtil.checkAndLogMessage(t.getMessage());

                     }
                 });
             }
         }else {
             ZohoLiveChat.Chat.show();
         }

    }

    private void openCommunity(){
        openNavigationActivity(1);
    }


    private void openNavigationActivity(int navigationId){
        DeskUtil.openDeskNavigation(DeskMainActivity.this, navigationId, configMap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                DeskMainActivity.this.onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    public void openMyTickets(){
        openNavigationActivity(3);
    }

    private void showHideModuels(boolean loadDepartments){
        // Each check can only hide a card here, never show one. Because of that, onInitSuccess
        // makes all cards visible before calling this. For example, when the help center is not
        // public and the user is not signed in, both community and help center are hidden. My
        // tickets always requires sign-in.
        if(!navigationUtil.screenSpecificCommunityCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).isShowCommunity() || !DeskFileHandler.getInstance(getApplicationContext()).isForumVisible() || (!DeskFileHandler.getInstance(getApplicationContext()).isHelpCenterPublic() && !ZohoDeskPortalSDK.getInstance(DeskMainActivity.this.getApplication()).isUserSignedIn())){
            community.setVisibility(View.GONE);
        }
        if(!navigationUtil.screenSpecificKBCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).isShowKB() || !DeskFileHandler.getInstance(getApplicationContext()).isKBVisisble() || (!DeskFileHandler.getInstance(getApplicationContext()).isHelpCenterPublic() && !ZohoDeskPortalSDK.getInstance(DeskMainActivity.this.getApplication()).isUserSignedIn())){
            helpCenter.setVisibility(View.GONE);
        }
        if(!navigationUtil.screenSpecificCreateTicketCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).isShowCreateTicket()){
            submitTicket.setVisibility(View.GONE);
        }
        if(!navigationUtil.screenSpecificMyTicketsCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).isShowMyTickets() || !ZohoDeskPortalSDK.getInstance(DeskMainActivity.this.getApplication()).isUserSignedIn()){
            myTickets.setVisibility(View.GONE);
        }
        // The chat button becomes INVISIBLE rather than GONE. The departments list is requested
        // only when chat is available and the caller asked for it.
        if (!DeskFileHandler.getInstance(getApplicationContext()).isLiveChatInitiated() || !DeskUtil.getInstance(getApplicationContext()).isChatAllowed()) {
            mChatFAB.setVisibility(View.INVISIBLE);
        } else if (loadDepartments) {
            apiRepository.getDepartmentsList();
        }
    }

    private void setVisibilityToModules(int visiblity){
        helpCenter.setVisibility(visiblity);
        community.setVisibility(visiblity);
        myTickets.setVisibility(visiblity);
        submitTicket.setVisibility(visiblity);
        // GONE is mapped to INVISIBLE for the chat button, which matches how showHideModuels hides
        // it.
        mChatFAB.setVisibility(visiblity==View.GONE?View.INVISIBLE:visiblity);
    }

    /**
     * Runs on the UI thread because DeskInitCallback's failure path calls it. No network shows the
     * retry button. A server failure hides it, so that error screen offers no retry.
     */
    private void handleServerError(final boolean isNoNetwork){
        DeskMainActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isNoNetwork ) {
                    mErrorRetry.setVisibility(View.VISIBLE);
                    mErrorMsg.setText(R.string.DeskPortal_Error_message_noInternet);
                    mErrorImg.setImageResource(R.drawable.ic_desk_no_network_connection);
                }  else {
                    mErrorRetry.setVisibility(View.GONE);
                    mErrorMsg.setText(R.string.desk_library_init_failure);
                    mErrorImg.setImageResource(R.drawable.ic_desk_no_data);
                }
                mErrorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initAPIFetch() {
         mErrorLayout.setVisibility(View.GONE);
         // With an earlier init fetch on record, cards are shown at once from the stored settings
         // without loading departments, and the config is still requested below.
         boolean isInitFetchDone=fileHandler.isInitFetchDone();
        if (isInitFetchDone) {
            showHideModuels(false);
        }
        Object call=apiRepository.getConfigData();
        // A String result means the config is ready without a request, so the modules are
        // evaluated now, with departments.
        if (call instanceof String) {
            showHideModuels(true);
        } else if (call instanceof Call) {
                // The loader appears and the cards hide only on the first fetch. When stored
                // settings exist, the cards stay visible during the refresh.
                if (!fileHandler.isInitFetchDone()) {
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    findViewById(R.id.loading_bar).setVisibility(View.VISIBLE);
                    setVisibilityToModules(View.GONE);
                }
                ((Call) call).enqueue(new DeskInitCallback(getApplicationContext()) {
                    @Override
                    public void onInitSuccess() {
                        super.onInitSuccess();
                        findViewById(R.id.loading).setVisibility(View.GONE);
                        setVisibilityToModules(View.VISIBLE);
                        // Departments are loaded only after a fresh successful fetch or the
                        // immediate String result, not on the cached early pass.
                        showHideModuels(true);

                    }

                    @Override
                    public void onInitFailure() {
                        super.onInitFailure();
                        findViewById(R.id.loading).setVisibility(View.GONE);
                        handleServerError(false);
                    }
                });
        } else if (call instanceof DeskErrorModel) {
            // The loading container stays visible but its bar is hidden, so only the no-network
            // error with its retry button shows over the hidden cards.
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
            findViewById(R.id.loading_bar).setVisibility(View.GONE);
            setVisibilityToModules(View.GONE);
            handleServerError(true);
        }
    }

}
