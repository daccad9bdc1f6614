/*
 * Feeds a list of Sealog earning wallet history records into ListView rows, each showing date,
 * amount, payment mode and transaction id. getCount and getItem read the shared list, and getView
 * fills one row per call. New rows are inflated only when no recycled view is passed in; otherwise
 * the ViewHolder cached in the tag is reused and all four fields are overwritten.
 */
package id.telberix.wallet.Historyfragment.Adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.telberix.R;
import id.telberix.wallet.Historyfragment.model.SealogEarningWalletHistoryModel;

import java.util.ArrayList;

public class SealogEarningHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Set to the constructor's paymentPendingHistoryModel list by reference, so the adapter always
     * reads that list's current contents.
     */
    private ArrayList<SealogEarningWalletHistoryModel> sealogEarningWalletHistoryModels = null;
    /**
     * Independent copy made at construction; edits to the caller's list after that are not
     * reflected here.
     */
    private ArrayList<SealogEarningWalletHistoryModel> arraylist;

    public SealogEarningHistoryAdapter(Context context, ArrayList<SealogEarningWalletHistoryModel> paymentPendingHistoryModel) {
        mContext = context;
        this.sealogEarningWalletHistoryModels = paymentPendingHistoryModel;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(paymentPendingHistoryModel);
    }
    public class ViewHolder {
        TextView textPaymentModeSealogEarning, textAmountSealogEarning, textDateSealogEarning, txtSealogEarningWalletHistoryTranID;
    }

    @Override
    public int getCount() {
        return sealogEarningWalletHistoryModels.size();
    }

    @Override
    public SealogEarningWalletHistoryModel getItem(int position) {
        return sealogEarningWalletHistoryModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the row id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Inflation and the findViewById calls happen once per new row; recycled rows skip
        // straight to the cached holder.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row_sealog_earning_history, null);
            holder.textPaymentModeSealogEarning = (TextView) view.findViewById(R.id.textPaymentModeSealogEarning);
            holder.textAmountSealogEarning = (TextView) view.findViewById(R.id.textAmountSealogEarning);
            holder.textDateSealogEarning = (TextView) view.findViewById(R.id.textDateSealogEarning);
            holder.txtSealogEarningWalletHistoryTranID = view.findViewById(R.id.txtSealogEarningWalletHistoryTranID);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.textDateSealogEarning.setText(sealogEarningWalletHistoryModels.get(position).getDate_time());
        // The amount text may carry HTML markup that is rendered; FROM_HTML_MODE_LEGACY is used on
        // API 24 and up, where that overload exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.textAmountSealogEarning.setText(Html.fromHtml(sealogEarningWalletHistoryModels.get(position).getAmount(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.textAmountSealogEarning.setText(Html.fromHtml(sealogEarningWalletHistoryModels.get(position).getAmount()));
        }
        // The payment mode field replaces the status shown by other history rows.
        holder.textPaymentModeSealogEarning.setText(sealogEarningWalletHistoryModels.get(position).getPayment_mode());
        holder.txtSealogEarningWalletHistoryTranID.setText(sealogEarningWalletHistoryModels.get(position).getTranscation_id());
        return view;
    }
}
