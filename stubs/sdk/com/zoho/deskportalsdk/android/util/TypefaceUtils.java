// Stand-in for the Zoho Desk portal SDK's font setup (not served). The stand-in ships no font of its
// own, so the desk screens keep the theme's font; the setup only records that it has run.
package com.zoho.deskportalsdk.android.util;

public class TypefaceUtils {

    public static boolean isLoaded;

    public static void setDefaultFont() {
        isLoaded = true;
    }
}
