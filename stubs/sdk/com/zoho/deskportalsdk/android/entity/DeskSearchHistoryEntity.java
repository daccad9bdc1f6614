// Stand-in for the Zoho Desk portal SDK's search-history row (not served): one help-center search
// the user made, kept by DeskPortalSDKDatabase.
package com.zoho.deskportalsdk.android.entity;

public class DeskSearchHistoryEntity {

    private String value;

    public DeskSearchHistoryEntity(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
