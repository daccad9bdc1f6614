// Stand-in for the Zoho Desk portal SDK's product (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskProductResponse {

    private long id;
    private String productName;

    public long getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }
}
