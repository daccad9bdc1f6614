/*
 * Reply body for APIService.sendNotification; only an integer success field is mapped.
 */
package id.telberix.chatt.notif;

public class MyResponse {
    public int success;
}
