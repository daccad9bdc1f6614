/*
 * Lists the user's saved bank accounts, showing each bank name with a masked account number and a
 * delete button. Pressing the button asks for confirmation in a dialog. On yes, CallDeleteBankAPI
 * posts the account's merchant code, number and bank code, along with the saved driver mobile
 * number. A success answer shows the server message and, on OK, moves to ToupUpActivity. Any other
 * answer, a parse error or a network failure is reported to the user instead.
 */
package id.telberix.wallet.Bank.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import id.telberix.R;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Model.BankAccountListModel;
import id.telberix.wallet.ToupUpActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BankDeleteAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the caller's list object itself; click handlers read it by position when the button
     * is pressed.
     */
    private ArrayList<BankAccountListModel> walletBankModelList = null;
    private ArrayList<BankAccountListModel> arraylist;

    public BankDeleteAdapter(Context context, ArrayList<BankAccountListModel> walletBankModels) {
        mContext = context;
        walletBankModelList = walletBankModels;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<BankAccountListModel>();
        this.arraylist.addAll(walletBankModelList);
    }

    public class ViewHolder {
        TextView txtBankNamedeleteBank;
        TextView txtAccoNoDeleteBank;
        ImageView btnSubmitDeleteBank;
    }

    @Override
    public int getCount() {
        return walletBankModelList.size();
    }

    @Override
    public BankAccountListModel getItem(int position) {
        return walletBankModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row inflates row_bank_delete and caches its three views in the holder. A recycled
        // row takes the holder from its tag and only rebinds the texts and the listener.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row_bank_delete, null);
            holder.txtBankNamedeleteBank = view.findViewById(R.id.txtBankNamedeleteBank);
            holder.txtAccoNoDeleteBank = view.findViewById(R.id.txtAccoNoDeleteBank);
            holder.btnSubmitDeleteBank = view.findViewById(R.id.btnSubmitDeleteBank);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.txtBankNamedeleteBank.setText(walletBankModelList.get(position).getBank_name());
        // Masks all but the tail. For example, account "1234567890" shows as the fixed x prefix, a
        // tab, then "7890".
        holder.txtAccoNoDeleteBank.setText("xxxxxxxxx\t" + getLastForDigit(walletBankModelList.get(position).getBank_account_number()));
        // The listener is set again on every bind. This way a recycled button acts on the account
        // at its current position, not the one it was first bound to.
        holder.btnSubmitDeleteBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is fetched when the button is pressed and held as final, so the
                // dialog's yes handler deletes exactly that account.
                final BankAccountListModel bankAccountListModel = walletBankModelList.get(position);
                new AlertDialog.Builder(mContext)
                        .setMessage(mContext.getResources().getString(R.string.delete_bank))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                CallDeleteBankAPI(bankAccountListModel);
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        return view;
    }

    /**
     * Expects a non-null number. When the number is longer than four characters, it returns the
     * last four; for example, "98765" gives "8765".
     */
    private String getLastForDigit(String bankAccountNumber) {
        if (bankAccountNumber.length() > 4) {
            String lastFour = bankAccountNumber.substring(bankAccountNumber.length() - 4);
            return lastFour;
        } else {
            // Four digits or fewer: show the number as it is
            return bankAccountNumber;
        }
    }

    /**
     * Builds the request body as JSON. If a put fails, the exception is only printed and the
     * request is still sent with the fields added up to that point.
     */
    private void CallDeleteBankAPI(final BankAccountListModel bankAccountListModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(mContext, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            jsonObject.put(Constants.WALLET_MERCHANT_CODE, bankAccountListModel.getMerchant_code());
            jsonObject.put(Constants.WALLET_BANK_ACCOUNT_NUMBER, bankAccountListModel.getBank_account_number());
            jsonObject.put(Constants.WALLET_BANK_CODE, bankAccountListModel.getBank_code());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            NetworkManager<String> networkManager = new NetworkManager<String>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean status, ResponseClass responseClass, int statusCode) {
                    String response = responseClass.getCompletePacket();
                    try {
                        JSONObject jObject = new JSONObject(response);
                        // A response without a code field takes the error branch, since optString
                        // then gives a value that does not match "200".
                        String Code = jObject.optString("code");
                        String Message = jObject.optString("message");
                        if (Code.equalsIgnoreCase("200")) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                            alertDialog.setTitle(R.string.app_name);
                            alertDialog.setMessage(Message);
                            // Only the OK button navigates. Dismissing this cancelable dialog
                            // another way leaves the user on the current screen.
                            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Utils.startActivity(mContext, ToupUpActivity.class);
                                }
                            });
                            alertDialog.setCancelable(true);
                            alertDialog.show();

                        } else {
                            Utils.SingleButtonAlert(mContext, Message);
                        }

                    } catch (Exception ex) {
                        Toast.makeText(mContext, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean status, String statusMessage, int statusCode) {
                    Utils.showCenterToast(mContext, statusMessage);
                }
            });
            // The body goes out as a JSON string in the URL-encoded POST mode from Constants. The
            // progress text and the remaining arguments are handed to NetworkManager as given.
            networkManager.callAPIJson(mContext, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-wallet.example/xtendit/api/remove-bank-account.php", jsonObject.toString(), "Loading...", true, 5);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
