// Stand-in for the Zoho Desk portal SDK's image loader holder (not served): one Picasso for the
// portal's logos and photos.
package com.zoho.deskportalsdk.android.util;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class DeskPicassoUtil {

    private static DeskPicassoUtil instance;

    private final Context context;
    private final Picasso picasso;

    private DeskPicassoUtil(Context context) {
        this.context = context;
        picasso = new Picasso.Builder(context).build();
    }

    public static synchronized DeskPicassoUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DeskPicassoUtil(appContext);
        }
        return instance;
    }

    public Picasso getPicassoBuilder() {
        return picasso;
    }
}
