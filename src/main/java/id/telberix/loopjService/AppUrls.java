/*
 * Holds the integer tags passed with each request and the helper that points request URLs at a
 * stored base URL. The tags run from 101 to 148, one for each kind of request, and each comes back
 * unchanged in the callback. resolveUrl keeps the path and query of a URL and swaps its scheme,
 * host and port for the saved base; without a saved base the URL is left untouched.
 */
package id.telberix.loopjService;

import android.content.Context;
import android.text.TextUtils;

import id.telberix.util.SharedPref;

/**
 * Request tags handed to NetworkManager.callAPIJson and back to its callback, and the one place
 * where a request URL is pointed at the base URL stored with SharedPref.setBaseUrl. The tags start
 * at 101 so that none equals the literal tags 0, 2 and 5 that some callers pass.
 */
public class AppUrls {
    /**
     * Every tag has its own value. A callback that serves several requests tells them apart by
     * this number, so two tags with the same value could not be told apart.
     */
    public static final int REQUESTTAG_ACCEPTORDER = 101;
    public static final int REQUESTTAG_ADDREDEEMPOINTREQUEST = 102;
    public static final int REQUESTTAG_CANCELORDER = 103;
    public static final int REQUESTTAG_CAPTAINSOFSEALOG = 104;
    public static final int REQUESTTAG_COMMENT = 105;
    public static final int REQUESTTAG_COMMENTLISR = 106;
    public static final int REQUESTTAG_COMMENTONCOMMUNITYPOST = 107;
    public static final int REQUESTTAG_DELETECOMMNETONPOST = 108;
    public static final int REQUESTTAG_DELETECOMMUNITYPOSTCOMMENT = 109;
    public static final int REQUESTTAG_DESTINATIONDELIVERED = 110;
    public static final int REQUESTTAG_DRIVERLOGINWITHMOBILE = 111;
    public static final int REQUESTTAG_EDITCOMMNETONPOST = 112;
    public static final int REQUESTTAG_EDITCOMMUNITYPOSTCOMMENT = 113;
    public static final int REQUESTTAG_FORGETPASSWORDSTEP1 = 114;
    public static final int REQUESTTAG_FORGETPASSWORDSTEP2 = 115;
    public static final int REQUESTTAG_GETAVAILABILITY = 116;
    public static final int REQUESTTAG_GETCOMMENTLISTBYCOMMUNITYPOSTID = 117;
    public static final int REQUESTTAG_GETCOMMUNITYPOSTLIST = 118;
    public static final int REQUESTTAG_GETDRIVERDETAILS = 119;
    public static final int REQUESTTAG_GETPOINTBALANCE = 120;
    public static final int REQUESTTAG_GETPOINTHISTORY = 121;
    public static final int REQUESTTAG_GETPOSTCOMMENTLIST = 122;
    public static final int REQUESTTAG_GETSPLASHDETAILS = 123;
    public static final int REQUESTTAG_GETWALLETBALANCE = 124;
    public static final int REQUESTTAG_HISTORYORDERLIST = 125;
    public static final int REQUESTTAG_JOINCOMMUNITY = 126;
    public static final int REQUESTTAG_LIKEUNLIKE = 127;
    public static final int REQUESTTAG_LIKEUNLIKECOMMENTONCOMMUNITYPOST = 128;
    public static final int REQUESTTAG_LIKEUNLIKECOMMENTONLEADERBOARDPOSTCOMMENT = 129;
    public static final int REQUESTTAG_LIKEUNLIKECOMMUNITYPOST = 130;
    public static final int REQUESTTAG_ORDERDELIVERED = 131;
    public static final int REQUESTTAG_ORDERDETAIL = 132;
    public static final int REQUESTTAG_PENDINGORDERLIST = 133;
    public static final int REQUESTTAG_POSTONCOMMUNITY = 134;
    public static final int REQUESTTAG_RATECUSTOMER = 135;
    public static final int REQUESTTAG_SAVECOMMENTONPOST = 136;
    public static final int REQUESTTAG_SENDCHATSMSTOCUSTOMER = 137;
    public static final int REQUESTTAG_UPDATEORDERSTATUS = 138;
    public static final int REQUESTTAG_UPDATEPASSWORD = 139;
    public static final int REQUESTTAG_VIEWPOST = 140;
    public static final int REQUESTTAG_ACTIVATEPROFILE = 141;
    public static final int REQUESTTAG_GENERATEPAYMENTID = 142;
    public static final int REQUESTTAG_GETCOMMUNITYLIST = 143;
    public static final int REQUESTTAG_GETDRIVERBYMOBILE = 144;
    public static final int REQUESTTAG_RECHARGEWALLET = 145;
    public static final int REQUESTTAG_REGISTERDRIVER = 146;
    public static final int REQUESTTAG_UPDATEPAYMENTSTATUS = 147;
    public static final int REQUESTTAG_VERIFYOTP = 148;

    /**
     * With a stored base URL, for example http://127.0.0.1:8080, the scheme, host and port of url
     * are replaced by it and the path and query kept: https://portal.example/api/x?a=1 becomes
     * http://127.0.0.1:8080/api/x?a=1. Without one, url is returned unchanged.
     */
    public static String resolveUrl(Context context, String url) {
        // The base is trimmed, so a stored value made only of spaces counts as empty.
        String base = SharedPref.getBaseUrl(context).trim();
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        int hostStart = url.indexOf("://");
        // A URL without "://", such as "api/x", cannot be split into host and path, so it is
        // returned as it is.
        if (hostStart < 0) {
            return url;
        }
        int pathStart = hostStart + 3;
        while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
            pathStart++;
        }
        return base + url.substring(pathStart);
    }
}
