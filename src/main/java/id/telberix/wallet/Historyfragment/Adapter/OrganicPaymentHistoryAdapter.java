/*
 * Binds a list of organic payment history records to ListView rows, one row per record showing its
 * date, amount, transaction status and transaction id. The ListView calls getCount and getItem to
 * size and index the list, then getView for each visible row. getView reuses recycled rows through
 * a ViewHolder kept in the view's tag, so the four view lookups run only when a row is first
 * inflated.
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
import id.telberix.wallet.Historyfragment.model.OrganicPaymentHistoryModel;

import java.util.ArrayList;

public class OrganicPaymentHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Shares the caller's list by reference, so count, items and row text follow whatever that
     * list holds when the ListView asks.
     */
    private ArrayList<OrganicPaymentHistoryModel> OrganicPaymentHistoryModels = null;
    /**
     * Copy of the records taken at construction; later changes to the caller's list do not reach
     * it.
     */
    private ArrayList<OrganicPaymentHistoryModel> arraylist;

    public OrganicPaymentHistoryAdapter(Context context, ArrayList<OrganicPaymentHistoryModel> OrganicPaymentHistoryModels) {
        mContext = context;
        this.OrganicPaymentHistoryModels = OrganicPaymentHistoryModels;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(OrganicPaymentHistoryModels);
    }
    public class ViewHolder {
        TextView txtOrganicPaymentHistoryDate, txtOrganicPaymentHistoryAmount, txtOrganicPaymentHistoryStatus, txtOrganicPaymentHistoryTranID;
    }

    @Override
    public int getCount() {
        return OrganicPaymentHistoryModels.size();
    }

    @Override
    public OrganicPaymentHistoryModel getItem(int position) {
        return OrganicPaymentHistoryModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not stay with a record if the list is
        // reordered or changed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means no recycled row is available, so a new row is inflated and its
        // TextViews are looked up once and cached in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row_organic_payment_history, null);
            holder.txtOrganicPaymentHistoryDate = view.findViewById(R.id.txtOrganicPaymentHistoryDate);
            holder.txtOrganicPaymentHistoryAmount = view.findViewById(R.id.txtOrganicPaymentHistoryAmount);
            holder.txtOrganicPaymentHistoryStatus = view.findViewById(R.id.txtOrganicPaymentHistoryStatus);
            holder.txtOrganicPaymentHistoryTranID = view.findViewById(R.id.txtOrganicPaymentHistoryTranID);
            view.setTag(holder);
        } else {
            // A recycled row still shows an older record's text, so every field is set again
            // below.
            holder = (ViewHolder) view.getTag();
        }
        holder.txtOrganicPaymentHistoryDate.setText(OrganicPaymentHistoryModels.get(position).getDate_time());
        // The amount string is parsed as HTML, so markup in it is rendered; the two-argument
        // fromHtml exists only from Android N (API 24), and older versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.txtOrganicPaymentHistoryAmount.setText(Html.fromHtml(OrganicPaymentHistoryModels.get(position).getAmount(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.txtOrganicPaymentHistoryAmount.setText(Html.fromHtml(OrganicPaymentHistoryModels.get(position).getAmount()));
        }
        holder.txtOrganicPaymentHistoryStatus.setText(OrganicPaymentHistoryModels.get(position).getStatus_trans());
        holder.txtOrganicPaymentHistoryTranID.setText(OrganicPaymentHistoryModels.get(position).getTranscation_id());
        return view;
    }
}
