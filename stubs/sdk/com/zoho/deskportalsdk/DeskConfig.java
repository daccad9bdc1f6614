// Stand-in for the Zoho Desk portal SDK's configuration (not served): which modules the portal
// screens offer. The app builds the default, where every module is on; a screen can be handed a
// narrower one as a map (the "screenSpecificConfig" extra), read by fromMap.
package com.zoho.deskportalsdk;

import java.util.HashMap;

public class DeskConfig {

    // Keys of the map that fromMap reads; a missing key leaves its module on.
    private static final String KEY_KB = "showKB";
    private static final String KEY_COMMUNITY = "showCommunity";
    private static final String KEY_MY_TICKETS = "showMyTickets";
    private static final String KEY_CREATE_TICKET = "showCreateTicket";
    private static final String KEY_NAV_DRAWER = "showNavDrawer";

    private boolean kbEnabled = true;
    private boolean communityEnabled = true;
    private boolean myTicketsEnabled = true;
    private boolean createTicketEnabled = true;
    private boolean navDrawerEnabled = true;

    public static DeskConfig fromMap(HashMap map) {
        DeskConfig config = new DeskConfig();
        config.kbEnabled = flag(map, KEY_KB);
        config.communityEnabled = flag(map, KEY_COMMUNITY);
        config.myTicketsEnabled = flag(map, KEY_MY_TICKETS);
        config.createTicketEnabled = flag(map, KEY_CREATE_TICKET);
        config.navDrawerEnabled = flag(map, KEY_NAV_DRAWER);
        return config;
    }

    private static boolean flag(HashMap map, String key) {
        Object value = map.get(key);
        return value == null || Boolean.parseBoolean(String.valueOf(value));
    }

    public boolean isKBEnabled() {
        return kbEnabled;
    }

    public boolean isCommunityEnabled() {
        return communityEnabled;
    }

    public boolean isMyTicketsEnabled() {
        return myTicketsEnabled;
    }

    public boolean isCreateTicketEnabled() {
        return createTicketEnabled;
    }

    public boolean isNavDrawerEnabled() {
        return navDrawerEnabled;
    }

    public static class Builder {

        public DeskConfig build() {
            return new DeskConfig();
        }
    }
}
