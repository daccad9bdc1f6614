/*
 * Collects a bank-transfer wallet recharge: the amount, the bank name, the reference number and a
 * receipt photo. Tapping the image starts the camera through Utils.openCamera, which returns the
 * file path. onActivityResult then shows that file, uploads it with S3FileUploader and keeps the
 * returned URL in receiptImageUrl. submitProcess checks the fields in order and, once all are
 * present, callApi posts a RechargeWalletBean as JSON and closes the screen when the server
 * reports success. filePath is kept across recreation through the saved-instance bundle.
 */
package id.telberix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.RechargeWalletBean;
import id.telberix.util.Constants;
import id.telberix.util.S3FileUploader;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * Wallet recharge by bank transfer, opened from WalletActi and the wallet web page. The driver
 * enters the amount, bank and reference number and photographs the receipt; the photo is uploaded
 * with S3FileUploader and the transfer is reported with its URL.
 */
public class BankTransferActi extends BaseActivity {

    /**
     * Request code matched in onActivityResult. Only a result with this code and RESULT_OK is
     * handled.
     */
    private static final int CAMERA = 1;
    /**
     * Folder name passed to Utils.openCamera for the photo file.
     */
    private static final String IMAGE_DIRECTORY_NAME = "Sealog";

    private EditText etTransferAmount, etBankName, etTransferReference;
    private ImageView imvTransferReceipt;
    private Context mContext;
    private String filePath, receiptImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_transfer);
        mContext = this;
        // Restores the path set by openCamera. The activity can be recreated while the camera app
        // is in front, and without this the result would find filePath null.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.activityTitle);
        etTransferAmount = findViewById(R.id.etTransferAmount);
        etBankName = findViewById(R.id.etBankName);
        etTransferReference = findViewById(R.id.etTransferReference);
        imvTransferReceipt = findViewById(R.id.imvTransferReceipt);
        Button btnSubmitTransfer = findViewById(R.id.btnSubmitTransfer);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("Bank transfer");

        imvTransferReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        btnSubmitTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitProcess();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate. filePath is null if no photo has been taken yet.
        outState.putString("filePath", filePath);
    }

    @Override
    protected void onDestroy() {
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    private void openCamera() {
        // The path is kept here because onActivityResult reads the photo from this file and never
        // from the result intent.
        filePath = Utils.openCamera(this, IMAGE_DIRECTORY_NAME, CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
            imvTransferReceipt.setImageURI(Uri.fromFile(new File(filePath)));
            // Cleared before the upload so submit is refused until this new photo's upload
            // succeeds. On error the URL stays null and the driver has to take the photo again.
            receiptImageUrl = null;
            Utils.progressDialog(mContext, "Uploading...");
            new S3FileUploader(mContext, filePath, new S3FileUploader.S3FileUploaderCallBack() {
                @Override
                public void onSuccess(String newThumbUrl) {
                    Utils.dismissProgressDialog();
                    // From this point submitProcess can pass its receipt check.
                    receiptImageUrl = newThumbUrl;
                }

                @Override
                public void onError(String errorMessage) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(mContext, "Failed!!!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void progressing(long progress) {
                }
            }).uploadFile();
        }
    }

    private void submitProcess() {
        String amount = etTransferAmount.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String reference = etTransferReference.getText().toString().trim();
        // The checks run in this order and only the first failure is shown. For example, an empty
        // amount with an empty bank name shows just "Enter the amount". The amount is sent as the
        // entered text and is not parsed here.
        if (TextUtils.isEmpty(amount)) {
            Utils.showCenterToast(mContext, "Enter the amount");
        } else if (TextUtils.isEmpty(bankName)) {
            Utils.showCenterToast(mContext, "Enter the bank name");
        } else if (TextUtils.isEmpty(reference)) {
            Utils.showCenterToast(mContext, "Enter the reference number");
        } else if (TextUtils.isEmpty(receiptImageUrl)) {
            Utils.showCenterToast(mContext, "Take a photo of the receipt");
        } else {
            RechargeWalletBean bean = new RechargeWalletBean();
            bean.setLoggedInDriverId(SharedPref.getUserId(mContext));
            bean.setTransferAmount(amount);
            bean.setBankName(bankName);
            bean.setTransferReferenceNumber(reference);
            bean.setTransferReceiptImageUrl(receiptImageUrl);
            // The transfer time is the moment of submission on this device, in epoch milliseconds,
            // not a time the driver chooses.
            bean.setTransferDateTimeStamp(System.currentTimeMillis());
            callApi(new Gson().toJson(bean));
        }
    }

    private void callApi(String json) {
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean fromCache, ResponseClass<String> response, int requestCode) {
                    // The server's message is shown either way. The screen closes only on success,
                    // so a rejected form can be corrected.
                    Utils.showCenterToast(mContext, response.getMessage());
                    if (response.isSuccess()) {
                        finish();
                    }
                }

                @Override
                public void onFailure(boolean fromCache, String error, int requestCode) {
                    // A network failure keeps the form and the uploaded receipt URL, so the driver
                    // can resubmit without a new photo.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.fleetpartner.example/api/driver/rechargeWalletByBankTransfer",
                    json, "Loading...", true, AppUrls.REQUESTTAG_RECHARGEWALLET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
