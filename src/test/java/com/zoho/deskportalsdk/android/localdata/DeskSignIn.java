package com.zoho.deskportalsdk.android.localdata;

import android.content.Context;

/** Signs the sign-in stand-in's user in, as the app never does; for tests only. */
public final class DeskSignIn {

    private DeskSignIn() {
    }

    public static void as(Context context, String userId, String email) {
        DeskFileHandler.getInstance(context).setCurrentUser(userId, email);
    }
}
