/*
 * Loads and lists the driver's order history with a Volley form POST. onCreateView inflates the
 * data-bound layout and calls initialize, which sets up the list and runs the first callApi.
 * setUserVisibleHint repeats the load whenever the fragment becomes visible after its view exists.
 * The response's "data" array is turned into OrderListBean items in a new orderList, the not-found
 * text is toggled, and setData builds an adapter whose item clicks open AcceptVendorOrderActivity.
 * A single requestQueue is shared across loads and stopped in onDestroy.
 */
package id.telberix.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.PayloadBuilder;

import id.telberix.R;
import id.telberix.databinding.FragmentUpcomingBinding;
import id.telberix.loopjService.AppUrls;
import id.telberix.model.OrderListBean;
import id.telberix.organic.adapter.OrganicOrderHistoryAdapter;
import id.telberix.organic.order.AcceptVendorOrderActivity;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.util.recycler_view_utilities.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrganicOrderHistoryFrag extends Fragment implements View.OnClickListener {

    private FragmentUpcomingBinding binding;
    private Context mContext;
    private OrganicOrderHistoryAdapter mAdapter;
    private ArrayList<OrderListBean> orderList;
    private int position;

    /**
     * These hold the fields of the entry being parsed; each loop pass overwrites them, so
     * afterwards they hold only the last entry's values.
     */
    String orderNumber, discount_amount, shipping_charges, order_total, order_placed_at, order_status_text, order_status, createdAtDate, order_image_url;
    long createdAt;
    private AlertDialog reorderAlert;
    private PayloadBuilder builder;
    private MoEHelper helper;
    private View view;
    private RequestQueue requestQueue;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, container, false);
        view = binding.getRoot();
        mContext = getActivity();
        // The helper instance comes from the host activity.
        helper = MoEHelper.getInstance(getActivity());

        initialize();

        return view;
    }


    private void initialize() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvUpcoming.setLayoutManager(layoutManager);
        binding.rvUpcoming.setItemAnimator(new DefaultItemAnimator());

        // Taps that open a screen are handled by the adapter listener set in setData, not by this
        // touch listener.
        binding.rvUpcoming.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        }));
        callApi();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateView; callApi needs binding and mContext,
        // so it runs only once binding exists.
        if (isVisibleToUser && binding != null) {
            callApi();
        }
    }

    private void callApi() {
        // The progress dialog opens before the request is queued; both the success and error
        // listeners dismiss it first.
        Utils.progressDialog(mContext, "loading");
        StringRequest postLoginRequest = new StringRequest(Request.Method.POST,
                AppUrls.resolveUrl(mContext, "https://webapp.freight-app.example/sea-ladmin/index.php/api/v1/driver/order/history"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.dismissProgressDialog();
                        try {
                            // The list is replaced at the start of every response, so repeated
                            // loads do not pile up duplicate entries.
                            orderList = new ArrayList<>();
                            JSONObject data1 = new JSONObject(response);
                            // optString returns an empty string for a missing key, so a response
                            // without "code" takes the alert branch.
                            String code = data1.optString("code");
                            String message = data1.optString("message");

                            // The code is compared as text, so a JSON number 200 also matches,
                            // because optString turns it into "200".
                            if (code.equalsIgnoreCase("200")) {
                                // getJSONArray throws if "data" is missing or is not an array; the
                                // catch below only prints the error, so the list is not rebuilt.
                                JSONArray dataArray = data1.getJSONArray("data");
                                if (dataArray.length() > 0) {
                                    binding.txtOutsideeNotFound.setVisibility(View.GONE);
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject obj = dataArray.getJSONObject(i);
                                        orderNumber = obj.optString("order_number");
                                        discount_amount = obj.optString("discount_amount");
                                        shipping_charges = obj.optString("shipping_charges");
                                        order_total = obj.optString("order_total");
                                        order_placed_at = obj.optString("order_placed_at");
                                        order_status_text = obj.optString("order_status_text");
                                        order_status = obj.optString("order_status");
                                        createdAtDate = obj.optString("created_at");
                                        // The same key is read twice, once as text and once as a
                                        // long; optLong gives 0 for non-numeric text, so only the
                                        // text copy keeps such a value.
                                        createdAt = obj.optLong("created_at");
                                        order_image_url = obj.optString("order_image_url");

                                        OrderListBean orderListBeant = new OrderListBean();

                                        orderListBeant.setOrderNumber(orderNumber);
                                        orderListBeant.setOrder_total(order_total);
                                        orderListBeant.setCreatedAt(createdAt);
                                        orderListBeant.setCreatedAtDate(createdAtDate);
                                        orderListBeant.setDriverImage(order_image_url);
                                        orderListBeant.setOrder_status_text(order_status_text);
                                        orderListBeant.setOrder_status(order_status);

                                        orderList.add(orderListBeant);

                                    }
                                } else {
                                    binding.txtOutsideeNotFound.setVisibility(View.VISIBLE);
                                }

                                // This runs for an empty array too, so an empty result replaces
                                // the earlier adapter with one holding no rows.
                                setData();

                            } else {
                                // A non-200 code shows the server message in a single-button
                                // alert; the adapter is not rebuilt, so rows from an earlier load
                                // stay on screen.
                                Utils.SingleButtonAlert(mContext,message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.dismissProgressDialog();
                        // Errors are only logged after the dialog is dismissed; the list and the
                        // not-found text stay as they were.
                        Log.e("error is ", "" + error);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put(Constants.FLD_CONTENT_TYPE, Constants.VAL_CONTENT_TYPE_URLENCODED);
                return map;
            }

            @Override
            protected Map<String, String> getParams() {
                // Both values are read when Volley builds the body: the user id from SharedPref
                // and the mobile number from saved data.
                Map<String, String> params = new HashMap<String, String>();
                params.put(Constants.USER_ID, SharedPref.getUserId(mContext));
                params.put(Constants.MOBILE_NUMBER, Utils.getSavedData(mContext, Constants.LOGIN_DRIVER_MOBILE));

                return params;
            }
        };

        // One queue is created and reused for later calls. Clearing its cache stops a stored earlier
        // response from being returned.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }

        //adding request to queue
        requestQueue.getCache().clear();
        requestQueue.add(postLoginRequest);
    }

    private void setData() {
        // A new adapter is built on every load from the current orderList, with this fragment
        // passed in.
        mAdapter = new OrganicOrderHistoryAdapter(mContext, orderList, true, OrganicOrderHistoryFrag.this);
        binding.rvUpcoming.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mAdapter.setListener(new OrganicOrderHistoryAdapter.SetOnClickListener() {
            @Override
            public void onItemClick(int positions, String orderStatus, String orderId) {
                Intent in = new Intent(mContext, AcceptVendorOrderActivity.class);
                in.putExtra("orderStatus", "3");
                in.putExtra("marketplace_order_id",orderId);
                startActivity(in);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stopping the queue keeps its dispatchers from handling further requests after destroy;
        // nulling it makes a later callApi build a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
	
}
