/*
 * Shows a list of JoinDetailModle entries as comment rows, each holding the poster's name, avatar,
 * text, like and comment counts, and the first reply. Rows are inflated from join_comment_list,
 * and their views are filled in by ButterKnife through MyViewHolder. A tap on the like icon calls
 * likeUnlikeApi on the hosting JoinDetailsActiv. A tap on the comment icon or on "view more" opens
 * JoinCommentOnCommentActiv with the post id, so the context passed in must be that activity for
 * likes to work.
 */
package id.telberix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.activity.JoinCommentOnCommentActiv;
import id.telberix.activity.JoinDetailsActiv;
import id.telberix.model.JoinDetailModle;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class JoinDetailAdapter extends RecyclerView.Adapter<JoinDetailAdapter.MyViewHolder> {

    /**
     * Stored as given, not copied, so later edits the caller makes to this list change what
     * getItemCount and onBindViewHolder see.
     */
    private ArrayList<JoinDetailModle> commentlist;
    /**
     * Used to load avatars and start activities, and cast to JoinDetailsActiv on a like tap; any
     * other kind of Context makes that tap throw ClassCastException.
     */
    private Context mContext;

    public JoinDetailAdapter(Context mContext, ArrayList<JoinDetailModle> commentList) {
        this.mContext = mContext;
        this.commentlist = commentList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.join_comment_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Declared final so the click listeners below can capture it; each bind replaces all three
        // listeners, so a recycled holder always acts on its newest item.
        final JoinDetailModle current = commentlist.get(position);

        holder.commenter_name.setText(current.getPostByName());
        holder.tv_comment.setText(current.getText());
        // Prepending "" turns the count into a string; if the count is an int, passing it to
        // setText directly would make setText treat it as a resource id.
        holder.tv_likecount.setText("" + current.getTotalLike());
        holder.comment_on_comment.setText("" + current.getTotalComment());
        holder.first_commenter.setText(current.getCommentByName());
        holder.first_comment.setText(current.getComment());
        // An empty or null image URL skips loading and clears the ImageView.
        if (!TextUtils.isEmpty(current.getPostByImage())) {
            Utils.setImage(mContext, holder.image_commenter, current.getPostByImage());
        } else {
            // Clearing is needed because a recycled holder would otherwise keep showing the avatar
            // of the row it showed before.
            holder.image_commenter.setImageDrawable(null);
        }
        holder.like_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post id is read when the tap happens, from the item captured at bind time.
                long POST_ID = current.getPostId();

                ((JoinDetailsActiv) mContext).likeUnlikeApi(POST_ID);
            }
        });

        holder.img_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(mContext, JoinCommentOnCommentActiv.class);
                // The comment icon and the "view more" label both start the same screen with the
                // same "comunityPostId" extra holding the post id.
                ii.putExtra("comunityPostId", current.getPostId());
                mContext.startActivity(ii);
            }
        });

        holder.viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, JoinCommentOnCommentActiv.class);
                i.putExtra("comunityPostId", current.getPostId());
                mContext.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Read on every call, so its value follows the shared list.
        return commentlist.size();
    }

    /**
     * A non-static inner class whose public fields are filled in by the generated
     * JoinDetailAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_commenter)
        public ImageView image_commenter;
        @BindView(R.id.img_jonpostimage)
        public ImageView img_jonpostimage;
        @BindView(R.id.like_img)
        public ImageView like_img;

        @BindView(R.id.img_comment)
        public ImageView img_comment;

        @BindView(R.id.commenter_name)
        public TextView commenter_name;
        @BindView(R.id.tv_likecount)
        public TextView tv_likecount;
        @BindView(R.id.comment_on_comment)
        public TextView comment_on_comment;
        @BindView(R.id.first_commenter)
        public TextView first_commenter;
        @BindView(R.id.first_comment)
        public TextView first_comment;
        @BindView(R.id.viewmore)
        public TextView viewmore;
        @BindView(R.id.tv_comment)
        public TextView tv_comment;

        public MyViewHolder(View view) {
            super(view);
            // Runs the generated binding for this class, which fills the view fields listed above
            // from the inflated row.
            ButterKnife.bind(this, view);
        }
    }

}
