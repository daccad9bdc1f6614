/*
 * Binds a list of withdraw history models to recycled row views for a list widget. getCount and
 * getItem read the list passed to the constructor. getView inflates a row only when no recycled
 * view is supplied, keeps its text views in a ViewHolder stored as the view's tag, and then fills
 * in the date, the HTML-rendered amount, the status and the transaction id for the position.
 * Status text turns green for "COMPLETED" in any letter case; otherwise it reverts to the colors
 * captured when the row was inflated, so a reused row does not stay green.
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
import id.telberix.wallet.Historyfragment.model.WithdrawWalletHistoryModel;

import java.util.ArrayList;

/**
 * List adapter for withdraw wallet history rows.
 */

public class WithdrawWalletHistoryAdapter extends BaseAdapter {

    /**
     * The list that backs count and item lookups; the adapter keeps the caller's reference rather
     * than a copy.
     */
    private ArrayList<WithdrawWalletHistoryModel> withdrawWalletHistoryModels;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * A snapshot copied in the constructor; later changes to the caller's list do not reach it.
     */
    private ArrayList<WithdrawWalletHistoryModel> arraylist;


    /**
     * Creates the adapter for the given withdraw history rows.
     *
     * @param mContext context used to inflate the rows
     */
    public WithdrawWalletHistoryAdapter(Context mContext, ArrayList<WithdrawWalletHistoryModel> withdrawWalletHistoryModels) {
        this.mContext = mContext;
        this.withdrawWalletHistoryModels = withdrawWalletHistoryModels;
        inflater = LayoutInflater.from(this.mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(withdrawWalletHistoryModels);


    }

    @Override
    public int getCount() {
        return withdrawWalletHistoryModels.size();
    }

    @Override
    public WithdrawWalletHistoryModel getItem(int i) {
        return withdrawWalletHistoryModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id only identifies an item while the list order
        // stays the same.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final View result;
        final ViewHolder viewHolder;
        // A null view means there is no recycled row to reuse, so the layout is inflated and its
        // views are looked up once; reused rows get them back from the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.row_withdraw_wallet_history, null);
            viewHolder.txtWithdrawWalletHistoryDate = view.findViewById(R.id.txtWithdrawWalletHistoryDate);
            viewHolder.txtWithdrawWalletHistoryAmount = view.findViewById(R.id.txtWithdrawWalletHistoryAmount);
            viewHolder.txtWithdrawWalletHistoryStatus = view.findViewById(R.id.txtWithdrawWalletHistoryStatus);
            // Captures the layout's own status colors before any setTextColor call, so the else
            // branch below can restore them when this row is later rebound.
            viewHolder.defaultStatusColors = viewHolder.txtWithdrawWalletHistoryStatus.getTextColors();
            viewHolder.txtWithdrawWalletHistoryTranID = view.findViewById(R.id.txtWithdrawWalletHistoryTranID);
            result = view;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            result = view;
        }


        viewHolder.txtWithdrawWalletHistoryDate.setText(withdrawWalletHistoryModels.get(position).getDate_time());

        // API 24 and above use the fromHtml overload that takes a mode, and older versions use the
        // single-argument form; either way, the amount string is parsed as HTML markup rather than
        // shown literally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.txtWithdrawWalletHistoryAmount.setText(Html.fromHtml(withdrawWalletHistoryModels.get(position).getAmount(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            viewHolder.txtWithdrawWalletHistoryAmount.setText(Html.fromHtml(withdrawWalletHistoryModels.get(position).getAmount()));
        }

        viewHolder.txtWithdrawWalletHistoryStatus.setText(withdrawWalletHistoryModels.get(position).getStatus_trans());
        viewHolder.txtWithdrawWalletHistoryTranID.setText(withdrawWalletHistoryModels.get(position).getTranscation_id());
        if (withdrawWalletHistoryModels.get(position).getStatus_trans().equalsIgnoreCase("COMPLETED")) {
            viewHolder.txtWithdrawWalletHistoryStatus.setTextColor(mContext.getResources().getColor(R.color.button_green_background));
        } else {
            // Rows are recycled, so a row that last showed a COMPLETED entry would otherwise keep
            // the green color for a different status.
            viewHolder.txtWithdrawWalletHistoryStatus.setTextColor(viewHolder.defaultStatusColors);
        }

        return result;
    }


    public class ViewHolder {
        TextView txtWithdrawWalletHistoryDate, txtWithdrawWalletHistoryAmount, txtWithdrawWalletHistoryStatus, txtWithdrawWalletHistoryTranID;
        ColorStateList defaultStatusColors;

    }

}
