/*
 * Lists replies to a comment, each row showing the commenter's name, image, comment text and like
 * count. For every row it reads the logged-in user from the JSON kept in SharedPref. It shows the
 * edit and delete bar only when that user's record id equals the reply's author id. The edit,
 * delete and like icons call back into JoinCommentOnCommentActiv with the reply's post id. The
 * context passed in must therefore be that activity, or the cast in any click handler throws
 * ClassCastException.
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

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.activity.JoinCommentOnCommentActiv;
import id.telberix.model.JoinCommentonCommentModle;
import id.telberix.model.UserBean;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class JoinCommentOnCommentAdapter extends RecyclerView.Adapter<JoinCommentOnCommentAdapter.MyViewHolder> {

    Context context;
    ArrayList<JoinCommentonCommentModle> list;
    PopupWindow popupWindow;
    String driveriduser;

    public JoinCommentOnCommentAdapter(Context context, ArrayList<JoinCommentonCommentModle> list, String driveriduser) {
        this.context = context;
        this.list = list;
        this.driveriduser = driveriduser;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_second_comment, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        final JoinCommentonCommentModle current = list.get(position);
        // The stored user JSON is parsed again on every bind instead of once per adapter.
        UserBean userBean = (UserBean) Utils.getJsonToClassObject(SharedPref.getUserModelJSON(context), UserBean.class);

        // Appending "" turns the count into text. An int passed alone to setText would be taken as
        // a string resource id.
        holder.tv_likecount.setText(current.getTotalLike() + "");

        // This is an exact string comparison. A record id of "15" against an author id of "15"
        // shows the edit bar, and anything else hides it. A null record id throws here.
        if(userBean.getRecordId().equals(current.getCommentById())) {
            holder.linerlayoutEdit.setVisibility(View.VISIBLE);
        }
        else{
            holder.linerlayoutEdit.setVisibility(View.GONE);
        }
        // New listeners are created on every bind and capture this row's item. A recycled holder
        // therefore always acts on the reply it was last bound to.
        holder.img_edit_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((JoinCommentOnCommentActiv)context).editpoup(current.getPostId());
            }
        });
        holder.img_delete_domment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((JoinCommentOnCommentActiv)context).deletecomment(current.getPostId());
            }
        });

        holder.like_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((JoinCommentOnCommentActiv)context).callLikecommentApi(current.getPostId());
            }
        });

        holder.commentername.setText(current.getCommentByName());
        holder.tv_comment_s.setText(current.getComment());

        // Null or empty image values clear the view, so a reused row keeps no earlier commenter's
        // picture.
        if (!TextUtils.isEmpty(current.getCommentByImage())) {
            Utils.setImage(context, holder.image_commenter, current.getCommentByImage());
        } else {
            holder.image_commenter.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linerlayoutEdit)
        public LinearLayout linerlayoutEdit;

        @BindView(R.id.image_commenter)
        public ImageView image_commenter;
        @BindView(R.id.like_img)
        public ImageView like_img;
        @BindView(R.id.commentername)
        public TextView commentername;
        @BindView(R.id.tv_comment_s)
        public EmojiTextView tv_comment_s;
        @BindView(R.id.driverid)
        public TextView driverid;
        @BindView(R.id.tv_likecount)
        public TextView tv_likecount;
        @BindView(R.id.img_edit_comment)
        public ImageView img_edit_comment;
        @BindView(R.id.img_delete_domment)
        public ImageView img_delete_domment;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // JoinCommentOnCommentAdapter$MyViewHolder_ViewBinding. The returned Unbinder is not
            // kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
