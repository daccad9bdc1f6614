package id.telberix.model;

import java.io.Serializable;

/**
 * Body of the forgot-password and change-password requests. The bean returned by step 1 is
 * handed on in an Intent and sent again with the OTP and the new password in step 2.
 */
public class OtpBean implements Serializable {
    private String mobile;
    private String oldPassword;
    private String password;
    private String recordId;
    private String otp;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
