/*
 * Plain data holder for a drop point: its location as latitude and longitude doubles, the contact
 * to reach there, and whether that stop pays. It has no logic, and every field except two flags
 * has only a getter.
 */
package id.telberix.model;

/**
 * One drop address of an order. destinationDelivered and checked are also set by the app itself
 * while the delivery runs.
 */
public class DropAddressListBean {
    private long recordId;
    private String address;
    private String landmark;
    private String contactName;
    private String contactNumber;
    /**
     * Latitude and longitude default to 0.0 when never set, and 0.0 is a valid coordinate rather
     * than an absent one.
     */
    private double latitude;
    private double longitude;
    /**
     * Marks the stop whose contact pays for the order; like every primitive field here, it is
     * false by default.
     */
    private boolean responsibleForPay;
    private boolean destinationDelivered;
    private boolean checked;

    public long getRecordId() {
        return recordId;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isResponsibleForPay() {
        return responsibleForPay;
    }

    public boolean isDestinationDelivered() {
        return destinationDelivered;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setDestinationDelivered(boolean destinationDelivered) {
        this.destinationDelivered = destinationDelivered;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
