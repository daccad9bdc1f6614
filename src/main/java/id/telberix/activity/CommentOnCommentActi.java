/*
 * Shows the comments on one post, chosen by the "postid" intent extra, and lets the user add,
 * edit, delete and like comments through JSON POST calls made with NetworkManager. initialize()
 * sets up the toolbar, post text and first image, then CommentallcallApi() fetches the list and
 * setData() hands it, with driverid, to a new CommentOnCommentAdapter. Each write call (post,
 * edit, delete, like) ends on success by calling CommentallcallApi() again, so the list is redrawn
 * from the server rather than patched locally. Edit and delete run in two steps: a popup method
 * first stores the comment id in oldcommentid, and its OK button then starts the API call that
 * reads that field.
 */
package id.telberix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import id.telberix.adapter.CommentOnCommentAdapter;
import id.telberix.cmd.CmdFactory;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.CommentoncommentModel;
import id.telberix.model.UserBean;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class CommentOnCommentActi extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate; every network callback and toast uses it, so it must be assigned
     * before initialize() starts any request.
     */
    private Context mContext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView title;
    @BindView(R.id.et_comment)
    EmojiEditText et_comment;
    @BindView(R.id.img_post)
    public ImageView img_post;

    @BindView(R.id.btn_post_comment)
    ImageView btn_post_comment;

    @BindView(R.id.rv_commentall)
    RecyclerView rv_commentall;
    /**
     * commnet_s holds the new-comment text at validation time, and editcomment holds the popup
     * text that callEditCommentApi sends.
     */
    String commnet_s,oldcommnet_s,editcomment;
    PopupWindow popupWindow;

    EditText edit_comment;
    String post_comment;
    String post_img;
    int postid;

    CommentOnCommentAdapter adapter;
    String driverid;

    /**
     * Shared between editpoup/deletecomment, which write it, and
     * callEditCommentApi/callDeleteCommentApi, which read it. A later popup overwrites the id
     * stored by an earlier one.
     */
    long oldcommentid;

    @BindView(R.id.tv_post)
    public TextView tv_post;

    @BindView(R.id.layoutpop1)
    public LinearLayout layoutpop1;
    /**
     * Replaced as a whole by each successful fetch; null until the first one arrives.
     */
    ArrayList<CommentoncommentModel> commentonArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, or the bound views would not exist
        // yet. bind must come before initialize(), which uses toolbar, title, tv_post and
        // img_post.
        setContentView(R.layout.activity_comment_on_comment);
        ButterKnife.bind(this);
        mContext=this;
        initialize();
    }

    private void initialize() {

        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was just called
        // with the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_left_arrow));
        title.setText(getString(R.string.comment));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent=getIntent();
        // Falls back to 0 when the extra is absent, and that 0 is then sent as the postId in every
        // fetch and post.
        postid=intent.getIntExtra("postid",0);
        driverid=intent.getStringExtra("driverid");

       // Without a "postcomment" extra, tv_post keeps whatever text the layout gives it.
       if (intent.getStringExtra("postcomment")!=null){
           post_comment=intent.getStringExtra("postcomment");
           tv_post.setText(post_comment);
       }

        // Expects the launching intent to carry a "postimg" list. Only its first entry is shown,
        // and an empty list leaves img_post as laid out.
        ArrayList<String> stringArrayList = intent.getStringArrayListExtra("postimg");
        if (stringArrayList.size() > 0) {
            Utils.setImage(mContext, img_post, stringArrayList.get(0));
        }
        LinearLayoutManager srcmanager = new LinearLayoutManager(mContext);
        rv_commentall.setLayoutManager(srcmanager);
        rv_commentall.setItemAnimator(new DefaultItemAnimator());
        rv_commentall.setNestedScrollingEnabled(false);
        CommentallcallApi();
    }

    @Override
    public void onClick(View view) {

        // Only clicks on the view with id btn_post_comment start a post; any other view passed in
        // is ignored.
        if(view.getId()==R.id.btn_post_comment){
           uploadPostcomment();
        }
    }

    private void uploadPostcomment() {
        commnet_s = et_comment.getText().toString();
        // Only an exactly empty string is rejected. Text made only of spaces passes this check and
        // is sent.
        if (commnet_s.equals("")) {
            Toast.makeText(mContext, mContext.getString(R.string.Pleasefillcomment), Toast.LENGTH_SHORT).show();
        } else {

            // The dialog opens before the request is built, and callPostCommentApi itself is what
            // sends the comment.
            Utils.progressDialog(mContext, "loading");
            callPostCommentApi();

        }
    }
    /**
     * Fetches the comments for postid. The request body holds only postId, and the reply's packet
     * becomes commentonArrayList before setData() redraws the list.
     */
    private void CommentallcallApi() {

        Utils.progressDialog(mContext, "loading");
        UserBean userModel = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        CommentoncommentModel allPostModel= new CommentoncommentModel();
        allPostModel.setPostId(postid);

        Log.d("postiid",String.valueOf(postid));

        String sentData = new Gson().toJson(allPostModel);
        try {
            new NetworkManager(ArrayList.class, new NetworkManager.OnCallback<CommentoncommentModel>() {
                @Override
                public void onSuccess(boolean requireCaching, ResponseClass response, int method) {
                    if (response.isSuccess() && response.getResponsePacket() != null) {
                        // The callback's packet is untyped, so the full reply JSON is parsed again
                        // with a TypeToken. This makes the packet a list of CommentoncommentModel
                        // rather than a list of generic maps.
                        Type type = new TypeToken<ResponseClass<ArrayList<CommentoncommentModel>>>() {
                        }.getType();
                        ResponseClass result = new Gson().fromJson(response.getCompletePacket(), type);
                        commentonArrayList = (ArrayList<CommentoncommentModel>) result.getResponsePacket();
                          Log.d("hhfd", String.valueOf(commentonArrayList));


                        setData();
                    } else {
                        // A failed reply or a null packet only shows the server message; setData()
                        // is not called, so the list on screen stays as it was.
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean requireCaching, String errorresponse, int method) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner.example/api/driver/getPostCommentList", sentData,
                    "Loading...", true, AppUrls.REQUESTTAG_GETPOSTCOMMENTLIST);
        } catch (UnsupportedEncodingException e) {
            // If encoding the request fails, the error is only printed; no request is sent and no
            // message is shown.
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on every refresh rather than updating the old one. A null or empty list
     * hides the RecyclerView; for example, deleting the only comment leads to an empty refetch
     * that sets it to GONE.
     */
    private void setData() {

        if (commentonArrayList != null && commentonArrayList.size() > 0) {
            adapter = new CommentOnCommentAdapter(mContext, commentonArrayList,driverid);
            rv_commentall.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            rv_commentall.setVisibility(View.VISIBLE);
        } else {
            rv_commentall.setVisibility(View.GONE);
        }

    }
    /**
     * Sends a new comment on postid, read from et_comment at send time, with the stored user's
     * record id as commentById.
     */
    private void callPostCommentApi() {
        UserBean userModel = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        CommentoncommentModel commentonpostModel= new CommentoncommentModel();
        commentonpostModel.setComment(et_comment.getText().toString());
        commentonpostModel.setPostId(postid);
        commentonpostModel.setCommentById(userModel.getRecordId());
        commentonpostModel.setPostId(postid);
        Log.d("sentdata",et_comment.getText().toString()+"  "+postid);
        String sendData = new Gson().toJson(commentonpostModel);
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            new NetworkManager(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean requireCaching, ResponseClass response, int method) {
                    if (response.isSuccess()) {

                        Utils.showCenterToast(mContext, response.getMessage());
                        // The field is cleared only after success, so on a failure the typed text
                        // stays for another try.
                        et_comment.setText("");
                        CommentallcallApi();

                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean requireCaching, String errorresponse, int method) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner.example/api/driver/saveCommentOnPost", sendData,
                    "Loading...", true, AppUrls.REQUESTTAG_SAVECOMMENTONPOST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the edit popup for the comment whose id is passed in. The id is kept in oldcommentid,
     * and the popup's EditText is kept in edit_comment because callEditCommentApi reads both.
     */
    public void editpoup(long position) {
        oldcommentid=position;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup, null);
        edit_comment=(EditText)customView.findViewById(R.id.edit_comment);
        Button btn_post_comment=(Button)customView.findViewById(R.id.btn_post_comment);
        Button close = customView.findViewById(R.id.closePopupBtn);
        popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // layoutpop1 only serves as the anchor whose window the popup is shown in; Gravity.CENTER
        // with zero offsets places it in the middle.
        popupWindow.showAtLocation(layoutpop1, Gravity.CENTER,0,0);
        // Focusability is changed after the popup is shown, so update() is needed to apply it to
        // the visible window and let edit_comment take keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.update();
        btn_post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the editcomment field before the call, because callEditCommentApi
                // sends that field rather than reading the EditText.
                editcomment = edit_comment.getText().toString();
                if (editcomment.equals("")) {
                    Toast.makeText(mContext, mContext.getString(R.string.comment), Toast.LENGTH_SHORT).show();
                } else {
                    // The request is started before the popup closes; dismissing does not cancel
                    // it, and its reply triggers the list reload.
                    callEditCommentApi();
                    popupWindow.dismiss();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


    }

    /**
     * Sends commentId from oldcommentid, commentById and the new text. It relies on editpoup
     * having set oldcommentid, editcomment and edit_comment first.
     */
    public void callEditCommentApi() {
        UserBean userModel = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        CommentoncommentModel commentoncommentModel= new CommentoncommentModel();
        commentoncommentModel.setCommentId(oldcommentid);
        commentoncommentModel.setCommentById(userModel.getRecordId());
        commentoncommentModel.setComment(editcomment);
        String sendData = new Gson().toJson(commentoncommentModel);
        Log.d("sentdata",edit_comment.getText().toString()+"  "+oldcommentid);
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            new NetworkManager(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean requireCaching, ResponseClass response, int method) {
                    if (response.isSuccess()) {

                        Utils.showCenterToast(mContext, response.getMessage());
                        CommentallcallApi();
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean requireCaching, String errorresponse, int method) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner.example/api/driver/editCommentOnPost", sendData,
                    "Loading...", true, AppUrls.REQUESTTAG_EDITCOMMNETONPOST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same id rule as editpoup: the argument is a comment id, kept in oldcommentid. The
     * popup whose OK is pressed sets it again, so that popup decides which comment is removed.
     */
    public void deletecomment(long position) {
        oldcommentid=position;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_delete, null);
        Button btn_post_comment=(Button)customView.findViewById(R.id.btn_ok_comment);
        Button close = customView.findViewById(R.id.closePopupBtn);
        // A local popup, not the popupWindow field, so each delete popup's buttons dismiss that
        // same popup even if an edit popup is opened later.
        final PopupWindow popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(layoutpop1, Gravity.CENTER,0,0);
        btn_post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    oldcommentid = position;
                    callDeleteCommentApi();
                    popupWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sends only the comment id from oldcommentid and the user's record id; no text is included.
     * On success the list is fetched again.
     */
    public void callDeleteCommentApi() {
        UserBean userModel = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        CommentoncommentModel commentoncommentModel= new CommentoncommentModel();
        commentoncommentModel.setCommentId(oldcommentid);
        commentoncommentModel.setCommentById(userModel.getRecordId());
        String sendData = new Gson().toJson(commentoncommentModel);
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            new NetworkManager(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean requireCaching, ResponseClass response, int method) {
                    if (response.isSuccess()) {

                        Utils.showCenterToast(mContext, response.getMessage());
                        CommentallcallApi();
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean requireCaching, String errorresponse, int method) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner.example/api/driver/deleteCommentOnPost", sendData,
                    "Loading...", true, AppUrls.REQUESTTAG_DELETECOMMNETONPOST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes the comment id as an argument instead of using oldcommentid, so a like does not change
     * the id a pending edit or delete popup will act on. The stored user's record id is sent as
     * likeById.
     */
    public void callLikecommentApi(long id) {
        UserBean userModel = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        CommentoncommentModel commentoncommentModel= new CommentoncommentModel();
        commentoncommentModel.setCommentId(id);
        commentoncommentModel.setLikeById(userModel.getRecordId());
        String sendData = new Gson().toJson(commentoncommentModel);
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            new NetworkManager(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean requireCaching, ResponseClass response, int method) {
                    if (response.isSuccess()) {

                        Utils.showCenterToast(mContext, response.getMessage());
                        // The whole list is reloaded so the adapter shows the server's state after
                        // the like request.
                        CommentallcallApi();

                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean requireCaching, String errorresponse, int method) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner.example/api/driver/likeUnlikeCommentOnLeaderBoardPostComment", sendData,
                    "Loading...", true, AppUrls.REQUESTTAG_LIKEUNLIKECOMMENTONLEADERBOARDPOSTCOMMENT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
