// Stand-in for the Zoho Desk portal SDK's uploaded attachment (not served): the id the server gave an
// upload, with the index of the attachment row it was sent from.
package com.zoho.deskportalsdk.android.model;

import java.io.Serializable;

public class DeskAttachment implements Serializable {

    private String id;
    private String name;
    private String size;
    private int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
