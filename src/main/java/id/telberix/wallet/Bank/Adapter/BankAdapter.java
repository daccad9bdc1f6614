/*
 * Shows a searchable list of bank names; tapping a row opens AddBankAccountNoActivity with that
 * bank's code and name as extras. The adapter holds two lists. It displays the caller's own list
 * and rewrites that list on each filter call. It also keeps a private copy of the full list, taken
 * at construction, which filter rebuilds from.
 */
package id.telberix.wallet.Bank.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.telberix.R;
import id.telberix.wallet.Bank.AddBankAccountNoActivity;
import id.telberix.wallet.Bank.model.WalletBankModel;
import id.telberix.wallet.populate.Populate;

import java.util.ArrayList;
import java.util.Locale;

public class BankAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the same list object the caller passed in, not a copy, so filter also changes the
     * caller's list.
     */
    private ArrayList<WalletBankModel> walletBankModelList = null;
    /**
     * Full snapshot taken in the constructor; filter only reads from it and never changes it.
     */
    private ArrayList<WalletBankModel> arraylist;

    public BankAdapter(Context context, ArrayList<WalletBankModel> walletBankModels) {
        mContext = context;
        walletBankModelList = walletBankModels;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<WalletBankModel>();
        this.arraylist.addAll(walletBankModelList);
    }

    public class ViewHolder {
        TextView textwalletBankName;
    }

    @Override
    public int getCount() {
        return walletBankModelList.size();
    }

    @Override
    public WalletBankModel getItem(int position) {
        return walletBankModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row inflates row_bank and caches its TextView in a holder. A recycled row reuses
        // the holder stored as the view's tag, which avoids findViewById on every bind.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row_bank, null);
            holder.textwalletBankName = view.findViewById(R.id.textwalletBankName);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.textwalletBankName.setText(walletBankModelList.get(position).getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bankName = walletBankModelList.get(position).getName();
                Intent intent = new Intent(mContext, AddBankAccountNoActivity.class);
                // The bank code is looked up by name in the currently shown list through
                // Populate.getBankCode.
                intent.putExtra("bankCode", Populate.getBankCode(walletBankModelList, bankName));
                intent.putExtra("bankName", bankName);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    public void filter(String query) {
        // Matching is a case-insensitive substring test. For example, the query "CEN" becomes
        // "cen" and keeps a name such as "Central Bank". An empty query restores the whole
        // snapshot.
        query = query.toLowerCase(Locale.getDefault());
        walletBankModelList.clear();
        if (query.length() == 0) {
            walletBankModelList.addAll(arraylist);
        } else {
            for (WalletBankModel wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                    walletBankModelList.add(wp);
                }
            }
        }
        // Needed so the list view re-reads getCount and the rows after the list has been rewritten
        // in place.
        notifyDataSetChanged();
    }
}
