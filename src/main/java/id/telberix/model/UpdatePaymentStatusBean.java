/*
 * Carries the outcome of one payment: driver and order ids, status, type, gateway identifiers, a
 * masked card number and an amount. These are mutable fields with plain accessors and no
 * validation. Unset strings read as null and the amount as 0.
 */
package id.telberix.model;

public class UpdatePaymentStatusBean {
    private String loggedInDriverId;
    private String paymentOrderId;
    /**
     * The underscore-named fields have accessors that copy the name exactly, such as
     * getPayment_status, so renaming either one changes the property name that bean-style tools
     * see.
     */
    private String payment_status;
    private String paymentType;
    private String payment_authentication_id;
    private String payment_id;
    private String payment_masked_card_number;
    /**
     * An int, so an unset amount reads 0 and values above Integer.MAX_VALUE cannot be held; no
     * unit is fixed here.
     */
    private int paymentAmount;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getLoggedInDriverId() {
        return loggedInDriverId;
    }

    public void setLoggedInDriverId(String loggedInDriverId) {
        this.loggedInDriverId = loggedInDriverId;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getPayment_authentication_id() {
        return payment_authentication_id;
    }

    public void setPayment_authentication_id(String payment_authentication_id) {
        this.payment_authentication_id = payment_authentication_id;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_masked_card_number() {
        return payment_masked_card_number;
    }

    public void setPayment_masked_card_number(String payment_masked_card_number) {
        this.payment_masked_card_number = payment_masked_card_number;
    }

    public int getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
