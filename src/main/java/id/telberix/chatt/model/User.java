/*
 * Plain record of a chat user's id, name, status and device push token; it declares only getters
 * and no constructor, so each unset field reads as null.
 */
package id.telberix.chatt.model;

/**
 * A driver's chat record under Driver/<mobile>_driver in the realtime database.
 */
public class User {
    private String id;
    private String username;
    private String imageURL;
    private String status;
    private String search;
    private String deviceToken;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getStatus() {
        return status;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
