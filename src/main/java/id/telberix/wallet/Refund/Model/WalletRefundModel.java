package id.telberix.wallet.Refund.Model;

import java.io.Serializable;

/**
 * A user a refund can go to. Serializable, as the list travels in an Intent.
 */
public class WalletRefundModel implements Serializable {
    private String record_id;
    private String full_name;
    private String user_type;

    public String getRecord_id() {
        return record_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
