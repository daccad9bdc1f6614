/*
 * Keeps all twenty-one values as text with no parsing. Every field has a setter, but only seven
 * fields (create_at, emi_amount, emi_next_date, id, order_id, status, status_text) have getters,
 * so the rest can be filled but not read back through this class.
 */
package id.telberix.wallet.Historyfragment.model;

/**
 * A product bought in instalments (the product fields) or one of its instalments (order_id, id,
 * emi_amount, create_at, status, status_text).
 */
public class PurchaseEmiModel {
    /**
     * From here to image_url are the product-side values. Among them only emi_next_date has a
     * getter.
     */
    private String user_id;
    private String product_name;
    /**
     * amount and emi_amount are separate fields; this class does not derive one from the other or
     * from pending_amount.
     */
    private String amount;
    private String pending_amount;
    private String is_emi;
    private String emi_option;
    private String pending_emi;
    private String emi_start_date;
    private String emi_end_date;
    private String emi_next_date;
    private String update_at;
    private String order_status;
    private String emi_status;
    private String description;
    private String image_url;
    /**
     * From here on are the instalment-side values, and each of them has a getter.
     */
    private String order_id;
    private String id;
    private String emi_amount;
    private String create_at;
    /**
     * status and status_text are set independently; nothing here maps one to the other.
     */
    private String status;
    private String status_text;

    public String getCreate_at() {
        return create_at;
    }

    public String getEmi_amount() {
        return emi_amount;
    }

    /**
     * The only getter for the product-side fields, so a screen showing a product through this
     * class can read its next instalment date and nothing else of the product.
     */
    public String getEmi_next_date() {
        return emi_next_date;
    }

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmi_amount(String emi_amount) {
        this.emi_amount = emi_amount;
    }

    public void setEmi_end_date(String emi_end_date) {
        this.emi_end_date = emi_end_date;
    }

    public void setEmi_next_date(String emi_next_date) {
        this.emi_next_date = emi_next_date;
    }

    public void setEmi_option(String emi_option) {
        this.emi_option = emi_option;
    }

    public void setEmi_start_date(String emi_start_date) {
        this.emi_start_date = emi_start_date;
    }

    public void setEmi_status(String emi_status) {
        this.emi_status = emi_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_emi(String is_emi) {
        this.is_emi = is_emi;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setPending_amount(String pending_amount) {
        this.pending_amount = pending_amount;
    }

    public void setPending_emi(String pending_emi) {
        this.pending_emi = pending_emi;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
