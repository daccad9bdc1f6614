/*
 * Shows a driver's sales and earnings summary with a swipeable promotional banner strip, and lets
 * the driver share the visible stats as an image. Each time the screen starts it posts two JSON
 * requests through NetworkManager: one fills the earning and order text views, the other builds
 * BannerModel items that feed the ViewPager and its row of dots. Two header tabs switch between
 * the earnings and orders layouts and record the choice in checkClik. The share button reads
 * checkClik to decide which layout to capture. The capture is stored as a file, wrapped in a
 * FileProvider URI and sent through a system share chooser along with the saved driver name and
 * phone.
 */
package id.telberix.organic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.salesiqembed.ZohoSalesIQ;

import id.telberix.R;
import id.telberix.ScreenshotUtils;
import id.telberix.activity.Dashboard;
import id.telberix.databinding.ActivityDriverSalesBinding;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.organic.adapter.ViewPagerAdapter;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverSalesActivity extends AppCompatActivity {
    /**
     * Generated binding for activity_driver_sales; set in onCreate and used by every listener and
     * callback to reach the views.
     */
    ActivityDriverSalesBinding activityDriverSalesBinding;
    /**
     * Sales figures copied as strings from the last successful insight response; written only in
     * callSalesAPI's success callback, so they stay null until one arrives. total_active_seconds
     * holds the response's total_active_hours value.
     */
    String my_total_driver_referral_count, my_total_store_referral_count, total_active_seconds, my_total_delivered_order;
    String total_earning_from_organic_market, total_earning_from_organic_market_bonus, total_rejected_orders, total_missed_orders;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal must come before setContentView below, as the platform rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityDriverSalesBinding = DataBindingUtil.setContentView(this, R.layout.activity_driver_sales);

        activityDriverSalesBinding.imgDriverSalesBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through the same onBackPressed as the system back key, so a
                // change there affects both.
                onBackPressed();
            }
        });
        activityDriverSalesBinding.lnrEarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Earnings tab: records 0 for the share button, then swaps the highlight, the text
                // colours and which layout is visible.
                checkClik = 0;
                activityDriverSalesBinding.lnrOrder.setBackground(null);
                activityDriverSalesBinding.lnrEarning.setBackground(ContextCompat.getDrawable(DriverSalesActivity.this, R.drawable.square_white_round_corner));
                activityDriverSalesBinding.txtEarning.setTextColor(getResources().getColor(R.color.color_blue));
                activityDriverSalesBinding.txtOrder.setTextColor(getResources().getColor(R.color.white));
                activityDriverSalesBinding.linearEarningLayout.setVisibility(View.VISIBLE);
                activityDriverSalesBinding.linearOrderLayout.setVisibility(View.GONE);
            }
        });
        activityDriverSalesBinding.lnrOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order tab mirrors the earnings tab and records 1, the same value checkClik
                // starts with, so sharing before any tab tap captures the orders layout.
                checkClik = 1;
                activityDriverSalesBinding.lnrEarning.setBackground(null);
                activityDriverSalesBinding.lnrOrder.setBackground(ContextCompat.getDrawable(DriverSalesActivity.this, R.drawable.square_white_round_corner));
                activityDriverSalesBinding.txtOrder.setTextColor(getResources().getColor(R.color.color_blue));
                activityDriverSalesBinding.txtEarning.setTextColor(getResources().getColor(R.color.white));
                activityDriverSalesBinding.linearEarningLayout.setVisibility(View.GONE);
                activityDriverSalesBinding.linearOrderLayout.setVisibility(View.VISIBLE);
            }
        });
        // Glide loads a local drawable here, with the same drawable as its placeholder.
        Glide.with(this).load(R.drawable.ic_conversation).placeholder(R.drawable.ic_conversation).into(activityDriverSalesBinding.imgChat);
        activityDriverSalesBinding.imgChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes Constants.LIVE_CHAT to Dashboard.createMoEngageEvent, opens the chat,
                // then fills the visitor's name, email and phone from saved login data.
                Dashboard.createMoEngageEvent(Constants.LIVE_CHAT);
                ZohoLiveChat.Chat.show();
                ZohoSalesIQ.Visitor.setName(Utils.getSavedData(DriverSalesActivity.this, "FullName"));
                ZohoSalesIQ.Visitor.setEmail(Utils.getSavedData(DriverSalesActivity.this, "Email"));
                ZohoSalesIQ.Visitor.setContactNumber(Utils.getSavedData(DriverSalesActivity.this, Constants.LOGIN_DRIVER_MOBILE));

            }
        });
        activityDriverSalesBinding.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap screenShot;
                // The stats of the tab shown: the orders after the order tab (checkClik 1), else the earnings.
                if (checkClik == 1) {
                    screenShot = ScreenshotUtils.getScreenShot(activityDriverSalesBinding.linearOrderLayout, getResources().getColor(R.color.color_blue));
                } else {
                    screenShot = ScreenshotUtils.getScreenShot(activityDriverSalesBinding.linearEarningLayout, getResources().getColor(R.color.color_blue));
                }
                // Both layouts are captured with color_blue passed to ScreenshotUtils. The bitmap
                // is written under the fixed name screenshot.jpg in ScreenshotUtils' main
                // directory, and that File is what gets shared.
                File file = ScreenshotUtils.store(screenShot, "screenshot.jpg", ScreenshotUtils.getMainDirectoryName(DriverSalesActivity.this));
                shareScreenshot(file);
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both requests are sent on every start, including a return from the share chooser or
        // chat, so the figures and banners refresh. Their callbacks fill separate views, and
        // neither waits for the other.
        CallBannerAPI();
        callSalesAPI();
    }

    /**
     * Banner items of the latest banner request; CallBannerAPI replaces the list, and its success
     * callback refills it before setviewPAger hands it to the adapter.
     */
    ArrayList<BannerModel>
            bannerModelArrayList;
    /**
     * Tab chosen for sharing: 1 for orders, 0 for earnings.
     */
    int checkClik = 1;

    private void callSalesAPI() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Body keys: vendor user id, saved driver mobile and an empty order number. If a put
            // fails, the exception is only printed and the request goes out with the keys added so
            // far.
            jsonObject.put(Constants.VENDOR_USER_ID, SharedPref.getUserId(this));
            jsonObject.put(Constants.MOBILE_NUMBER, Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE));
            jsonObject.put(Constants.ORGANIC_ORDER_NUMBER, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // callAPIJson declares UnsupportedEncodingException, so the request sits in its own
            // try; the outcome arrives in onSuccess or onFailure.
            new NetworkManager<String>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean v, ResponseClass response, int apiCode) {
                    String completePacket = response.getCompletePacket();
                    try {
                        JSONObject jsonObject = new JSONObject(completePacket);
                        String code = jsonObject.optString("code");
                        String message = jsonObject.optString("message");
                        String data = jsonObject.optString("data");
                        // Only a code of 200 updates the views; org.json's optString turns a
                        // numeric code into text too, so both "200" and 200 pass. Any other code
                        // leaves the previous figures on screen.
                        if (code.equalsIgnoreCase("200")) {
                            // data must be a JSON object here; anything else throws and lands in
                            // the catch below, leaving the views untouched. Missing keys read as
                            // empty strings. For example, data {"my_total_delivered_order":"12"}
                            // shows 12 delivered and blanks every other figure.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            total_earning_from_organic_market = jsonObject1.optString("total_earning_from_organic_market");
                            total_earning_from_organic_market_bonus = jsonObject1.optString("total_earning_from_organic_market_bonus");
                            my_total_delivered_order = jsonObject1.optString("my_total_delivered_order");
                            total_rejected_orders = jsonObject1.optString("total_rejected_orders");
                            total_missed_orders = jsonObject1.optString("total_missed_orders");
                            my_total_store_referral_count = jsonObject1.optString("my_total_store_referral_count");
                            my_total_driver_referral_count = jsonObject1.optString("my_total_driver_referral_count");
                            total_active_seconds = jsonObject1.optString("total_active_hours");

                            activityDriverSalesBinding.txtDriverSales.setText(total_earning_from_organic_market);
                            activityDriverSalesBinding.txtDriverSales.setText(total_earning_from_organic_market);
                            activityDriverSalesBinding.txtBonusEarning.setText(total_earning_from_organic_market_bonus);
                            activityDriverSalesBinding.txtDeliveredOrder.setText(my_total_delivered_order);
                            activityDriverSalesBinding.txtRejectedOrder.setText(total_rejected_orders);
                            activityDriverSalesBinding.txtMissedOrder.setText(total_missed_orders);
                            activityDriverSalesBinding.txtRegisteredOrder.setText(my_total_store_referral_count);
                            activityDriverSalesBinding.txtRfferalDriver.setText(my_total_driver_referral_count);
                            activityDriverSalesBinding.txtDriverActivateHours.setText(total_active_seconds);
                            // Name and contact come from saved login data, not from the response.
                            activityDriverSalesBinding.txtDriverName.setText("Driver name : " + Utils.getSavedData(DriverSalesActivity.this, "FullName"));
                            activityDriverSalesBinding.txtContactNumber.setText("Driver Contact : " + Utils.getSavedData(DriverSalesActivity.this, Constants.LOGIN_DRIVER_MOBILE));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(boolean v, String message, int apiCode) {
                    // Failures show a fixed message rather than the one passed in.
                    Utils.showCenterToast(DriverSalesActivity.this, "Something went wrong");

                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner.example/sea-ladmin/index.php/api/v1/driver/earning/insight", jsonObject.toString(), "Loading...", true, 2);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void shareScreenshot(File imageFile) {
        // The authority is the package name plus .provider. FileProvider throws
        // IllegalArgumentException unless a provider with that authority is declared and covers
        // the file's directory.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", imageFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Text extra: phone and name from saved data, each after a tab, on two lines.
        String message = "Driver Contact :\t" + Utils.getSavedData(this, Constants.LOGIN_DRIVER_MOBILE) + "\nDriver Name :\t" + Utils.getSavedData(getApplicationContext(), "FullName");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        // Grants the app picked in the chooser read access to the content URI, which it could not
        // open otherwise.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, ""));
    }


    /**
     * One dot view per adapter page, with dotscount as the array length. setviewPAger rebuilds the
     * array, and its page listener reads it.
     */
    private ImageView[] dots;
    private int dotscount;

    private void CallBannerAPI() {
        // Replaced before each request; the success callback clears and fills this new list.
        bannerModelArrayList = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the saved driver mobile is sent, under the WALLET_MOBILE_NO key.
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(DriverSalesActivity.this, Constants.LOGIN_DRIVER_MOBILE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<String>(ArrayList.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean v, ResponseClass response, int apiCode) {
                    String completePacket = response.getCompletePacket();
                    try {
                        JSONObject jsonObject = new JSONObject(completePacket);
                        String code = jsonObject.optString("code");
                        if (code.equalsIgnoreCase("200")) {
                            bannerModelArrayList.clear();
                            JSONArray data = jsonObject.getJSONArray("data");
                            // With at least one banner the pager is rebuilt; an empty array leaves
                            // the previous pager and dots as they were.
                            if (data.length() > 0) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObject1 = data.getJSONObject(i);
                                    // Each item keeps banner_path and onclick_action as strings,
                                    // empty when absent. For example, three items give three
                                    // BannerModels in response order.
                                    String banner_path = jsonObject1.optString("banner_path");
                                    String onclick_action = jsonObject1.optString("onclick_action");
                                    BannerModel bannerModel = new BannerModel();
                                    bannerModel.setBanner_path(banner_path);
                                    bannerModel.setOnclick_action(onclick_action);
                                    bannerModelArrayList.add(bannerModel);
                                }
                                setviewPAger();
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(boolean v, String message, int apiCode) {
                    // Unlike the sales call, a banner failure shows the message passed to
                    // onFailure.
                    Utils.showCenterToast(DriverSalesActivity.this, message);

                }
            }).callAPIJson(this, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner.example/sea-ladmin/index.php/api/v1/promotions/banner/driver/list", jsonObject.toString(), "Loading...", true, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void setviewPAger() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(DriverSalesActivity.this, bannerModelArrayList);
        activityDriverSalesBinding.viewPager.setAdapter(viewPagerAdapter);

        // The dot count comes from the adapter rather than from the list.
        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];

        // Banners reload on every onStart, so drop the dots of the previous load
        activityDriverSalesBinding.SliderDots.removeAllViews();
        for (int i = 0; i < dotscount; i++) {
            dots[i] = new ImageView(DriverSalesActivity.this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(DriverSalesActivity.this, R.drawable.non_active_dot2));
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 8 on the left and right, none above or below.
            params.setMargins(8, 0, 8, 0);
            activityDriverSalesBinding.SliderDots.addView(dots[i], params);
        }

        // The first dot starts active to match page 0; this indexes dots[0], which needs dotscount
        // of at least one.
        dots[0].setImageDrawable(ContextCompat.getDrawable(DriverSalesActivity.this, R.drawable.active_dot));

        // The listener reads the dots and dotscount fields when a page is selected, so it always
        // works on the latest array.
        activityDriverSalesBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Resets every dot, then highlights the selected one. For example, selecting page
                // 2 of 3 leaves only dots[2] active.
                for (int i2 = 0; i2 < dotscount; i2++) {
                    dots[i2].setImageDrawable(ContextCompat.getDrawable(DriverSalesActivity.this, R.drawable.non_active_dot2));
                }
                dots[i].setImageDrawable(ContextCompat.getDrawable(DriverSalesActivity.this, R.drawable.active_dot));

            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
}
