/*
 * Static helpers that turn bank lists into names for display and look up a bank's code, holder
 * name or account id, either by name or by a one-based position.
 */
package id.telberix.wallet.populate;

import id.telberix.wallet.Bank.model.WalletBankModel;
import id.telberix.wallet.Model.BankAccountListModel;

import java.util.ArrayList;

public class Populate {
    public static ArrayList<String> getBankName(ArrayList<WalletBankModel> walletBankModels) {
        ArrayList<String> arrayList = new ArrayList<>();
        {
            // Names keep the input order, so index i of the result matches index i of
            // walletBankModels, and an empty input gives an empty list.
            for (WalletBankModel walletBankModel:walletBankModels) {
                arrayList.add(walletBankModel.getName());
            }
        }
        return arrayList;
    }

    public static String getBankCode(ArrayList<WalletBankModel> walletBankModels, String bankName) {
        String bankCode = null;
        {
            // The name match ignores case and the first match wins; null means no bank has that
            // name.
            for (WalletBankModel walletBankModel:walletBankModels){
                if (walletBankModel.getName().equalsIgnoreCase(bankName)){
                    bankCode =walletBankModel.getCode();
                    break;
                }
            }
        }
        return bankCode;
    }

    public static String getHolderName(ArrayList<BankAccountListModel> bankAccountListModels, String bankName, int position) {
        String holderName = null;
        {
            // Position is one-based: position 1 reads element 0, and position 0 throws
            // IndexOutOfBoundsException. The result is null when that element's bank name doesn't
            // match bankName, ignoring case.
            BankAccountListModel bankAccountListModel = bankAccountListModels.get(position-1);
            if (bankAccountListModel.getBank_name().equalsIgnoreCase(bankName)) {
                holderName = bankAccountListModel.getBank_account_holder_name();
            }
        }
        return holderName;
    }

    public static String getWalletAcountID(ArrayList<BankAccountListModel> bankAccountListModels, String bankName, int position) {

        String accountId = null;
        {
            // Uses the same one-based lookup and name check as getHolderName, but returns the
            // account id.
            BankAccountListModel bankAccountListModel = bankAccountListModels.get(position-1);
            if (bankAccountListModel.getBank_name().equalsIgnoreCase(bankName)) {
                accountId = bankAccountListModel.getId();
            }
        }
        return accountId;
    }

}
