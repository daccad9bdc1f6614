/*
 * Read-only holder whose snake_case field names match the keys of each entry in an order's "items"
 * array, which Gson maps onto these fields.
 */
package id.telberix.organic.model;

/**
 * One item of an accepted marketplace order and the store it comes from.
 */
public class AcceptOrderModel {
    private String product_name;
    private String unit_type_value_display_text;
    private String remarks;
    /**
     * store_name is what groups items by shop when the order screen builds its shop list.
     */
    private String store_name;
    private String vendor_phone_number;
    private String store_address;

    public String getProduct_name() {
        return product_name;
    }

    public String getUnit_type_value_display_text() {
        return unit_type_value_display_text;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getVendor_phone_number() {
        return vendor_phone_number;
    }

    public String getStore_address() {
        return store_address;
    }
}
