/*
 * Shows a purchased product's installment history. onCreateView binds the header views and
 * immediately posts the user type and saved mobile number. onSuccess builds one PurchaseEmiModel
 * per data item, folding each item's nested emai_data entries into that same model. It fills the
 * name, description and amount header from the loop, then calls setAdapter. setAdapter loads the
 * product image with Glide and binds AttributeEMIAdapter to the ListView. The inflated View is
 * captured by the callback so that setAdapter can find the ListView inside it.
 */
package id.telberix.wallet.Historyfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import id.telberix.R;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.wallet.AttributPurchase.Adapter.AttributeEMIAdapter;
import id.telberix.wallet.Historyfragment.model.PurchaseEmiModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseEmiFragment extends Fragment {


    /**
     * Created in onCreateView and filled by the response callback. Each new view therefore starts
     * from an empty list.
     */
    ArrayList<PurchaseEmiModel> attributeEMIModelArrayList;
    TextView productNameEmi;
    AttributeEMIAdapter attributeEMIAdapter;
    TextView productDescEmi;
    TextView productAmountEmi;
    ImageView imgProductEmi;

    public PurchaseEmiFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.purchase_emi_fragment, container, false);

        // Allocated before the request is sent, so the callback always has a list to add to.
        attributeEMIModelArrayList = new ArrayList<id.telberix.wallet.Historyfragment.model.PurchaseEmiModel>();
        productNameEmi = (TextView) view.findViewById(R.id.productNameEmi);

        productDescEmi = (TextView) view.findViewById(R.id.productDescEmi);
        productAmountEmi = (TextView) view.findViewById(R.id.productAmountEmi);
        imgProductEmi = (ImageView) view.findViewById(R.id.imgProductEmi);

        // The request runs once per view creation, not on resume, so the data is loaded again only
        // when the view is rebuilt.
        CallEmiHistory(view);

        return view;
    }
    private void  CallEmiHistory(final View view){

        JSONObject postData =new JSONObject();
        try {
            // A failed put is only logged, and the request is still sent with the fields already
            // added.
            postData.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            postData.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(getContext(), Constants.LOGIN_DRIVER_MOBILE));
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
                        JSONObject jsonObject = new JSONObject(responseAPi);
                        // getJSONArray throws if "data" is missing or not an array. The catch logs
                        // and shows a toast, and the inflated views keep their layout
                        // defaults.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // These are declared outside the loop, so the header set after it shows
                        // the values of the last item. With an empty array the amount stays empty
                        // and the others stay null.
                        String product_name = null;
                        String amounts = "";
                        String descriptions = null;
                        String siPhotoFullUrl = null;
                        PurchaseEmiModel emiObj;
                        // Each optString below yields an empty string for a missing key, so absent
                        // fields become "" in the model, not null.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String user_id = jsonObject1.optString("user_id");
                                product_name = jsonObject1.optString("product_name");
                                amounts = jsonObject1.optString("amount");
                                String pending_amount = jsonObject1.optString("pending_amount");
                                String is_emi = jsonObject1.optString("is_emi");
                                String emi_option = jsonObject1.optString("emi_option");
                                String pending_emi = jsonObject1.optString("pending_emi");
                                String emi_start_date = jsonObject1.optString("emi_start_date");
                                String emi_end_date = jsonObject1.optString("emi_end_date");
                                String emi_next_date = jsonObject1.optString("emi_next_date");
                                String update_at = jsonObject1.optString("update_at");
                                String order_status = jsonObject1.optString("order_status");
                                String emi_status = jsonObject1.optString("emi_status");
                                // The value read here is discarded, so remarks never reaches the
                                // model.
                                jsonObject1.optString("remarks");
                                descriptions = jsonObject1.optString("description");
                                siPhotoFullUrl = jsonObject1.optString("image_url");

                                emiObj= new PurchaseEmiModel();
                                emiObj.setUser_id(user_id);
                                emiObj.setProduct_name(product_name);
                                emiObj.setAmount(amounts);
                                emiObj.setPending_amount(pending_amount);
                                emiObj.setIs_emi(is_emi);
                                emiObj.setEmi_option(emi_option);
                                emiObj.setPending_emi(pending_emi);
                                emiObj.setEmi_start_date(emi_start_date);
                                emiObj.setEmi_end_date(emi_end_date);
                                emiObj.setEmi_next_date(emi_next_date);
                                emiObj.setUpdate_at(update_at);
                                emiObj.setOrder_status(order_status);
                                emiObj.setEmi_status(emi_status);
                                emiObj.setDescription(descriptions);
                                emiObj.setImage_url(siPhotoFullUrl);

                                // getJSONArray throws if an item has no emai_data array. That
                                // stops the whole parse, so neither the header nor the list is
                                // set, even for items read before it.
                                JSONArray emai_dataArray = jsonObject1.getJSONArray("emai_data");

                                if (emai_dataArray.length() > 0) {

                                    // Every entry writes to the same fields of one model, so only
                                    // the last entry survives. With three entries, order_id, id,
                                    // emi_amount, status, status_text and create_at all come from
                                    // the third.
                                    for (int j = 0; j< emai_dataArray.length();j++){

                                        JSONObject emai_datajson_data = emai_dataArray.getJSONObject(j);

                                        String orderId = emai_datajson_data.optString("order_id");
                                        String id = emai_datajson_data.optString("id");
                                        String emiamount = emai_datajson_data.optString("emi_amount");
                                        String create_at = emai_datajson_data.optString("create_at");
                                        String status = emai_datajson_data.optString("status");
                                        String statusText = emai_datajson_data.optString("status_text");

                                        emiObj.setOrder_id(orderId);
                                        emiObj.setId(id);
                                        emiObj.setEmi_amount(emiamount);
                                        emiObj.setStatus(status);
                                        emiObj.setStatus_text(statusText);
                                        emiObj.setCreate_at(create_at);



                                    }
                                }
                                // Added once per outer item, after its nested entries are folded
                                // in, so the list has one row per product.
                                attributeEMIModelArrayList.add(emiObj);

                            }

                        }
                        productNameEmi.setText(product_name);
                        productDescEmi.setText(descriptions);
                        // A tab separates the prefix from the amount: an amount of 150000 shows as
                        // Rp., a tab, then 150000. With an empty array it shows just the prefix
                        // and the tab.
                        productAmountEmi.setText("Rp.\t"+amounts);
                        // Only the last item's image URL reaches setAdapter, matching the header
                        // values.
                        setAdapter(view,siPhotoFullUrl);


                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse and view errors from the block above all end here with a generic
                        // toast.
                        Utils.showCenterToast(getContext(), "Something went wrong");
                    }
                }
                @Override
                public void onFailure(boolean cache, String error, int reqCode) {
                    // The error string from the callback is ignored and a fixed message is shown.
                    Utils.showCenterToast(getContext(), "Something went wrong");
                }
            }).callAPIJson(getContext(), Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-wallet.example/product/emi-history.php", postData.toString(), "Loading...", true, 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs only after a successful parse. It sets the header image and gives the adapter the same
     * list instance that the callback filled.
     */
    private void setAdapter(View view, String siPhotoFullUrl){
        Glide.with(getActivity()).load(siPhotoFullUrl).into(imgProductEmi);
        // The ListView is looked up in the passed View each time, not kept in a field.
        ListView listView = (ListView) view.findViewById(R.id.listViewAttributeEMI);
        attributeEMIAdapter= new AttributeEMIAdapter(getContext(),attributeEMIModelArrayList);
        listView.setAdapter(attributeEMIAdapter);

    }
}
