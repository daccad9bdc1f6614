/*
 * Carries a wallet user's detail values as plain strings, each with its own getter and setter:
 * balance, earning, purchase state, trip count, one value per payment channel, refund, and top-up
 * from earning. No constructor is declared, so every field starts null until its setter is called.
 * Implementing Serializable lets an instance go through Java serialization.
 */
package id.telberix.wallet.Model;

import java.io.Serializable;

public class WalletUserDetailModel implements Serializable {

    /**
     * Every field is a String, even counts and amounts; anyone needing a number must parse it, and
     * nothing here validates the content.
     */
    private String available_balance;
    private String earning;
    /**
     * Purchase state is held as text rather than a boolean, so any check against it is a string
     * comparison.
     */
    private String is_purchased;
    private String no_of_trips;
    /**
     * From here through credit_card, each field holds one payment channel's value and follows the
     * same get/set pattern as the rest.
     */
    private String ovo_wallet;
    private String dana_wallet;
    private String linkaja_wallet;
    private String internet_banking;
    private String debit_card;
    private String credit_card;
    private String refund;
    private String topup_from_earning;

    public String getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(String available_balance) {
        this.available_balance = available_balance;
    }

    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public String getIs_purchased() {
        return is_purchased;
    }

    public void setIs_purchased(String is_purchased) {
        this.is_purchased = is_purchased;
    }

    public String getNo_of_trips() {
        return no_of_trips;
    }

    public void setNo_of_trips(String no_of_trips) {
        this.no_of_trips = no_of_trips;
    }

    public String getOvo_wallet() {
        return ovo_wallet;
    }

    public void setOvo_wallet(String ovo_wallet) {
        this.ovo_wallet = ovo_wallet;
    }

    public String getDana_wallet() {
        return dana_wallet;
    }

    public void setDana_wallet(String dana_wallet) {
        this.dana_wallet = dana_wallet;
    }

    public String getLinkaja_wallet() {
        return linkaja_wallet;
    }

    public void setLinkaja_wallet(String linkaja_wallet) {
        this.linkaja_wallet = linkaja_wallet;
    }

    public String getInternet_banking() {
        return internet_banking;
    }

    public void setInternet_banking(String internet_banking) {
        this.internet_banking = internet_banking;
    }

    public String getDebit_card() {
        return debit_card;
    }

    public void setDebit_card(String debit_card) {
        this.debit_card = debit_card;
    }

    public String getCredit_card() {
        return credit_card;
    }

    public void setCredit_card(String credit_card) {
        this.credit_card = credit_card;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getTopup_from_earning() {
        return topup_from_earning;
    }

    public void setTopup_from_earning(String topup_from_earning) {
        this.topup_from_earning = topup_from_earning;
    }
}
