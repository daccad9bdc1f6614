// Stand-in for the Zoho Desk portal SDK's module gate (not served): whether a screen-specific
// configuration leaves a module on. A screen handed no configuration shows every module.
package com.zoho.deskportalsdk.android.util;

import com.zoho.deskportalsdk.DeskConfig;

public class DeskNavigationUtil {

    private static DeskNavigationUtil instance;

    public static synchronized DeskNavigationUtil getInstance() {
        if (instance == null) {
            instance = new DeskNavigationUtil();
        }
        return instance;
    }

    public boolean screenSpecificCommunityCheck(DeskConfig config) {
        return config == null || config.isCommunityEnabled();
    }

    public boolean screenSpecificKBCheck(DeskConfig config) {
        return config == null || config.isKBEnabled();
    }

    public boolean screenSpecificCreateTicketCheck(DeskConfig config) {
        return config == null || config.isCreateTicketEnabled();
    }

    public boolean screenSpecificMyTicketsCheck(DeskConfig config) {
        return config == null || config.isMyTicketsEnabled();
    }

    public boolean screenSpecificNavDrawerCheck(DeskConfig config) {
        return config == null || config.isNavDrawerEnabled();
    }
}
