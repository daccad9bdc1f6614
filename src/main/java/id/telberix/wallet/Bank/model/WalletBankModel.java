/*
 * Holds a bank's name and code as text, plus two text flags that can be set but have no getters
 * here.
 */
package id.telberix.wallet.Bank.model;

/**
 * A bank that withdrawals can go to.
 */
public class WalletBankModel {
    private String name;
    private String code;
    /**
     * Kept exactly as received; nothing in this class reads or converts it.
     */
    private String can_disburse;
    private String can_name_validate;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCan_disburse(String can_disburse) {
        this.can_disburse = can_disburse;
    }

    public void setCan_name_validate(String can_name_validate) {
        this.can_name_validate = can_name_validate;
    }
}
