/*
 * Holds a saved account's six text values read-only. With no setters or constructor arguments, the
 * fields get values only by reflection, as in WithdrawActivity's Gson parse, and stay null for
 * keys the reply lacks.
 */
package id.telberix.wallet.Model;

/**
 * A bank account saved for withdrawals.
 */
public class BankAccountListModel {
    private String id;
    private String bank_name;
    private String bank_code;
    private String bank_account_number;
    private String bank_account_holder_name;
    private String merchant_code;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public String getBank_account_holder_name() {
        return bank_account_holder_name;
    }

    public String getMerchant_code() {
        return merchant_code;
    }
}
