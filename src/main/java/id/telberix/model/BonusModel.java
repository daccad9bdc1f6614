/*
 * Holds one bonus entry: an int record id, a date held as a long rather than text, and an int
 * points value, each read and set through plain accessors.
 */
package id.telberix.model;

public class BonusModel {
    private int recordId;
    private long bonusDate;
    private int bonusPoints;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public long getBonusDate() {
        return bonusDate;
    }

    public void setBonusDate(long bonusDate) {
        this.bonusDate = bonusDate;
    }

    public int getBonusPoints() {
        return bonusPoints;
    }

    public void setBonusPoints(int bonusPoints) {
        this.bonusPoints = bonusPoints;
    }
}
