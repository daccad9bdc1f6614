// Stand-in for the Zoho Desk portal SDK's author of a community topic or comment (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskCreator {

    private long id;
    private String name;
    private String photoUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
