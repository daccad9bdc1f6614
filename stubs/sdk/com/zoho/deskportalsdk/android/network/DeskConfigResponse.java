// Stand-in for the Zoho Desk portal SDK's portal configuration answer (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskConfigResponse {

    private String deskKey;
    private String appTitle;
    private String departmentId;
    private boolean kbVisible;
    private boolean forumVisible;
    private boolean helpCenterPublic;
    private boolean liveChatInitiated;

    public String getDeskKey() {
        return deskKey;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public boolean isKbVisible() {
        return kbVisible;
    }

    public boolean isForumVisible() {
        return forumVisible;
    }

    public boolean isHelpCenterPublic() {
        return helpCenterPublic;
    }

    public boolean isLiveChatInitiated() {
        return liveChatInitiated;
    }
}
