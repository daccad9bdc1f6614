// Stand-in for the Zoho live-chat SDK's resource helper (not served): the theme's primary colour.
package com.zoho.livechat.android.utils;

import android.content.Context;
import android.util.TypedValue;

public class ResourceUtil {

    public static int fetchPrimaryColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
