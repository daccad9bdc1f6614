/*
 * Shows a list of PurchaseEmiModel rows, each with an amount, a date and one of three status
 * widgets, and lets the user pay a row. getView fills a cached holder per row and picks the widget
 * from the row's date and status fields. The pay button compares the saved "earning" value with
 * the row amount and, if it is large enough, calls PayEmiManually, which posts the row's order id
 * and id to the server. On a "200" reply it shows the server message and opens WalletDashboard;
 * other replies show the message in an alert.
 */
package id.telberix.wallet.AttributPurchase.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import id.telberix.R;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Historyfragment.model.PurchaseEmiModel;
import id.telberix.wallet.WalletDashboard;
import id.telberix.wallet.fontWallet.WalletBoldButton;
import id.telberix.wallet.fontWallet.WalletBoldTextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributeEMIAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater inflater;
    private ArrayList<PurchaseEmiModel> attributeEMIModelArrayList;
    private ArrayList<PurchaseEmiModel> arraylist;

    /**
     * The list is kept by reference and read on every getCount, getItem and getView call, so edits
     * to the caller's list show up in later rows; arraylist instead gets its own copy of the
     * entries as they were at construction.
     */
    public AttributeEMIAdapter(Context mContext, ArrayList<PurchaseEmiModel> attributeEMIModelArrayList) {
        this.mContext = mContext;
        this.attributeEMIModelArrayList = attributeEMIModelArrayList;
        inflater = LayoutInflater.from(this.mContext);
        this.arraylist = new ArrayList<PurchaseEmiModel>();
        this.arraylist.addAll(attributeEMIModelArrayList);
    }

    /**
     * Holds the row's views so findViewById runs once per inflated row; recycled rows read it back
     * from the view tag.
     */
    public class ViewHolder {

        WalletBoldButton btnAttributePay;
        WalletBoldTextView textEmiDate, textEmiAmount;
        RelativeLayout relAttributeButton, relAttributeButtonDisable;
        LinearLayout relAttributePaid;

    }

    @Override
    public int getCount() {
        return attributeEMIModelArrayList.size();
    }

    @Override
    public PurchaseEmiModel getItem(int position) {
        return attributeEMIModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow list order rather than the entry itself.
        return position;
    }


    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        AttributeEMIAdapter.ViewHolder holder;
        // Only a new row is inflated and tagged; a recycled view already carries its holder.
        if (view == null) {
            holder = new AttributeEMIAdapter.ViewHolder();
            view = inflater.inflate(R.layout.row_attribute_emi, null);
            holder.btnAttributePay = (WalletBoldButton) view.findViewById(R.id.btnAttributePay);
            holder.textEmiDate = (WalletBoldTextView) view.findViewById(R.id.textEmiDate);
            holder.textEmiAmount = (WalletBoldTextView) view.findViewById(R.id.textEmiAmount);
            holder.relAttributeButton = (RelativeLayout) view.findViewById(R.id.relAttributeButton);
            holder.relAttributeButtonDisable = (RelativeLayout) view.findViewById(R.id.relAttributeButtonDisable);
            holder.relAttributePaid = (LinearLayout) view.findViewById(R.id.relAttributePaid);

            view.setTag(holder);
        } else {
            holder = (AttributeEMIAdapter.ViewHolder) view.getTag();
        }

        holder.textEmiAmount.setText("Rp.\t" + attributeEMIModelArrayList.get(position).getEmi_amount());
        holder.textEmiDate.setText(attributeEMIModelArrayList.get(position).getCreate_at());
        // Each branch sets all three widgets, since a recycled row keeps the visibility from its
        // last use. The pay button shows only when the next date equals the create date ignoring
        // case and status is "0"; the paid marker needs status "1" and status text "Paid";
        // anything else, for example status "1" with status text "Pending", shows the disabled
        // button.
        if (attributeEMIModelArrayList.get(position).getEmi_next_date().equalsIgnoreCase(attributeEMIModelArrayList.get(position).getCreate_at()) && attributeEMIModelArrayList.get(position).getStatus().equalsIgnoreCase("0")) {
            holder.relAttributePaid.setVisibility(View.GONE);
            holder.relAttributeButton.setVisibility(View.VISIBLE);
            holder.relAttributeButtonDisable.setVisibility(View.GONE);

        } else if (attributeEMIModelArrayList.get(position).getStatus().equalsIgnoreCase("1") && attributeEMIModelArrayList.get(position).getStatus_text().equalsIgnoreCase("Paid")) {
            holder.relAttributePaid.setVisibility(View.VISIBLE);
            holder.relAttributeButton.setVisibility(View.GONE);
            holder.relAttributeButtonDisable.setVisibility(View.GONE);
        } else {
            holder.relAttributePaid.setVisibility(View.GONE);
            holder.relAttributeButton.setVisibility(View.GONE);
            holder.relAttributeButtonDisable.setVisibility(View.VISIBLE);

        }
        // A fresh listener is set on each bind, replacing the one from the row's earlier position,
        // so a click always uses this call's position.
        holder.btnAttributePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Double.parseDouble throws NullPointerException for null and
                // NumberFormatException for non-numeric text, and neither is caught here.
                double check_earned_amount = Double.parseDouble(Utils.getSavedData(mContext, "earning"));
                double earned_amount = Double.parseDouble(attributeEMIModelArrayList.get(position).getEmi_amount());
                // Equal values pass: with earning 1500 and an amount of 1500 the payment goes
                // ahead, while an earning of 1499.5 shows the insufficient balance alert.
                if (check_earned_amount>=earned_amount){
                    Utils.progressDialog(mContext, "");
                    PayEmiManually(attributeEMIModelArrayList.get(position).getOrder_id(), attributeEMIModelArrayList.get(position).getId());

                }else{
                    Utils.SingleButtonAlert(mContext,mContext.getResources().getString(R.string.Insufficient_Balance));
                }
            }
        });
        return view;
    }

    /**
     * Sends the user type, the saved driver mobile, the order id and the row id as a URL-encoded
     * POST with request code 0.
     */
    public void PayEmiManually(String order_id, String id) {
        JSONObject jObjMain = new JSONObject();
        try {
            jObjMain.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            jObjMain.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(mContext, Constants.LOGIN_DRIVER_MOBILE));
            jObjMain.put(Constants.EMI_ORDER_ID, order_id);
            jObjMain.put(Constants.EMI_ID, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<ArrayList<String>>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean result, ResponseClass response, int requestCode) {
                    // Closes the progress dialog opened by the click handler before the reply is
                    // read, so both outcomes below leave it closed.
                    Utils.dismissProgressDialog();
                    String completePacket = response.getCompletePacket();
                    try {
                        JSONObject jObjMain = new JSONObject(completePacket);
                        String code = jObjMain.optString("code");
                        String message = jObjMain.optString("message");
                        // Only code "200" counts as success; optString gives "" for a missing key,
                        // so a reply without a message shows empty text.
                        if (code.equalsIgnoreCase("200")) {
                            Utils.showCenterToast(mContext, message);
                            Utils.startActivity(mContext, WalletDashboard.class);
                        } else {
                            Utils.SingleButtonAlert(mContext, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(boolean result, String errorMessage, int requestCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-wallet.example/product/pay-emi.php",
                    jObjMain.toString(), "Loading...", true, 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


}
