// Stand-in for the Zoho Desk portal SDK's picked file (not served): a local file chosen for upload.
package com.zoho.deskportalsdk.android.model;

import android.net.Uri;

public class DeskLocalAttachment {

    private String name;
    private long size;
    private String mimeType;
    private Uri dataUri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }
}
