/*
 * Shows the logged-in driver's order history as a list, or an empty-state text when there are no
 * orders. onCreateView inflates and binds the views, then initialize sets up the list and its tap
 * handling before starting the fetch. On success, the network callback parses the complete
 * response packet with Gson into orderList, and setData chooses between the list and the empty
 * text. orderList is shared state: the callback fills it, while setData and the tap listener read
 * it. Each resume resets the host screen's title.
 */
package id.telberix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.telberix.R;
import id.telberix.activity.Dashboard;
import id.telberix.activity.OrderDetailActi;
import id.telberix.adapter.OrdersAdapter;
import id.telberix.cmd.CmdFactory;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.OrdersModel;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.util.recycler_view_utilities.RecyclerItemClickListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class OrdersFragOld extends Fragment {
    private View view;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;

    private Context mContext;
    private OrdersAdapter mAdapter;
    /**
     * Null until the first successful response, then replaced whole by each one. Tap positions
     * index straight into it, so it must be the same list the adapter shows.
     */
    private ArrayList<OrdersModel> orderList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orders, container, false);
        // Binding has to follow the inflate and come before initialize, because initialize uses
        // rvOrders right away.
        ButterKnife.bind(this, view);
        // The host activity serves as the context for the layout manager, the network call, toasts
        // and intents.
        mContext = getActivity();
        initialize();
        return view;
    }

    private void initialize() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvOrders.setLayoutManager(layoutManager);
        rvOrders.setItemAnimator(new DefaultItemAnimator());

        // A tap at position p opens the detail screen, passing the order number of orderList entry
        // p under Constants.Order_Id.
        rvOrders.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, OrderDetailActi.class);
                intent.putExtra(Constants.Order_Id, orderList.get(position).getOrderNumber());
                startActivity(intent);
            }
        }));
        // Runs once per view creation, after the list is configured, so the results have a ready
        // RecyclerView to fill.
        callApi();
    }

    @Override
    public void onResume() {
        // After the base resume, the host is cast to Dashboard and its title is set to the orders
        // string, so the heading is restored whenever this fragment returns.
        super.onResume();
        ((Dashboard) getActivity()).title.setText(mContext.getResources().getString(R.string.orders));
    }

    private void callApi() {
        // The request body carries the stored user id, built through CmdFactory.
        JSONObject jsonObject = CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            // The manager is given the raw ArrayList.class, so onSuccess parses the packet again
            // below to get typed items.
            new NetworkManager<OrdersModel>(ArrayList.class, new NetworkManager.OnCallback<OrdersModel>() {
                @Override
                public void onSuccess(boolean isFromCache, ResponseClass data, int requestCode) {
                    // Only a successful response with a non-null payload is parsed; any other
                    // response shows the server's message in a toast and leaves the view as it
                    // was.
                    if(data.isSuccess() && data.getResponsePacket() != null) {
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds OrdersModel objects instead of generic maps.
                        Type listType = new TypeToken<ResponseClass<ArrayList<OrdersModel>>>() {
                        }.getType();
                        ResponseClass<ArrayList<OrdersModel>> mResponse = (new Gson()).fromJson(data.getCompletePacket(), listType);
                        orderList = mResponse.getResponsePacket();
                        setData();
                    } else {
                        Utils.showCenterToast(mContext, data.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isFromCache, String errorMessage, int requestCode) {
                    // The given errorMessage is not shown; the user sees a fixed text instead.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.freight-app.example/api/driver/historyOrderList", jsonObject.toString(),
                    "Loading...", true, AppUrls.REQUESTTAG_HISTORYORDERLIST);
        } catch (UnsupportedEncodingException e) {
            // An encoding error here is only printed, and the user sees nothing.
            e.printStackTrace();
        }
    }

    private void setData() {
        // A null or empty list hides the RecyclerView and shows txtEmpty; for example, zero orders
        // shows only the empty text.
        if(orderList != null && orderList.size() > 0) {
            // A fresh adapter is built for each load, replacing any earlier one.
            mAdapter = new OrdersAdapter(mContext, orderList);
            rvOrders.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            rvOrders.setVisibility(View.VISIBLE);
            txtEmpty.setVisibility(View.GONE);
        } else {
            rvOrders.setVisibility(View.GONE);
            txtEmpty.setVisibility(View.VISIBLE);
        }
    }
}
