/*
 * Holds one earning-history entry as three strings (date, time and amount), all set together by
 * the constructor and each readable or replaceable on its own; implementing Serializable lets an
 * instance go through Java serialization.
 */
package id.telberix.wallet.Model;

import java.io.Serializable;

public class SealogEarningHistoryModel implements Serializable {
    private String earningDate;
    private String earningTime;
    /**
     * The amount is kept as text, and nothing here parses or checks it, so its format is entirely
     * up to whoever builds the object.
     */
    private String earningAmount;

    public SealogEarningHistoryModel(String earningDate, String earningTime, String earningAmount) {
        this.earningDate = earningDate;
        this.earningTime = earningTime;
        this.earningAmount = earningAmount;
    }

    public String getEarningDate() {
        return earningDate;
    }

    public void setEarningDate(String earningDate) {
        this.earningDate = earningDate;
    }

    public String getEarningTime() {
        return earningTime;
    }

    public void setEarningTime(String earningTime) {
        this.earningTime = earningTime;
    }

    public String getEarningAmount() {
        return earningAmount;
    }

    public void setEarningAmount(String earningAmount) {
        this.earningAmount = earningAmount;
    }
}
