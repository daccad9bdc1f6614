/*
 * Shows refund candidates as rows, each with a full name, a bracketed user type and a button that
 * posts a refund request for that row's model. A tap runs from the listener set in getView into
 * CallRefundAPI. That method builds a JSON body from the row and from values stored earlier
 * through Utils.getSavedData, then sends it with NetworkManager. The result appears in a dialog,
 * an alert or a toast, and a confirmed refund leads on to WalletDashboard.
 */
package id.telberix.wallet.Refund.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import id.telberix.R;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Refund.Model.WalletRefundModel;
import id.telberix.wallet.WalletDashboard;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletRefundAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and also to host the result dialogs and toasts, so it needs to be an
     * Activity context for the AlertDialog to show.
     */
    Context mContext;
    LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy, backs getCount, getItem and getView; later changes to
     * it reach the rows once the adapter is notified.
     */
    private ArrayList<WalletRefundModel> walletRefundModelList = null;
    /**
     * A separate snapshot of the rows taken at construction, so later changes to
     * walletRefundModelList don't reach it.
     */
    private ArrayList<WalletRefundModel> arraylist;

    public WalletRefundAdapter(Context context, ArrayList<WalletRefundModel> refundModels) {
        mContext = context;
        this.walletRefundModelList = refundModels;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<WalletRefundModel>();
        this.arraylist.addAll(refundModels);
    }

    /**
     * Keeps a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView txtFullnameRefund, txtUserTypeRefund;
        Button btnWalletRefundAdapter;
    }

    @Override
    public int getCount() {
        return walletRefundModelList.size();
    }

    @Override
    public WalletRefundModel getItem(int position) {
        return walletRefundModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_wallet_refund, null);
            // Locate the views in row_wallet_refund
            holder.txtFullnameRefund = (TextView) convertView.findViewById(R.id.txtFullnameRefund);
            holder.txtUserTypeRefund = (TextView) convertView.findViewById(R.id.txtUserTypeRefund);
            holder.btnWalletRefundAdapter = (Button) convertView.findViewById(R.id.btnWalletRefundAdapter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Set the results into TextViews
        holder.txtFullnameRefund.setText(walletRefundModelList.get(position).getFull_name());
        holder.txtUserTypeRefund.setText("(" +walletRefundModelList.get(position).getUser_type()+")");


        // The listener is replaced on every bind, so a recycled row refunds the model at its
        // current position, not the one it showed before.
        holder.btnWalletRefundAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final WalletRefundModel model = (WalletRefundModel) walletRefundModelList.get(position);
                CallRefundAPI(model);

            }
        });
        return convertView;
    }

    /**
     * Only the user type and record id come from the row; the target mobile and amount are read
     * from the saved keys MobileNumberRefund and WalletAmountRefund, so these must be stored
     * before any row button is tapped.
     */
    private void CallRefundAPI(WalletRefundModel model) {

        final JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(mContext, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY,Constants.WALLET_DRIVER_VALUE);
            jsonObject.put(Constants.WALLET_TRANSFERT_USER_TYPE,model.getUser_type());
            jsonObject.put(Constants.WALLET_TRANSFERT_TO_MOBILE_NO_KEY,Utils.getSavedData(mContext,"MobileNumberRefund"));
            jsonObject.put(Constants.WALLET_TRANSFER_AMOUNT_KEY,Utils.getSavedData(mContext,"WalletAmountRefund"));
            jsonObject.put(Constants.WALLET_RECORD_ID,model.getRecord_id());

        } catch (JSONException e) {
            // A failed put is only logged, and the request below still goes out with whatever keys
            // were added before it.
            e.printStackTrace();
        }


        try {
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass responseClass, int code) {

                    // The whole response packet is parsed as JSON; a body that isn't JSON ends in
                    // the catch below and is shown as a toast.
                    String response = responseClass.getCompletePacket();

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        String status = jsonObject.optString("code");
                        String message = jsonObject.optString("message");


                        // Success means the code field equals the string 200. If the field is
                        // missing, optString returns an empty string, so the response takes the
                        // else alert with the server's message.
                        if (status.equalsIgnoreCase("200")) {

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

                            // set title
                            alertDialogBuilder.setTitle(R.string.app_name);

                            // set dialog message
                            alertDialogBuilder.setMessage(message);

                            // set positive button: OK
                            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // go to the wallet dashboard
                                    Utils.startActivity(mContext, WalletDashboard.class);
                                }
                            });
                            // set cancelable true
                            alertDialogBuilder.setCancelable(true);

                            // create alert dialog
                            AlertDialog alertDialog = alertDialogBuilder.create();

                            // show it
                            alertDialog.show();
                        }else {
                            Utils.SingleButtonAlert(mContext, message);
                        }

                    } catch (Exception ex) {
                        Toast.makeText(mContext,  ""+ex.getMessage(), Toast.LENGTH_LONG).show();
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onFailure(boolean isFailure, String errorMessage, int code) {
                    // Failures reported by NetworkManager show its error text in a centered toast.
                    Utils.showCenterToast(mContext, errorMessage);
                }
            }).callAPIJson(mContext, Constants.VAL_POST_URL_ENCODED, "https://webapp.wallet-service.example/xtendit/api/refund.php", jsonObject.toString(), "Loading...", true, 5);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
