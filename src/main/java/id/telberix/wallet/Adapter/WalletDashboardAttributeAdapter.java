/*
 * Shows one row per purchasable wallet product, with its name, a price formatted with dots as
 * thousands separators, and an image. Each row has two buttons, an instalment (EMI) purchase and a
 * full payment; both read the saved available balance and compare it against the product price
 * before acting. Product details and flags are handed to the next screen through Utils.saveData
 * keys, not through Intent extras. A full payment that the balance covers posts a buy request
 * straight away; otherwise a confirmation dialog leads to the purchase or top-up screen. A
 * non-empty purchased_id hides both buttons.
 */
package id.telberix.wallet.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.AttributPurchase.PurchaseEntityActivity;
import id.telberix.wallet.Model.WalletDashbaordAttributeModel;
import id.telberix.wallet.ToupUpActivity;
import id.telberix.wallet.WalletDashboard;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletDashboardAttributeAdapter extends RecyclerView.Adapter<WalletDashboardAttributeAdapter.MyViewHolder> {
    /**
     * Holds the same list reference the caller passed in; rows are read from it by position and
     * getItemCount reports its size.
     */
    private ArrayList<WalletDashbaordAttributeModel> attributeModels;
    /**
     * context is used for saved data, resources, dialogs and starting activities; a non-empty
     * purchased_id hides the purchase buttons in every bound row.
     */
    Context context;String purchased_id;RecyclerView listViewWalletAttribute;
    public WalletDashboardAttributeAdapter(ArrayList<WalletDashbaordAttributeModel> attributeModels,
                                           Context context,RecyclerView listViewWalletAttribute,String purchased_id) {
        this.attributeModels = attributeModels;
        this.context = context;
        this.purchased_id=purchased_id;
        this.listViewWalletAttribute=listViewWalletAttribute;
    }

    /**
     * Caches each row's child views so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView txtproductname;
        ImageView imgJacket;ProgressBar pbAttribute;
        ImageView txtAttributePayInFull,txtAttributeEarningEMI;
        TextView txtproductdetail;

        MyViewHolder(View view) {
            super(view);
            txtproductname = view.findViewById(R.id.txtproductname);
            imgJacket=view.findViewById(R.id.imgJacket);
            pbAttribute = view.findViewById(R.id.pbAttribute);
            txtAttributePayInFull=view.findViewById(R.id.txtAttributePayInFull);
            txtAttributeEarningEMI=view.findViewById(R.id.txtAttributeEarningEMI);
            txtproductdetail=view.findViewById(R.id.txtproductdetail);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_wallet_dashboard_attribute,parent,false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listeners below can capture the row's model.
        final WalletDashbaordAttributeModel walletDashbaordAttributeModels = attributeModels.get(position);

        // Grouping separator is forced to '.', so an amount of 1500000 is shown as "1.500.000"
        // whatever the device locale.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator('.');
        DecimalFormat formatter = new DecimalFormat("#,###", symbols);
        // The amount must parse as a plain integer here; a non-numeric amount throws
        // NumberFormatException during binding.
        int i = Integer.parseInt(walletDashbaordAttributeModels.getAmount()+"");

        holder.txtproductdetail.setText("Rp."+"\t"+   formatter.format( i));
        holder.txtproductname.setText(walletDashbaordAttributeModels.getName());
        // Only hides the buttons; nothing in this method sets them visible again.
        if(!Utils.isEmptyString(purchased_id)){
            holder.txtAttributePayInFull.setVisibility(View.GONE);
            holder.txtAttributeEarningEMI.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(walletDashbaordAttributeModels.getImage_url())) {
            Utils.setImage(context, holder.imgJacket, holder.pbAttribute, walletDashbaordAttributeModels.getImage_url());
        }

        else{
            // With no image URL the progress bar is hidden and the drawable is cleared, so a
            // recycled row does not keep the previous product's picture.
            holder.pbAttribute.setVisibility(View.GONE);
            holder.imgJacket.setImageDrawable(null);
        }


        // Instalment purchase: never calls the API, it always leads to PurchaseEntityActivity,
        // either directly or after the shortfall dialog.
        holder.txtAttributeEarningEMI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is read from saved data on every click, so the latest stored value
                // is used rather than one captured at bind time.
                Integer available_balance=Integer.valueOf(Utils.replaceDotToString(Utils.getSavedData(context,"available_balance")));
                Integer productAmount=Integer.valueOf(Utils.replaceDotToString(walletDashbaordAttributeModels.getAmount()));
                // 150000 is the minimum balance needed before a purchase
                Integer finalAmount=productAmount-150000;
                // Checked first, so a low balance shows the alert even when the product would be
                // affordable.
                if(available_balance<150000){
                    Utils.SingleButtonAlert(context,context.getResources().getString(R.string.alert_atleast));
                }
                else if(productAmount<available_balance){
                    Utils.saveData(context,Constants.PURCHASE_ATTRIBUTE_NAME,walletDashbaordAttributeModels.getName());
                    Utils.saveData(context,Constants.PURCHASE_ATTRIBUTE_AMOUNT,productAmount+"");
                    Utils.saveData(context,Constants.PURCHASE_ATTRIBUTE_ID,walletDashbaordAttributeModels.getId());
                    Utils.saveData(context,Constants.PURCHASE_ATTRIBUTE_DESC,walletDashbaordAttributeModels.getDescription());
                    // Flag "1" tells the purchase screen the balance covers the full product
                    // amount.
                    Utils.saveData(context,Constants.AVAILABLE_BALANCE_AMOUNT_GREATER_THEN_PRODUCT,"1");
                    Intent intent=new Intent(context,PurchaseEntityActivity.class);
                    context.startActivity(intent);
                }
                else{
                    // The dialog builds its own formatter with the same '.' grouping used for the
                    // row price.
                    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
                    symbols.setGroupingSeparator('.');
                    DecimalFormat formatter = new DecimalFormat("#,###", symbols);

                    // The whole message is placed in a custom title TextView, so the dialog has no
                    // separate message body.
                    TextView tv = new TextView(context);
                    tv.setText(context.getResources().getString(R.string.withdraw_amount_from_minus_purchase)
                            +"\n\n"+context.getResources().getString(R.string.Product_Amount1)+"\t\t"+formatter.format(productAmount)
                            +"\n"+context.getResources().getString(R.string.Available_balance1)+"\t\t"+ formatter.format(available_balance)
                            +"\n"+context.getResources().getString(R.string.Final_Amount1)+"\t\t"+ formatter.format(finalAmount)+"\n");
                    tv.setTextSize(18);
                    tv.setPadding(50, 30, 20, 30);

                    AlertDialog.Builder adb = new AlertDialog.Builder(context);

                    adb.setCustomTitle(tv);
                    adb.setCancelable(true);
                    adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.saveData(context,Constants.PURCHASE_ATTRIBUTE_NAME,walletDashbaordAttributeModels.getName());
                            // Saves finalAmount, not the product price. With product 500000 and
                            // balance 200000 the saved amount is 350000 (500000 - 150000).
                            Utils.saveData(context,Constants.PURCHASE_ATTRIBUTE_AMOUNT,finalAmount+"");
                            Utils.saveData(context,Constants.PURCHASE_ATTRIBUTE_ID,walletDashbaordAttributeModels.getId());
                            Utils.saveData(context,Constants.PURCHASE_ATTRIBUTE_DESC,walletDashbaordAttributeModels.getDescription());
                            // Flag "0" marks that the balance did not cover the product.
                            Utils.saveData(context,Constants.AVAILABLE_BALANCE_AMOUNT_GREATER_THEN_PRODUCT,"0");
                            Intent intent=new Intent(context, PurchaseEntityActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining only closes the dialog; nothing is saved.
                            dialog.cancel();
                        }
                    });
                    adb.create().show();
                }

            }
        });
        
        // Full payment: the API call is made only when the product costs less than the balance;
        // otherwise the user is offered a top-up.
        holder.txtAttributePayInFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer available_balance=Integer.valueOf(Utils.replaceDotToString(Utils.getSavedData(context,"available_balance")));
              Integer productAmount=Integer.valueOf(Utils.replaceDotToString(walletDashbaordAttributeModels.getAmount()));
                // Here finalAmount is the shortfall. With product 500000 and balance 200000 it is
                // 300000, the amount shown and later saved for top-up.
                Integer finalAmount=productAmount-available_balance;
                if(available_balance<150000){
                    Utils.SingleButtonAlert(context,context.getResources().getString(R.string.alert_atleast));
                }
                else if(productAmount<available_balance){
                    CallFullPaymentPurchaseAPI(walletDashbaordAttributeModels);
                }
                else{
                    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
                    symbols.setGroupingSeparator('.');
                    DecimalFormat formatter = new DecimalFormat("#,###", symbols);

                    TextView tv = new TextView(context);
                    tv.setText(context.getResources().getString(R.string.withdraw_amount_from_available_balance)
                            +"\n\n"+context.getResources().getString(R.string.Product_Amount1)+"\t\t"+formatter.format(productAmount)
                            +"\n"+context.getResources().getString(R.string.Available_balance1)+"\t\t"+ formatter.format(available_balance)
                            +"\n"+context.getResources().getString(R.string.Final_Amount1)+"\t\t"+ formatter.format(finalAmount)+"\n");
                    tv.setTextSize(18);
                    tv.setPadding(50, 30, 20, 30);

                    AlertDialog.Builder adb = new AlertDialog.Builder(context);

                    adb.setCustomTitle(tv);
                    adb.setCancelable(true);
                    adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // These saved keys carry the pending full-payment purchase to
                            // ToupUpActivity; pending_amount keeps the full product price, while
                            // FINAL_AMOUNT keeps only the shortfall.
                            Utils.saveData(context,"purchaseProduct","purchaseProduct");
                            Intent intent=new Intent(context,ToupUpActivity.class);
                            Utils.saveData(context,"product_id",walletDashbaordAttributeModels.getId());
                            Utils.saveData(context, Constants.FINAL_AMOUNT,finalAmount+"");
                            Utils.saveData(context,"is_emi","0");
                            Utils.saveData(context, "emi_option","1");
                            Utils.saveData(context,"pending_amount",walletDashbaordAttributeModels.getAmount()+"");
                            Utils.saveData(context,"setPurchase",true+"");
                            context.startActivity(intent);
                        }
                    });
                    adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    adb.create().show();
                }

            }
        });

    }

    /**
     * Builds the full-payment request body and posts it through NetworkManager; the result is
     * shown to the user in the callbacks.
     */
    private void CallFullPaymentPurchaseAPI(WalletDashbaordAttributeModel walletDashbaordAttributeModels) {
        JSONObject jsonObjectFullPay = new JSONObject();
        try {
            // Identifies the buyer by the saved driver mobile number with the driver user type.
            jsonObjectFullPay.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(context, Constants.LOGIN_DRIVER_MOBILE));
            jsonObjectFullPay.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            jsonObjectFullPay.put("product_id", walletDashbaordAttributeModels.getId());
            jsonObjectFullPay.put("is_emi", "0");
            jsonObjectFullPay.put("emi_option", "1");
            // The whole product amount is deducted from the balance, so pending_amount is "0" and
            // is_emi is "0".
            jsonObjectFullPay.put("deduct_from_available_balance", walletDashbaordAttributeModels.getAmount()+"");
            jsonObjectFullPay.put("pending_amount", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            NetworkManager<ArrayList> aClass = new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass responseClass,
                                      int requestCode) {
                    // The raw response text is parsed here, so NetworkManager's generic ArrayList
                    // type plays no part in reading the result.
                    String responseBody = responseClass.getCompletePacket();
                    try {
                        JSONObject jsonResponse = new JSONObject(responseBody);
                        String code = jsonResponse.optString("code");
                        String message = jsonResponse.optString("message");
                        // Only code "200" (case-insensitive) counts as success; any other code,
                        // including an empty one, shows the server message in an alert.
                        if (code.equalsIgnoreCase("200")) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(message);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Pressing OK opens the wallet dashboard; cancelling the
                                    // dialog stays on the current screen.
                                    Intent intent = new Intent(context, WalletDashboard.class);
                                    context.startActivity(intent);
                                }
                            });
                            builder.setCancelable(true);
                            builder.show();

                        } else {
                            Utils.SingleButtonAlert(context, message);
                        }
                    } catch (Exception e) {

                        // A response that is not valid JSON ends up here and is shown as a long
                        // toast of the exception message.
                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean isSuccess, String errorMessage, int requestCode) {
                    // Transport failures show NetworkManager's error text in a centred toast, with
                    // no retry.
                    Utils.showCenterToast(context, errorMessage);
                }
            });
            // The JSON text is sent using the URL-encoded POST mode from Constants, with a
            // "Loading..." message passed alongside.
            aClass.callAPIJson(context, Constants.VAL_POST_URL_ENCODED, "https://webapp.wallet-service.example/xtendit/api/product/buy-product.php", jsonObjectFullPay.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed to the constructor.
        return attributeModels.size();
    }

}
