/*
 * Shows one community's details passed in through the launching Intent, lists its posts, and lets
 * the user post, join and like. initialize() copies Intent extras into fields and views, wires the
 * toolbar and buttons, then fetches the post list. The communityIdS it sets is shared by every
 * later request, so it must run before any API call. Each API method builds a joinModle, turns it
 * into JSON with Gson and posts it through NetworkManager; the callbacks show the server's message
 * as a toast. A successful post or like triggers alljoincommentApi again, which refills the
 * RecyclerView through setData.
 */
package id.telberix.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.telberix.R;
import id.telberix.adapter.JoinDetailAdapter;
import id.telberix.cmd.CmdFactory;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.JoinDetailModle;
import id.telberix.model.UserBean;
import id.telberix.model.joinModle;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class JoinDetailsActiv extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView title;
    /**
     * Sent as the post image only when it is non-empty; otherwise the request carries no image.
     */
    String adminimg;
    /**
     * Holds the raw comment text read on each Post click, used only for the empty check.
     */
    String commenttxt;
    @BindView(R.id.rv_joincomment)
    RecyclerView rv_joincomment;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.tv_communityadmin)
    TextView tv_communityadmin;
    String communityNameS;
    String adminNameS;
    String discraptionS;
    @BindView(R.id.image_commenter)
    ImageView image_commenter;
    String communityImageS;
    @BindView(R.id.total_member)
    TextView  total_member;
    @BindView(R.id.total_post)
    TextView  total_post;
    /**
     * Stays 0 unless the Intent carries a non-zero totalPost extra.
     */
    long totalpost;
    @BindView(R.id.tv_disctaption)
    TextView  tv_disctaption;

    @BindView(R.id.btn_post_comment)
    Button    btn_post_comment;
    @BindView(R.id.btn_join)
    Button    btn_join;
    @BindView(R.id.et_comment)
    EditText  et_comment;
    /**
     * Anchor view for the join popup; showAtLocation needs a view attached to this window.
     */
    @BindView(R.id.layoutpop1)
    public LinearLayout layoutpop1;
    /**
     * Replaced on each join click; the popup button listeners dismiss whatever window this field
     * holds when they run.
     */
    PopupWindow popupWindow;
    /**
     * Community key for the list, post and join requests; 0 when the Intent gives none or gives 0.
     */
    long       communityIdS;
    boolean    jionS;
    boolean    isAlreadyJoin;
    String     createdByS;
    long totalJoinS;
    /**
     * Null until the first successful list fetch, then replaced as a whole by each later fetch.
     */
    ArrayList<JoinDetailModle> joinDetaillist;
    JoinDetailAdapter adapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_details);
        // Must follow setContentView so the ids exist in the view tree, and must precede
        // initialize, which uses the bound views.
        ButterKnife.bind(this);
        this.mContext = this;

        initialize();
    }

    private void initialize() {
        // Each string extra replaces its field only when present; if it is absent the field stays
        // null and setText(null) shows empty text.
        if (getIntent().getStringExtra("communityName") != null) {
            communityNameS = getIntent().getStringExtra("communityName");
        }
        tv_community.setText(communityNameS);
        if (getIntent().getStringExtra("adminName") != null) {
            adminNameS = getIntent().getStringExtra("adminName");
        }
        tv_communityadmin.setText(adminNameS);
        if (getIntent().getStringExtra("description") != null) {
            discraptionS = getIntent().getStringExtra("description");
        }
        tv_disctaption.setText(discraptionS);

        if (getIntent().getStringExtra("communityImage") != null) {
            communityImageS = getIntent().getStringExtra("communityImage");
        }
        // The image is loaded only for a non-empty string, so a missing or "" extra leaves the
        // layout's own image.
        if (!TextUtils.isEmpty(communityImageS)) {
            Utils.setImage(mContext, image_commenter, communityImageS);
        }

        // A count of 0 is treated as absent, so the text keeps its layout value; for example,
        // totalJoin 25 shows "25".
        if (getIntent().getLongExtra("totalJoin", 0) != 0) {
            totalJoinS = getIntent().getLongExtra("totalJoin", 0);
            Log.d("totla", String.valueOf(totalJoinS));
            total_member.setText(totalJoinS+"");
        }
        if (getIntent().getLongExtra("totalPost", 0) != 0) {
            totalpost = getIntent().getLongExtra("totalPost", 0);
            total_post.setText(totalpost+"");
        }
        // Must be set before alljoincommentApi at the end of this method, since every request
        // reads it.
        if (getIntent().getLongExtra("communityId", 0) != 0) {
            communityIdS = getIntent().getLongExtra("communityId",0);
        }
        if (getIntent().getBooleanExtra("communityId", false)!= false) {
            jionS= getIntent().getBooleanExtra("communityId", false);
        }
        // The block runs only when the extra is true; when it is false or absent, the join button
        // keeps the visibility the layout gives it.
        if (getIntent().getBooleanExtra("isAlreadyJoin", false)!= false) {
            isAlreadyJoin= getIntent().getBooleanExtra("isAlreadyJoin", false);
            if (isAlreadyJoin)
            {
                btn_join.setVisibility(View.GONE);
            }
            else
            {
                btn_join.setVisibility(View.VISIBLE);
            }

        }

        // The toolbar acts as the action bar with its own title hidden; the activityTitle view
        // shows the text instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(getString(R.string.community));


        btn_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joincommunity();
            }
        });

        // The back arrow simply closes the activity; nothing is saved.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_left_arrow));
        toolbar.setNavigationOnClickListener(
          new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  finish();
              }
          });
        btn_post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sentCommentApi();
            }
        });
        // The list is laid out vertically, keeps a fixed size, and has nested scrolling turned
        // off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_joincomment.setLayoutManager(linearLayoutManager);
        rv_joincomment.setItemAnimator(new DefaultItemAnimator());
        rv_joincomment.setHasFixedSize(true);
        rv_joincomment.setNestedScrollingEnabled(false);
        // First fetch of posts; it runs only after communityIdS has been read above.
        alljoincommentApi();

    }

    /**
     * Posts the community id and hands a typed list to setData on success; failures only show a
     * toast and leave the current list in place.
     */
    private void alljoincommentApi() {
        UserBean user = (UserBean) Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        joinModle joinModle = new joinModle();
        joinModle.setCommunityId(communityIdS);

        String mJsonRequestBody = (new Gson()).toJson(joinModle);
        Log.d("sdss",mJsonRequestBody);
        try {
            // ArrayList.class cannot carry the element type, so the success handler re-parses the
            // complete packet with a TypeToken to get JoinDetailModle items.
            new NetworkManager(ArrayList.class, new NetworkManager.OnCallback<JoinDetailModle>() {

                @Override
                public void onSuccess(boolean status, ResponseClass response, int reqCode) {
                    // A success flag with a null packet falls through to the else branch and shows
                    // the server message.
                    if (response.isSuccess() && response.getResponsePacket() != null) {

                        Type type = new TypeToken<ResponseClass<ArrayList<JoinDetailModle>>>() {
                        }.getType();
                        ResponseClass<ArrayList<JoinDetailModle>> resp = (new Gson()).fromJson(response.getCompletePacket(), type);
                        joinDetaillist = resp.getResponsePacket();
                        setData();

                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean status, String response, int reqCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.portal.example/api/driver/getCommunityPostList", mJsonRequestBody, "Loading...", true, AppUrls.REQUESTTAG_GETCOMMUNITYPOSTLIST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on each call, so the list always mirrors the latest fetch; a null or
     * empty list hides the RecyclerView completely.
     */
    private void setData() {
        if (joinDetaillist != null && joinDetaillist.size() > 0) {
            adapter = new JoinDetailAdapter(mContext, joinDetaillist);
            rv_joincomment.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            rv_joincomment.setVisibility(View.VISIBLE);
        } else {
            rv_joincomment.setVisibility(View.GONE);
        }
    }

    private void sentCommentApi() {

        commenttxt = et_comment.getText().toString();


        // Only a truly empty string is blocked: "  " (spaces only) passes and is posted.
        if (commenttxt.isEmpty()) {
            Toast.makeText(mContext, mContext.getString(R.string.Pleasefillcomment) + " ", Toast.LENGTH_SHORT).show();
        } else {
            callPostCommentApi();
        }

    }

    /**
     * Sends the text, the community id, the optional image and the stored user's record id as the
     * author.
     */
    private void callPostCommentApi() {
        UserBean user = (UserBean) Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        joinModle joinModle = new joinModle();
        // Reads the field again rather than using commenttxt; both hold the same text when called
        // from sentCommentApi.
        joinModle.setCommunityPostText(et_comment.getText().toString());
        joinModle.setCommunityId(communityIdS);

        if (!TextUtils.isEmpty(adminimg))
            joinModle.setCommunityPostImage(adminimg);
        joinModle.setCommunityPostById(user.getRecordId());

        String mJsonRequestBody = (new Gson()).toJson(joinModle);

        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));

        try {
            new NetworkManager(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean status, ResponseClass response, int reqCode) {
                    // On success the input is cleared and the whole list is fetched again so the
                    // new post shows up; on rejection the typed text is kept.
                    if (response.isSuccess()) {
                        Utils.showCenterToast(mContext, response.getMessage());
                        et_comment.setText("");
                        alljoincommentApi();
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean status, String response, int reqCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            })
              .callAPIJson(mContext,
                Constants.VAL_POST,
                "https://webapp.portal.example/api/driver/postOnCommunity",
                mJsonRequestBody,
                "Loading...",
                true, AppUrls.REQUESTTAG_POSTONCOMMUNITY);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-screen confirmation popup; only its join button sends the join request.
     */
    private void joincommunity() {

        LayoutInflater inflater = (LayoutInflater)
          getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the PopupWindow supplies the container.
        View customView = inflater.inflate(R.layout.join_popup, null);
        Button btjoinpopup = (Button) customView.findViewById(R.id.btn_join);
        Button closePopupBtn = (Button) customView.findViewById(R.id.closePopupBtn);
        popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        popupWindow.showAtLocation(layoutpop1, Gravity.CENTER, 0, 0);
        // Focusability is set after the window is already showing, so update() is needed to apply
        // it.
        popupWindow.setFocusable(true);
        popupWindow.update();
        btjoinpopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is started and the popup is closed at once, without waiting for the
                // response.
                onjoinApi();
                popupWindow.dismiss();
            }
        });
        closePopupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sends the community id and the stored user's record id. Both result branches show only the
     * server message; the post list is not fetched again and the join button stays visible.
     */
    public void onjoinApi() {
        UserBean uB = (UserBean) Utils.getJsonToClassObject(
          SharedPref.getUserModelJSON(mContext),
          UserBean.class);
        joinModle joinModle = new joinModle();
        joinModle.setCommunityId(communityIdS);
        joinModle.setJoinBy(uB.getRecordId());
        String mJsonRequestBody = (new Gson()).toJson(joinModle);
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            new NetworkManager(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean status, ResponseClass response, int reqCode) {
                    if (response.isSuccess()) {
                        Utils.showCenterToast(mContext, response.getMessage());
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean status, String response, int reqCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            })
              .callAPIJson(mContext,
                Constants.VAL_POST,
                "https://webapp.portal.example/api/driver/joinCommunity",
                mJsonRequestBody,
                "Loading...",
                true, AppUrls.REQUESTTAG_JOINCOMMUNITY);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the given post id with the stored user's record id; on success the whole list is
     * fetched again so the server's current like state is shown.
     */
    public void likeUnlikeApi(long    commuoitypostId) {
        UserBean uB = (UserBean) Utils.getJsonToClassObject(
          SharedPref.getUserModelJSON(mContext),
          UserBean.class);
        joinModle joinModle = new joinModle();
        joinModle.setCommunityPostId(commuoitypostId);
        joinModle.setLikeById(uB.getRecordId());
        
        String mJsonRequestBody = (new Gson()).toJson(joinModle);
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            new NetworkManager(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean status, ResponseClass response, int reqCode) {
                    if (response.isSuccess()) {
                        Utils.showCenterToast(mContext, response.getMessage());
                        alljoincommentApi();
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean status, String response, int reqCode) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            })
              .callAPIJson(mContext,
                Constants.VAL_POST,
                "https://webapp.portal.example/api/driver/likeUnlikeCommunityPost ",
                mJsonRequestBody,
                "Loading...",
                true, AppUrls.REQUESTTAG_LIKEUNLIKECOMMUNITYPOST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
