// Stand-in for the Zoho Desk portal SDK's ticket status mapping (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskStatusMappingResponse {

    private String name;
    private String mappingValue;

    public String getName() {
        return name;
    }

    /** The status type the name maps to, e.g. "open" or "closed". */
    public String getMappingValue() {
        return mappingValue;
    }
}
