/*
 * Loads the withdraw wallet history for the mobile number saved under LOGIN_DRIVER_MOBILE and
 * lists it. onCreateView finds the list, the not-found text and its container, then sends the
 * request with that number, the driver user type and page 1. The success callback builds
 * WithdrawWalletHistoryModel rows from the data array and attaches WithdrawWalletHistoryAdapter
 * through setAdapter, or shows the not-found text when there are no rows or the code is not 200.
 * The shared list field is filled by the callback and then read by setAdapter.
 */
package id.telberix.wallet.Historyfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import id.telberix.R;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.Historyfragment.Adapter.WithdrawWalletHistoryAdapter;
import id.telberix.wallet.Historyfragment.model.WithdrawWalletHistoryModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawWalletHistoryFragment extends Fragment {
    private ArrayList<WithdrawWalletHistoryModel> withdrawWalletHistoryModels;
    private WithdrawWalletHistoryAdapter withdrawWalletHistoryAdapter;
    private ListView listViewWalletHistoryFragment;
    private TextView txtWithdrawWalletHistoryNotFound;
    private LinearLayout lnrWithdrawWalletHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.withdraw_wallet_history_fragment, container, false);
        listViewWalletHistoryFragment = view.findViewById(R.id.listViewWalletHistoryFragment);
        txtWithdrawWalletHistoryNotFound = view.findViewById(R.id.txtWithdrawWalletHistoryNotFound);
        lnrWithdrawWalletHistory = view.findViewById(R.id.lnrWithdrawWalletHistory);
        // Runs on every view creation, so each return to this fragment fetches the list again.
        CallWithdrawHistoryAPI();
        return view;
    }

    private void CallWithdrawHistoryAPI() {
        // Recreated per request so a second call starts from an empty list and does not duplicate
        // rows.
        withdrawWalletHistoryModels = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(getActivity(), Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            // Fixed at page 1; only the first page of history is ever asked for.
            jsonObject.put(Constants.WALLET_PAGE_NO, "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean success, ResponseClass response, int reqCode) {
                    String jsonObj = response.getCompletePacket();
                    try {
                        JSONObject jsonObject;
                        jsonObject = new JSONObject(jsonObj);
                        // optString gives text for either a numeric or a string code, so 200 and
                        // "200" both match; an absent code gives "" and takes the error branch.
                        String strCode = jsonObject.optString("code");
                        String strMsg = jsonObject.optString("message");
                        // The array arrives as text through optString and is parsed again below; a
                        // missing data key yields "", which fails that parse and reaches the
                        // catch.
                        String strData = jsonObject.optString("data");
                        if (strCode.equalsIgnoreCase("200")) {
                            JSONArray jsonArray = new JSONArray(strData);
                            if (jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String transcation_id = jsonObject1.optString("transcation_id");
                                    String date_time = jsonObject1.optString("date_time");
                                    String amount = jsonObject1.optString("amount");
                                    String payment_mode = jsonObject1.optString("payment_mode");
                                    // Missing fields become empty strings through optString, so
                                    // the adapter never gets null text from this loop.
                                    String status_trans = jsonObject1.optString("status_trans");


                                    WithdrawWalletHistoryModel walletHistoryModel = new WithdrawWalletHistoryModel();
                                    walletHistoryModel.setTranscation_id(transcation_id);
                                    walletHistoryModel.setDate_time(date_time);
                                    walletHistoryModel.setAmount(amount);
                                    walletHistoryModel.setPayment_mode(payment_mode);
                                    walletHistoryModel.setStatus_trans(status_trans);
                                    withdrawWalletHistoryModels.add(walletHistoryModel);
                                }
                                // The adapter is attached only after the loop has added every
                                // record.
                                setAdapter();
                            } else {
                                // With zero records the layout's own not-found text is shown
                                // unchanged.
                                txtWithdrawWalletHistoryNotFound.setVisibility(View.VISIBLE);
                                lnrWithdrawWalletHistory.setVisibility(View.GONE);
                            }
                        } else {
                            txtWithdrawWalletHistoryNotFound.setVisibility(View.VISIBLE);
                            lnrWithdrawWalletHistory.setVisibility(View.GONE);
                            // A non-200 response shows the server's message in place of the
                            // default not-found text.
                            txtWithdrawWalletHistoryNotFound.setText(strMsg);
                        }
                    } catch (Exception e) {
                        // Catches JSON and runtime errors alike; "" + e.getMessage() makes the
                        // toast show "null" when the exception has no message.
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(boolean failure, String msg, int code) {
                    // A failed call leaves the list and not-found text as they were.
                    Utils.showCenterToast(getActivity(), "Something went wrong");
                }
            }).callAPIJson(getActivity(), Constants.VAL_POST_URL_ENCODED, "https://api.partner.example/api/withdraw-history.php", jsonObject.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            // Only logged; nothing is shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * Only attaches the adapter; the visibility of the list container and the not-found text stays
     * as the layout or an earlier response left it.
     */
    private void setAdapter() {
        withdrawWalletHistoryAdapter = new WithdrawWalletHistoryAdapter(getActivity(), withdrawWalletHistoryModels);
        listViewWalletHistoryFragment.setAdapter(withdrawWalletHistoryAdapter);
    }

}
