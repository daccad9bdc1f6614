/*
 * Holds one order as a summary row: text amounts, status strings, special-help flags and boxed
 * numeric charges, each read and written through a plain accessor that neither copies nor checks.
 * Snake-case text fields sit beside camelCase fields with matching names, such as order_status and
 * orderStatus or order_total and orderTotal. Each of these pairs is stored separately, so setting
 * one never updates the other.
 */
package id.telberix.model;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every String and every
 * Double null, createdAt 0 and every boolean false.
 */
public class OrderListBean {

    /**
     * These fields have package access, so any class in id.telberix.model can read or write
     * them without the accessors. The amounts here are plain text and are never parsed or checked.
     */
    String discount_amount,shipping_charges,order_total,order_status_text;
    /**
     * order_placed_at is private, unlike the text fields above, and nothing here derives it from
     * createdAt or createdAtDate.
     */
    private String order_placed_at;
    String order_status;
    private String driverImage;
    /**
     * createdAtDate is stored text, independent of the long createdAt below; setCreatedAt does not
     * refresh it.
     */
    private String orderNumber,truckCategory,orderType,cargoType,paymentType,orderStatus,paymentStatus,recordId,createdAtDate,imageIcon;
    private long createdAt;
    /**
     * These flags are primitives defaulting to false, while the related sizes and charges on the
     * next line are Double and default to null.
     */
    private boolean specialHelp,specialHelpTrolley,specialHelpPacking,specialHelpWoodenPallets,specialHelpCartonBox,insurance;
    /**
     * All of these are boxed Double, so each may be null, and assigning a getter's result to a
     * double unboxes it. For example, double t = bean.getOrderTotal() on a fresh bean throws
     * NullPointerException. customerStaff and extraHelper are Double here too, so a count of 2 is
     * held as 2.0.
     */
    private Double cargoValue,specialHelpWoodenPalletsSize,specialHelpCartonBoxSize,specialHelpCharges,customerStaffCharges,extraHelperCharges,customerStaff,extraHelper,insuranceCharges,fair,orderTotal;

    public String getCreatedAtDate() {
        return createdAtDate;
    }

    public void setCreatedAtDate(String createdAtDate) {
        this.createdAtDate = createdAtDate;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns the stored text as is, so arithmetic needs parsing by the caller. For example,
     * Double.parseDouble("12.5") yields 12.5, while non-numeric text throws NumberFormatException.
     */
    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getShipping_charges() {
        return shipping_charges;
    }

    public void setShipping_charges(String shipping_charges) {
        this.shipping_charges = shipping_charges;
    }

    /**
     * Independent of getOrderTotal: after setOrderTotal(150.0), this still returns null unless
     * setOrder_total was also called.
     */
    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public String getOrder_placed_at() {
        return order_placed_at;
    }

    public void setOrder_placed_at(String order_placed_at) {
        this.order_placed_at = order_placed_at;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    /**
     * order_status is a separate field from orderStatus, so this method and getOrderStatus can
     * return different values for the same bean.
     */
    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTruckCategory() {
        return truckCategory;
    }

    public void setTruckCategory(String truckCategory) {
        this.truckCategory = truckCategory;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public boolean isSpecialHelp() {
        return specialHelp;
    }

    public void setSpecialHelp(boolean specialHelp) {
        this.specialHelp = specialHelp;
    }

    public boolean isSpecialHelpTrolley() {
        return specialHelpTrolley;
    }

    public void setSpecialHelpTrolley(boolean specialHelpTrolley) {
        this.specialHelpTrolley = specialHelpTrolley;
    }

    public boolean isSpecialHelpPacking() {
        return specialHelpPacking;
    }

    public void setSpecialHelpPacking(boolean specialHelpPacking) {
        this.specialHelpPacking = specialHelpPacking;
    }

    public boolean isSpecialHelpWoodenPallets() {
        return specialHelpWoodenPallets;
    }

    public void setSpecialHelpWoodenPallets(boolean specialHelpWoodenPallets) {
        this.specialHelpWoodenPallets = specialHelpWoodenPallets;
    }

    public Double getSpecialHelpWoodenPalletsSize() {
        return specialHelpWoodenPalletsSize;
    }

    public void setSpecialHelpWoodenPalletsSize(Double specialHelpWoodenPalletsSize) {
        this.specialHelpWoodenPalletsSize = specialHelpWoodenPalletsSize;
    }

    public boolean isSpecialHelpCartonBox() {
        return specialHelpCartonBox;
    }

    public void setSpecialHelpCartonBox(boolean specialHelpCartonBox) {
        this.specialHelpCartonBox = specialHelpCartonBox;
    }

    public Double getSpecialHelpCartonBoxSize() {
        return specialHelpCartonBoxSize;
    }

    public void setSpecialHelpCartonBoxSize(Double specialHelpCartonBoxSize) {
        this.specialHelpCartonBoxSize = specialHelpCartonBoxSize;
    }

    public Double getCustomerStaff() {
        return customerStaff;
    }

    public void setCustomerStaff(Double customerStaff) {
        this.customerStaff = customerStaff;
    }

    public Double getExtraHelper() {
        return extraHelper;
    }

    public void setExtraHelper(Double extraHelper) {
        this.extraHelper = extraHelper;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    public Double getCargoValue() {
        return cargoValue;
    }

    public void setCargoValue(Double cargoValue) {
        this.cargoValue = cargoValue;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Double getSpecialHelpCharges() {
        return specialHelpCharges;
    }

    public void setSpecialHelpCharges(Double specialHelpCharges) {
        this.specialHelpCharges = specialHelpCharges;
    }

    public Double getCustomerStaffCharges() {
        return customerStaffCharges;
    }

    public void setCustomerStaffCharges(Double customerStaffCharges) {
        this.customerStaffCharges = customerStaffCharges;
    }

    public Double getExtraHelperCharges() {
        return extraHelperCharges;
    }

    public void setExtraHelperCharges(Double extraHelperCharges) {
        this.extraHelperCharges = extraHelperCharges;
    }

    public Double getInsuranceCharges() {
        return insuranceCharges;
    }

    public void setInsuranceCharges(Double insuranceCharges) {
        this.insuranceCharges = insuranceCharges;
    }

    public Double getFair() {
        return fair;
    }

    public void setFair(Double fair) {
        this.fair = fair;
    }

    public Double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(Double orderTotal) {
        this.orderTotal = orderTotal;
    }
}
