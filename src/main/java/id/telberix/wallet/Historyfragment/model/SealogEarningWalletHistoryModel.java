/*
 * Holds one history entry as six text values. Four of them have getters (amount, date_time,
 * payment_mode, transcation_id); record_id and payment_remarks only have setters.
 */
package id.telberix.wallet.Historyfragment.model;

/**
 * One earning or spending entry of the wallet history.
 */
public class SealogEarningWalletHistoryModel {
    /**
     * Can be set but not read through this class, like payment_remarks below.
     */
    private String record_id;
    private String transcation_id;
    private String date_time;
    /**
     * Kept as text; whether an entry counts as earning or spending is not worked out here.
     */
    private String amount;
    private String payment_mode;
    private String payment_remarks;

    public String getAmount() {
        return amount;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getPayment_mode() {
        return payment_mode;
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

    public void setPayment_remarks(String payment_remarks) {
        this.payment_remarks = payment_remarks;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setTranscation_id(String transcation_id) {
        this.transcation_id = transcation_id;
    }
}
