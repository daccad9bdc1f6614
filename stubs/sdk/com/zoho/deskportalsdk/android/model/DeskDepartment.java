// Stand-in for the Zoho Desk portal SDK's department (not served).
package com.zoho.deskportalsdk.android.model;

public class DeskDepartment {

    private long id;
    private String name;
    private String portalName;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortalName() {
        return portalName;
    }
}
