/*
 * Turns top-up wallet history records into ListView rows showing date, HTML-rendered amount,
 * payment status, transaction id and top-up payment mode. Rows are recycled through a ViewHolder
 * in the view tag. That holder also keeps the status TextView's original colours, so a recycled
 * row that was tinted green for a completed record can be put back to normal. The list given to
 * the constructor is read directly by getCount, getItem and getView.
 */
package id.telberix.wallet.Historyfragment.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.telberix.R;
import id.telberix.wallet.Historyfragment.model.TopupWalletHistoryModel;

import java.util.ArrayList;

public class TopupWalletHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Refers to the caller's list, so the rows follow its current contents.
     */
    private ArrayList<TopupWalletHistoryModel> withdrawWalletHistoryModels = null;
    /**
     * Snapshot taken when the adapter is built; it does not see later additions to the caller's
     * list.
     */
    private ArrayList<TopupWalletHistoryModel> arraylist;

    public TopupWalletHistoryAdapter(Context context, ArrayList<TopupWalletHistoryModel> withdrawWalletHistoryModel) {
        mContext = context;
        this.withdrawWalletHistoryModels = withdrawWalletHistoryModel;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(withdrawWalletHistoryModel);
    }
    public class ViewHolder {
        TextView txtTopupWalletHistoryDate, txtTopupWalletHistoryAmount, txtTopupWalletHistoryPaymentMode, txtTopupWalletHistoryTranID,txt_amount ;
        // Layout colour of the status text, restored when a recycled row is not completed
        ColorStateList defaultPaymentModeColors;
    }

    @Override
    public int getCount() {
        return withdrawWalletHistoryModels.size();
    }

    @Override
    public TopupWalletHistoryModel getItem(int position) {
        return withdrawWalletHistoryModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id equals position, so it moves with the record if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row_topup_wallet_history, null);
            holder.txtTopupWalletHistoryDate = view.findViewById(R.id.txtTopupWalletHistoryDate);
            holder.txtTopupWalletHistoryAmount = view.findViewById(R.id.txtTopupWalletHistoryAmount);
            holder.txtTopupWalletHistoryPaymentMode = view.findViewById(R.id.txtTopupWalletHistoryPaymentMode);
            holder.txtTopupWalletHistoryTranID = view.findViewById(R.id.txtTopupWalletHistoryTranID);
            holder.txt_amount = view.findViewById(R.id.txt_amount);
            // Captured right after inflation, before any setTextColor call, so it holds the
            // colours from the layout and not a tint left by an earlier record.
            holder.defaultPaymentModeColors = holder.txtTopupWalletHistoryPaymentMode.getTextColors();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.txtTopupWalletHistoryDate.setText(withdrawWalletHistoryModels.get(position).getDate_time());
        // Parses the amount as HTML so markup is rendered; the mode-taking overload is available
        // only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.txtTopupWalletHistoryAmount.setText(Html.fromHtml(withdrawWalletHistoryModels.get(position).getAmount(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.txtTopupWalletHistoryAmount.setText(Html.fromHtml(withdrawWalletHistoryModels.get(position).getAmount()));
        }
        // Despite its name this TextView shows the payment status, which the colour check below
        // relies on.
        holder.txtTopupWalletHistoryPaymentMode.setText(withdrawWalletHistoryModels.get(position).getPayment_status());
        holder.txtTopupWalletHistoryTranID.setText(withdrawWalletHistoryModels.get(position).getTranscation_id());
        // The match ignores case, so "completed" or "Completed" also turns the status green.
        // Example: row 0 is COMPLETED and turns green; when its view is reused for a PENDING
        // record, the else branch restores the saved layout colours.
        if(withdrawWalletHistoryModels.get(position).getPayment_status().equalsIgnoreCase("COMPLETED")){
            holder.txtTopupWalletHistoryPaymentMode.setTextColor(mContext.getResources().getColor(R.color.button_green_background));
        } else {
            holder.txtTopupWalletHistoryPaymentMode.setTextColor(holder.defaultPaymentModeColors);
        }
        // txt_amount receives the top-up payment mode, not the amount.
        holder.txt_amount.setText(withdrawWalletHistoryModels.get(position).getTopup_payment_mode());
        return view;
    }
}
