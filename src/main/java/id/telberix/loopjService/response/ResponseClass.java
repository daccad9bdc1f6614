package id.telberix.loopjService.response;

/**
 * The envelope every ResponseClass endpoint answers with: {"success":…, "message":…,
 * "responsePacket":…}. completePacket is the raw body text kept by NetworkManager; it is transient,
 * so Gson neither reads nor writes it.
 */
public class ResponseClass<T> {
    private boolean success;
    private String message;
    private T responsePacket;
    private transient String completePacket;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getResponsePacket() {
        return responsePacket;
    }

    public void setResponsePacket(T responsePacket) {
        this.responsePacket = responsePacket;
    }

    public String getCompletePacket() {
        return completePacket;
    }

    public void setCompletePacket(String completePacket) {
        this.completePacket = completePacket;
    }
}
