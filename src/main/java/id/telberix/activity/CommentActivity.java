/*
 * Shows one driver's profile (name, community, distance, rating and like, view and comment counts,
 * all taken from the launching intent) above the list of comments posted to that driver, and lets
 * the user post a new comment with an optional picture. On start it reports a view to the server,
 * then loads the comment list; after each successful post or like the list is fetched again and
 * rebuilt on a fresh adapter. Posting with a picture first uploads the file in the first image
 * slot through S3FileUploader, then sends the returned URL with the comment text. Pictures come
 * from the camera or the gallery after a runtime permission check, and when permission must be
 * asked for, the chosen action resumes in onRequestPermissionsResult.
 */
package id.telberix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.telberix.R;
import id.telberix.adapter.AddImageAdapter;
import id.telberix.adapter.CommentAdapter;
import id.telberix.cmd.CmdFactory;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.AllcommentModel;
import id.telberix.model.CommentModel;
import id.telberix.model.ImageBean;
import id.telberix.model.TypeBean;
import id.telberix.model.UserBean;
import id.telberix.util.Constants;
import id.telberix.util.S3FileUploader;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One click listener serves the post button, the image-slot views supplied through AddImageAdapter
 * (which receives this activity) and the photo-source dialog; onClick tells them apart by view id.
 */
public class CommentActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.image_commenter)
    ImageView image_commenter;
    @BindView(R.id.img_moreadd) ImageView img_moreadd;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.tv_community_name)
    TextView tv_community_name;
    @BindView(R.id.total_Like)
    public TextView total_Like;
    @BindView(R.id.totalView)
    public TextView total_View;
    @BindView(R.id.total_comment)
    public TextView total_comment;
    @BindView(R.id.btn_post_comment)
    Button btn_post_comment;
    @BindView(R.id.et_comment)
    EditText et_comment;
    private Context mContext;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    /**
     * Values copied from intent extras; an extra equal to 0 is treated as absent, so the field
     * keeps its default of 0.
     */
    long recordIdL, totallikeL, totalViewL, totalcommnetL;
    CommentAdapter adapter;
    @BindView(R.id.linerlayout)
    LinearLayout linerlayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView title;
    @BindView(R.id.tv_numberKm)
    TextView tv_numberKm;
    private TextView txtFromGallery, txtFromCamera, txtCancel;
    private AlertDialog cameraAlert;
    /**
     * Latest list parsed from the getCommentList response; it is replaced as a whole on each
     * successful load and read by setData.
     */
    ArrayList<AllcommentModel> alLcommentModels;
    /**
     * S3 URLs gathered by uploadFileOnS3 and sent as postImageUrls; emptied when a text-only post
     * starts, when a new picture is set in slot 0 and after a successful post.
     */
    ArrayList<String> uploadImageArray = new ArrayList<>();
    String commenttxt;
    String driverid;
    String image, name, communityName;
    private String croppedFilePath;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private int requestPermissionForPhoto = 1001;
    private boolean isFromCamera;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a camera result
     * (1) from a gallery result (2).
     */
    private int CAMERA = 1;
    private int GALLERY = 2;
    private int FILE = 3;
    private int imageCount;
    private Uri fileUri;
    /**
     * Static because getOutputMediaFile is static and sets it. onActivityResult reads it as the
     * captured photo's path, because with EXTRA_OUTPUT the camera writes to the file instead of
     * returning the image.
     */
    private static String filePath;
    private static final String IMAGE_DIRECTORY_NAME = "Sealog";
    public static final int MEDIA_TYPE_IMAGE = 1;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    private AddImageAdapter imageAdapter;
    /**
     * Image slots shown in rvImages. A slot whose path is empty means nothing has been picked for
     * it, and the list starts with one such slot.
     */
    private ArrayList<ImageBean> imageList;
    private ImageBean imageBean;
    private Uri mImageUri;
    /**
     * Slot index read from the tapped view's tag; deleteImage and setImage act on it.
     */
    private int imagePosition;
    private String ktpImage;
    private String image01S;
    private Dialog categoryAlert;
    private ArrayList<TypeBean> typeList;
    private Dialog typeAlert;
    private ArrayList<String> typeArray = new ArrayList<>();
    private int whichImage;
    long ratget = 0;
    double totlakm;
    ArrayList<AllcommentModel> commentlIst;
    /**
     * Index of the next slot to upload; set back to 0 before each post and after each new pick.
     */
    int postion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        mContext = CommentActivity.this;
        initialize();
    }

    /**
     * Reads the launch extras, reports the view, then sets up the image slots, toolbar and comment
     * list before loading comments. String extras apply only when non-null and numeric extras only
     * when non-zero, so a missing or zero value leaves the layout's own text in place.
     */
    private void initialize() {

        if (getIntent().getStringExtra("driverid") != null) {
            driverid = getIntent().getStringExtra("driverid");
        }


        if (getIntent().getStringExtra("name") != null) {
            name = getIntent().getStringExtra("name");
            tv_name.setText(name);
        }
        if (getIntent().getStringExtra("communityname") != null) {
            communityName = getIntent().getStringExtra("communityname");
            total_comment.setVisibility(View.VISIBLE);
            tv_community_name.setText(communityName);
        }
        // Without a community name the label is hidden entirely instead of showing empty text.
        if (getIntent().getStringExtra("communityname") == null) {
            tv_community_name.setVisibility(View.GONE);
        }
        // The double is turned into text with Java's default formatting, so an extra of 12.5 shows
        // as "12.5 km".
        if (getIntent().getDoubleExtra("km", 0) != 0) {
            totlakm = getIntent().getDoubleExtra("km", 0);
            tv_numberKm.setText(totlakm + " km");
        }
        // The long is widened to the float that setRating takes, so 4 becomes 4.0.
        if (getIntent().getLongExtra("rating", 0) != 0) {
            ratget = getIntent().getLongExtra("rating", 0);
            rating.setRating(ratget);
        }
        Log.d("rr", String.valueOf(ratget));


        if (getIntent().getStringExtra("image") != null) {
            image = getIntent().getStringExtra("image");
        }
        if (getIntent().getLongExtra("Totallike", 0) != 0) {
            totallikeL = getIntent().getLongExtra("Totallike", 0);
            Log.d("totlal", String.valueOf(totallikeL));
            total_Like.setText(totallikeL + "");
        }
        if (getIntent().getLongExtra("Totalcomment", 0) != 0) {
            totalcommnetL = getIntent().getLongExtra("Totalcomment", 0);
            total_comment.setText(totalcommnetL + "");
        }
        if (getIntent().getLongExtra("Totalview", 0) != 0) {
            totalViewL = getIntent().getLongExtra("Totalview", 0);
            total_View.setText(totalViewL + "");
        }
        if (getIntent().getLongExtra("recordId", 0) != 0) {
            recordIdL = getIntent().getLongExtra("recordId", 0);
        }
        // The view report goes out before the rest of the screen is set up; its response only
        // produces a toast.
        callViewtApi();
        if (!TextUtils.isEmpty(image)) {
            Utils.setImage(mContext, image_commenter, image);
        }
        // driverid is read again here and equals is called on it, so this screen needs the
        // driverid extra; without it this line throws NullPointerException.
        driverid = getIntent().getStringExtra("driverid");
        UserBean userBean = (UserBean) Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext),
                UserBean.class);
        String recordId = userBean.getRecordId();
        // The section bound to linerlayout appears only when the profile shown belongs to the
        // logged-in user.
        if (driverid.equals(recordId)) {
            linerlayout.setVisibility(View.VISIBLE);
        } else {
            linerlayout.setVisibility(View.GONE);
        }
        rvImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvImages.setItemAnimator(new DefaultItemAnimator());

        // One empty slot is added so the strip has something to tap for the first picture.
        imageList = new ArrayList<>();
        imageBean = new ImageBean(1, "");
        imageList.add(imageBean);
        imageAdapter = new AddImageAdapter(mContext, imageList, this);
        rvImages.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(getString(R.string.Post));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_left_arrow));
        // The navigation arrow closes the activity, the same as the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_post_comment.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_comment.setLayoutManager(layoutManager);
        rv_comment.setItemAnimator(new DefaultItemAnimator());
        rv_comment.setHasFixedSize(true);
        rv_comment.setNestedScrollingEnabled(false);
        // Loads the comments last, after rv_comment has its layout manager.
        callApi();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    /**
     * Sends a JSON body with only driverId to the viewPost endpoint. Success and a refused request
     * both show the server's message, and a transport failure shows a fixed text; nothing else on
     * screen changes.
     */
    private void callViewtApi() {
        UserBean userBean = (UserBean) Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext),
                UserBean.class);
        AllcommentModel smodel = new AllcommentModel();
        smodel.setDriverId(driverid);
        String data = new Gson().toJson(smodel);
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            NetworkManager<String> manager = new NetworkManager<>(String.class,
                    new NetworkManager.OnCallback<String>() {
                        @Override
                        public void onSuccess(boolean isCached, ResponseClass rc, int statuscode) {
                            if (rc.isSuccess()) {
                                Utils.showCenterToast(mContext, rc.getMessage());
                            } else {
                                Utils.showCenterToast(mContext, rc.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(boolean isCached, String failureMsg, int statuscode) {
                            Utils.showCenterToast(mContext, "Something went wrong");
                        }
                    });
            manager.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partnerhub.example/api/driver/viewPost", data, "Loading...", true, AppUrls.REQUESTTAG_VIEWPOST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }

    /**
     * Public so it can be called from outside this class. The pos argument goes out as the post
     * id, and the liker is the logged-in user's record id. On success the whole list is loaded
     * again through callApi, so counts come from the server and are not changed locally.
     */
    public void likeUnlikeApi(int pos) {
        UserBean userBean = (UserBean) Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext),
                UserBean.class);
        AllcommentModel smodel = new AllcommentModel();
        smodel.setPostId(pos);
        Log.d("mm", driverid);
        smodel.setLikeByDriver(userBean.getRecordId());

        String data = new Gson().toJson(smodel);
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            NetworkManager<String> manager = new NetworkManager<>(String.class,
                    new NetworkManager.OnCallback<String>() {
                        @Override
                        public void onSuccess(boolean isCached, ResponseClass rc, int statuscode) {
                            if (rc.isSuccess()) {
                                Utils.showCenterToast(mContext, rc.getMessage());
                                callApi();
                            } else {
                                Utils.showCenterToast(mContext, rc.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(boolean isCached, String failureMsg, int statuscode) {
                            Utils.showCenterToast(mContext, "Something went wrong");
                        }
                    });
            manager.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partnerhub.example/api/driver/likeUnlikeOnComment", data, "Loading...", true, AppUrls.REQUESTTAG_LIKEUNLIKE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the comment body: the text, the image URLs only when at least one upload finished
     * (otherwise that field stays unset), the logged-in user as author and driverid as recipient.
     */
    private void callPostCommentApi() {
        UserBean userBean = (UserBean) Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext),
                UserBean.class);
        CommentModel smodel = new CommentModel();
        smodel.setComment(et_comment.getText().toString());
        if (uploadImageArray != null && uploadImageArray.size() > 0) {
            smodel.setPostImageUrls(uploadImageArray);
        }
        smodel.setPostByDriver(userBean.getRecordId());
        Log.d("mm", driverid);
        smodel.setPostToDriver(driverid);

        String data = new Gson().toJson(smodel);
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            NetworkManager<String> manager = new NetworkManager<>(String.class,
                    new NetworkManager.OnCallback<String>() {
                        @Override
                        public void onSuccess(boolean isCached, ResponseClass rc, int statuscode) {
                            // After a successful post the form is reset: the text is cleared, the
                            // upload index and URLs are emptied, and the slots go back to one
                            // empty slot on a new adapter before comments are loaded again.
                            if (rc.isSuccess()) {
                                Utils.showCenterToast(mContext, rc.getMessage());
                                et_comment.setText("");
                                postion = 0;
                                uploadImageArray.clear();
                                imageList.clear();
                                imageList = new ArrayList<>();
                                imageBean = new ImageBean(1, "");
                                imageList.add(imageBean);
                                imageAdapter = new AddImageAdapter(mContext, imageList, CommentActivity.this);
                                rvImages.setAdapter(imageAdapter);
                                imageAdapter.notifyDataSetChanged();
                                callApi();
                            } else {
                                Utils.showCenterToast(mContext, rc.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(boolean isCached, String failureMsg, int statuscode) {
                            Utils.showCenterToast(mContext, "Something went wrong");
                        }
                    });
            manager.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partnerhub.example/api/driver/postCommentLeaderBoard", data, "Loading...", true, AppUrls.REQUESTTAG_COMMENT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks getCommentList for the comments on driverid, sending the logged-in user's id with it;
     * the response replaces alLcommentModels and setData redraws the list.
     */
    private void callApi() {
        UserBean userBean = (UserBean) Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext),
                UserBean.class);
        AllcommentModel smodel = new AllcommentModel();
        smodel.setDriverId(driverid);
        smodel.setLoggedInDriverId(userBean.getRecordId());
        String data = new Gson().toJson(smodel);
        Log.d("sdss", data);
        try {
            // The manager gets the raw ArrayList.class, so the typed list is parsed again from
            // getCompletePacket with a TypeToken. Because of type erasure, Gson would otherwise
            // build maps instead of AllcommentModel items.
            NetworkManager<AllcommentModel> commentListRequest = new NetworkManager<>(ArrayList.class,
                    new NetworkManager.OnCallback<AllcommentModel>() {
                        @Override
                        public void onSuccess(boolean isCached, ResponseClass rc, int statuscode) {
                            // A success flag with a null packet also falls to the toast branch,
                            // leaving the current list as it is.
                            if (rc.isSuccess() && rc.getResponsePacket() != null) {
                                Type listType = new TypeToken<ResponseClass<ArrayList<AllcommentModel>>>() {
                                }.getType();
                                ResponseClass<ArrayList<AllcommentModel>> listResponseClass = new Gson().fromJson(rc.getCompletePacket(), listType);
                                ArrayList<AllcommentModel> models = listResponseClass.getResponsePacket();
                                alLcommentModels = models;
                                setData();

                            } else {
                                Utils.showCenterToast(mContext, rc.getMessage());


                            }
                        }

                        @Override
                        public void onFailure(boolean isCached, String failureMsg, int statuscode) {
                            Utils.showCenterToast(mContext, "Something went wrong");
                        }
                    });
            commentListRequest.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partnerhub.example/api/driver/getCommentList", data, "Loading...", true, AppUrls.REQUESTTAG_COMMENTLISR);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new CommentAdapter is made on every load, with driverid passed through. A null or empty
     * list only hides the view and leaves the old adapter attached.
     */
    private void setData() {
        if (alLcommentModels != null && alLcommentModels.size() > 0) {
            adapter = new CommentAdapter(mContext, alLcommentModels, driverid);
            rv_comment.setAdapter(adapter);
            adapter.notifyDataSetChanged();


            rv_comment.setVisibility(View.VISIBLE);

        } else {
            rv_comment.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Slot views carry their index as an Integer tag; the cast unboxes it, and any other tag
        // type would throw ClassCastException.
        switch (view.getId()) {
            case R.id.btn_post_comment:

                uploadPostcomment();
                break;
            case R.id.cvImage:
                imagePosition = (int) view.getTag();
                selectPhotoVideoAlert();
                break;
            case R.id.imvClose:
                imagePosition = (int) view.getTag();
                deleteImage();
                break;
            case R.id.txtCancel:
                // cameraAlert is set by selectPhotoVideoAlert, so these three cases only arrive
                // from that dialog.
                cameraAlert.dismiss();
                break;

            case R.id.txtFromCamera:
                cameraAlert.dismiss();
                // isFromCamera records the chosen source so onRequestPermissionsResult can resume
                // the right action after the system prompt.
                isFromCamera = true;
                // Below Android 6.0 permissions are granted at install, so the picker opens at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkAndRequestPermissions()) {
                        txtFromCamera();
                    }
                } else {
                    txtFromCamera();
                }
                break;

            case R.id.txtFromGallery:
                cameraAlert.dismiss();
                isFromCamera = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkAndRequestPermissions()) {
                        txtFromGallery();
                    }
                } else {
                    txtFromGallery();
                }
                break;
        }
    }


    /**
     * Posting needs text even when a picture is attached. The image path decides whether the post
     * goes straight out or waits for an upload.
     */
    private void uploadPostcomment() {
        commenttxt = et_comment.getText().toString();
        if (commenttxt.isEmpty()) {
            Toast.makeText(mContext, mContext.getString(R.string.Pleasefillcomment) + " ", Toast.LENGTH_SHORT).show();
        } else if (imageList != null) {
            // An empty list or an empty path in the first slot means no image was picked, so the
            // comment goes out as text only. Otherwise the image is uploaded to S3 first, and
            // callPostCommentApi runs from the upload callback.
            if (imageList.isEmpty() || imageList.get(0).getImagePath().equals("")) {
                postion = 0;
                uploadImageArray.clear();
                callPostCommentApi();
            } else {

                // The progress dialog is dismissed by the upload callback, on success or on error.
                Utils.progressDialog(mContext, "loading");
                uploadImages();
            }
        }

    }

    /**
     * Only slot 0 is ever uploaded, since postion < 1 holds only for 0. Trace: the first call with
     * postion 0 and a path starts the upload, the success callback sets postion to 1 and calls
     * back here, and the check fails, so the comment is posted.
     */
    private void uploadImages() {
        if (postion < 1 && !imageList.get(postion).getImagePath().equals("")) {
            Utils.progressDialog(mContext, "loading");
            uploadFileOnS3(imageList.get(postion).getImagePath());
        } else
            callPostCommentApi();
    }

    /**
     * Uploads one local file. On success the URL is stored and the chain goes on; on error the
     * dialog closes and a toast shows, no comment is sent and postion is unchanged, so pressing
     * post again retries the upload.
     */
    private void uploadFileOnS3(String fileUrl) {
        S3FileUploader uploader = new S3FileUploader(mContext, fileUrl, new S3FileUploader.S3FileUploaderCallBack() {
            @Override
            public void progressing(long percentage) {

            }

            @Override
            public void onSuccess(String url) {

                Utils.dismissProgressDialog();
                uploadImageArray.add(url);
                Toast.makeText(CommentActivity.this, getResources().getString(R.string.unloading_completed), Toast.LENGTH_SHORT).show();
                postion++;
                // With postion now 1 and at least one slot in imageList, this goes back to
                // uploadImages, which then posts the comment.
                if (postion <= imageList.size()) {
                    image01S = url;
                    uploadImages();
                } else {
                    callPostCommentApi();
                }


            }

            @Override
            public void onError(String e) {
                Utils.dismissProgressDialog();
                Toast.makeText(mContext, getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
            }
        });
        uploader.uploadFile();
    }


    /**
     * Removes the slot at imagePosition, which must be a valid index or remove throws
     * IndexOutOfBoundsException. With four slots whose last one holds a picture, an empty slot is
     * added at index 3 so one open slot remains: deleting index 1 from [a,b,c,d] gives
     * [a,c,d,empty]. If the fourth slot is already empty, or the list has another size, the list
     * just shrinks.
     */
    private void deleteImage() {
        if (imageList.size() == 4) {
            if (TextUtils.isEmpty(imageList.get(3).getImagePath())) {
                imageList.remove(imagePosition);
                imageAdapter.notifyDataSetChanged();
            } else {
                imageList.remove(imagePosition);
                imageBean = new ImageBean(1, "");
                imageList.add(3, imageBean);
                imageAdapter.notifyDataSetChanged();
            }
        } else {
            imageList.remove(imagePosition);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its three text views, which
     * route back to onClick. cameraAlert is replaced each time the dialog opens.
     */
    private void selectPhotoVideoAlert() {
        AlertDialog.Builder alertadd = new AlertDialog.Builder(mContext);
        alertadd.setCancelable(false);
        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.profile_photo_alert, null);
        alertadd.setView(view);

        txtFromGallery = (TextView) view.findViewById(R.id.txtFromGallery);
        txtFromCamera = (TextView) view.findViewById(R.id.txtFromCamera);

        txtCancel = (TextView) view.findViewById(R.id.txtCancel);

        txtFromGallery.setOnClickListener(this);
        txtFromCamera.setOnClickListener(this);
        txtCancel.setOnClickListener(this);

        cameraAlert = alertadd.create();
        cameraAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cameraAlert.getWindow().setGravity(Gravity.CENTER);
        cameraAlert.show();
    }

    /**
     * Checks camera, write and read storage for both sources. It returns true only when all three
     * are granted; otherwise it asks for the missing ones and returns false, so the caller does
     * nothing and the action resumes in onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions() {
        int CAMERA = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (CAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (READ_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestPermissionForPhoto);
            }
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == requestPermissionForPhoto) {

            // Every permission that is read later has an entry, so the Integer comparisons below
            // never unbox null.
            Map<String, Integer> perms = new HashMap<>();

            // Permissions count as granted unless the results say otherwise
            if (isFromCamera) {
                // The camera entry is seeded only for the camera path, because the gallery branch
                // never reads it.
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            }
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // An empty result array means the request was cancelled; then nothing happens and no
            // picker opens.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (isFromCamera) {
                    if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                            perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        txtFromCamera();
                    } else {
                        // A rationale flag means the user denied without choosing never to be
                        // asked again, so the dialog lets them request again. Otherwise the system
                        // will not prompt again, and only a toast pointing to settings is shown.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            showDialogOK("Camera and Storage Permission required for this app",
                                    (dialog, which) -> {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                checkAndRequestPermissions();
                                                break;

                                        }
                                    });
                        } else {
                            Toast.makeText(mContext, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                } else {
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        txtFromGallery();
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            showDialogOK("Storage Permission required for this app",
                                    (dialog, which) -> {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                checkAndRequestPermissions();
                                                break;

                                        }
                                    });
                        } else {
                            Toast.makeText(mContext, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            }
        }
    }

    /**
     * The same listener is attached to both buttons; callers act only on BUTTON_POSITIVE, so
     * Cancel just closes the dialog.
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
     * Starts the camera app writing to a new file in the pictures folder; onActivityResult handles
     * the photo under the CAMERA code.
     */
    private void txtFromCamera() {

        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fileUri = getOutputMediaFileProviderUri(MEDIA_TYPE_IMAGE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            } else {
                fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            }
            // The URI is null when the folder could not be created; this is checked before the
            // camera starts, so nothing is launched.
            if (fileUri == null) {
                Toast.makeText(mContext, "Unable to create image file.", Toast.LENGTH_LONG).show();
                return;
            }
            // start the image capture Intent
            startActivityForResult(intent, CAMERA);
        } catch (ActivityNotFoundException anfe) {
            Toast toast = Toast.makeText(mContext, "No activity found to open this attachment.", Toast.LENGTH_LONG);
            toast.show();
        }


    }

    /**
     * Creating file uri to store image
     */
    public Uri getOutputMediaFileUri(int type) {
        // Used below Android 7.0, where a plain file URI can still be passed to the camera; the
        // type argument is not read.
        File file = getOutputMediaFile();
        mImageUri = file == null ? null : Uri.fromFile(file);
        return mImageUri;
    }

    public Uri getOutputMediaFileProviderUri(int type) {
        File file = getOutputMediaFile();

        Log.e("MyPath", "id.telberix");
        // The authority string must match a provider declared in the app manifest, or
        // getUriForFile throws IllegalArgumentException.
        mImageUri = file == null ? null : FileProvider.getUriForFile(mContext,
                "id.telberix.provider", file);

        return mImageUri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results match neither branch, so the slot keeps its earlier picture.
        if (requestCode == CAMERA && resultCode == RESULT_OK) {
            croppedFilePath = filePath;
            setImage();
        } else if (requestCode == GALLERY && resultCode == RESULT_OK) {
            croppedFilePath = getRealPathFromURI(data.getData());
            setImage();
        }
    }

    /**
     * Turns a gallery URI into a file path. It prefers the MediaStore DATA column of the first row
     * and falls back to uri.getPath() when the query returns no cursor, no row or no such column.
     * The cursor is closed here; the annotation silences lint's cursor check.
     */
    @SuppressLint("Recycle")
    private String getRealPathFromURI(Uri uri) {
        Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);
        String path = null;
        if (cursor == null) {
            path = uri.getPath();
        } else {
            if (cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx >= 0) {
                    path = cursor.getString(idx);
                }
            }
            cursor.close();
            if (path == null) {
                path = uri.getPath();
            }
        }
        return path;
    }

    /**
     * Only slot 0 takes the picked path; a pick for any other slot just redraws. A new picture
     * resets postion and the URLs, so the next post uploads it again.
     */
    private void setImage() {
        if (imagePosition == 0) {
            imageList.get(0).setImagePath(croppedFilePath);
            postion = 0;
            uploadImageArray.clear();
            if (imageList.size() == 1) {
                imageBean = new ImageBean(1, "");
            }
        }

        imageAdapter.notifyDataSetChanged();
    }


    /**
     * Opens an image picker inside a chooser; the result comes back under the GALLERY code.
     */
    private void txtFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "Select"), GALLERY);
    }

    /**
     * Builds a path in the public Pictures folder under IMAGE_DIRECTORY_NAME and returns null if
     * that folder cannot be created. The name is IMG_ plus the time as yyyyMMdd_HHmmss in the
     * default locale plus .jpg. The file itself is not created here, since the camera app writes
     * it. As a side effect the static filePath is set, so onActivityResult reads the path made
     * most recently.
     */
    private static File getOutputMediaFile() {

        //External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                        + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;
        String mImageName = "IMG_" + timeStamp + ".jpg";
        mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + mImageName);

        // This assignment is what connects the file handed to the camera with the path later
        // stored in the slot.
        filePath = mediaFile.getAbsolutePath();
        return mediaFile;
    }


}
