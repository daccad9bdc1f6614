/*
 * Lists bonus entries, one row per BonusModel, with its date and point value. The date is
 * formatted as day/month/four-digit year, and the points are coloured green when zero or above and
 * red when negative. The adapter only reads the caller's list.
 */
package id.telberix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.model.BonusModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class BonusAdapter extends RecyclerView.Adapter<BonusAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<BonusModel> orderList;

    public BonusAdapter(Context mContext, ArrayList<BonusModel> orderList) {
        this.mContext = mContext;
        this.orderList = orderList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public
        @BindView(R.id.txtDate)
        TextView txtDate;
        public
        @BindView(R.id.txtPoints)
        TextView txtPoints;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public BonusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bonus_list_row, parent, false);
        return new BonusAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BonusAdapter.MyViewHolder holder, int position) {
        BonusModel model = orderList.get(position);

        /* Date format change */
        SimpleDateFormat sdfNew = new SimpleDateFormat("dd/MM/yyyy");
        // SimpleDateFormat.format accepts a Date or a Number (read as epoch milliseconds) and
        // gives two-digit day and month with a four-digit year.
        String bonusDate = sdfNew.format(model.getBonusDate());
        holder.txtDate.setText(bonusDate);

        // Zero counts as non-negative, so a row with 0 points shows green.
        if (model.getBonusPoints() >= 0) {
            holder.txtPoints.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            holder.txtPoints.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // Appending "" turns the number into text; a bare int passed to setText would be taken as
        // a string resource id.
        holder.txtPoints.setText(model.getBonusPoints()+"");
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }
}
