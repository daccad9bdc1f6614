// Stand-in for the Zoho Desk portal SDK's error (not served). The screens read the codes as
// 101 = no network (retry offered), 102 = server error (its message is shown), 103 = no data.
package com.zoho.deskportalsdk.android.model;

public class DeskErrorModel {

    private int errorCode;
    private String errorMsg;

    public DeskErrorModel(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
