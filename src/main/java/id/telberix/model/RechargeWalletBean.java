/*
 * Holds one wallet recharge transfer (amount, bank name, reference number, receipt image URL,
 * timestamp and loggedInDriverId) as private fields behind plain accessors that store and return
 * values unchanged.
 */
package id.telberix.model;

public class RechargeWalletBean {
    /**
     * transferAmount is text, not a number, so no arithmetic or range check happens here, and any
     * value, null included, is accepted.
     */
    private String transferAmount,loggedInDriverId;
    private String bankName;
    private String transferReceiptImageUrl;
    /**
     * A primitive long that stays 0 until setTransferDateTimeStamp is called, unlike the String
     * fields, which stay null.
     */
    private long transferDateTimeStamp;
    private String transferReferenceNumber;

    public String getLoggedInDriverId() {
        return loggedInDriverId;
    }

    public void setLoggedInDriverId(String loggedInDriverId) {
        this.loggedInDriverId = loggedInDriverId;
    }

    public String getTransferReferenceNumber() {
        return transferReferenceNumber;
    }

    public void setTransferReferenceNumber(String transferReferenceNumber) {
        this.transferReferenceNumber = transferReferenceNumber;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public long getTransferDateTimeStamp() {
        return transferDateTimeStamp;
    }

    public void setTransferDateTimeStamp(long transferDateTimeStamp) {
        this.transferDateTimeStamp = transferDateTimeStamp;
    }

    public String getTransferReceiptImageUrl() {
        return transferReceiptImageUrl;
    }

    public void setTransferReceiptImageUrl(String transferReceiptImageUrl) {
        this.transferReceiptImageUrl = transferReceiptImageUrl;
    }
}
