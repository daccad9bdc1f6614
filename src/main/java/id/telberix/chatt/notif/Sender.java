package id.telberix.chatt.notif;

/**
 * Body of the push message that APIService posts to fcm/send.
 */
public class Sender {
}
