/*
 * Runs the driver's wallet screen. On creation it makes the window fullscreen, binds the layout,
 * records analytics events, fills the header from saved profile data and wires the click handlers.
 * Each onStart requests the wallet summary and the driver details, and, for an activated driver,
 * the product list, which goes into a horizontal RecyclerView. A withdraw tap first asks the
 * server whether a withdraw password exists. If it does, WithdrawActivity opens. If not, a
 * four-digit pin dialog collects one and posts it. A Volley queue is created lazily, shared by
 * both password requests and stopped in onDestroy.
 */
package id.telberix.wallet;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.PayloadBuilder;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.salesiqembed.ZohoSalesIQ;

import id.telberix.R;
import id.telberix.activity.Dashboard;
import id.telberix.activity.LoginActi;
import id.telberix.custome.BaseActivity;
import id.telberix.custome.Pinview;
import id.telberix.databinding.WalletDashboardBinding;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.DriverDetailsBean;
import id.telberix.model.UserBean;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.wallet.Adapter.WalletDashboardAttributeAdapter;
import id.telberix.wallet.Model.WalletDashbaordAttributeModel;
import id.telberix.wallet.Model.WalletUserDetailModel;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Pinview.PinViewEventListener so that completed pin entry in the password dialog can
 * run the same check as the verify button.
 */
public class WalletDashboard extends BaseActivity implements Pinview.PinViewEventListener {

    WalletDashboardBinding walletDashboardBinding;
    /**
     * Holds the single payment-settings model built by callWalletDashBoardAPI. A new list replaces
     * it on every onStart, so it stays empty until that response arrives, and the top-up intent
     * carries whatever it holds at click time.
     */
    ArrayList<WalletUserDetailModel> walletUserDetailModelArrayList;
    /**
     * Products for the attribute carousel, rebuilt on each payForFullAPI call.
     */
    ArrayList<WalletDashbaordAttributeModel> walletDashbaordAttributeModelArrayList;
    /**
     * Stays null until the first product response creates it in setAdapter; the next and previous
     * buttons check for null before using it.
     */
    private WalletDashboardAttributeAdapter walletDashboardAttributeAdapter;
    /**
     * Set only by a successful driver-details response.
     */
    private DriverDetailsBean driverDetailsBean;
    private MoEHelper helper;
    private PayloadBuilder builder;
    AlertDialog alertDialog;
    ArrayList<String> stringArrayList;
    /**
     * Created together with the adapter in setAdapter and read by the next and previous buttons to
     * find the visible position.
     */
    LinearLayoutManager mLayoutManager;
    /**
     * Last value read from the pin view by checkOtp.
     */
    private String otp;
    /**
     * Created on the first password request and reused by later ones; onDestroy stops it if it
     * exists.
     */
    private RequestQueue queue;
    Pinview pinViewWalletOtp;
    Button btnVerifyWalletOtp;
    TextView txtTitleWithdrawPassword;

    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content view is set, which is why this
        // comes before DataBindingUtil.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        walletDashboardBinding = DataBindingUtil.setContentView(this, R.layout.wallet_dashboard);
        // The helper must be assigned before the first createMoEngageEvent call below, because
        // that method dereferences it without a null check.
        helper = MoEHelper.getInstance(this);
        TrackInsufficientBalanceEvent();
        setData();
        Listener();
    }

    /**
     * Records a fixed analytics event each time the screen is created.
     */
    private void TrackInsufficientBalanceEvent() {
        createMoEngageEvent("Wallet_Insufficient_balance");
    }

    /**
     * Builds the dialog shown to a newly registered driver whose balance matches the trigger
     * amount in callWalletDashBoardAPI.
     */
    private void Dilaof24Hours() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(R.string.app_name);
        builder1.setMessage(getResources().getString(R.string.activate_24));
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // OK clears the new-registration marker so the dialog is not raised again,
                        // marks verification as "false" and opens the login screen; this activity
                        // is not finished here.
                        Utils.saveData(WalletDashboard.this,Constants.WALLET_NEW_DRIVER_REGISTER,"");
                        Utils.saveData(WalletDashboard.this,Constants.DRIVER_VERIFICATION,"false");
                        startActivity(new Intent(WalletDashboard.this,LoginActi.class));
                    }
                });
        builder1.setCancelable(true);
        builder1.show();
    }

    @SuppressLint("SetTextI18n")
    private void Listener() {
        // Both toolbar images are loaded through Glide, with the same drawable as placeholder and
        // source.
        Glide.with(WalletDashboard.this).load(R.drawable.chatgifff).placeholder(R.drawable.chatgifff).into(walletDashboardBinding.walletDashboardToolbar.imgWalletDashboardSupportChat);
        Glide.with(WalletDashboard.this).load(R.drawable.walletcolorgfff).placeholder(R.drawable.walletcolorgfff).into(walletDashboardBinding.walletDashboardToolbar.imgWalletGff);
        walletDashboardBinding.walletDashboardToolbar.imgWalletDashboardSupportChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createMoEngageEvent(Constants.LIVE_CHAT);
                ZohoLiveChat.Chat.show();
                // Before the chat view is used, the visitor's name, email and mobile are pushed to
                // the chat SDK from the values saved at login.
                ZohoSalesIQ.Visitor.setName(Utils.getSavedData(WalletDashboard.this, "FullName"));
                ZohoSalesIQ.Visitor.setEmail(Utils.getSavedData(WalletDashboard.this, "Email"));
                ZohoSalesIQ.Visitor.setContactNumber(Utils.getSavedData(WalletDashboard.this, Constants.LOGIN_DRIVER_MOBILE));
            }
        });

        walletDashboardBinding.txtattribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        walletDashboardBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one item past the last fully visible one, stopping at the last index.
                // Example: with 5 items and position 2 fully visible, it scrolls to 3; with
                // position 4 visible, 4 < 4 fails and nothing happens. Before the first product
                // response the layout manager is null, so the tap does nothing.
                if (mLayoutManager != null && walletDashboardAttributeAdapter != null && mLayoutManager.findLastCompletelyVisibleItemPosition() < walletDashboardAttributeAdapter.getItemCount() - 1)
                    mLayoutManager.scrollToPosition(mLayoutManager.findLastCompletelyVisibleItemPosition() + 1);
            }
        });
        walletDashboardBinding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to one position before the last fully visible item. Example: position 3
                // fully visible gives scrollToPosition(2).
                if (mLayoutManager != null && walletDashboardAttributeAdapter != null && mLayoutManager.findLastCompletelyVisibleItemPosition() < walletDashboardAttributeAdapter.getItemCount() + 1)
                    mLayoutManager.scrollToPosition(mLayoutManager.findLastCompletelyVisibleItemPosition() - 1);
            }
        });
        walletDashboardBinding.walletDashboardToolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow follows the same path as the system back key, so it also
                // opens Dashboard.
                onBackPressed();
            }
        });
        walletDashboardBinding.lnrWalletDashboardWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdrawal never opens directly; the server first reports whether a withdraw
                // password is set.
                checkSetWithdrawPaswordAPI();

            }
        });
        walletDashboardBinding.lnrWalletDashboardHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the history screen without finishing this one, so returning runs onStart
                // again and refreshes the data.
                Intent history_intent = new Intent(WalletDashboard.this, WalletHistoryActivity.class);
                startActivity(history_intent);
            }
        });
        walletDashboardBinding.lnrWalletDashboardToupup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent touup_intent = new Intent(WalletDashboard.this, ToupUpActivity.class);
                // Passes the payment-settings list so the top-up screen can tell which payment
                // methods are enabled.
                touup_intent.putExtra("walletUserDetailModelArrayList",walletUserDetailModelArrayList);
                startActivity(touup_intent);
            }
        });

    }

    /**
     * Posts the driver's mobile and user type, then branches on data.status in the response. "1"
     * stores the returned value under WITHDRAW_PASSWORD and opens WithdrawActivity. Any other
     * status opens the dialog for setting a password.
     */
    private void checkSetWithdrawPaswordAPI() {
        // Both the success and the error listener dismiss this progress dialog.
        Utils.progressDialog(this,"");
        // The queue is built lazily and shared with CallUpdatePasswordAPI, so only one queue
        // exists per activity instance.
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(Constants.WALLET_MOBILENUMBER, Utils.getSavedData(WalletDashboard.this,Constants.LOGIN_DRIVER_MOBILE));
            jsonBody.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_driver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = jsonBody.toString();
        // The JSON argument is null because getBody below supplies the serialized requestBody
        // itself.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrls.resolveUrl(this, "https://partner-app.example/api/v1/wallet/check/wallet-otp"), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The dialog is dismissed before any parsing, so a missing "data" object,
                    // which makes getJSONObject throw, still leaves the screen usable and only
                    // logs the error.
                    Utils.dismissProgressDialog();
                    JSONObject data=response.getJSONObject("data");
                    String status=data.optString("status");
                    // This local otp hides the field of the same name; the field is not changed
                    // here.
                    String otp=data.optString("otp");
                    if(status.equalsIgnoreCase("1")){
                        Utils.saveData(WalletDashboard.this,Constants.WITHDRAW_PASSWORD,otp);
                        Intent history_intent = new Intent(WalletDashboard.this, WithdrawActivity.class);
                        startActivity(history_intent);
                    }else{
                        openDilogBox();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                Utils.dismissProgressDialog();
                String errorMessage="";
                NetworkResponse response=error.networkResponse;
                // Only server errors that carry a response body are shown to the user. Timeouts
                // and connection failures only dismiss the progress dialog and log the error.
                if(response!=null && error instanceof ServerError&&response!=null)
                {
                    try
                    {
                        // The body is decoded with the charset named in the response headers, or
                        // UTF-8 if none is named.
                        String _res = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                        JSONObject obj = new JSONObject(_res);
                        // optString returns an empty string when there is no "message" key, so the
                        // alert may be blank.
                        errorMessage = obj.optString("message");
                        Utils.SingleButtonAlert(WalletDashboard.this,errorMessage);
                    }
                    catch (UnsupportedEncodingException errorr)
                    {
                        errorr.printStackTrace();
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Declares a JSON body to match the UTF-8 JSON bytes returned by getBody.
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public byte[] getBody() {
                try {
                    // Encodes the JSON built above; if the encoding is unsupported the request is
                    // sent without a body.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

        };

        queue.add(jsonObjectRequest);
    }

    /**
     * Inflates a new dialog on every call and points the three view fields at its views, so
     * checkOtp always reads the most recently shown pin view.
     */
    private void openDilogBox() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.row_wallet_otp, null);
        dialogBuilder.setView(dialogView);
        pinViewWalletOtp = (Pinview) dialogView.findViewById(R.id.pinViewWalletOtp);
        btnVerifyWalletOtp = (Button) dialogView.findViewById(R.id.btnVerifyWalletOtp);
        txtTitleWithdrawPassword = (TextView) dialogView.findViewById(R.id.txtTitleWithdrawPassword);
        // The same layout serves other flows, so the title is set here to the prompt for choosing
        // a password.
        txtTitleWithdrawPassword.setText(getResources().getString(R.string.set_your_password));
        btnVerifyWalletOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOtp();
            }
        });

        // The dialog is kept in a field and is not dismissed by the code shown, even after a
        // successful update.
        alertDialog = dialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Accepts exactly four characters. Example: "12" or an empty pin shows the retry alert and
     * sends nothing, while "4821" shows a progress dialog and posts it.
     */
    private void checkOtp() {
        otp = pinViewWalletOtp.getValue();
        if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
            Utils.progressDialog(WalletDashboard.this,"");
            CallUpdatePasswordAPI(otp);
        } else {
            Utils.retryAlertDialog(WalletDashboard.this, getString(R.string.app_name), getString(R.string.enter_valid_otp), getString(R.string.Ok), "", null);
        }
    }
    /**
     * Runs when the pin view reports finished entry. The keyboard is hidden first so the progress
     * dialog and any alert are not covered.
     */
    @Override
    public void onDataEntered(Pinview pinview, boolean fromUser) {
        Utils.hideKeyboard(WalletDashboard.this);
        checkOtp();
    }

    /**
     * Uses the same request pattern as checkSetWithdrawPaswordAPI, but adds the chosen password to
     * the body under the WITHDRAW_PASSWORD key.
     */
    private void CallUpdatePasswordAPI(String password) {
        Utils.progressDialog(this,"");
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(Constants.WALLET_MOBILENUMBER, Utils.getSavedData(WalletDashboard.this,Constants.LOGIN_DRIVER_MOBILE));
            jsonBody.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_driver);
            jsonBody.put(Constants.WITHDRAW_PASSWORD, password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = jsonBody.toString();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrls.resolveUrl(this, "https://partner-app.example/api/v1/wallet/update-otp"), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Utils.dismissProgressDialog();
                    String msg=response.optString("message");
                    // The server message is not shown; success saves the chosen password locally,
                    // as the check request does with its returned value, and then opens
                    // WithdrawActivity.
                    Utils.saveData(WalletDashboard.this,Constants.WITHDRAW_PASSWORD,password);
                    Intent withdraw_intent = new Intent(WalletDashboard.this, WithdrawActivity.class);
                    startActivity(withdraw_intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                Utils.dismissProgressDialog();
                String errorMessage="";
                NetworkResponse response=error.networkResponse;
                // As in the check request, only a server error with a body produces an alert.
                if(response!=null && error instanceof ServerError&&response!=null)
                {
                    try
                    {
                        String _res = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                        JSONObject obj = new JSONObject(_res);
                        errorMessage = obj.optString("message");
                        Utils.SingleButtonAlert(WalletDashboard.this,errorMessage);
                    }
                    catch (UnsupportedEncodingException errorr)
                    {
                        errorr.printStackTrace();
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // The body carries the withdraw password, so it is not written to the log
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of the request body using %s", "utf-8");
                    return null;
                }
            }

        };

        queue.add(jsonObjectRequest);
    }

    private void createMoEngageEvent(String event) {
        // helper is assigned in onCreate, so this must not run before onCreate has passed that
        // line.
        helper.trackEvent(event);

    }

    /**
     * Fetches the product list for the carousel. If the response has a non-empty purchased_id,
     * only the product with that id is kept and the label and navigation change; otherwise every
     * product is listed.
     */
    private void payForFullAPI() {
        // Cleared on each call, so repeated onStart calls do not stack duplicate products.
        walletDashbaordAttributeModelArrayList = new ArrayList<>();
        JSONObject parms = new JSONObject();
        try {
            parms.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(WalletDashboard.this, Constants.LOGIN_DRIVER_MOBILE));
            parms.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Posted through NetworkManager with request code 2; the callback receives the raw
            // response text through getCompletePacket.
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isCallSuccess, ResponseClass responseClassObject, int requestCode) {
                    String response = responseClassObject.getCompletePacket();
                    try {
                        JSONObject jObject = new JSONObject(response);
                        String code = jObject.optString("code");
                        String message = jObject.optString("message");
                        String purchaseId = jObject.optString("purchased_id");
                        // A purchase switches the section label to the purchased-attribute text
                        // and hides next and previous, because only one product will be shown.
                        if (!Utils.isEmptyString(purchaseId)) {
                            walletDashboardBinding.txtattribute.setText(getResources().getString(R.string.Purchase_attribute));
                            walletDashboardBinding.btnNext.setVisibility(View.GONE);
                            walletDashboardBinding.btnPrevious.setVisibility(View.GONE);
                        }
                        // Only code "200" builds the list; any other code shows the server message
                        // in a single-button alert.
                        if (code.equalsIgnoreCase("200")) {
                            JSONArray jsonArray = jObject.getJSONArray("data");
                            // An empty data array skips setAdapter, so a carousel from an earlier
                            // response, if any, stays on screen.
                            if (jsonArray.length() > 0) {
                                if (Utils.isEmptyString(purchaseId)) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String id = jsonObject.optString("id");
                                        String name = jsonObject.optString("name");
                                        String description = jsonObject.optString("description");
                                        String image_url = jsonObject.optString("image_url");
                                        String amount = jsonObject.optString("amount");
                                        String created_at = jsonObject.optString("created_at");
                                        String modified_at = jsonObject.optString("modified_at");
                                        String is_purchased = jsonObject.optString("is_purchased");
                                        String is_emi = jsonObject.optString("is_emi");
                                        // Saved on every pass, so after the loop IS_EMI and
                                        // IS_PURCHASED hold the values of the last product.
                                        // Example: with three products, the third product's flags
                                        // remain.
                                        Utils.saveData(WalletDashboard.this, Constants.IS_EMI, is_emi);
                                        Utils.saveData(WalletDashboard.this, Constants.IS_PURCHASED, is_purchased);
                                        WalletDashbaordAttributeModel model = new WalletDashbaordAttributeModel();
                                        model.setId(id);
                                        model.setName(name);
                                        model.setDescription(description);
                                        model.setImage_url(image_url);
                                        model.setAmount(amount);
                                        model.setCreated_at(created_at);
                                        model.setModified_at(modified_at);
                                        model.setIs_purchased(is_purchased);
                                        walletDashbaordAttributeModelArrayList.add(model);
                                    }
                                } else {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String id = jsonObject.optString("id");
                                        String name = jsonObject.optString("name");
                                        String description = jsonObject.optString("description");
                                        String image_url = jsonObject.optString("image_url");
                                        String amount = jsonObject.optString("amount");
                                        String created_at = jsonObject.optString("created_at");
                                        String modified_at = jsonObject.optString("modified_at");
                                        String is_purchased = jsonObject.optString("is_purchased");
                                        String is_emi = jsonObject.optString("is_emi");
                                        // Ids are compared without regard to case. If no product
                                        // matches, the list stays empty, but setAdapter still runs
                                        // and shows an empty carousel.
                                        if (purchaseId.equalsIgnoreCase(id)) {
                                            Utils.saveData(WalletDashboard.this, Constants.IS_EMI, is_emi);
                                            Utils.saveData(WalletDashboard.this, Constants.IS_PURCHASED, is_purchased);
                                            WalletDashbaordAttributeModel model = new WalletDashbaordAttributeModel();
                                            model.setId(id);
                                            model.setName(name);
                                            model.setDescription(description);
                                            model.setImage_url(image_url);
                                            model.setAmount(amount);
                                            model.setCreated_at(created_at);
                                            model.setModified_at(modified_at);
                                            model.setIs_purchased(is_purchased);
                                            walletDashbaordAttributeModelArrayList.add(model);
                                        }
                                    }
                                }
                                // The purchase id is passed on so the adapter can render the
                                // purchased state.
                                setAdapter(purchaseId);
                            }
                        } else {
                            Utils.SingleButtonAlert(WalletDashboard.this, message);
                        }
                    } catch (Exception e) {
                        // Parsing errors, including a missing or non-array "data", appear as a
                        // toast with the exception message.
                        Toast.makeText(WalletDashboard.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(boolean isCallSuccess, String errorMessage, int requestCode) {
                    Utils.showCenterToast(WalletDashboard.this, errorMessage);

                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-app.example/xtendit/api/product/get-products.php", parms.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * A new adapter and a new layout manager replace the old ones each time, and these are the
     * instances the next and previous buttons use.
     */
    private void setAdapter(String purchaseId) {
        walletDashboardAttributeAdapter = new WalletDashboardAttributeAdapter(walletDashbaordAttributeModelArrayList, WalletDashboard.this, walletDashboardBinding.listViewWalletAttribute,purchaseId);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Horizontal orientation is what makes the next and previous scrolling move one card at a
        // time across the row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        walletDashboardBinding.listViewWalletAttribute.setLayoutManager(mLayoutManager);
        walletDashboardBinding.listViewWalletAttribute.setItemAnimator(new DefaultItemAnimator());
        walletDashboardBinding.listViewWalletAttribute.setAdapter(walletDashboardAttributeAdapter);
    }

    /**
     * Posts a purchase built from values saved earlier under the product_id, is_emi, emi_option
     * and pending_amount keys. Only code "200" gives feedback, as a dialog with the server
     * message. Other codes show nothing.
     */
    private void CallPurchasePaymentAPI() {
        JSONObject parms = new JSONObject();
        try {
            parms.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            parms.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
            parms.put("product_id", Utils.getSavedData(this, "product_id"));
            parms.put("is_emi", Utils.getSavedData(this, "is_emi"));
            parms.put("emi_option", Utils.getSavedData(this, "emi_option"));
            parms.put("pending_amount", Utils.getSavedData(this, "pending_amount"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isCallSuccess, ResponseClass responseClassObject, int requestCode) {
                    String response = responseClassObject.getCompletePacket();
                    try {
                        JSONObject jObject = new JSONObject(response);
                        String code = jObject.optString("code");
                        String message = jObject.optString("message");
                        if (code.equalsIgnoreCase("200")) {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(WalletDashboard.this);
                            builder1.setTitle(R.string.app_name);
                            builder1.setMessage(message);
                            builder1.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            builder1.setCancelable(true);
                            builder1.show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(WalletDashboard.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(boolean isCallSuccess, String errorMessage, int requestCode) {
                    Utils.showCenterToast(WalletDashboard.this, errorMessage);

                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-app.example/xtendit/api/product/buy-product.php", parms.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the balance, driver details and products reload
        // after history, top-up or withdraw.
        callWalletDashBoardAPI();
        callGetDriverDetailsApi();
        // Only a saved activation status of "true", in any letter case, loads products; otherwise
        // the whole product section's label and navigation are hidden.
        if (Utils.getSavedData(WalletDashboard.this, Constants.DRIVER_ACTIVATE_STATUS).equalsIgnoreCase("true")) {
            payForFullAPI();
        } else {
            walletDashboardBinding.txtattribute.setVisibility(View.GONE);
            walletDashboardBinding.btnNext.setVisibility(View.GONE);
            walletDashboardBinding.btnPrevious.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the wallet summary. Balance and earnings are formatted with '.' grouping, and the trip
     * count and payment-method flags are saved. The same response decides whether the 24-hour
     * activation dialog appears.
     */
    @SuppressLint("SetTextI18n")
    private void callWalletDashBoardAPI() {
        // Fresh lists on each call, so a top-up started before this response arrives receives an
        // empty list.
        walletUserDetailModelArrayList = new ArrayList<>();
        this.stringArrayList = new ArrayList<>();
        JSONObject parms = new JSONObject();
        try {
            parms.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            parms.put(Constants.WALLET_USER_TYPE_KEY, Constants.WALLET_DRIVER_VALUE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isCallSuccess, ResponseClass responseClassObject, int requestCode) {
                    String response = responseClassObject.getCompletePacket();
                    try {
                        JSONObject jObject = new JSONObject(response);
                        String code = jObject.optString("code");
                        String message = jObject.optString("message");
                        String status = jObject.optString("status");
                        if (code.equalsIgnoreCase("200")) {
                            JSONObject jsonObject = jObject.getJSONObject("data");
                            String available_balance = jsonObject.optString("available_balance");
                            String earning = jsonObject.optString("earning");
                            String is_purchased = jsonObject.optString("is_purchased");

                            // Stored raw as received, before any formatting, so other screens read
                            // the server values.
                            Utils.saveData(WalletDashboard.this, "available_balance", available_balance);
                            Utils.saveData(WalletDashboard.this, "earning", earning);
                            Utils.saveData(WalletDashboard.this, "is_purchased", is_purchased);

                            // The trip count is read from the top level of the response, not from
                            // "data".
                            String no_of_trips = jObject.optString("no_of_trips");

                            // Both values must be plain integers. Example: "150000" parses, but
                            // "150.000" throws NumberFormatException, which the catch below shows
                            // as a toast, and then neither the payment settings nor the activation
                            // check run.
                            int mainVal = Integer.parseInt(available_balance);
                            int mainValue = Integer.parseInt(earning);
                            @SuppressLint("WrongConstant")
                            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
                            // With '.' as the grouping separator and the pattern "#,###", 1500000
                            // is shown as "1.500.000".
                            symbols.setGroupingSeparator('.');
                            DecimalFormat decimalFormat = new DecimalFormat("#,###", symbols);

                            walletDashboardBinding.txtWalletDashboardAvalBalance.setText(decimalFormat.format(mainVal));
                            walletDashboardBinding.txtWalletDashboardMyEarning.setText(decimalFormat.format(mainValue));
                            String trip = getResources().getString(R.string.Number_of_trips);
                            walletDashboardBinding.txtWalletDashboardNoOfTrips.setText(trip + "\t" + no_of_trips);

                            // payment_settings is also read from the top level; if it is missing,
                            // getJSONObject throws and the remaining steps are skipped.
                            JSONObject obj = jObject.getJSONObject("payment_settings");
                            String ovo_wallet = obj.optString("ovo_wallet");
                            String dana_wallet = obj.optString("dana_wallet");
                            String linkaja_wallet = obj.optString("linkaja_wallet");
                            String internet_banking = obj.optString("internet_banking");
                            String debit_card = obj.optString("debit_card");
                            String credit_card = obj.optString("credit_card");
                            String refund = obj.optString("refund");
                            String topup_from_earning = obj.optString("topup_from_earning");
                            Utils.saveData(WalletDashboard.this, "ovo_wallet", ovo_wallet);
                            Utils.saveData(WalletDashboard.this, "dana_wallet", dana_wallet);
                            Utils.saveData(WalletDashboard.this, "linkaja_wallet", linkaja_wallet);
                            Utils.saveData(WalletDashboard.this, "internet_banking", internet_banking);
                            Utils.saveData(WalletDashboard.this, "debit_card", debit_card);
                            Utils.saveData(WalletDashboard.this, "credit_card", credit_card);
                            Utils.saveData(WalletDashboard.this, "refund", refund);
                            Utils.saveData(WalletDashboard.this, "topup_from_earning", topup_from_earning);
                            WalletUserDetailModel model = new WalletUserDetailModel();
                            model.setOvo_wallet(ovo_wallet);
                            model.setDana_wallet(dana_wallet);
                            model.setLinkaja_wallet(linkaja_wallet);
                            model.setInternet_banking(internet_banking);
                            model.setDebit_card(debit_card);
                            model.setCredit_card(credit_card);
                            model.setRefund(refund);
                            model.setTopup_from_earning(topup_from_earning);
                            // The list ends up with exactly one model, which is then passed to the
                            // top-up screen.
                            walletUserDetailModelArrayList.add(model);
                          // The balance is parsed again from the saved copy after passing through
                          // Utils.replaceDotToString, not from the mainVal parsed above.
                          int mainBalanceAmount = Integer.parseInt(Utils.replaceDotToString(Utils.getSavedData(WalletDashboard.this,"available_balance")));

                         String walletDriver=Utils.getSavedData(WalletDashboard.this,Constants.WALLET_NEW_DRIVER_REGISTER);
                         String token=Utils.getSavedData(WalletDashboard.this,Constants.LOGIN_DRIVER_MOBILE);
                         // The marker holds the mobile of a newly registered driver. If it matches
                         // the logged-in mobile and the balance is exactly 200000, the activation
                         // dialog opens. A match with any other balance keeps the marker, and a
                         // mismatch clears it.
                         if(walletDriver.equalsIgnoreCase(token)){
                             if(mainBalanceAmount==200000){
                                 Dilaof24Hours();
                             }
                         }else{
                             Utils.saveData(WalletDashboard.this,Constants.WALLET_NEW_DRIVER_REGISTER,"");
                         }
                        } else {
                            Utils.SingleButtonAlert(WalletDashboard.this, message);
                        }
                    } catch (Exception e) {
                        Toast.makeText(WalletDashboard.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(boolean isCallSuccess, String errorMessage, int requestCode) {
                    Utils.showCenterToast(WalletDashboard.this, errorMessage);

                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-app.example/xtendit/api/get-user-detail.php", parms.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        createMoEngageEvent(Constants.WALLET_DASHBOARD);
        // The name is set and the image loaded when either saved value is non-empty, so one of
        // them may be empty when used.
        if (!Utils.isEmptyString(Utils.getSavedData(this, "ImageUrl")) || !Utils.isEmptyString(Utils.getSavedData(this, "FullName"))) {
            walletDashboardBinding.txtWalletDashboardHolderName.setText(Utils.getSavedData(this, "FullName"));
            Utils.setImage(getApplicationContext(), walletDashboardBinding.imageviewAccountProfile, walletDashboardBinding.pbProfileWalletDashboard, Utils.getSavedData(this, "ImageUrl"));

        }

    }


    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed so it does not outlive the window when a request is
        // still running.
        Utils.dismissProgressDialog();
        if (queue != null) {
            // Stopping the queue keeps pending Volley requests from delivering callbacks to a
            // destroyed activity.
            queue.stop();
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Back always goes to Dashboard: the default handling runs first, then Dashboard is
        // started and this activity is finished.
        super.onBackPressed();
        startActivity(new Intent(this, Dashboard.class));
        finish();
    }

    /**
     * Requests the driver's details by appending the saved user id to the path, with an empty
     * body. On success the truck category is saved as both the vehicle type and the registration
     * type. Failures are ignored.
     */
    private void callGetDriverDetailsApi() {

        try {
            new NetworkManager<>(DriverDetailsBean.class,
                    new NetworkManager.OnCallback<DriverDetailsBean>() {

                        @Override
                        public void onSuccess(boolean isCallSuccess, ResponseClass responseClassObject, int requestCode) {
                            // Unsuccessful responses and those without a parsed DriverDetailsBean
                            // are dropped before the cast, so the saved values are changed only by
                            // a complete response.
                            if (!responseClassObject.isSuccess() || responseClassObject.getResponsePacket() == null) {
                                return;
                            }
                            driverDetailsBean = (DriverDetailsBean) responseClassObject.getResponsePacket();
                            Utils.saveData(WalletDashboard.this, Constants.VEHICLE_TYPE, driverDetailsBean.getTruckCategory());
                            Utils.saveData(WalletDashboard.this, Constants.DRIVER_REGISTER_SELECT_TYPE, driverDetailsBean.getTruckCategory());


                        }

                        @Override
                        public void onFailure(boolean isCallFailure, String errorMessage, int requestCode) {
                        }

                    }).callAPIJson(WalletDashboard.this, Constants.VAL_POST, "https://webapp.partner-app.example/api/driver/getDriverDetails/" + SharedPref.getUserId(WalletDashboard.this), "", "Loading...", true, AppUrls.REQUESTTAG_GETDRIVERDETAILS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
