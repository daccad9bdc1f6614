/*
 * Fetches and lists the user's payment records from a server. Every onResume builds a JSON body
 * from the stored user id and saved mobile number and posts it through NetworkManager. onSuccess
 * reads the response's code, message and data fields, turns each data item into an
 * OrganicPaymentHistoryModel, and hands the list to OrganicPaymentHistoryAdapter. It also switches
 * between the list container and a not-found text. onCreateView binds the views and always runs
 * before onResume, so the callback can reach them.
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
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.wallet.Historyfragment.Adapter.OrganicPaymentHistoryAdapter;
import id.telberix.wallet.Historyfragment.model.OrganicPaymentHistoryModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrganicPaymentHistoryFragment extends Fragment {

    /**
     * The container and the not-found text are shown one at a time: the container when rows exist,
     * the text when the list is empty or the server answers with a non-200 code.
     */
    private LinearLayout lnrOrganicPaymentHistory;private ListView listViewOrganicPaymentHistoryFragment;
    private TextView txtOrganicPaymentNotFound;
    private OrganicPaymentHistoryAdapter organicPaymentHistoryAdapter;

    /**
     * Replaced with a new list at the start of each request, then filled by the callback and
     * passed to the adapter.
     */
    private ArrayList<OrganicPaymentHistoryModel> organicPaymentHistoryModelArrayList;
    public OrganicPaymentHistoryFragment() {
        // Required empty public constructor
    }



    /**
     * The request runs again each time the fragment resumes, for example on returning from another
     * screen, so the list is reloaded from the server every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        CallOrganicPaymentAPI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.organic_payment_history_fragment, container, false);

        listViewOrganicPaymentHistoryFragment = (ListView)view. findViewById(R.id.listViewOrganicPaymentHistoryFragment);
        txtOrganicPaymentNotFound = view.findViewById(R.id.txtOrganicPaymentNotFound);
        lnrOrganicPaymentHistory = view.findViewById(R.id.lnrOrganicPaymentHistory);
        return  view;
    }
    private void  CallOrganicPaymentAPI(){
        // A fresh list on each call stops repeated resumes from appending the same records again.
        organicPaymentHistoryModelArrayList = new ArrayList<>();

        JSONObject jsonObject =new JSONObject();
        // If a put fails, the exception is only logged and the request still goes out with
        // whatever fields were added.
        try {
            jsonObject.put(Constants.VENDOR_USER_ID, SharedPref.getUserId(getActivity()));
            jsonObject.put(Constants.MOBILE_NUMBER, Utils.getSavedData(getActivity(), Constants.LOGIN_DRIVER_MOBILE));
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
                        // optString returns an empty string for a missing key, so a response with
                        // no code takes the else branch and shows its message, which may also be
                        // empty.
                        String code = (jsonObject.optString("code"));
                        String message = jsonObject.optString("message");
                        String data = jsonObject.optString("data");
                        if (code.equalsIgnoreCase("200")) {
                            // data is read as a string and parsed again here. If data is missing,
                            // the empty string fails to parse and the JSONException goes to the
                            // catch below.
                            JSONArray jsonArray = new JSONArray(data);

                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String date_time = jsonObject1.optString("date_time");
                                    String amount = jsonObject1.optString("amount");
                                    String transcation_id = jsonObject1.optString("transcation_id");
                                    String payment_remarks = jsonObject1.optString("payment_remarks");
                                    OrganicPaymentHistoryModel organicPaymentHistoryModel = new OrganicPaymentHistoryModel();
                                    organicPaymentHistoryModel.setDate_time(date_time);
                                    organicPaymentHistoryModel.setAmount(amount);
                                    organicPaymentHistoryModel.setTranscation_id(transcation_id);
                                    // payment_remarks is stored as the model's status_trans.
                                    organicPaymentHistoryModel.setStatus_trans(payment_remarks);
                                    organicPaymentHistoryModelArrayList.add(organicPaymentHistoryModel);
                                }

                                // The adapter is built only after the loop has filled the list, so
                                // it gets every row at once.
                                setAdapter();
                                txtOrganicPaymentNotFound.setVisibility(View.GONE);
                                lnrOrganicPaymentHistory.setVisibility(View.VISIBLE);

                            }else {
                                // For an empty array setText is not called, so the not-found text
                                // keeps whatever the layout gave it.
                                txtOrganicPaymentNotFound.setVisibility(View.VISIBLE);
                                lnrOrganicPaymentHistory.setVisibility(View.GONE);
                            }

                        } else {

                            txtOrganicPaymentNotFound.setVisibility(View.VISIBLE);
                            lnrOrganicPaymentHistory.setVisibility(View.GONE);
                            // A non-200 code replaces the not-found text with the server's
                            // message.
                            txtOrganicPaymentNotFound.setText(message);
                        }
                    } catch (Exception e) {
                        // Appending "" makes a null exception message show as the text null
                        // instead of failing inside the toast.
                        Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_LONG).show();

                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(boolean cache, String error, int reqCode) {
                    // The error string from the callback is ignored and a fixed message is shown.
                    Utils.showCenterToast(getActivity(), "Something went wrong");
                }
            }).callAPIJson(getActivity(), Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-wallet.example/partner-admin/index.php/api/v1/driver/earning/history", jsonObject.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * Each call makes a new adapter over the current list and replaces any adapter already on the
     * ListView.
     */
    private void setAdapter(){
        organicPaymentHistoryAdapter = new OrganicPaymentHistoryAdapter(getActivity(),organicPaymentHistoryModelArrayList);
        listViewOrganicPaymentHistoryFragment.setAdapter(organicPaymentHistoryAdapter);
    }
}
