/*
 * Holds the full state of one order as a mutable bean: identity and status strings, pickup and
 * drop addresses, special-help flags and sizes, driver and customer details, each price component,
 * image URL lists and a history of status records. Every accessor reads or writes one field
 * directly, with no validation, conversion or derived values. The charge fields and orderTotal
 * therefore agree only if whoever fills the bean keeps them so. The two static nested beans,
 * RecordsBean and PickUpAddressBean, carry the status history entries and the pickup address.
 */
package id.telberix.model;

import java.util.ArrayList;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field at
 * its Java default: strings, the pickup address and all lists null, numbers zero and flags false.
 * A getter called before its setter therefore returns null or 0, and a caller cannot tell an unset
 * charge from a charge of zero.
 */
public class OrderDetailBean {
    private String recordId, orderType, orderNumber, cargoType, signatureImageUrl;
    private PickUpAddressBean pickUpAddress;
    /**
     * Holds the exact list passed to setDropAddressList, not a copy, so adding to the list
     * returned by the getter changes this bean's list too; it is null until set, and passing null
     * to the setter clears it again.
     */
    private ArrayList<DropAddressListBean> dropAddressList;
    /**
     * Each flag is independent: setting specialHelp to false does not clear specialHelpTrolley,
     * specialHelpPacking, specialHelpWoodenPallets or specialHelpCartonBox, and none of them
     * changes any charge field.
     */
    private boolean specialHelp,specialHelpTrolley,specialHelpPacking,specialHelpWoodenPallets,specialHelpCartonBox,active,insurance;
    /**
     * The size values are kept even when their matching flag is false; for example, a wooden
     * pallets size of 3.0 stays 3.0 after setSpecialHelpWoodenPallets(false).
     */
    private double specialHelpWoodenPalletsSize,specialHelpCartonBoxSize,extraHelperCharges;
    /**
     * Whole-number counts here, while OrderListBean holds customerStaff and extraHelper as Double,
     * so copying between the two beans needs an explicit conversion, and these int fields can
     * never be null.
     */
    private int customerStaff,extraHelper;
    private String instructionForDriver,orderStatus,paymentType;
    /**
     * driverLastLat and driverLastLong are plain doubles defaulting to 0.0, so a bean whose
     * position was never set reads as the point 0.0, 0.0 rather than as missing.
     */
    private double cashServiceCharges,cargoValue,specialHelpCharges,customerStaffCharges,driverLastLat,driverLastLong,insuranceCharges;
    /**
     * Every price component, orderTotal and discountAmount included, is stored on its own. No
     * method here sums the components or subtracts the discount, so setting one leaves orderTotal
     * unchanged.
     */
    private double baseCharges,extraKMFair,baseFair,fair,extraCharges,orderTotal,multiDropCharges,waitingCharges,discountAmount;
    /**
     * baseKM and extraKM are whole numbers, so a caller holding a fractional distance must cast it
     * first, and a cast such as (long) 4.7 gives 4. createdAt and modifiedAt are raw longs with no
     * unit applied here.
     */
    private long createdAt,modifiedAt,baseKM,extraKM;
    private int waitForMinutes;
    /**
     * Both URL lists are shared by reference like dropAddressList, and they are null, not empty,
     * until set.
     */
    private ArrayList<String> cargoImagesUrl,deliveryImagesUrl;
    /**
     * Holds RecordsBean entries in whatever order the caller supplies; this class neither sorts
     * them by recordedAt nor appends to them itself.
     */
    private ArrayList<RecordsBean> statusRecords;
    /**
     * driverRating is a String here, while RecordsBean.driverRating is an int and customerRating
     * is a float, so moving a rating between them needs parsing or conversion by the caller.
     */
    private String customerReview,driverName,driverNumber,driverImage,driverRating,customerName,customerNumber,customerImage,loggedInDriverId,discountCode;
    private float customerRating;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getLoggedInDriverId() {
        return loggedInDriverId;
    }

    public void setLoggedInDriverId(String loggedInDriverId) {
        this.loggedInDriverId = loggedInDriverId;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public boolean isActive() { return active; }

    public void setActive(boolean active) { this.active = active; }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns the stored PickUpAddressBean itself, so changes made through the result show up in
     * this order.
     */
    public PickUpAddressBean getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(PickUpAddressBean pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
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

    public String getCustomerReview() {
        return customerReview;
    }

    public void setCustomerReview(String customerReview) {
        this.customerReview = customerReview;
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

    public double getSpecialHelpWoodenPalletsSize() {
        return specialHelpWoodenPalletsSize;
    }

    public void setSpecialHelpWoodenPalletsSize(double specialHelpWoodenPalletsSize) {
        this.specialHelpWoodenPalletsSize = specialHelpWoodenPalletsSize;
    }

    public boolean isSpecialHelpCartonBox() {
        return specialHelpCartonBox;
    }

    public void setSpecialHelpCartonBox(boolean specialHelpCartonBox) {
        this.specialHelpCartonBox = specialHelpCartonBox;
    }

    public double getSpecialHelpCartonBoxSize() {
        return specialHelpCartonBoxSize;
    }

    public void setSpecialHelpCartonBoxSize(double specialHelpCartonBoxSize) {
        this.specialHelpCartonBoxSize = specialHelpCartonBoxSize;
    }

    public double getCashServiceCharges() {
        return cashServiceCharges;
    }

    public void setCashServiceCharges(double cashServiceCharges) {
        this.cashServiceCharges = cashServiceCharges;
    }

    public int getCustomerStaff() {
        return customerStaff;
    }

    public void setCustomerStaff(int customerStaff) {
        this.customerStaff = customerStaff;
    }

    public int getExtraHelper() {
        return extraHelper;
    }

    public void setExtraHelper(int extraHelper) {
        this.extraHelper = extraHelper;
    }

    public String getInstructionForDriver() {
        return instructionForDriver;
    }

    public void setInstructionForDriver(String instructionForDriver) {
        this.instructionForDriver = instructionForDriver;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public String getSignatureImageUrl() {
        return signatureImageUrl;
    }

    public void setSignatureImageUrl(String signatureImageUrl) {
        this.signatureImageUrl = signatureImageUrl;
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

    public double getCargoValue() {
        return cargoValue;
    }

    public void setCargoValue(double cargoValue) {
        this.cargoValue = cargoValue;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public void setCustomerImage(String customerImage) {
        this.customerImage = customerImage;
    }

    public float getCustomerRating() {
        return customerRating;
    }

    public void setCustomerRating(float customerRating) {
        this.customerRating = customerRating;
    }

    public String getDriverRating() {
        return driverRating;
    }

    public void setDriverRating(String driverRating) {
        this.driverRating = driverRating;
    }

    public double getDriverLastLat() {
        return driverLastLat;
    }

    public void setDriverLastLat(double driverLastLat) {
        this.driverLastLat = driverLastLat;
    }

    public double getDriverLastLong() {
        return driverLastLong;
    }

    public void setDriverLastLong(double driverLastLong) {
        this.driverLastLong = driverLastLong;
    }

    public double getSpecialHelpCharges() {
        return specialHelpCharges;
    }

    public void setSpecialHelpCharges(double specialHelpCharges) {
        this.specialHelpCharges = specialHelpCharges;
    }

    public double getCustomerStaffCharges() {
        return customerStaffCharges;
    }

    public void setCustomerStaffCharges(double customerStaffCharges) {
        this.customerStaffCharges = customerStaffCharges;
    }

    public double getExtraHelperCharges() {
        return extraHelperCharges;
    }

    public void setExtraHelperCharges(double extraHelperCharges) {
        this.extraHelperCharges = extraHelperCharges;
    }

    public double getInsuranceCharges() {
        return insuranceCharges;
    }

    public void setInsuranceCharges(double insuranceCharges) {
        this.insuranceCharges = insuranceCharges;
    }

    public double getFair() {
        return fair;
    }

    /**
     * fair and baseFair are distinct fields; setting one never changes the other or orderTotal.
     */
    public void setFair(double fair) {
        this.fair = fair;
    }

    public double getExtraCharges() {
        return extraCharges;
    }

    public void setExtraCharges(double extraCharges) {
        this.extraCharges = extraCharges;
    }

    /**
     * Returns exactly what setOrderTotal stored. For example, with baseFair 100.0, waitingCharges
     * 20.0 and discountAmount 10.0 set and no call to setOrderTotal, this still returns 0.0.
     */
    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getBaseCharges() {
        return baseCharges;
    }

    public void setBaseCharges(double baseCharges) {
        this.baseCharges = baseCharges;
    }

    public double getBaseFair() {
        return baseFair;
    }

    public void setBaseFair(double baseFair) {
        this.baseFair = baseFair;
    }

    public double getExtraKMFair() {
        return extraKMFair;
    }

    public void setExtraKMFair(double extraKMFair) {
        this.extraKMFair = extraKMFair;
    }

    public long getBaseKM() {
        return baseKM;
    }

    public void setBaseKM(long baseKM) {
        this.baseKM = baseKM;
    }

    public long getExtraKM() {
        return extraKM;
    }

    public void setExtraKM(long extraKM) {
        this.extraKM = extraKM;
    }

    public double getWaitingCharges() {
        return waitingCharges;
    }

    public void setWaitingCharges(double waitingCharges) {
        this.waitingCharges = waitingCharges;
    }

    public double getMultiDropCharges() {
        return multiDropCharges;
    }

    public void setMultiDropCharges(double multiDropCharges) {
        this.multiDropCharges = multiDropCharges;
    }

    public int getWaitForMinutes() {
        return waitForMinutes;
    }

    public void setWaitForMinutes(int waitForMinutes) {
        this.waitForMinutes = waitForMinutes;
    }

    public ArrayList<DropAddressListBean> getDropAddressList() {
        return dropAddressList;
    }

    public void setDropAddressList(ArrayList<DropAddressListBean> dropAddressList) {
        this.dropAddressList = dropAddressList;
    }

    public ArrayList<String> getCargoImagesUrl() {
        return cargoImagesUrl;
    }

    public void setCargoImagesUrl(ArrayList<String> cargoImagesUrl) {
        this.cargoImagesUrl = cargoImagesUrl;
    }

    public ArrayList<String> getDeliveryImagesUrl() {
        return deliveryImagesUrl;
    }

    public void setDeliveryImagesUrl(ArrayList<String> deliveryImagesUrl) {
        this.deliveryImagesUrl = deliveryImagesUrl;
    }

    public ArrayList<RecordsBean> getStatusRecords() {
        return statusRecords;
    }

    /**
     * Replaces the whole history, and no method adds a single record. A caller adding an entry
     * must go through the list returned by getStatusRecords, which is null until this setter has
     * run.
     */
    public void setStatusRecords(ArrayList<RecordsBean> statusRecords) {
        this.statusRecords = statusRecords;
    }

    public String getDiscountCode() { return discountCode; }

    public void setDiscountCode(String discountCode) { this.discountCode = discountCode; }

    /**
     * discountCode and discountAmount are set independently, so an amount may be present while the
     * code is null.
     */
    public double getDiscountAmount() { return discountAmount; }

    public void setDiscountAmount(double discountAmount) { this.discountAmount = discountAmount; }



    /**
     * Static nested, so it can be created with new OrderDetailBean.RecordsBean() without any
     * OrderDetailBean instance. Each one pairs an orderStatus with driver details and a recordedAt
     * value.
     */
    public static class RecordsBean {
        private String driverImage,driverName,driverNumber,orderStatus;
        /**
         * Unlike the outer bean's String driverRating, this rating is an int defaulting to 0, so a
         * record without a rating reads as 0.
         */
        private int driverRating;
        private long recordedAt;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public long getRecordedAt() {
            return recordedAt;
        }

        public void setRecordedAt(long recordedAt) {
            this.recordedAt = recordedAt;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverNumber() {
            return driverNumber;
        }

        public void setDriverNumber(String driverNumber) {
            this.driverNumber = driverNumber;
        }

        public String getDriverImage() {
            return driverImage;
        }

        public void setDriverImage(String driverImage) {
            this.driverImage = driverImage;
        }

        public int getDriverRating() {
            return driverRating;
        }

        public void setDriverRating(int driverRating) {
            this.driverRating = driverRating;
        }
    }

    /**
     * Static nested like RecordsBean. Its recordId is an int, unlike the String recordId of the
     * outer bean, so the two identifiers cannot be compared without conversion.
     */
    public static class PickUpAddressBean {
        private int recordId;
        private String contactName,contactNumber,landmark,address;
        /**
         * Coordinates default to 0.0 when never set, the same as the driver's last position in the
         * outer bean.
         */
        private double latitude,longitude;
        /**
         * favorite and responsibleForPay are independent flags that default to false; nothing here
         * relates responsibleForPay to paymentType in the outer bean.
         */
        private boolean favorite,responsibleForPay;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public boolean isResponsibleForPay() {
            return responsibleForPay;
        }

        public void setResponsibleForPay(boolean responsibleForPay) {
            this.responsibleForPay = responsibleForPay;
        }
    }
}
