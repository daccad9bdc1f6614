/*
 * Shows the saved user profile read-only. onCreate binds the views and initialize sets up the
 * toolbar, then setData parses the user JSON kept in SharedPref into a UserBean and copies its
 * name, username, mobile, email and image into the views. No server call is made; the screen shows
 * only what was stored before.
 */
package id.telberix.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.PayloadBuilder;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.model.UserBean;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

public class ProfileActi extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView title;
    @BindView(R.id.txtFNameP)
    TextView txtFNameP;
    @BindView(R.id.txtUNameP)
    TextView txtUNameP;
    @BindView(R.id.txtMobileP)
    TextView txtMobileP;
    @BindView(R.id.txtEmailP)
    TextView txtEmailP;
    @BindView(R.id.imvProfile)
    ImageView imvProfile;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.pbProfile)
    ProgressBar pbProfile;
    @BindView(R.id.ratingProfile)
    RatingBar ratingProfile;
    private Context mContext;
    private UserBean userBean;
    private String vehicleType;
    private MoEHelper helper;
    private PayloadBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        mContext = this;
        helper = MoEHelper.getInstance(mContext);
        initialize();
    }

    private void initialize() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText(getString(R.string.profile));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_left_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setData();
    }

    private void setData() {
        // If the stored JSON cannot be turned into a UserBean the result is null and every view
        // keeps its layout defaults.
        userBean = (UserBean) Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        if (userBean != null) {
            txtFNameP.setText(userBean.getFullName());
            // Username is set only when present, leaving the layout's text otherwise.
            if (userBean.getUsername() != null)
                txtUNameP.setText(userBean.getUsername());
            // The stored number is shown after a fixed "+62 " prefix, so "8123456" appears as "+62
            // 8123456".
            txtMobileP.setText("+62 " + userBean.getMobile());
            txtEmailP.setText(userBean.getEmail());
            vehicleType = userBean.getImageIcon();
            // TextUtils.isEmpty treats null and "" alike, so either one skips the image load.
            if (!TextUtils.isEmpty(userBean.getImageUrl())) {
                Utils.setImage(mContext, imvProfile, pbProfile, userBean.getImageUrl());
            } else {
                // With no image to load, the progress bar is hidden so it does not spin forever.
                pbProfile.setVisibility(View.GONE);
            }

            // The rating is a fixed 4 and does not come from userBean.
            ratingProfile.setRating(4);
        }

    }
}
