/*
 * Holds one withdrawal as five text values. Every field has a setter, and all but payment_mode
 * have a getter.
 */
package id.telberix.wallet.Historyfragment.model;

/**
 * One withdrawal of the wallet history.
 */
public class WithdrawWalletHistoryModel {
    private String transcation_id;
    private String date_time;
    private String amount;
    /**
     * Can be set but not read back through this class.
     */
    private String payment_mode;
    private String status_trans;

    public String getAmount() {
        return amount;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getStatus_trans() {
        return status_trans;
    }

    public String getTranscation_id() {
        return transcation_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setStatus_trans(String status_trans) {
        this.status_trans = status_trans;
    }

    public void setTranscation_id(String transcation_id) {
        this.transcation_id = transcation_id;
    }
}
