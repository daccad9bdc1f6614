// Stand-in for the Zoho live-chat SDK's device settings (not served): the medium font and dp to pixels.
package com.zoho.livechat.android.config;

import android.content.res.Resources;
import android.graphics.Typeface;

public class DeviceConfig {

    public static Typeface getMediumFont() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
