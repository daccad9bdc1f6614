package id.telberix.model;

/**
 * One row of the order history. createdAt is in milliseconds.
 */
public class OrdersModel {
    private String orderNumber;
    private double orderTotal;
    private long createdAt;
    private String imageIcon;

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getImageIcon() {
        return imageIcon;
    }
}
