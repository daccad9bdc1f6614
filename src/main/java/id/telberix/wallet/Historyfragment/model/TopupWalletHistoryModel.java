/*
 * Holds one top-up as seven text values. Getters exist only for amount, date_time, payment_status,
 * topup_payment_mode and transcation_id; record_id and payment_mode can only be set.
 */
package id.telberix.wallet.Historyfragment.model;

/**
 * One top-up of the wallet history.
 */
public class TopupWalletHistoryModel {
    private String record_id;
    private String transcation_id;
    private String date_time;
    private String amount;
    /**
     * Has no getter; a screen that shows the mode of a top-up can only read topup_payment_mode.
     */
    private String payment_mode;
    private String topup_payment_mode;
    /**
     * Kept as received text; no status values are checked or mapped here.
     */
    private String payment_status;

    public String getAmount() {
        return amount;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getTopup_payment_mode() {
        return topup_payment_mode;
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

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setTopup_payment_mode(String topup_payment_mode) {
        this.topup_payment_mode = topup_payment_mode;
    }

    public void setTranscation_id(String transcation_id) {
        this.transcation_id = transcation_id;
    }
}
