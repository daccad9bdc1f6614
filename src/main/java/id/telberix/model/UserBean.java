package id.telberix.model;

/**
 * The logged-in driver as stored with SharedPref.setUserModelJSON, and the login request body
 * (mobile and deviceToken) and OTP request body (mobile and otp). imageIcon names the vehicle: Car,
 * Bike, Drone, Truck or Cycle. activated, documentSubmitted and newDriver give the account's state.
 */
public class UserBean {
    private String recordId;
    private String username;
    private String fullName;
    private String mobile;
    private String email;
    private String imageIcon;
    private String imageUrl;
    private String deviceToken;
    private String otp;
    private boolean activated;
    private boolean documentSubmitted;
    private boolean newDriver;

    public String getRecordId() {
        return recordId;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isDocumentSubmitted() {
        return documentSubmitted;
    }

    public boolean isNewDriver() {
        return newDriver;
    }
}
