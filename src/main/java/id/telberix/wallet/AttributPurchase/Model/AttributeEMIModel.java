/*
 * Holds one installment entry as four strings: month, amount, amount paid and pay-later value. The
 * constructor sets all four, and each can be read or replaced through its own getter and setter
 * pair. Being Serializable, an instance can be placed in an Intent extra or a Bundle.
 */
package id.telberix.wallet.AttributPurchase.Model;

import java.io.Serializable;

public class AttributeEMIModel implements Serializable {

    /**
     * All four values stay raw strings, so nothing here parses or range-checks them, and a null
     * passed in is stored and returned as given.
     */
    private String EmiMonth, EmiAmount, EmiAmountPaid,EmiPayLater;

    public AttributeEMIModel(String emiMonth, String emiAmount, String emiAmountPaid, String emiPayLater) {
        EmiMonth = emiMonth;
        EmiAmount = emiAmount;
        EmiAmountPaid = emiAmountPaid;
        EmiPayLater = emiPayLater;
    }

    public String getEmiPayLater() {
        return EmiPayLater;
    }

    public void setEmiPayLater(String emiPayLater) {
        EmiPayLater = emiPayLater;
    }

    public String getEmiMonth() {
        return EmiMonth;
    }

    public void setEmiMonth(String emiMonth) {
        EmiMonth = emiMonth;
    }

    public String getEmiAmount() {
        return EmiAmount;
    }

    public void setEmiAmount(String emiAmount) {
        EmiAmount = emiAmount;
    }

    public String getEmiAmountPaid() {
        return EmiAmountPaid;
    }

    public void setEmiAmountPaid(String emiAmountPaid) {
        EmiAmountPaid = emiAmountPaid;
    }
}
