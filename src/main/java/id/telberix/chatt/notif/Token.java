package id.telberix.chatt.notif;

/**
 * A device's push token, stored under Tokens/<uid> in the realtime database.
 */
public class Token {
    private String token;

    public Token(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
