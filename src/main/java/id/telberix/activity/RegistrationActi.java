/*
 * Drives a three-step form whose panels showStep swaps, each Next button advancing only when its
 * step validates and Back walking one step back. Every photo view owns one slot: tapping it opens
 * the camera with its index as request code, the result shows the photo, clears the slot and
 * uploads the file, and a successful upload fills the slot with the file's URL. The vehicle type
 * toggles which sections are visible, and the validators read that visibility to decide what is
 * required. Submit builds the request body from fields and slots and posts it for the signed-in
 * user.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.RegistrationBean;
import id.telberix.util.Constants;
import id.telberix.util.S3FileUploader;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Profile activation ("Activate profile" in the drawer) in three steps: personal details and KTP,
 * licence and police verification, then the vehicle, its documents and the signed agreement.
 * Each photo is taken with the camera and uploaded with S3FileUploader as soon as it is taken; the
 * form is sent as a RegistrationBean. Afterwards the profile waits for verification
 * (DRIVER_VERIFICATION "false"), which Dashboard tells the driver on the next try.
 * The vehicle type starts from the one saved at Dashboard's start (VEHICLE_TYPE); a cycle or a
 * drone needs no licence or vehicle registration, and only a truck the KIR test.
 */
public class RegistrationActi extends BaseActivity {

    /**
     * The dialog lists these in this order, and the tapped index picks the string that
     * setVehicleType stores.
     */
    private static final String[] VEHICLE_TYPES = {"Car", "Bike", "Drone", "Truck", "Cycle"};
    /**
     * Photo request codes run from 0 to 13, the indexes of the 14 photo views, so 100 cannot be
     * mistaken for a photo.
     */
    private static final int PICK_AGREEMENT = 100;
    /**
     * Passed to Utils.openCamera as the folder name for the photos it takes.
     */
    private static final String IMAGE_DIRECTORY_NAME = "Sealog";

    Toolbar toolbar;
    TextView title;
    TextView txtTitle;
    TextView txtStep1;
    TextView txtStep2;
    TextView txtStep3;
    TextView txtDob;
    TextView txtValiditySim;
    TextView txtValidityRc;
    TextView txtVehicleType;
    TextView txtJoiningDate;
    TextView txtAgreement;
    EditText etFName;
    EditText etLName;
    EditText etMobile;
    EditText etEmail;
    EditText etKTP;
    EditText etLicenseNo;
    EditText etRefName;
    EditText etRefMobNo;
    EditText etRcNo;
    EditText etOwnerName;
    EditText etVehicleNo;
    Button btnSubmit;
    RadioGroup rgGender;
    RadioButton rbMale;
    RadioButton rbFemale;
    ImageView imvKTP;
    ImageView imvProfile;
    ImageView imvLicense;
    ImageView imvPVerification;
    ImageView imvEduCertificate;
    ImageView imvVehicleNo;
    ImageView imvRcFront;
    ImageView imvRcBack;
    ImageView imvVehFront;
    ImageView imvVehBack;
    ImageView imvVehLeft;
    ImageView imvVehRight;
    ImageView imvKir1;
    ImageView imvKir2;
    Button btnNext1;
    Button btnNext2;
    LinearLayout lnrRegisterSubmit;
    Button btnChooseFile;
    Button btnDownload;
    LinearLayout llStep1;
    LinearLayout llStep2;
    LinearLayout llStep3;
    LinearLayout llRcNo;
    LinearLayout llLicense;
    LinearLayout lnrSkck;
    LinearLayout llValiditySIM;
    LinearLayout llKir;
    LinearLayout txtUploadDocument;
    TextView txtSetUploadDocument;
    TextView txtSKCK;

    private Context mContext;
    /**
     * The photo views in one list; a view's index is the camera request code and the index of its
     * uploaded URL in imageUrls.
     */
    private ImageView[] photoViews;
    /**
     * One URL per photo view, null until that photo's upload succeeds and set back to null each
     * time it is retaken.
     */
    private String[] imageUrls;
    /**
     * filePath is where the camera writes the photo it is taking now; agreementUrl stays null
     * until an agreement upload succeeds.
     */
    private String filePath, agreementUrl, vehicleType;
    /**
     * Epoch milliseconds of local midnight on the chosen joining day, 0 until one is picked.
     */
    private long joiningDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        mContext = this;
        // The camera app may run long enough for this activity to be recreated; without the saved
        // path onActivityResult would have no file to show or upload.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        initialize();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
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
                onBackPressed();
            }
        });
        title.setText(R.string.Activate_Profile);

        etMobile.setText(Utils.getSavedData(mContext, Constants.LOGIN_DRIVER_MOBILE));
        etEmail.setText(Utils.getSavedData(mContext, "Email"));
        // The saved full name is split at its first space: "A B C" puts "A" in the first-name
        // field and "B C" in the last name, and a name with no space leaves the last name empty.
        String fullName = Utils.getSavedData(mContext, "FullName").trim();
        int space = fullName.indexOf(' ');
        etFName.setText(space < 0 ? fullName : fullName.substring(0, space));
        etLName.setText(space < 0 ? "" : fullName.substring(space + 1));
        // Runs before any step is shown, so the licence, RC and KIR sections already match the
        // stored type when the form opens.
        setVehicleType(Utils.getSavedData(mContext, Constants.VEHICLE_TYPE));

        // Order matters: a view's position is its camera request code and its slot in imageUrls,
        // and urlOf, isUploaded and onActivityResult all find it by that position.
        photoViews = new ImageView[]{imvKTP, imvProfile, imvLicense, imvPVerification, imvEduCertificate,
                imvVehicleNo, imvRcFront, imvRcBack, imvVehFront, imvVehBack, imvVehLeft, imvVehRight, imvKir1, imvKir2};
        imageUrls = new String[photoViews.length];
        for (int i = 0; i < photoViews.length; i++) {
            // Each listener needs its own final copy of the index, since the loop variable
            // changes.
            final int requestCode = i;
            photoViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCamera(requestCode);
                }
            });
        }

        setDatePicker(txtDob);
        setDatePicker(txtValiditySim);
        setDatePicker(txtValidityRc);
        setDatePicker(txtJoiningDate);
        txtVehicleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking an item sets the type and at once shows or hides the licence, RC and KIR
                // sections; closing the dialog without a pick changes nothing.
                new AlertDialog.Builder(mContext).setItems(VEHICLE_TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setVehicleType(VEHICLE_TYPES[which]);
                    }
                }).show();
            }
        });
        // Each Next button advances only after its step's checks pass, and a failed check has
        // already shown its toast.
        btnNext1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStep1Valid()) {
                    showStep(2);
                }
            }
        });
        btnNext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStep2Valid()) {
                    showStep(3);
                }
            }
        });
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AppUrls.resolveUrl(mContext, "https://portal.example/driver-agreement.pdf"))));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "No app found to open the agreement.", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnChooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                try {
                    startActivityForResult(Intent.createChooser(intent, "Select"), PICK_AGREEMENT);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "No activity found to open this attachment.", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step 3 checks run first, so the request is sent only when every visible
                // requirement and the agreement are in place.
                if (isStep3Valid()) {
                    callApi();
                }
            }
        });
        // The form always opens on step 1, with steps 2 and 3 hidden.
        showStep(1);
    }

    @Override
    public void onBackPressed() {
        // Back moves from step 3 to 2 and from 2 to 1; only on step 1 does it leave the screen,
        // which the toolbar arrow also follows since it calls this method.
        if (llStep3.getVisibility() == View.VISIBLE) {
            showStep(2);
        } else if (llStep2.getVisibility() == View.VISIBLE) {
            showStep(1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any progress dialog left showing, such as one from an upload still running,
        // before the window goes away.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Exactly one panel is visible after this call; the step labels and heading follow the same
     * number.
     */
    private void showStep(int step) {
        llStep1.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        llStep2.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        llStep3.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        TextView[] steps = {txtStep1, txtStep2, txtStep3};
        for (int i = 0; i < steps.length; i++) {
            // The label at index i belongs to step i + 1, so the current step gets one colour and
            // the other two another.
            steps[i].setBackgroundColor(i + 1 == step ? 0xFF1565C0 : 0xFFB0BEC5);
        }
        txtTitle.setText(step == 1 ? "Personal details" : step == 2 ? "Licence and verification" : "Vehicle and documents");
    }

    private void setVehicleType(String type) {
        vehicleType = type;
        txtVehicleType.setText(type);
        // Only "Cycle" and "Drone", in any letter case, count as not motorised; any other string,
        // including an empty saved type, shows the licence, licence validity and RC sections.
        boolean motorised = !"Cycle".equalsIgnoreCase(type) && !"Drone".equalsIgnoreCase(type);
        llLicense.setVisibility(motorised ? View.VISIBLE : View.GONE);
        llValiditySIM.setVisibility(motorised ? View.VISIBLE : View.GONE);
        llRcNo.setVisibility(motorised ? View.VISIBLE : View.GONE);
        // The KIR section appears only for "Truck", in any letter case.
        llKir.setVisibility("Truck".equalsIgnoreCase(type) ? View.VISIBLE : View.GONE);
    }

    private void setDatePicker(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, whatever the field already shows.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar chosen = Calendar.getInstance();
                        // DatePicker and Calendar both count months from 0, so the month passes
                        // through unchanged; hours, minutes, seconds and milliseconds are zeroed
                        // to give local midnight.
                        chosen.set(year, month, dayOfMonth, 0, 0, 0);
                        chosen.set(Calendar.MILLISECOND, 0);
                        // Only the joining date is kept as a number; every other picked date is
                        // sent as the text shown in its field.
                        if (textView == txtJoiningDate) {
                            joiningDate = chosen.getTimeInMillis();
                        }
                        // Shown as day-month-year with two-digit day and month, which is the text
                        // sent for birth, licence and RC dates.
                        textView.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(chosen.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * True when every given field shows text; otherwise tells the driver to fill them.
     */
    private boolean isFilled(TextView... fields) {
        // Stops at the first blank field, so the driver sees one toast however many fields are
        // empty; text of only spaces counts as blank.
        for (TextView field : fields) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                Utils.showCenterToast(mContext, "Please fill all the fields");
                return false;
            }
        }
        return true;
    }

    /**
     * True when the photos of the given views are uploaded; otherwise asks for them.
     */
    private boolean isUploaded(ImageView... views) {
        for (ImageView view : views) {
            // Each view passed must be one of photoViews, because a position of -1 would throw; an
            // upload still running counts as missing.
            if (TextUtils.isEmpty(imageUrls[Arrays.asList(photoViews).indexOf(view)])) {
                Utils.showCenterToast(mContext, "Please upload all the photos");
                return false;
            }
        }
        return true;
    }

    private boolean isStep1Valid() {
        // The name, birth date and KTP number must be filled before the mobile number is checked,
        // and either failure ends the check.
        if (!isFilled(etFName, etLName, txtDob, etKTP)
                || !Utils.isValidMobileNumber(mContext, etMobile.getText().toString().trim(), getString(R.string.mobile_no))) {
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
            Utils.showCenterToast(mContext, "Enter a valid e-mail");
            return false;
        }
        // -1 means neither gender button is checked, and a checked button is what lets callApi
        // read Male or Female.
        if (rgGender.getCheckedRadioButtonId() == -1) {
            Utils.showCenterToast(mContext, "Select the gender");
            return false;
        }
        // Only the KTP and profile photos are required in step 1.
        return isUploaded(imvKTP, imvProfile);
    }

    private boolean isStep2Valid() {
        // The licence number, validity and photo are required only while the licence section is
        // visible; the police verification photo is always required.
        if (llLicense.getVisibility() == View.VISIBLE
                && (!isFilled(etLicenseNo, txtValiditySim) || !isUploaded(imvLicense))) {
            return false;
        }
        return isUploaded(imvPVerification);
    }

    private boolean isStep3Valid() {
        // The vehicle details and five vehicle photos are required for every type; the education
        // certificate and reference fields are never checked.
        if (!isFilled(txtVehicleType, etOwnerName, etVehicleNo, txtJoiningDate)
                || !isUploaded(imvVehicleNo, imvVehFront, imvVehBack, imvVehLeft, imvVehRight)) {
            return false;
        }
        // The RC number, validity and both RC sides are required only while the RC section is
        // visible, and both KIR sheets only while the KIR section is visible.
        if (llRcNo.getVisibility() == View.VISIBLE
                && (!isFilled(etRcNo, txtValidityRc) || !isUploaded(imvRcFront, imvRcBack))) {
            return false;
        }
        if (llKir.getVisibility() == View.VISIBLE && !isUploaded(imvKir1, imvKir2)) {
            return false;
        }
        // The agreement is checked last, after all photos, and needs a finished upload, not just a
        // picked file.
        if (TextUtils.isEmpty(agreementUrl)) {
            Utils.showCenterToast(mContext, "Please upload the signed agreement");
            return false;
        }
        return true;
    }

    private void openCamera(int requestCode) {
        // Only one photo is pending at a time: opening the camera again replaces the stored path.
        filePath = Utils.openCamera(this, IMAGE_DIRECTORY_NAME, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker changes nothing, so the previous photo and its URL stay in
        // place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Codes 0 to 13 are photo views, so the code both picks the view that shows the file and
        // the slot its URL will fill.
        if (requestCode >= 0 && requestCode < photoViews.length) {
            photoViews[requestCode].setImageURI(Uri.fromFile(new File(filePath)));
            // Clearing the slot first makes the step checks wait for the new upload, so a retaken
            // photo never passes on the old photo's URL.
            imageUrls[requestCode] = null;
            uploadFile(filePath, requestCode);
        } else if (requestCode == PICK_AGREEMENT && data != null && data.getData() != null) {
            // The uploader takes a file path, so the picked document is copied into the cache.
            File file = new File(getCacheDir(), "agreement_" + System.currentTimeMillis());
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException | NullPointerException e) {
                // A failed copy shows a toast and returns before any upload, so the displayed name
                // and agreementUrl keep their earlier values.
                Toast.makeText(mContext, "Failed!!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The picked document's last path segment is shown as its name before the upload
            // starts.
            txtSetUploadDocument.setText(data.getData().getLastPathSegment());
            uploadFile(file.getAbsolutePath(), PICK_AGREEMENT);
        }
    }

    private void uploadFile(String path, final int which) {
        // The dialog stays up until the uploader reports success or an error, and both callbacks
        // close it.
        Utils.progressDialog(mContext, "Uploading...");
        new S3FileUploader(mContext, path, new S3FileUploader.S3FileUploaderCallBack() {
            @Override
            public void onSuccess(String newThumbUrl) {
                Utils.dismissProgressDialog();
                // which is the request code: 100 routes the URL to the agreement, any other value
                // is a photo slot index.
                if (which == PICK_AGREEMENT) {
                    agreementUrl = newThumbUrl;
                } else {
                    imageUrls[which] = newThumbUrl;
                }
            }

            @Override
            public void onError(String errorMessage) {
                Utils.dismissProgressDialog();
                // After a failed photo upload its slot stays null, so the step cannot pass until
                // the photo is retaken and uploaded.
                Toast.makeText(mContext, "Failed!!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void progressing(long progress) {
            }
        }).uploadFile();
    }

    private String urlOf(ImageView view) {
        // Same lookup as isUploaded; a view not in photoViews would throw.
        return imageUrls[Arrays.asList(photoViews).indexOf(view)];
    }

    /**
     * The RegistrationBean, plus the documents it has no field for under the names the driver
     * record (DriverDetailsBean) gives them: both RC sides, both KIR sheets and the agreement.
     */
    private void callApi() {
        RegistrationBean bean = new RegistrationBean();
        // First and last names are joined with one space, so "A" and "B C" are sent as "A B C".
        bean.setFullName(etFName.getText().toString().trim() + " " + etLName.getText().toString().trim());
        bean.setMobile(etMobile.getText().toString().trim());
        bean.setEmail(etEmail.getText().toString().trim());
        bean.setDateOfBirth(txtDob.getText().toString());
        // Step 1 requires a checked gender, so anything but the male button being checked is sent
        // as Female.
        bean.setGender(rbMale.isChecked() ? "Male" : "Female");
        bean.setIdentificationNumber(etKTP.getText().toString().trim());
        bean.setIdentificationImageUrl(urlOf(imvKTP));
        bean.setDriverImageUrl(urlOf(imvProfile));
        bean.setLicenceNumber(etLicenseNo.getText().toString().trim());
        bean.setLicenceValidity(txtValiditySim.getText().toString());
        bean.setLicenceImageUrl(urlOf(imvLicense));
        bean.setPoliceVerificationImageUrl(urlOf(imvPVerification));
        bean.setLastStudyCertificateImageUrl(urlOf(imvEduCertificate));
        bean.setReferenceName(etRefName.getText().toString().trim());
        bean.setReferenceNumber(etRefMobNo.getText().toString().trim());
        // The vehicle type string itself, such as "Truck", is what this field carries.
        bean.setTruckCategoryId(vehicleType);
        bean.setOwnerName(etOwnerName.getText().toString().trim());
        bean.setFcRegistrationNumber(etVehicleNo.getText().toString().trim());
        // The vehicle number field and the first KIR sheet go in the fc fields; the full KIR list
        // is added to the body below.
        bean.setFcImageUrl(urlOf(imvKir1));
        bean.setRcRegistrationNumber(etRcNo.getText().toString().trim());
        bean.setRcValidityTill(txtValidityRc.getText().toString());
        // Only the RC front goes in this field; both sides are added as a list below.
        bean.setRcImageUrl(urlOf(imvRcFront));
        bean.setJoiningDate(joiningDate);
        // The vehicle photos are sent in a fixed order: number plate, front, back, left, right.
        bean.setTruckImagesUrl(new ArrayList<>(Arrays.asList(urlOf(imvVehicleNo), urlOf(imvVehFront),
                urlOf(imvVehBack), urlOf(imvVehLeft), urlOf(imvVehRight))));

        Gson gson = new Gson();
        // The bean is turned into a JSON tree so entries it has no fields for can be added before
        // sending.
        JsonObject body = gson.toJsonTree(bean).getAsJsonObject();
        body.add("rcImageUrlList", gson.toJsonTree(Arrays.asList(urlOf(imvRcFront), urlOf(imvRcBack))));
        body.add("truckLoadCertificateList", gson.toJsonTree(Arrays.asList(urlOf(imvKir1), urlOf(imvKir2))));
        // Validation has already required this URL, so the agreement entry always carries the
        // uploaded file's address.
        body.addProperty("agreement", agreementUrl);

        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean fromCache, ResponseClass<String> response, int requestCode) {
                    Utils.showCenterToast(mContext, response.getMessage());
                    if (response.isSuccess()) {
                        // Marks the profile as awaiting verification before closing; a rejected
                        // request shows the server's message and keeps the form filled.
                        Utils.saveData(mContext, Constants.DRIVER_VERIFICATION, "false");
                        finish();
                    }
                }

                @Override
                public void onFailure(boolean fromCache, String error, int requestCode) {
                    // A failed request leaves every field and uploaded URL in place, so Submit can
                    // be tapped again without retaking photos.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.shipping.example/api/driver/activateProfile/"
                    + SharedPref.getUserId(mContext), gson.toJson(body), "Loading...", true, AppUrls.REQUESTTAG_ACTIVATEPROFILE);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed; no toast is shown and the form stays open.
            e.printStackTrace();
        }
    }
}
