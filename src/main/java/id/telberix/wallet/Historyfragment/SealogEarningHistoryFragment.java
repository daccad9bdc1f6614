/*
 * Fetches and lists the driver's wallet earning and spending history, first page only.
 * onCreateView binds the views and posts the saved mobile number, the user type and page number
 * "1" through NetworkManager. onSuccess reads the response's code, message and data fields and
 * builds one SealogEarningWalletHistoryModel per data item. setAdapter then binds
 * SealogEarningHistoryAdapter and reveals the list container. The not-found text takes its place
 * when the array is empty or the code is not 200.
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
import id.telberix.wallet.Historyfragment.Adapter.SealogEarningHistoryAdapter;
import id.telberix.wallet.Historyfragment.model.SealogEarningWalletHistoryModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SealogEarningHistoryFragment extends Fragment {

    /**
     * Shown only from setAdapter, and hidden whenever the not-found text is shown.
     */
    private LinearLayout lnrSealogEarningWalletHistory;
    private ListView listViewSealogEarningHistoryFragment;
    private TextView txtSealogEarningHistoryNotFound;
    private SealogEarningHistoryAdapter sealogEarningHistoryAdapter;
    /**
     * Replaced at the start of each request and passed as-is to the adapter.
     */
    ArrayList<SealogEarningWalletHistoryModel>sealogEarningWalletHistoryModelArrayList;
    public SealogEarningHistoryFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.sealog_earning_history_fragment, container, false);
        listViewSealogEarningHistoryFragment = (ListView)view. findViewById(R.id.listViewSealogEarningHistoryFragment);
        lnrSealogEarningWalletHistory = view.findViewById(R.id.lnrSealogEarningWalletHistory);
        txtSealogEarningHistoryNotFound = view.findViewById(R.id.txtSealogEarningHistoryNotFound);
        // Called after the views are bound so the callback can change their visibility. It runs
        // once per view creation, not on resume.
        callSealogEarningAPI();

        return view;
    }
    private void callSealogEarningAPI(){
        // A new list per request keeps rows from a previous view from piling up.
        sealogEarningWalletHistoryModelArrayList = new ArrayList<>();

        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO,Utils.getSavedData(getActivity(),Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            // The page is fixed at "1", and nothing here asks for later pages.
            jsonObject.put(Constants.WALLET_PAGE_NO,"1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean cache, ResponseClass<String> response, int reqCode) {

                    String responseAPi = "";

                    responseAPi = response.getCompletePacket();
                    try {
                        final JSONObject jsonObject = new JSONObject(responseAPi);
                        String code = (jsonObject.optString("code"));
                        String message = jsonObject.optString("message");
                        // A missing data key gives an empty string, which fails to parse below and
                        // ends in the catch toast.
                        String data = jsonObject.optString("data");
                        // A missing code also reads as an empty string and takes the else branch
                        // with the server's message.
                        if (code.equalsIgnoreCase("200")) {
                            JSONArray jsonArray = new JSONArray(data);
                            if (jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String record_id = jsonObject1.optString("record_id");
                                    String transcation_id = jsonObject1.optString("transcation_id");
                                    String date_time = jsonObject1.optString("date_time");
                                    String amount = jsonObject1.optString("amount");
                                    String payment_mode = jsonObject1.optString("payment_mode");
                                    String payment_remarks = jsonObject1.optString("payment_remarks");
                                    SealogEarningWalletHistoryModel sealogEarningWalletHistoryModel = new SealogEarningWalletHistoryModel();
                                    sealogEarningWalletHistoryModel.setRecord_id(record_id);
                                    sealogEarningWalletHistoryModel.setDate_time(date_time);
                                    sealogEarningWalletHistoryModel.setAmount(amount);
                                    sealogEarningWalletHistoryModel.setTranscation_id(transcation_id);
                                    sealogEarningWalletHistoryModel.setPayment_mode(payment_mode);
                                    // All six fields are copied one to one into the model, with
                                    // absent keys stored as empty strings.
                                    sealogEarningWalletHistoryModel.setPayment_remarks(payment_remarks);

                                    sealogEarningWalletHistoryModelArrayList.add(sealogEarningWalletHistoryModel);
                                }

                                // Visibility changes only inside setAdapter, so the list container
                                // is revealed only once all rows are in the list.
                                setAdapter();

                            }else {
                                // The not-found text keeps its layout text here, since setText is
                                // not called.
                                txtSealogEarningHistoryNotFound.setVisibility(View.VISIBLE);
                                lnrSealogEarningWalletHistory.setVisibility(View.GONE);
                            }

                        } else {

                            txtSealogEarningHistoryNotFound.setVisibility(View.VISIBLE);
                            lnrSealogEarningWalletHistory.setVisibility(View.GONE);
                            // Any non-200 code replaces the not-found text with the server's
                            // message, which may be empty.
                            txtSealogEarningHistoryNotFound.setText(message);
                        }
                    } catch (Exception e) {
                        // Appending "" shows a null exception message as the text null.
                        Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_LONG).show();

                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(boolean cache, String error, int reqCode) {
                    // Unlike the parse errors, a request failure shows the callback's error string
                    // itself.
                    Utils.showCenterToast(getActivity(), error);
                }
            }).callAPIJson(getActivity(), Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-wallet.example/xtendit/api/user-earning-spending-history.php", jsonObject.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * Switches the visibility as well as binding the adapter, so any caller gets the list shown
     * and the not-found text hidden. Each call replaces the ListView's adapter with a new one over
     * the current list.
     */
    private void setAdapter(){
        txtSealogEarningHistoryNotFound.setVisibility(View.GONE);
        lnrSealogEarningWalletHistory.setVisibility(View.VISIBLE);
        sealogEarningHistoryAdapter = new SealogEarningHistoryAdapter(getActivity(),sealogEarningWalletHistoryModelArrayList);
        listViewSealogEarningHistoryFragment.setAdapter(sealogEarningHistoryAdapter);
    }
}
