/*
 * Gathers a new driver's details and photos and posts them as a RegistrationBean. initialize wires
 * the pickers for vehicle type and joining date, and a focus listener that looks up the referring
 * driver when the mobile field loses focus. It also wires the camera taps for the two photos, the
 * submit button and the mail button shown after registering. For each photo, onActivityResult
 * shows the file and uploads it, storing the URL in ktpImageUrl or profileImageUrl according to
 * the request code. submitProcess validates in a fixed order before callRegisterApi, whose success
 * hides the form and shows the congratulation panel.
 */
package id.telberix.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.RegistrationBean;
import id.telberix.model.UserBean;
import id.telberix.util.Constants;
import id.telberix.util.S3FileUploader;
import id.telberix.util.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Sign-up of a new driver, opened from LoginActi. It takes the name, mobile, e-mail, vehicle type
 * and number, joining date, an optional referring driver (looked up by mobile and shown with name
 * and photo) and photos of the KTP and of the driver, uploaded with S3FileUploader. After the
 * server accepts the registration the form gives way to the congratulation panel.
 */
public class NewRegistrationActi extends BaseActivity {

    /**
     * The vehicle names the driver record uses (UserBean.imageIcon, HomeFrag's map marker).
     */
    private static final String[] VEHICLE_TYPES = {"Car", "Bike", "Drone", "Truck", "Cycle"};
    /**
     * The two request codes tell onActivityResult which image view and which URL field a camera
     * result belongs to, so they must differ.
     */
    private static final int CAMERA_KTP = 1;
    private static final int CAMERA_PROFILE = 2;
    private static final String IMAGE_DIRECTORY_NAME = "Sealog";

    Toolbar toolbar;
    TextView title;
    TextView txtVehicleType;
    TextView txtJoiningDate;
    TextView txtCycleNo;
    TextView txtRefDriverName;
    EditText etFName;
    EditText etMobile;
    EditText etEmail;
    EditText etVehicleNo;
    EditText etRefDriver;
    ImageView imvKTP;
    ImageView imvProfile;
    ImageView imvDriverRefProfile;
    ProgressBar pbNewReg1;
    Button btnSubmit;
    Button btnCheckMail;
    ScrollView svRegister;
    LinearLayout llCongratulation;
    LinearLayout lnrDriverRefProfile;

    private Context mContext;
    /**
     * filePath holds only the latest camera file, shared by both photos. vehicleType stays null
     * until one is picked. refDriverName is set only by a successful referral lookup.
     */
    private String filePath, ktpImageUrl, profileImageUrl, refDriverName, vehicleType;
    /**
     * Midnight of the chosen day in local time, as epoch milliseconds. 0 means no date was chosen,
     * which submitProcess rejects.
     */
    private long joiningDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_registration);
        ButterKnife.bind(this);
        mContext = this;
        // Recovers the pending photo path if the activity was recreated while the camera was open.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        initialize();
    }

    private void initialize() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("Registration");

        txtVehicleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext).setItems(VEHICLE_TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index into VEHICLE_TYPES, so for example 1
                        // gives "Bike".
                        vehicleType = VEHICLE_TYPES[which];
                        txtVehicleType.setText(vehicleType);
                    }
                }).show();
            }
        });
        txtJoiningDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the date chosen before.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar chosen = Calendar.getInstance();
                        // month is zero-based, as the picker passes it, so month 0 is January. The
                        // hour, minute and second are set to zero.
                        chosen.set(year, month, dayOfMonth, 0, 0, 0);
                        // Calendar.set with six fields leaves the milliseconds from getInstance in
                        // place, so they are cleared separately.
                        chosen.set(Calendar.MILLISECOND, 0);
                        joiningDate = chosen.getTimeInMillis();
                        txtJoiningDate.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(chosen.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        etRefDriver.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String refMobile = etRefDriver.getText().toString().trim();
                // The lookup runs only when the field loses focus with text in it. Gaining focus
                // or leaving the field blank does nothing, so refDriverName keeps any earlier
                // result.
                if (!hasFocus && !TextUtils.isEmpty(refMobile)) {
                    callRefDriverApi(refMobile);
                }
            }
        });
        imvKTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera(CAMERA_KTP);
            }
        });
        imvProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera(CAMERA_PROFILE);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitProcess();
            }
        });
        btnCheckMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                // NEW_TASK lets the mail app open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "No e-mail app found.", Toast.LENGTH_LONG).show();
                }
                // Registration closes whether or not a mail app opened.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes any progress dialog still shown through Utils when the screen goes away.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    private void openCamera(int requestCode) {
        filePath = Utils.openCamera(this, IMAGE_DIRECTORY_NAME, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other codes, or a cancelled camera, are ignored, leaving the earlier photo
        // and URL as they were.
        if ((requestCode == CAMERA_KTP || requestCode == CAMERA_PROFILE) && resultCode == Activity.RESULT_OK) {
            // Copied into a final local so the upload callback, which runs later, can tell which
            // photo it uploaded.
            final int whichImage = requestCode;
            (whichImage == CAMERA_KTP ? imvKTP : imvProfile).setImageURI(Uri.fromFile(new File(filePath)));
            if (whichImage == CAMERA_KTP) {
                // The old URL is cleared first so submit cannot send a URL that no longer matches
                // the photo shown. It stays empty if the upload fails.
                ktpImageUrl = null;
            } else {
                profileImageUrl = null;
            }
            pbNewReg1.setVisibility(View.VISIBLE);
            new S3FileUploader(mContext, filePath, new S3FileUploader.S3FileUploaderCallBack() {
                @Override
                public void onSuccess(String newThumbUrl) {
                    pbNewReg1.setVisibility(View.GONE);
                    if (whichImage == CAMERA_KTP) {
                        ktpImageUrl = newThumbUrl;
                    } else {
                        profileImageUrl = newThumbUrl;
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    pbNewReg1.setVisibility(View.GONE);
                    Toast.makeText(mContext, "Failed!!!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void progressing(long progress) {
                }
            }).uploadFile();
        }
    }

    /**
     * Shows the referring driver's name and photo when the number belongs to a driver.
     */
    private void callRefDriverApi(String refMobile) {
        UserBean userBean = new UserBean();
        userBean.setMobile(refMobile);
        try {
            new NetworkManager<UserBean>(UserBean.class, new NetworkManager.OnCallback<UserBean>() {
                @Override
                public void onSuccess(boolean fromCache, ResponseClass<UserBean> response, int requestCode) {
                    // A driver found by number fills in the name and shows the panel. The photo is
                    // set only when a URL came back.
                    if (response.isSuccess() && response.getResponsePacket() != null) {
                        refDriverName = response.getResponsePacket().getFullName();
                        txtRefDriverName.setText(refDriverName);
                        if (!TextUtils.isEmpty(response.getResponsePacket().getImageUrl())) {
                            Utils.setImage(mContext, imvDriverRefProfile, response.getResponsePacket().getImageUrl());
                        }
                        lnrDriverRefProfile.setVisibility(View.VISIBLE);
                    } else {
                        // Clearing the name makes submitProcess leave the referral out of the
                        // registration.
                        refDriverName = null;
                        lnrDriverRefProfile.setVisibility(View.GONE);
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean fromCache, String error, int requestCode) {
                    // On a network failure refDriverName keeps its earlier value and the panel
                    // stays as it was.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/getDriverByMobile",
                    new Gson().toJson(userBean), "Loading...", true, AppUrls.REQUESTTAG_GETDRIVERBYMOBILE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void submitProcess() {
        String name = etFName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String vehicleNo = etVehicleNo.getText().toString().trim();
        // The checks stop at the first failure. For example, a valid name with a bad e-mail and no
        // vehicle type shows only the e-mail message.
        if (TextUtils.isEmpty(name)) {
            Utils.showCenterToast(mContext, "Enter your name");
        } else if (!Utils.isValidMobileNumber(mContext, mobile, getString(R.string.mobile_no))) {
            // the check shows its own message
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Utils.showCenterToast(mContext, "Enter a valid e-mail");
        } else if (TextUtils.isEmpty(vehicleType)) {
            Utils.showCenterToast(mContext, "Select the vehicle type");
        } else if (TextUtils.isEmpty(vehicleNo)) {
            Utils.showCenterToast(mContext, "Enter the vehicle number");
        } else if (joiningDate == 0) {
            Utils.showCenterToast(mContext, "Select the joining date");
        } else if (TextUtils.isEmpty(ktpImageUrl) || TextUtils.isEmpty(profileImageUrl)) {
            Utils.showCenterToast(mContext, "Upload the KTP and profile photos");
        } else {
            RegistrationBean bean = new RegistrationBean();
            bean.setFullName(name);
            bean.setMobile(mobile);
            bean.setEmail(email);
            // The picked vehicle name, such as "Truck", is sent in the truck category field.
            bean.setTruckCategoryId(vehicleType);
            bean.setFcRegistrationNumber(vehicleNo);
            bean.setJoiningDate(joiningDate);
            bean.setIdentificationImageUrl(ktpImageUrl);
            bean.setDriverImageUrl(profileImageUrl);
            // The referral is added only when a lookup succeeded and the field still holds text.
            // Otherwise both referral fields are left unset.
            if (refDriverName != null && !TextUtils.isEmpty(etRefDriver.getText().toString().trim())) {
                bean.setReferenceName(refDriverName);
                bean.setReferenceNumber(etRefDriver.getText().toString().trim());
            }
            callRegisterApi(new Gson().toJson(bean));
        }
    }

    private void callRegisterApi(String json) {
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean fromCache, ResponseClass<String> response, int requestCode) {
                    // Only success swaps the form for the congratulation panel. Otherwise the
                    // server message is shown and the form stays for correction.
                    if (response.isSuccess()) {
                        svRegister.setVisibility(View.GONE);
                        llCongratulation.setVisibility(View.VISIBLE);
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean fromCache, String error, int requestCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/registerDriver",
                    json, "Loading...", true, AppUrls.REQUESTTAG_REGISTERDRIVER);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
