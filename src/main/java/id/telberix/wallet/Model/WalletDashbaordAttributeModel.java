/*
 * Holds a dashboard product as eight text values. All eight have setters, but only id, name,
 * description, image_url and amount have getters, so created_at, modified_at and is_purchased can
 * be stored but not read through this class.
 */
package id.telberix.wallet.Model;

/**
 * A product offered on the wallet dashboard. amount is a whole number kept as text.
 */
public class WalletDashbaordAttributeModel {
    private String id;
    private String name;
    private String description;
    private String image_url;
    /**
     * Stored as given; no parsing or check happens in the setter, so a non-numeric string is kept
     * unchanged.
     */
    private String amount;
    private String created_at;
    private String modified_at;
    /**
     * Text rather than a boolean; no getter exists, so nothing reads it back through this class.
     */
    private String is_purchased;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getAmount() {
        return amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public void setIs_purchased(String is_purchased) {
        this.is_purchased = is_purchased;
    }
}
