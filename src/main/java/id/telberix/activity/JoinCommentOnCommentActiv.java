/*
 * Shows the comments on one community post and lets the user add, edit, delete and like them, each
 * through a JSON POST made with NetworkManager. onCreate binds the views, then initialize reads
 * the post id from the intent and calls CommentallcallApi, whose success handler stores the list
 * and passes it to setData to rebuild the adapter. Each successful write (post, edit, delete,
 * like) shows the server message and calls CommentallcallApi again, so the list changes only
 * through a full reload. The edit and delete popups store their target in the shared field
 * oldcommentid, which callEditCommentApi and callDeleteCommentApi read; the edit popup also stores
 * the new text in editcomment before its call.
 */
package id.telberix.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.telberix.R;
import id.telberix.adapter.JoinCommentOnCommentAdapter;
import id.telberix.cmd.CmdFactory;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.CommentoncommentModel;
import id.telberix.model.JoinCommentonCommentModle;
import id.telberix.model.UserBean;
import id.telberix.model.joinModle;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * As a View.OnClickListener, onClick acts only on clicks whose view id is btn_post_comment and
 * ignores every other id.
 */
public class JoinCommentOnCommentActiv extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView title;
    @BindView(R.id.et_comment)
    EmojiEditText et_comment;
    @BindView(R.id.btn_post_comment)
    ImageView btn_post_comment;
    @BindView(R.id.rv_commentall)
    RecyclerView rv_commentall;
    @BindView(R.id.img_post)
    public ImageView img_post;
    @BindView(R.id.tv_post)
    public TextView tv_post;
    @BindView(R.id.layoutpop1)
    public LinearLayout layoutpop1;
    private Context mContext;

    /**
     * Null until the first successful load, then replaced wholesale by each reload rather than
     * updated in place.
     */
    ArrayList<JoinCommentonCommentModle> commentonArrayList;
    JoinCommentOnCommentAdapter adapter;
    String post_img, post_comment;
    /**
     * Passed unchanged to each new adapter that setData creates.
     */
    String driverid;
    /**
     * oldcommentid is the target of the next edit or delete request; comunityPostId comes from the
     * intent and is sent with every list load and new comment.
     */
    long oldcommentid,comunityPostId;
    String commnet_s;
    EditText edit_comment;
    /**
     * Holds the most recent edit popup so its OK listener can dismiss it; the delete popup uses
     * its own local window instead.
     */
    PopupWindow popupWindow;
    /**
     * editcomment is filled from the edit popup just before callEditCommentApi, which sends it as
     * the new text.
     */
    String editcomment,oldcommnet_s;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_comment_on_comment);
        // Binding must come before initialize, which uses toolbar, title and rv_commentall;
        // without it those fields are still null.
        ButterKnife.bind(this);
        mContext = this;
        initialize();
    }


    private void initialize() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar calls below act on
        // it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_left_arrow));
        title.setText(getString(R.string.comment));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Falls back to 0 when the extra is absent, and that 0 is then sent as the post id in the
        // list request.
        comunityPostId = getIntent().getLongExtra("comunityPostId", 0);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_commentall.setLayoutManager(manager);
        rv_commentall.setItemAnimator(new DefaultItemAnimator());
        rv_commentall.setNestedScrollingEnabled(false);
        // The first load starts as soon as the screen is set up; the list view's visibility is
        // only set once setData runs.
        CommentallcallApi();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_post_comment:
                uploadPostcomment();
                break;
        }
    }

    private void uploadPostcomment() {
        // The text is checked here, but callPostCommentApi reads et_comment again when it builds
        // the request.
        commnet_s = et_comment.getText().toString();
        // Only a completely empty field is rejected; text made of spaces passes and is posted.
        if (commnet_s.equals("")) {
            Toast.makeText(mContext, mContext.getString(R.string.Pleasefillcomment) + "", Toast.LENGTH_SHORT).show();
        } else {
            Utils.progressDialog(mContext, "loading");
            callPostCommentApi();

        }


    }


    //comment alls to post
    private void CommentallcallApi() {
        Utils.progressDialog(mContext, "loading");
        UserBean loggedInDriverObj = (UserBean) Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext), UserBean.class);

        joinModle joinModle = new joinModle();
        joinModle.setCommunityPostId(comunityPostId);

        // The request body carries only the community post id.
        String postIdDataPacket = new Gson().toJson(joinModle);
        try {
            // NetworkManager is given the raw ArrayList class, so the typed list is built below by
            // parsing the complete packet again with a TypeToken; that keeps the element type,
            // letting Gson create JoinCommentonCommentModle objects instead of generic maps.
            NetworkManager<JoinCommentonCommentModle> objNetworkManager = new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<JoinCommentonCommentModle>() {
                @Override
                public void onSuccess(boolean status, ResponseClass responseClass, int StatusCode) {
                    // A success flag with a null packet is treated like a failure and only shows
                    // the server message.
                    if (responseClass.isSuccess() && responseClass.getResponsePacket() != null) {
                        Type responseType = new TypeToken<ResponseClass<ArrayList<JoinCommentonCommentModle>>>() {
                        }.getType();
                        ResponseClass<ArrayList<JoinCommentonCommentModle>> commentsResponse = new Gson().fromJson(responseClass.getCompletePacket(), responseType);
                        commentonArrayList = commentsResponse.getResponsePacket();
                        Log.d("hhfd", String.valueOf(commentonArrayList));
                        // setData decides between showing the new list and hiding the view when it
                        // is empty.
                        setData();

                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }

                }

                @Override
                public void onFailure(boolean status, String message, int StatusCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");

                }
            });
            objNetworkManager.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partnerapp.example/api/driver/getCommentListByCommunityPostId"
                    , postIdDataPacket, "Loading...", true, AppUrls.REQUESTTAG_GETCOMMENTLISTBYCOMMUNITYPOSTID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new adapter from commentonArrayList on each call instead of updating the old one. A
     * null or empty list hides the RecyclerView (GONE), and a later non-empty load makes it
     * visible again.
     */
    private void setData() {

        if (commentonArrayList != null && commentonArrayList.size() > 0) {
            adapter = new JoinCommentOnCommentAdapter(mContext, commentonArrayList, driverid);
            rv_commentall.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            rv_commentall.setVisibility(View.VISIBLE);
        } else {
            rv_commentall.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a new comment made of the current input text, the post id and the logged-in user's
     * record id from the user JSON stored in SharedPref.
     */
    private void callPostCommentApi() {
        UserBean loggedInDriverObj = (UserBean) Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext), UserBean.class);
        joinModle joinModle = new joinModle();
        joinModle.setComment(et_comment.getText().toString());
        joinModle.setCommunityPostId(comunityPostId);
        joinModle.setCommentById(loggedInDriverObj.getRecordId());
        String PostcommentDataPacket = new Gson().toJson(joinModle);

        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            NetworkManager<String> objNetworkManager = new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean status, ResponseClass responseClass, int StatusCode) {
                    if (responseClass.isSuccess()) {

                        Utils.showCenterToast(mContext, responseClass.getMessage());
                        // The input is cleared only after the server accepts the comment, so a
                        // rejected or failed post leaves the text in place for another try.
                        et_comment.setText("");
                        // Reloads the list so the new comment appears.
                        CommentallcallApi();


                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }

                }

                @Override
                public void onFailure(boolean status, String message, int StatusCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");

                }
            });
            objNetworkManager.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partnerapp.example/api/driver/commentOnCommunityPost"
                    , PostcommentDataPacket, "Loading...", true, AppUrls.REQUESTTAG_COMMENTONCOMMUNITYPOST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a centred popup for editing the comment with id commentid. The id is stored in
     * oldcommentid right away, and callEditCommentApi reads it later when OK is pressed.
     */
    public void editpoup(long commentid) {
        oldcommentid = commentid;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the popup's size comes from the WRAP_CONTENT values
        // passed to PopupWindow.
        final View popupView = inflater.inflate(R.layout.popup, null);
        edit_comment = (EditText) popupView.findViewById(R.id.edit_comment);
        // This local Button has the same name as the ImageView field, so the listener below goes
        // on the popup's button, not on the screen's send button.
        Button btn_post_comment = (Button) popupView.findViewById(R.id.btn_post_comment);
        Button btn_cancel = (Button) popupView.findViewById(R.id.closePopupBtn);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // layoutpop1 only gives the window to attach to; Gravity.CENTER with zero offsets places
        // the popup in the middle of the screen.
        popupWindow.showAtLocation(layoutpop1, Gravity.CENTER, 0, 0);
        // Focus is turned on after showing, and update() applies it to the open popup so its
        // EditText can take keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.update();
        btn_post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editcomment = edit_comment.getText().toString();

                // An empty edit shows a toast and keeps the popup open; nothing is sent.
                if (editcomment.equals("")) {
                    Toast.makeText(mContext, mContext.getString(R.string.comment) + "", Toast.LENGTH_SHORT).show();
                } else {
                    // editcomment and oldcommentid are both set by now, which callEditCommentApi
                    // needs. The popup closes after the request starts, whatever its result.
                    callEditCommentApi();
                    popupWindow.dismiss();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel closes the popup without a request; oldcommentid keeps the id set when it
                // opened.
                popupWindow.dismiss();

            }
        });

    }

    /**
     * Sends oldcommentid, the user's record id and editcomment as the edit request. It depends on
     * editpoup having set both fields first, and on a success the list is reloaded.
     */
    public void callEditCommentApi() {
        UserBean loggedInDriverObj = (UserBean) Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext), UserBean.class);
        CommentoncommentModel commentoncommentModel = new CommentoncommentModel();
        commentoncommentModel.setCommentId(oldcommentid);
        commentoncommentModel.setCommentById(loggedInDriverObj.getRecordId());
        commentoncommentModel.setComment(editcomment);
        String PostcommentDataPacket = new Gson().toJson(commentoncommentModel);

        // Logs the popup's current text and the target id; the request body uses editcomment.
        Log.d("sentdata", edit_comment.getText().toString() + "  " + oldcommentid);


        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            NetworkManager<String> objNetworkManager = new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean status, ResponseClass responseClass, int StatusCode) {
                    if (responseClass.isSuccess()) {

                        Utils.showCenterToast(mContext, responseClass.getMessage());
                        CommentallcallApi();
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }

                }

                @Override
                public void onFailure(boolean status, String message, int StatusCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");

                }
            });
            objNetworkManager.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partnerapp.example/api/driver/editCommunityPostComment"
                    , PostcommentDataPacket, "Loading...", true, AppUrls.REQUESTTAG_EDITCOMMUNITYPOSTCOMMENT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a centred confirm popup for deleting the comment with id commentid. OK sends the
     * delete request and closes the popup, while Cancel only closes it.
     */
    public void deletecomment(long commentid) {
        // Shares oldcommentid with the edit popup. The popup whose OK is pressed sets it again,
        // so that popup decides which comment callDeleteCommentApi removes.
        oldcommentid = commentid;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.popup_delete, null);
        Button btn_ok_comment = (Button) popupView.findViewById(R.id.btn_ok_comment);
        Button btn_cancel = (Button) popupView.findViewById(R.id.closePopupBtn);
        // This local final window shadows the popupWindow field, so an open edit popup stays
        // referenced by that field.
        final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(layoutpop1, Gravity.CENTER, 0, 0);
        btn_ok_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                oldcommentid = commentid;
                callDeleteCommentApi();
                popupWindow.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                popupWindow.dismiss();

            }
        });
    }

    /**
     * Sends only oldcommentid and the user's record id; on success the list is reloaded so the
     * removed comment disappears.
     */
    public void callDeleteCommentApi() {
        UserBean loggedInDriverObj = (UserBean) Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext), UserBean.class);

        CommentoncommentModel commentoncommentModel = new CommentoncommentModel();
        commentoncommentModel.setCommentId(oldcommentid);
        commentoncommentModel.setCommentById(loggedInDriverObj.getRecordId());
        String PostcommentDataPacket = new Gson().toJson(commentoncommentModel);

        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            NetworkManager<String> objNetworkManager = new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean status, ResponseClass responseClass, int StatusCode) {
                    if (responseClass.isSuccess()) {

                        Utils.showCenterToast(mContext, responseClass.getMessage());
                        CommentallcallApi();
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }

                }

                @Override
                public void onFailure(boolean status, String message, int StatusCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");

                }
            });
            objNetworkManager.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partnerapp.example/api/driver/deleteCommunityPostComment"
                    , PostcommentDataPacket, "Loading...", true, AppUrls.REQUESTTAG_DELETECOMMUNITYPOSTCOMMENT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the comment id as a parameter instead of using oldcommentid, so it needs no popup and
     * leaves the shared edit and delete state unchanged.
     */
    public void callLikecommentApi(long commentid) {
        UserBean loggedInDriverObj = (UserBean) Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext), UserBean.class);

        CommentoncommentModel commentoncommentModel = new CommentoncommentModel();
        // The body holds the liking user's record id and the comment id, with no comment text.
        commentoncommentModel.setLikeById(loggedInDriverObj.getRecordId());
        commentoncommentModel.setCommentId(commentid);

        String PostcommentDataPacket = new Gson().toJson(commentoncommentModel);
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            NetworkManager<String> objNetworkManager = new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean status, ResponseClass responseClass, int StatusCode) {
                    if (responseClass.isSuccess()) {

                        Utils.showCenterToast(mContext, responseClass.getMessage());
                        // Reloads the list so the updated comment data is shown.
                        CommentallcallApi();
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }

                }

                @Override
                public void onFailure(boolean status, String message, int StatusCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");

                }
            });
            objNetworkManager.callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partnerapp.example/api/driver/likeUnlikeCommentOnCommunityPost"
                    , PostcommentDataPacket, "Loading...", true, AppUrls.REQUESTTAG_LIKEUNLIKECOMMENTONCOMMUNITYPOST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
