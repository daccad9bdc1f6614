/*
 * Lists the replies under one post, each row showing the author's name, avatar, text, like count
 * and author id. For every bound row it reads the signed-in user from the JSON stored in
 * SharedPref. The edit and delete controls are revealed only when that user wrote the reply. Edit,
 * delete and like taps pass the reply's comment id back to the hosting CommentOnCommentActi, which
 * does the actual work.
 */
package id.telberix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.activity.CommentOnCommentActi;
import id.telberix.model.CommentoncommentModel;
import id.telberix.model.UserBean;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class CommentOnCommentAdapter extends RecyclerView.Adapter<CommentOnCommentAdapter.MyViewHolder> {
    ArrayList<CommentoncommentModel> list;
    PopupWindow popupWindow;
    String driveriduser;
    /**
     * Must be a CommentOnCommentActi, because all three tap listeners cast it to one.
     */
    Context context;

    /**
     * Holder that ButterKnife fills from design_second_comment, so every annotated id must be
     * present in that layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commentername)
        public TextView commentername;
        @BindView(R.id.driverid)
        public TextView driverid;
        @BindView(R.id.image_commenter)
        public ImageView image_commenter;
        @BindView(R.id.img_delete_domment)
        public ImageView img_delete_domment;
        @BindView(R.id.img_edit_comment)
        public ImageView img_edit_comment;
        @BindView(R.id.like_img)
        public ImageView like_img;
        @BindView(R.id.linerlayoutEdit)
        public LinearLayout linerlayoutEdit;
        @BindView(R.id.tv_comment_s)
        public EmojiTextView tv_comment_s;
        @BindView(R.id.tv_likecount)
        public TextView tv_likecount;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CommentOnCommentAdapter(Context context, ArrayList<CommentoncommentModel> arrayList, String str) {
        this.list = arrayList;
        this.context = context;
        this.driveriduser = str;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_second_comment, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final CommentoncommentModel commentoncommentModel = this.list.get(i);
        // The stored user JSON is parsed again on every bind. A stored user model must be present,
        // since getRecordId is called on the result.
        UserBean jsonToClassObject = (UserBean) Utils.getJsonToClassObject(SharedPref.getUserModelJSON(this.context), UserBean.class);
        myViewHolder.driverid.setText(commentoncommentModel.getCommentedUserId());
        // The "" + keeps the count as text, so setText is not handed an int that it would read as
        // a string resource id.
        myViewHolder.tv_likecount.setText("" + commentoncommentModel.getTotalLike());
        // Ownership is a string equality between the user's record id and the reply's author id:
        // "42" and "42" show the edit bar, while "42" and "7" hide it. Visibility is set in both
        // branches, so a recycled row never keeps another row's state.
        if (jsonToClassObject.getRecordId().equals(commentoncommentModel.getCommentedUserId())) {
            myViewHolder.linerlayoutEdit.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.linerlayoutEdit.setVisibility(View.GONE);
        }
        // Listeners are reassigned on each bind and capture this position's model, so a tap on a
        // recycled row acts on the reply now shown there.
        myViewHolder.img_edit_comment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((CommentOnCommentActi) CommentOnCommentAdapter.this.context).editpoup(commentoncommentModel.getCommentId());
            }
        });
        myViewHolder.img_delete_domment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((CommentOnCommentActi) CommentOnCommentAdapter.this.context).deletecomment(commentoncommentModel.getCommentId());
            }
        });
        myViewHolder.like_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((CommentOnCommentActi) CommentOnCommentAdapter.this.context).callLikecommentApi(commentoncommentModel.getCommentId());
            }
        });
        myViewHolder.commentername.setText(commentoncommentModel.getCommentedUserName());
        myViewHolder.tv_comment_s.setText(commentoncommentModel.getComment());
        // When the URL is null or empty, no image is loaded and the reused row's image is cleared.
        if (!TextUtils.isEmpty(commentoncommentModel.getCommentedUserImage())) {
            Utils.setImage(this.context, myViewHolder.image_commenter, commentoncommentModel.getCommentedUserImage());
        } else {
            myViewHolder.image_commenter.setImageDrawable(null);
        }
    }

    /**
     * One row for each reply in the constructor's list.
     */
    public int getItemCount() {
        return this.list.size();
    }
}
