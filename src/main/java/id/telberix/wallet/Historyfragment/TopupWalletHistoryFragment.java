/*
 * Shows the top-up wallet history for the mobile number saved under LOGIN_DRIVER_MOBILE.
 * onCreateView finds the list, its container and a not-found message, then at once posts a request
 * with that number, the driver user type and page 1. The success callback parses the response into
 * TopupWalletHistoryModel rows and either hands them to TopupWalletHistoryAdapter through
 * setAdapter or switches to the not-found message. A network failure only shows a toast. The model
 * list is rebuilt for each request and read by setAdapter, so setAdapter runs only after the parse
 * loop.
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
import id.telberix.wallet.Historyfragment.Adapter.TopupWalletHistoryAdapter;
import id.telberix.wallet.Historyfragment.model.TopupWalletHistoryModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopupWalletHistoryFragment extends Fragment {

    private ListView listViewToupupHistoryFragment;
    private ArrayList<TopupWalletHistoryModel> topupWalletHistoryModelArrayList;
    private TopupWalletHistoryAdapter topupWalletHistoryAdapter;
    private LinearLayout lnrToupupWalletHistory;
    private TextView txtToupupWalletHistoryNotFound;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.topup_wallet_history_fragment, container, false);
        listViewToupupHistoryFragment = view.findViewById(R.id.listViewToupupHistoryFragment);
        lnrToupupWalletHistory = view.findViewById(R.id.lnrToupupWalletHistory);
        txtToupupWalletHistoryNotFound = view.findViewById(R.id.txtToupupWalletHistoryNotFound);
        // The request goes out each time the view is created, so coming back to the fragment
        // reloads the history.
        CallToupupAPI();
        return view;
    }

    private void CallToupupAPI() {
        // A new list for each call means a repeated request cannot append rows to an earlier
        // result.
        topupWalletHistoryModelArrayList = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(getActivity(), Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            // Only the first page is requested; no later pages are fetched here.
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
                        // optString turns a numeric code into text, so both 200 and "200" pass the
                        // check below; a missing key gives an empty string and falls into the
                        // error branch.
                        String strCode = jsonObject.optString("code");
                        String strMsg = jsonObject.optString("message");
                        // When data is a JSON array, optString returns its text, which is parsed
                        // back into a JSONArray below; if data is missing, optString gives "",
                        // that parse throws, and the catch reports it.
                        String strData = jsonObject.optString("data");
                        if (strCode.equalsIgnoreCase("200")) {
                            JSONArray jsonArray = new JSONArray(strData);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String transcation_id = jsonObject1.optString("transcation_id");
                                    String record_id = jsonObject1.optString("record_id");
                                    String date_time = jsonObject1.optString("date_time");
                                    String amount = jsonObject1.optString("amount");
                                    String payment_mode = jsonObject1.optString("payment_mode");
                                    // optString gives an empty string for a missing key, so the
                                    // adapter's COMPLETED comparison receives "" rather than null.
                                    String payment_status = jsonObject1.optString("payment_status");
                                    String topup_payment_mode = jsonObject1.optString("topup_payment_mode");

                                    TopupWalletHistoryModel topupWalletHistoryModel = new TopupWalletHistoryModel();
                                    topupWalletHistoryModel.setTranscation_id(transcation_id);
                                    topupWalletHistoryModel.setRecord_id(record_id);
                                    topupWalletHistoryModel.setDate_time(date_time);
                                    topupWalletHistoryModel.setAmount(amount);
                                    topupWalletHistoryModel.setPayment_mode(payment_mode);
                                    topupWalletHistoryModel.setPayment_status(payment_status);
                                    topupWalletHistoryModel.setTopup_payment_mode(topup_payment_mode);
                                    topupWalletHistoryModelArrayList.add(topupWalletHistoryModel);
                                }
                                // Called once, after every row is added, so the adapter is built
                                // over the complete list.
                                setAdapter();
                            } else {
                                // An empty array shows the not-found text as set in the layout,
                                // since setText is not called here.
                                txtToupupWalletHistoryNotFound.setVisibility(View.VISIBLE);
                               lnrToupupWalletHistory.setVisibility(View.GONE);
                            }
                        } else {
                            txtToupupWalletHistoryNotFound.setVisibility(View.VISIBLE);
                            lnrToupupWalletHistory.setVisibility(View.GONE);
                            // For any code other than 200, the server's message replaces the
                            // not-found text.
                            txtToupupWalletHistoryNotFound.setText(strMsg);
                        }
                    } catch (Exception e) {
                        // Any parse or runtime error in this block ends up here; prefixing ""
                        // turns a null exception message into the text "null" instead of passing
                        // null to the toast.
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean failure, String msg, int code) {
                    // The list and the not-found text keep whatever visibility they had before.
                    Utils.showCenterToast(getActivity(), "Something went wrong");
                }
            }).callAPIJson(getActivity(), Constants.VAL_POST_URL_ENCODED, "https://api.partner.example/api/topup-history.php", jsonObject.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            // Only logged; the user sees no message in this case.
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // Hides any not-found text left by an earlier empty or error response and shows the list
        // container.
        txtToupupWalletHistoryNotFound.setVisibility(View.GONE);
        lnrToupupWalletHistory.setVisibility(View.VISIBLE);
        topupWalletHistoryAdapter = new TopupWalletHistoryAdapter(getActivity(), topupWalletHistoryModelArrayList);
        listViewToupupHistoryFragment.setAdapter(topupWalletHistoryAdapter);
    }
}
