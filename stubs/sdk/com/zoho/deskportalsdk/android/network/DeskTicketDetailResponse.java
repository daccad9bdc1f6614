// Stand-in for the Zoho Desk portal SDK's ticket detail (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskTicketDetailResponse {

    private boolean hasBlueprint;

    public boolean hasBlueprint() {
        return hasBlueprint;
    }
}
