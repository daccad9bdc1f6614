/*
 * Static key-value store for login state, user, location, device and display settings, kept in one
 * private SharedPreferences file named after the app_name string resource. Each accessor opens
 * that file from the Context it is given, caches it in mPref, and reads or writes one key from
 * Constants, so callers share state only through the file. Writes use commit(), which persists
 * synchronously on the calling thread before returning. Two getters take no Context and use the
 * one passed to init, so init must run first, and clearSharedPreference acts on whatever an
 * earlier accessor left in mPref.
 */
package id.telberix.util;

import android.content.Context;
import android.content.SharedPreferences;

import id.telberix.R;

public class SharedPref {
    /**
     * Last preferences instance opened by any accessor; replaced on every call and used as-is only
     * by clearSharedPreference.
     */
    private static SharedPreferences mPref;
    /**
     * Context kept from init, read only by getLoginUserToken and getBuildVersion.
     */
    private static Context mContext;

    public static void init(Context _context) {
        mContext = _context;
    }

    /**
     * Removes every key in the file held by mPref, so another accessor must have run first; until
     * then mPref is null.
     */
    public static void clearSharedPreference() {
        mPref.edit().clear().commit();
    }


    public static void setLogin(Context context, boolean isLoggedIn) {
        // Mode 0 is Context.MODE_PRIVATE; every accessor repeats this lookup, so all of them reach
        // the same file as long as app_name resolves to the same string.
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        // commit() returns whether the write reached disk, but this setter and the others ignore
        // that result.
        mPref.edit().putBoolean(Constants.FLD_IS_LOGIN, isLoggedIn).commit();
    }

    public static void setIsActive(Context context, boolean isActive) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putBoolean(Constants.FLD_IS_ACTIVE, isActive).commit();
    }


    public static void setUserId(Context context, String userId) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_USER_ID, userId).commit();
    }

    /**
     * Stored under FLD_ROLE, the same key getBaseUrl reads, so the pair round-trips.
     */
    public static void setBaseUrl(Context context, String baseUrl) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_ROLE, baseUrl).commit();
    }

    public static void setLat(Context context, String lat) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_LAT, lat).commit();
    }

    public static void setLong(Context context, String lng) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_LONG, lng).commit();
    }

    public static void setExisting(Context context, boolean existing) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putBoolean(Constants.FLD_EXISTING, existing).commit();
    }

    /**
     * False when the flag was never written or after clearSharedPreference.
     */
    public static boolean isLogin(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getBoolean(Constants.FLD_IS_LOGIN, false);
    }

    public static boolean isAcitve(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getBoolean(Constants.FLD_IS_ACTIVE, false);
    }


    public static boolean getExisting(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getBoolean(Constants.FLD_EXISTING, false);
    }


    /**
     * Returns "" when no user id has been stored, so callers check for the empty string instead of
     * null.
     */
    public static String getUserId(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.FLD_USER_ID, "");
    }


    public static String getBaseUrl(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.FLD_ROLE, "");
    }

    public static String getLat(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.FLD_LAT, "");
    }

    public static String getLong(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.FLD_LONG, "");
    }

    public static String getOrderId(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.Order_Id, "");
    }

    public static void setOrderId(Context context, String orderId) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.Order_Id, orderId).commit();
    }


    public static String getAWSModelJSON(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.FLD_AWS_MODEL_JSON, "");
    }

    public static String getUserModelJSON(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.FLD_USER_MODEL_JSON, "");
    }

    public static void setAWSModelJSON(Context context, String model) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_AWS_MODEL_JSON, model).commit();
    }

    public static void setUserModelJSON(Context context, String model) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_USER_MODEL_JSON, model).commit();
    }


    public static void setLoginUserToken(Context context, String token) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_USER_TOKEN, token).commit();
    }

    /**
     * Takes no Context and uses mContext from init; calling it before init dereferences a null
     * mContext.
     */
    public static String getLoginUserToken() {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.FLD_USER_TOKEN, "");
    }

    public static void setScreenW(Context context, int w) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putInt(Constants.FLD_SCREEN_WIDTH, w).commit();
    }

    /**
     * Returns 0 until setScreenW has stored a width.
     */
    public static int getScreenW(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getInt(Constants.FLD_SCREEN_WIDTH, 0);
    }


    public static void setDeviceToken(Context context, String deviceToken) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_DEVICE_TOKEN, deviceToken).commit();
    }


    /**
     * Writes the same FLD_DEVICE_TOKEN key as setDeviceToken, so whichever of the two ran last
     * decides what getDeviceToken returns.
     */
    public static void setDeviceToken2(Context context, String deviceToken2) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_DEVICE_TOKEN, deviceToken2).commit();
    }

    public static String getDeviceToken(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.FLD_DEVICE_TOKEN, "");
    }


    public static void setBuildVersion(Context context, String buildVersion) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_BUILD_VERSION, buildVersion).commit();
    }

    /**
     * Like getLoginUserToken, depends on init having supplied mContext.
     */
    public static String getBuildVersion() {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.FLD_BUILD_VERSION, "");
    }




    /**
     * The caller picks the fallback: getLanguage(ctx, "en") returns "en" until setLanguage stores
     * another code.
     */
    public static String getLanguage(Context context, String defaultLanguage) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getString(Constants.FLD_LANGUAGE, defaultLanguage);
    }

    public static void setLanguage(Context context, String languageCode) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putString(Constants.FLD_LANGUAGE, languageCode).commit();
    }


    public static void setNextCount(Context context, int value) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        mPref.edit().putInt(Constants.FLD_NEXT_COUNT, value).commit();
    }

    /**
     * Starts at 0; a caller stepping the count reads with getNextCount and writes back with
     * setNextCount, as two separate calls.
     */
    public static int getNextCount(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        return mPref.getInt(Constants.FLD_NEXT_COUNT, 0);
    }



}
