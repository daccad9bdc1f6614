// Stand-in for the Zoho Desk portal SDK's local settings store (not served): keeps the portal
// configuration and community preferences in SharedPreferences, and the signed-in user in memory.
// The user is part of the sign-in stand-in: the app never signs in, so it stays empty unless test
// code sets it with setCurrentUser.
package com.zoho.deskportalsdk.android.localdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zoho.deskportalsdk.android.model.DeskCommunityPreference;
import com.zoho.deskportalsdk.android.network.DeskConfigResponse;

import java.util.List;

public class DeskFileHandler {

    private static final String PREFS_NAME = "desk_portal_sdk";
    private static final String KEY_INIT_FETCH_DONE = "initFetchDone";
    private static final String KEY_DESK_KEY = "deskKey";
    private static final String KEY_APP_TITLE = "appTitle";
    private static final String KEY_DEPARTMENT_ID = "departmentId";
    private static final String KEY_KB_VISIBLE = "kbVisible";
    private static final String KEY_FORUM_VISIBLE = "forumVisible";
    private static final String KEY_HELP_CENTER_PUBLIC = "helpCenterPublic";
    private static final String KEY_LIVE_CHAT_INITIATED = "liveChatInitiated";
    private static final String KEY_COMMUNITY_TYPES = "communityTypes";
    private static final String KEY_COMMUNITY_DEFAULT_TYPE = "communityDefaultType";
    // A new topic starts as a question when the portal names no default type.
    private static final String DEFAULT_TOPIC_TYPE = "QUESTION";

    private static DeskFileHandler instance;
    private static String deskKey;

    private final Context context;
    private final SharedPreferences prefs;
    private String currentUserId = "";
    private String currentUserEmailId = "";

    private DeskFileHandler(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        deskKey = prefs.getString(KEY_DESK_KEY, "");
    }

    public static synchronized DeskFileHandler getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DeskFileHandler(appContext);
        }
        return instance;
    }

    /** The portal's key, sent with the portal's photo URLs; empty before the configuration is fetched. */
    public static String getDeskKey() {
        return deskKey != null ? deskKey : "";
    }

    /** Stores the portal configuration; from then on the home screen can show its modules at once. */
    public void setDeskKey(DeskConfigResponse config) {
        deskKey = config.getDeskKey() != null ? config.getDeskKey() : "";
        prefs.edit()
                .putBoolean(KEY_INIT_FETCH_DONE, true)
                .putString(KEY_DESK_KEY, deskKey)
                .putString(KEY_APP_TITLE, config.getAppTitle())
                .putString(KEY_DEPARTMENT_ID, config.getDepartmentId())
                .putBoolean(KEY_KB_VISIBLE, config.isKbVisible())
                .putBoolean(KEY_FORUM_VISIBLE, config.isForumVisible())
                .putBoolean(KEY_HELP_CENTER_PUBLIC, config.isHelpCenterPublic())
                .putBoolean(KEY_LIVE_CHAT_INITIATED, config.isLiveChatInitiated())
                .apply();
    }

    /** Forgets the stored configuration, so that the next start fetches it again. */
    public void clearInitData() {
        deskKey = "";
        prefs.edit()
                .remove(KEY_INIT_FETCH_DONE)
                .remove(KEY_DESK_KEY)
                .remove(KEY_APP_TITLE)
                .remove(KEY_DEPARTMENT_ID)
                .remove(KEY_KB_VISIBLE)
                .remove(KEY_FORUM_VISIBLE)
                .remove(KEY_HELP_CENTER_PUBLIC)
                .remove(KEY_LIVE_CHAT_INITIATED)
                .apply();
    }

    public boolean isInitFetchDone() {
        return prefs.getBoolean(KEY_INIT_FETCH_DONE, false);
    }

    public String getAppTiltle() {
        return prefs.getString(KEY_APP_TITLE, "");
    }

    /** The one department new tickets go to, as a numeric String; empty when the user picks one. */
    public String getDepartmentId() {
        return prefs.getString(KEY_DEPARTMENT_ID, "");
    }

    public boolean isKBVisisble() {
        return prefs.getBoolean(KEY_KB_VISIBLE, false);
    }

    public boolean isForumVisible() {
        return prefs.getBoolean(KEY_FORUM_VISIBLE, false);
    }

    public boolean isHelpCenterPublic() {
        return prefs.getBoolean(KEY_HELP_CENTER_PUBLIC, false);
    }

    public boolean isLiveChatInitiated() {
        return prefs.getBoolean(KEY_LIVE_CHAT_INITIATED, false);
    }

    public void setCommunityPreferences(DeskCommunityPreference preference) {
        SharedPreferences.Editor editor = prefs.edit();
        List<String> types = preference.getTopicTypes();
        if (types != null) {
            JsonArray array = new JsonArray();
            for (String type : types) {
                array.add(type);
            }
            editor.putString(KEY_COMMUNITY_TYPES, array.toString());
        } else {
            editor.remove(KEY_COMMUNITY_TYPES);
        }
        editor.putString(KEY_COMMUNITY_DEFAULT_TYPE, preference.getDefaultTopicType());
        editor.apply();
    }

    /** The topic types the portal allows; null when the preferences are not known yet (then all are). */
    public JsonArray getCommunityTypes() {
        String types = prefs.getString(KEY_COMMUNITY_TYPES, null);
        return types != null ? JsonParser.parseString(types).getAsJsonArray() : null;
    }

    public String getCommunityDefaultType() {
        String type = prefs.getString(KEY_COMMUNITY_DEFAULT_TYPE, null);
        return type != null ? type : DEFAULT_TOPIC_TYPE;
    }

    /** The signed-in user's id, a number written as a String; empty when nobody is signed in. */
    public String getCurrentUserID() {
        return currentUserId;
    }

    public String getCurrentUserEmailID() {
        return currentUserEmailId;
    }

    // Sign-in stand-in, for test code only: the app has no sign-in, so nothing in it calls this.
    void setCurrentUser(String userId, String emailId) {
        currentUserId = userId != null ? userId : "";
        currentUserEmailId = emailId != null ? emailId : "";
    }
}
