package id.telberix.model;

/**
 * One chat message: its text, the time shown with it and its type, "send" for the driver's own
 * messages and "receive" for the customer's.
 */
public class ChatModel {
    public String msg;
    public String time;
    public String type;

    public ChatModel(String msg, String time, String type) {
        this.msg = msg;
        this.time = time;
        this.type = type;
    }
}
