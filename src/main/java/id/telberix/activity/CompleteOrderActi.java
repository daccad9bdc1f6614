/*
 * Runs the screen where a delivery is finished: it loads the order's fare breakdown from the
 * server, takes a customer signature and delivery-note photos from camera or gallery, lets the
 * driver add an extra charge to the shown total, and then reports the delivery. Completion runs as
 * a chain of callbacks. The signature is saved as a JPEG in public Pictures storage and uploaded
 * through S3FileUploader, then the chalan photos are uploaded one at a time, and the delivered
 * request is posted with the returned URLs only when at least one chalan upload succeeded. Fields
 * carry state between these steps: contentUri from the signature save, whichImageUpload and
 * position for the upload step, and uploadedChalanList for the URLs. Permission answers return
 * through onRequestPermissionsResult, which resumes the camera or gallery choice that was made.
 */
package id.telberix.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;

import id.telberix.OldOrderRouteDraw.OldOrderRouteDrawActivity;
import id.telberix.R;
import id.telberix.adapter.ImageAdapter;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.DropAddressListBean;
import id.telberix.model.OrderDetailBean;
import id.telberix.util.Constants;
import id.telberix.util.S3FileUploader;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements OnClickListener so one onClick switches on view ids for the buttons and the
 * photo-source dialog; the activity is also handed to ImageAdapter as a listener.
 */
public class CompleteOrderActi extends BaseActivity implements View.OnClickListener {
    /**
     * Collects the customer's strokes; its bitmap is exported in uploadProcess only after isSigned
     * has been set by onSigned.
     */
    @BindView(R.id.signature_pad)
    SignaturePad signature_pad;
    /**
     * Views of the photo-source dialog, not bound by ButterKnife; they are looked up again each
     * time selectPhotoVideoAlert inflates a new dialog, so they stay null until the first dialog
     * opens.
     */
    private TextView txtFromCamera;
    private TextView txtFromGallery;
    @BindView(R.id.clear_button)
    Button clear_button;
    @BindView(R.id.save_button)
    Button save_button;
    @BindView(R.id.activityTitle)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnCompleteOrder)
    Button btnCompleteOrder;
    @BindView(R.id.rvChallan)
    RecyclerView rvChallan;
    @BindView(R.id.imvChat)
    ImageView imvChat;
    @BindView(R.id.txtorderId)
    TextView txtorderId;
    @BindView(R.id.txtorderPickup)
    TextView txtorderPickup;
    @BindView(R.id.txtCustomerName)
    TextView txtCustomerName;
    @BindView(R.id.txtDestinationAddress)
    TextView txtDestinationAddress;
    @BindView(R.id.txtBaseFare)
    TextView txtBaseFare;
    @BindView(R.id.txtNotes)
    TextView txtNotes;
    @BindView(R.id.txtTotalAmount)
    TextView txtTotalAmount;
    @BindView(R.id.txtExtraHelperCharge)
    TextView txtExtraHelperCharge;
    @BindView(R.id.txtCustomerStaffCharge)
    TextView txtCustomerStaffCharge;
    @BindView(R.id.txtInsurance)
    TextView txtInsurance;
    @BindView(R.id.txtSpecialHelp)
    TextView txtSpecialHelp;
    @BindView(R.id.txtWaitingCharges)
    TextView txtWaitingCharges;
    @BindView(R.id.eTextExtraCharges)
    EditText eTextExtraCharges;
    @BindView(R.id.txtWaitingTime)
    TextView txtWaitingTime;
    @BindView(R.id.txtExtraFare)
    TextView txtExtraFare;
    @BindView(R.id.txtMultiDropAmount)
    TextView txtMultiDropAmount;
    @BindView(R.id.btnRedoirectMap)
    Button btnRedoirectMap;
    @BindView(R.id.llMultiDropAmount)
    LinearLayout llMultiDropAmount;
    @BindView(R.id.llExtraFare)
    LinearLayout llExtraFare;
    @BindView(R.id.llBaseFare)
    LinearLayout llBaseFare;
    @BindView(R.id.llExtraHelper)
    LinearLayout llExtraHelper;
    @BindView(R.id.llCustomerStaff)
    LinearLayout llCustomerStaff;
    @BindView(R.id.llInsurance)
    LinearLayout llInsurance;
    @BindView(R.id.llSpecialHelp)
    LinearLayout llSpecialHelp;
    @BindView(R.id.llWaitingCharges)
    LinearLayout llWaitingCharges;
    @BindView(R.id.txtBaseCharges)
    TextView txtBaseCharges;
    @BindView(R.id.txtBaseKm)
    TextView txtBaseKm;
    @BindView(R.id.txtExtraKm)
    TextView txtExtraKm;
    private TextView txtCancel;
    /**
     * Subfolder of the public Pictures directory where getOutputMediaFile places camera shots.
     */
    private static final String IMAGE_DIRECTORY_NAME = "TransTruck";
    /**
     * Request code for the camera and storage request made in checkAndRequestPermissions; it
     * differs from REQUEST_EXTERNAL_STORAGE (1), so onRequestPermissionsResult can tell the two
     * requests apart.
     */
    private int requestPermissionForPhoto = 1001;
    /**
     * Activity-result codes; CAMERA shares the value 1 with REQUEST_EXTERNAL_STORAGE without
     * conflict, because permission answers and activity results arrive through different
     * callbacks.
     */
    private int CAMERA = 1;
    private int GALLERY = 2;
    private Context mContext;
    /**
     * Path of the newest photo file. It is static because getOutputMediaFile is static. It is set
     * before the camera starts and read back in onActivityResult, since the camera result is not
     * used for the path.
     */
    private static String filePath;
    /**
     * fileUri is the camera output target; contentUri is the file URI of the last saved signature,
     * set by scanMediaFile and read by uploadProcess.
     */
    private Uri fileUri, contentUri; // file url to store image/video
    private Uri mImageUri;
    private AlertDialog cameraAlert;
    /**
     * Filled by the order-detail request and null until that request succeeds, which the chat
     * button checks.
     */
    private OrderDetailBean orderDetails;
    private ImageAdapter mAdapter;
    /**
     * totalAmount comes from the launching intent (0.0 when the extra is missing), extraCharges
     * from the text field; the text watcher shows their sum.
     */
    private double extraCharges, totalAmount;
    /**
     * Set by onSigned and reset only by the clear button; checkIsSigned lets completion start only
     * when it is true.
     */
    private boolean isSigned;
    private View.OnClickListener retryAlertBtn;
    private String signatureImageUrl, fileName, croppedFilePath;
    /**
     * whichImageUpload is 1 while the signature upload runs and 2 for chalan photos; position
     * counts upload steps and selects the next chalan index in uploadCargoImage.
     */
    private int whichImageUpload, position, forWhichImage;
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Default order number, kept only when the activity starts with no extras.
     */
    private String orderId = "ORD-00-00000001";
    private boolean isFromCamera;
    /**
     * Photo paths for the chalan list, ending with one empty entry; new photos are inserted before
     * it, so real paths sit at indexes 0 to size-2.
     */
    private ArrayList<String> chalanImageList = new ArrayList<>();
    ArrayList<OrderDetailBean> arrayList;
    /**
     * URLs that the uploader returns for chalan photos; uploadProcess clears it at the start of
     * every run, and callApi sends it as the delivery image URLs.
     */
    private ArrayList<String> uploadedChalanList = new ArrayList<>();
    // Storage Permissions variables
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Only write access is asked for at startup; camera and read access are requested later in
     * checkAndRequestPermissions, when a photo source is chosen.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_order);
        // Binding has to run before any @BindView field is used, including txtorderId a few lines
        // below.
        ButterKnife.bind(this);
        // The answer arrives in onRequestPermissionsResult under REQUEST_EXTERNAL_STORAGE, where a
        // denial closes the screen.
        verifyStoragePermissions(this);
        if (getIntent().getExtras() != null) {
            // The extras replace the default order id; totalAmount falls back to 0.0 when its
            // extra is absent.
            orderId = getIntent().getStringExtra(Constants.FLD_ORDER_ID);
            totalAmount = getIntent().getDoubleExtra(Constants.TOTAL_AMOUNT, 0.0);
            txtorderId.setText(orderId);
        }
        // mContext must be set before initialize, which passes it to the layout manager, the
        // adapter and the API calls.
        mContext = this;
        initialize();
    }

    // Checks if the app has permission to write to device storage
    // If the app does not has permission then the user will be prompted to grant permissions
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * Wires the toolbar, the horizontal chalan list, the signature pad, the extra-charge watcher
     * and the click listeners, then starts the order-detail request; onCreate calls it once.
     */
    private void initialize() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's bar here only because setSupportActionBar ran
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvChallan.setLayoutManager(linearLayoutManager);
        rvChallan.setItemAnimator(new DefaultItemAnimator());

        // signature pad
        signature_pad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                //Event triggered when the pad is touched
            }

            @Override
            public void onSigned() {
                //Event triggered when the pad is signed
                save_button.setEnabled(true);
                clear_button.setEnabled(true);
                // onClear below does not reset this flag; only the clear button's click does.
                isSigned = true;
            }

            @Override
            public void onClear() {
                //Event triggered when the pad is cleared
                save_button.setEnabled(false);
                clear_button.setEnabled(false);
            }
        });

        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title.setText(getString(R.string.complete_order));
        btnCompleteOrder.setText(getString(R.string.complete_order));
        eTextExtraCharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that does not parse as a number, such as a lone ".", counts as zero extra
                // charge instead of keeping the last valid value.
                if (s.length() > 0) {
                    try {
                        extraCharges = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        extraCharges = 0;
                    }
                } else if (s.length() == 0) {
                    extraCharges = 0;
                }
                // The total shown is the intent's totalAmount plus extraCharges, not the server's
                // order total. For totalAmount 150.5 and input 20, the view shows the currency
                // string followed by 170.500 in a locale that uses a dot separator.
                txtTotalAmount.setText(getString(R.string.idr) + " " + new DecimalFormat("0.000").format((totalAmount + extraCharges)));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // default one image to add
        chalanImageList.add("");
        // The list starts with a single empty entry, which onActivityResult keeps at the end when
        // photos are added.
        mAdapter = new ImageAdapter(mContext, chalanImageList, this);
        rvChallan.setAdapter(mAdapter);

        // All four buttons reach the shared onClick below, which switches on the view id.
        btnCompleteOrder.setOnClickListener(this);
        btnRedoirectMap.setOnClickListener(this);
        save_button.setOnClickListener(this);
        clear_button.setOnClickListener(this);
        // Restarts the whole chain from the signature upload; uploadProcess clears
        // uploadedChalanList, so URLs from an interrupted run are not sent twice.
        retryAlertBtn = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.dismissRetryAlert();
                Utils.isShown = false;
                uploadProcess();
            }
        };

        imvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chat screen needs phone numbers and images from the order details, so taps
                // before the detail request succeeds do nothing.
                if (orderDetails == null) {
                    return;
                }
                Intent intent = new Intent(mContext, ChatActi.class);
                intent.putExtra(Constants.USER_MOBILE, orderDetails.getCustomerNumber());
                intent.putExtra(Constants.DRIVER_MOBILE, orderDetails.getDriverNumber());
                intent.putExtra(Constants.USER_IMAGE, orderDetails.getCustomerImage());
                intent.putExtra(Constants.DRIVER_IMAGE, orderDetails.getDriverImage());
                intent.putExtra(Constants.Order_Id, orderDetails.getOrderNumber());
                startActivity(intent);
            }
        });
        // Runs last so that the views and listeners set up above exist when the response fills
        // them.
        callOrderDetailApi();
    }

    @Override
    protected void onDestroy() {
        // Closing the progress dialog before super.onDestroy keeps a dialog opened by an upload or
        // a request from outliving this activity's window.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_button:
                signature_pad.clear();
                // Clearing the pad alone leaves the flag set, so it is reset here to require a new
                // signature before completion.
                isSigned = false;
                break;
            case R.id.btnCompleteOrder:
                checkIsSigned();
                break;
            case R.id.btnRedoirectMap:
                RedirectRouteDraw();
                break;
            case R.id.imvChallan:
                selectPhotoVideoAlert();
                break;

            case R.id.txtFromCamera:
                cameraAlert.dismiss();
                // isFromCamera records the choice so that onRequestPermissionsResult can resume
                // the right action after the permission prompt.
                isFromCamera = true;
                // Below API 23 permissions are granted at install, so the camera starts at once.
                // From 23 on it starts only when checkAndRequestPermissions reports all three
                // permissions granted; otherwise the prompt's answer continues the flow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkAndRequestPermissions())
                        txtFromCamera();
                } else txtFromCamera();

                break;

            case R.id.txtFromGallery:
                cameraAlert.dismiss();
                isFromCamera = false;
                // Same gate as the camera path: CAMERA is still requested if missing, but
                // onRequestPermissionsResult only needs storage access to open the gallery.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkAndRequestPermissions())
                        txtFromGallery();
                } else txtFromGallery();
                break;
            case R.id.txtCancel:
                cameraAlert.dismiss();
                break;

        }
    }

    /**
     * Opens the route screen for this order and passes only the order id, under the key orderId.
     */
    private void RedirectRouteDraw() {
        arrayList = new ArrayList<OrderDetailBean>();
        arrayList.add(orderDetails);
        Intent intent = new Intent(this, OldOrderRouteDrawActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * Handler of the completion button. Without a signature it shows an alert and stops; with one
     * it starts the upload chain.
     */
    private void checkIsSigned() {
        if (isSigned) {
            uploadProcess();
        } else {
            Utils.retryAlertDialog(mContext, getResources().getString(R.string.app_name), getString(R.string.error_signature_blank), getResources().getString(R.string.Ok), "", null);
        }
    }

    /**
     * Starts one upload run: saves the signature JPEG, shows the progress dialog, resets the step
     * state and uploads the signature first, after which uploadFileOnS3's callback moves on to the
     * chalan photos. The size check passes as long as the trailing empty entry is present;
     * uploadCargoImage decides whether any real photo exists.
     */
    private void uploadProcess() {
        if (chalanImageList.size() > 0) {

            if (addJpgSignatureToGallery(signature_pad.getSignatureBitmap())) {
                // contentUri was set by scanMediaFile inside addJpgSignatureToGallery, so this
                // path points to the file just written.
                String path = contentUri.getPath();
                Utils.progressDialog(mContext, "");
                // Step state for the run: 1 marks the signature upload, and position 0 makes the
                // first uploadCargoImage call take chalan index 0.
                whichImageUpload = 1;
                position = 0;
                uploadedChalanList.clear();
                uploadFileOnS3(path);
            } else {
                Toast.makeText(mContext, "Unable to store the signature", Toast.LENGTH_SHORT).show();
            }
        } else {
            Utils.retryAlertDialog(mContext, getResources().getString(R.string.app_name), getString(R.string.error_chalan_blank), getResources().getString(R.string.Ok), "", null);
        }
    }

    /**
     * Writes the signature to a new Signature_<millis>.jpg in Pictures/SignaturePad and announces
     * it to the media scanner; it returns false only when writing throws IOException.
     */
    public boolean addJpgSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            // The millisecond timestamp gives each run its own file name, so earlier signatures
            // are not overwritten.
            fileName = String.format("Signature_%d.jpg", System.currentTimeMillis());
            File photo = new File(getAlbumStorageDir("SignaturePad"), fileName);
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns Pictures/<albumName> whether or not the folder could be created; mkdirs also returns
     * false when the folder already exists, so the log line alone does not mean failure.
     */
    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * Draws the signature onto a white canvas before JPEG encoding, because JPEG has no alpha
     * channel and the pad's transparent pixels would otherwise not be encoded as white.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // Quality 80 of 100 keeps the upload smaller; the output keeps the pad bitmap's width and
        // height.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Besides notifying the media scanner, this stores the file URI in contentUri, which
     * uploadProcess reads right afterwards; without that assignment the upload would have no path.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }

    /**
     * Builds a new dialog on every call and binds the three choice views to this activity's
     * onClick. The dialog cannot be cancelled, so it closes only through one of those choices,
     * each of which dismisses cameraAlert.
     */
    private void selectPhotoVideoAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.profile_photo_alert, null);
        builder.setView(dialogView);
        txtFromGallery = dialogView.findViewById(R.id.txtFromGallery);
        txtFromCamera = dialogView.findViewById(R.id.txtFromCamera);
        txtCancel = dialogView.findViewById(R.id.txtCancel);

        txtFromGallery.setOnClickListener(this);
        txtFromCamera.setOnClickListener(this);
        txtCancel.setOnClickListener(this);

        cameraAlert = builder.create();
        // A transparent window background lets the inflated layout show its own shape instead of
        // the default dialog frame.
        cameraAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cameraAlert.getWindow().setGravity(Gravity.CENTER);
        cameraAlert.show();
    }

    /**
     * Returns true only when camera, write storage and read storage are all granted. Otherwise it
     * requests just the missing ones under requestPermissionForPhoto and returns false, leaving
     * the next step to onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCamera = ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.CAMERA);

        int permissionForWrite = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int permissionForRead = ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }

        if (permissionForWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionForRead != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // The framework requestPermissions method exists from API 23 on; the onClick callers
            // check the same level before calling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]), requestPermissionForPhoto);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == requestPermissionForPhoto) {
            Map<String, Integer> perms = new HashMap<>();

            // The defaults of 0 equal PERMISSION_GRANTED, so permissions that were already
            // granted, and are therefore absent from this result, count as granted. CAMERA is
            // preset only for the camera path, the only path that reads it.
            if (isFromCamera) {
                perms.put(Manifest.permission.CAMERA, 0);
            }
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);

            // An empty result means the request was interrupted; nothing happens, and the photo
            // source has to be chosen again.
            if (grantResults.length > 0) {
                // Results overwrite the defaults by name. For example, if only CAMERA was asked
                // for and denied, perms holds CAMERA as denied and both storage entries stay 0, so
                // the camera branch goes on to the rationale check.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (isFromCamera) {
                    if ((perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

                        txtFromCamera();
                    } else {
                        //permission is denied (this is the first time, when "never ask again" is not checked) so ask again explaining the usage of permission
                        //shouldShowRequestPermissionRationale will return true
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            showDialogOK("Camera and Storage Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    // Asks again for whatever is still missing; a
                                                    // granted answer comes back into this method and
                                                    // starts the saved action.
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    break;
                                            }
                                        }
                                    });
                        }
                        //permission is denied (and never ask again is  checked)
                        //shouldShowRequestPermissionRationale will return false
                        else {
                            Toast.makeText(mContext, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Only storage is checked for the gallery, so a denied CAMERA entry does not
                    // block picking an image.
                    if ((perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                            perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        txtFromGallery();
                    } else {
                        //permission is denied (this is the first time, when "never ask again" is not checked) so ask again explaining the usage of permission
                        //shouldShowRequestPermissionRationale will return true
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            showDialogOK("Storage Permission required for this app", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            checkAndRequestPermissions();
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            });
                        }
                        //permission is denied (and never ask again is  checked)
                        //shouldShowRequestPermissionRationale will return false
                        else {
                            Toast.makeText(mContext, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // permission was granted, nothing more to do
            } else {

                // storage permission denied: the screen cannot work without it
                Toast.makeText(mContext, "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Both buttons get the same listener, which tells them apart by the which argument,
     * BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Starts the camera app with an output file chosen in advance; that file's path stays in
     * filePath for onActivityResult.
     */
    private void txtFromCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fileUri = getOutputMediaFileProviderUri(MEDIA_TYPE_IMAGE); // create a file to save the image
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the image file name
            } else {
                fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE); // create a file to save the image
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the image file name
            }
            // A null URI means the Pictures subfolder could not be created, so the camera is not
            // started.
            if (fileUri == null) {
                Toast.makeText(mContext, "Unable to create image file.", Toast.LENGTH_LONG).show();
                return;
            }
            startActivityForResult(intent, CAMERA);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(mContext, "No activity found to open this attachment.", Toast.LENGTH_LONG).show();
        }

    }

    public Uri getOutputMediaFileUri(int type) {
        File file = getOutputMediaFile();
        mImageUri = file == null ? null : Uri.fromFile(file);
        return mImageUri;
    }

    /**
     * FileProvider.getUriForFile needs the authority declared for the provider in the manifest and
     * a file under one of its configured paths, otherwise it throws IllegalArgumentException.
     */
    public Uri getOutputMediaFileProviderUri(int type) {
        File mypath = getOutputMediaFile();
        Log.e("MyPath", "id.telberix");
        mImageUri = mypath == null ? null : FileProvider.getUriForFile(mContext, "id.telberix.provider", mypath);
        return mImageUri;
    }

    /**
     * Makes sure Pictures/TransTruck exists and returns a file, not yet written, named IMG_ plus a
     * timestamp with second resolution, so two calls within the same second return the same path.
     */
    private static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("TransTruck", "Oops! Failed create "
                        + "TransTruck" + " directory");
                // Returns null only when the folder is missing and cannot be made; the callers
                // turn that into a null URI.
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
        // The static filePath set here is the path that onActivityResult adds after a successful
        // capture.
        filePath = mediaFile.getAbsolutePath();
        return mediaFile;
    }

    private void txtFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "Select"), GALLERY);
    }

    /**
     * Inserts the new photo path at index size-1, just before the trailing empty entry: with the
     * list [a, ""], a new path b gives [a, b, ""]. Cancelled or failed results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
            // For the camera, filePath still holds the path chosen when the intent was built.
            chalanImageList.add(chalanImageList.size() - 1, filePath);
            mAdapter.notifyDataSetChanged();

        } else if (requestCode == GALLERY && resultCode == Activity.RESULT_OK) {
            // The gallery's content URI is turned into a file path, so it can be uploaded like a
            // camera photo.
            filePath = getRealPathFromURI(data.getData());
            chalanImageList.add(chalanImageList.size() - 1, filePath);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resolves a content URI through the MediaStore DATA column of the first row. When the query
     * gives no cursor, or that column is missing, it falls back to the URI's own path.
     */
    private String getRealPathFromURI(Uri contentUri) {

        Cursor cursor = mContext.getContentResolver().query(contentUri,
                null,
                null,
                null,
                null);

        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String path = column_index >= 0 ? cursor.getString(column_index) : contentUri.getPath();
            cursor.close();
            return path;
        }
    }

    /**
     * Uploads one file and continues the chain in the callback. The first success stores the
     * signature URL and switches to chalan photos, later successes collect chalan URLs, and each
     * success calls uploadCargoImage for the next step.
     */
    private void uploadFileOnS3(String filePath) {
        new S3FileUploader(mContext, filePath, new S3FileUploader.S3FileUploaderCallBack() {
            @Override
            public void onSuccess(String newThumbUrl) {
                if (whichImageUpload == 1) {
                    signatureImageUrl = newThumbUrl;
                    whichImageUpload = 2;
                    uploadCargoImage();
                } else {
                    uploadedChalanList.add(newThumbUrl);
                    uploadCargoImage();
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Any failure ends the chain here. The next attempt starts over, because
                // uploadProcess resets the URL list and the step counters.
                Utils.dismissProgressDialog();
                Toast.makeText(mContext, "Failed!!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void progressing(long progress) {

            }
        }).uploadFile();
    }

    /**
     * Increments position and uploads chalanImageList[position-1] while that index lies before the
     * trailing empty entry. With [a, b, ""]: position 1 uploads a, position 2 uploads b, and at
     * position 3 the test 2 >= 3 fails and the delivery request is sent. With only [""], position
     * 1 fails at once, and with no URLs the upload alert is shown instead.
     */
    private void uploadCargoImage() {
        position = position + 1;
        if (chalanImageList.size() - 1 >= position) {
            uploadFileOnS3(chalanImageList.get(position - 1));
        } else {
            if (uploadedChalanList.size() > 0) {
                callApi();
            } else {
                Utils.SingleButtonAlert(this, getResources().getString(R.string.upload_chalan_and_cargo));
                Utils.dismissProgressDialog();
            }
        }
    }

    /**************************************
     *                Apis
     *************************************/
    private void callOrderDetailApi() {
        // The request body is the order number and the logged-in driver id, serialized from
        // OrderDetailBean with Gson.
        OrderDetailBean completeOrderBean = new OrderDetailBean();
        completeOrderBean.setOrderNumber(orderId);
        completeOrderBean.setLoggedInDriverId(SharedPref.getUserId(mContext));

        Gson gson = new Gson();
        String requestParams = gson.toJson(completeOrderBean);

        try {
            new NetworkManager<OrderDetailBean>(OrderDetailBean.class, new NetworkManager.OnCallback<OrderDetailBean>() {
                @Override
                public void onSuccess(boolean isRequestExecuted, ResponseClass<OrderDetailBean> responseClass, int statusCode) {
                    // The views are filled only when the call succeeds with a non-null packet;
                    // otherwise the server message is shown and orderDetails stays null.
                    if (responseClass.isSuccess()) {
                        orderDetails = responseClass.getResponsePacket();
                        if (orderDetails != null) {
                            setData();
                        }
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isRequestExecuted, String failureMessage, int responseCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://api.partner-app.example/api/driver/orderDetail",
                    requestParams, "Loading...", true, AppUrls.REQUESTTAG_ORDERDETAIL);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the order details into the views; most charge rows are shown with formatted amounts
     * when the amount is positive and hidden otherwise.
     */
    private void setData() {
        txtorderPickup.setText(orderDetails.getPickUpAddress().getAddress());
        // Each drop address overwrites the same view, so the last drop in the list is the one left
        // on screen.
        for(int j = 0; j < orderDetails.getDropAddressList().size(); j++) {
            DropAddressListBean dropAddressListBean = orderDetails.getDropAddressList().get(j);
            txtDestinationAddress.setText(dropAddressListBean.getAddress());
        }
        txtCustomerName.setText(orderDetails.getCustomerName());
        txtNotes.setText(orderDetails.getInstructionForDriver());

        // DecimalFormat("0.000") always prints three decimals using the default locale's
        // separators, so 1500.25 becomes 1500.250 in a locale that uses a dot.
        txtBaseCharges.setText(mContext.getString(R.string.Rs) + " " + new DecimalFormat("0.000").format(orderDetails.getBaseCharges()));

        txtBaseFare.setText(getString(R.string.Rs) + new DecimalFormat("0.000").format(orderDetails.getBaseFair()));
        txtBaseKm.setText(mContext.getString(R.string.for_base_km)+" "+orderDetails.getBaseKM());
        if(orderDetails.getExtraKMFair() > 0.0){
            llExtraFare.setVisibility(View.VISIBLE);
            txtExtraFare.setText(getString(R.string.Rs) + new DecimalFormat("0.000").format(orderDetails.getExtraKMFair()));
            txtExtraKm.setText(mContext.getString(R.string.for_extra_km)+" "+orderDetails.getExtraKM());
        }else{
            llExtraFare.setVisibility(View.GONE);
        }

        if(orderDetails.getWaitingCharges() > 0){
            llWaitingCharges.setVisibility(View.VISIBLE);
            txtWaitingCharges.setText(getString(R.string.Rs) + new DecimalFormat("0.000").format(orderDetails.getWaitingCharges()));
            // Every underscore in the waiting_for string is replaced by the minutes rounded to a
            // whole number with DecimalFormat's half-even rounding, so 12.5 gives 12 and 13.5
            // gives 14.
            String waitTime = getString(R.string.waiting_for).replace("_", "" + new DecimalFormat("#").format(orderDetails.getWaitForMinutes()));
            txtWaitingTime.setText(waitTime);
        }else{
            llWaitingCharges.setVisibility(View.GONE);
        }

        // This row and the next three are only hidden here and never made visible, so with a
        // positive amount they keep the visibility set in the layout.
        if(orderDetails.getSpecialHelpCharges() > 0){
            txtSpecialHelp.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getSpecialHelpCharges()));
        }else{
            llSpecialHelp.setVisibility(View.GONE);
        }

        if(orderDetails.getInsuranceCharges() > 0) {
            txtInsurance.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getInsuranceCharges()));
        }else{
            llInsurance.setVisibility(View.GONE);
        }

        if(orderDetails.getCustomerStaffCharges() > 0){
            txtCustomerStaffCharge.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getCustomerStaffCharges()));
        }else{
            llCustomerStaff.setVisibility(View.GONE);
        }

        if (orderDetails.getExtraHelperCharges() > 0) {
            txtExtraHelperCharge.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getExtraHelperCharges()));
        }else{
            llExtraHelper.setVisibility(View.GONE);
        }
        if (orderDetails.getMultiDropCharges() > 0.0) {
            llMultiDropAmount.setVisibility(View.VISIBLE);
            txtMultiDropAmount.setText(mContext.getString(R.string.Rs) + " " + new DecimalFormat("0.000").format(orderDetails.getMultiDropCharges()));
        }else{
            llMultiDropAmount.setVisibility(View.GONE);
        }

        // Shows the server's order total; once the extra-charge field is edited, the watcher
        // replaces it with totalAmount from the intent plus the typed extra.
        txtTotalAmount.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetails.getOrderTotal()));
    }


    /**
     * Posts the delivery with the signature URL, the chalan URLs and the extra charge. On success
     * it clears the stored old-order data, resets the next count and the current order id, and
     * returns RESULT_OK with flag=true to the caller before finishing.
     */
    private void callApi(){
        OrderDetailBean completeOrderBean = new OrderDetailBean();
        completeOrderBean.setOrderNumber(orderId);
        completeOrderBean.setLoggedInDriverId(SharedPref.getUserId(mContext));
        completeOrderBean.setSignatureImageUrl(signatureImageUrl);
        completeOrderBean.setDeliveryImagesUrl(uploadedChalanList);
        completeOrderBean.setExtraCharges(extraCharges);
        Gson gson = new Gson();
        String requestParams = gson.toJson(completeOrderBean);

        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isRequestExecuted, ResponseClass<String> responseClass, int statusCode) {
                    if (responseClass.isSuccess()) {
                        Utils.saveData(mContext, Constants.TRANSPORTION_OLD_ORDER, "");
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                        SharedPref.setNextCount(mContext, 0);
                        SharedPref.setOrderId(mContext, "");
                        Intent intent = new Intent();
                        intent.putExtra("flag", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isRequestExecuted, String failureMessage, int responseCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://api.partner-app.example/api/driver/orderDelivered",
                    requestParams, "Loading...", true, AppUrls.REQUESTTAG_ORDERDELIVERED);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same body as callApi to the payment endpoint. On success it clears the current
     * order id and returns the same result, but leaves the stored old-order data and the next
     * count unchanged.
     */
    private void callAskForPaymentApi(){
        OrderDetailBean completeOrderBean = new OrderDetailBean();
        completeOrderBean.setOrderNumber(orderId);
        completeOrderBean.setLoggedInDriverId(SharedPref.getUserId(mContext));
        completeOrderBean.setSignatureImageUrl(signatureImageUrl);
        completeOrderBean.setDeliveryImagesUrl(uploadedChalanList);
        completeOrderBean.setExtraCharges(extraCharges);
        Gson gson = new Gson();
        String requestParams = gson.toJson(completeOrderBean);

        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isRequestExecuted, ResponseClass<String> responseClass, int statusCode) {
                    if (responseClass.isSuccess()) {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                        SharedPref.setOrderId(mContext, "");
                        Intent intent = new Intent();
                        intent.putExtra("flag", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isRequestExecuted, String failureMessage, int responseCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://api.partner-app.example/api/driver/askForPayment",
                    requestParams, "Loading...", true, AppUrls.REQUESTTAG_ORDERDELIVERED);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishing without setResult gives the caller RESULT_CANCELED, unlike the RESULT_OK returned
     * after a successful delivery.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
