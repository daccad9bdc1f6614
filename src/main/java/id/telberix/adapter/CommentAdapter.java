/*
 * Shows a list of posts as rows, each with the author, text, counts, a one-comment preview, a like
 * or unlike icon and an optional swipeable image strip. The adapter keeps the context, the post
 * list and an id string from the caller. onBindViewHolder reads one AllcommentModel per position
 * and fills the holder that ButterKnife bound. Taps on the comment icon or "view more" open
 * CommentOnCommentActi with the post's data, and like taps call back into the hosting
 * CommentActivity. Images go through a per-row CustomPagerAdapter whose page index drives the
 * image counter label.
 */
package id.telberix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.activity.CommentActivity;
import id.telberix.activity.CommentOnCommentActi;
import id.telberix.model.AllcommentModel;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyViewHolder> {
    private ArrayList<AllcommentModel> commentlist;
    /**
     * Id string from the constructor, forwarded unchanged as the "driverid" extra whenever a post
     * is opened.
     */
    String driverid;
    private Context mContext;
    private ArrayList<AllcommentModel.postCommentLists> postCommentLists;

    /**
     * Holder for one row. ButterKnife fills the annotated fields in the constructor, so every
     * listed id must exist in comment_list_row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Unlike_img)
        public ImageView Unlike_img;
        @BindView(R.id.btnViewprofile)
        public Button btnViewprofile;
        @BindView(R.id.comment_on_comment)
        public TextView comment_on_comment;
        @BindView(R.id.commenter_name)
        public TextView commenter_name;
        @BindView(R.id.first_comment)
        public TextView first_comment;
        @BindView(R.id.first_commenter)
        public TextView first_commenter;
        @BindView(R.id.image_commenter)
        public ImageView image_commenter;
        @BindView(R.id.img_comment)
        public ImageView img_comment;
        @BindView(R.id.img_viewpager)
        public ViewPager img_viewpager;
        @BindView(R.id.like_img)
        public ImageView like_img;
        @BindView(R.id.linerylaoutcout)
        LinearLayout linerylaoutcout;
        @BindView(R.id.total_vew)
        public TextView total_vew;
        @BindView(R.id.tv__imgTotal)
        public TextView tv__imgTotal;
        @BindView(R.id.tv_comment)
        public TextView tv_comment;
        @BindView(R.id.tv_imgNumber)
        public TextView tv_imgNumber;
        @BindView(R.id.tv_likecount)
        public TextView tv_likecount;
        @BindView(R.id.tvlikeidpostion)
        public TextView tvlikeidpostion;
        @BindView(R.id.viewmore)
        public TextView viewmore;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Pager adapter over one post's image URLs, with one page per URL. Each page is inflated from
     * pager_item and its image is loaded through Utils.setImage.
     */
    class CustomPagerAdapter extends PagerAdapter {
        ArrayList<String> commentImageList;
        Context mContext;
        LayoutInflater mLayoutInflater;

        /**
         * Pages are matched by identity with the view returned from instantiateItem. The cast
         * requires pager_item's root view to be a LinearLayout.
         */
        public boolean isViewFromObject(View view, Object obj) {
            return view == ((LinearLayout) obj);
        }

        /**
         * The list passed in is stored by reference as the page source, and the empty list created
         * just before is replaced by it.
         */
        public CustomPagerAdapter(Context context, ArrayList<String> arrayList) {
            this.commentImageList = new ArrayList();
            this.mContext = context;
            this.commentImageList = arrayList;
            // "layout_inflater" is the system service name for a LayoutInflater, the same value as
            // Context.LAYOUT_INFLATER_SERVICE.
            this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService("layout_inflater");
        }

        public int getCount() {
            return this.commentImageList.size();
        }

        /**
         * Inflates without attaching and then adds the page to the container itself, as
         * PagerAdapter expects. The returned view is the key later handed to isViewFromObject and
         * destroyItem.
         */
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            View inflate = this.mLayoutInflater.inflate(R.layout.pager_item, viewGroup, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
            Utils.setImage(this.mContext, imageView, this.commentImageList.get(i));
            Log.d("qq", "" + i);
            viewGroup.addView(inflate);
            return inflate;
        }

        /**
         * Removes the page that instantiateItem added; the same LinearLayout cast applies here.
         */
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((LinearLayout) obj);
        }
    }

    /**
     * The context must be a CommentActivity, because the like listeners cast it to one.
     */
    public CommentAdapter(Context context, ArrayList<AllcommentModel> arrayList, String str) {
        this.mContext = context;
        this.commentlist = arrayList;
        this.driverid = str;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_list_row, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        AllcommentModel allcommentModel = this.commentlist.get(i);
        // The preview uses only the first entry of the post's comment list, and only when that
        // entry has a commenter name.
        myViewHolder.first_commenter.setText("");
        myViewHolder.first_comment.setText("");
        // Both preview fields were cleared just above, so a recycled holder never keeps an earlier
        // post's preview when this post has no entries or its first entry has no name.
        if (allcommentModel.getPostCommentList().size() > 0) {
            AllcommentModel.postCommentLists postcommentlists = (AllcommentModel.postCommentLists) allcommentModel.getPostCommentList().get(0);
            if (!TextUtils.isEmpty(postcommentlists.getCommentedUserName())) {
                myViewHolder.first_commenter.setText(postcommentlists.getCommentedUserName());
                myViewHolder.first_comment.setText(postcommentlists.getComment());
            }
        }
        myViewHolder.tv_comment.setText(allcommentModel.getComment());
        // The like count is shown with a trailing space; for example, 12 becomes "12 ".
        myViewHolder.tv_likecount.setText(allcommentModel.getTotalLike() + " ");
        myViewHolder.commenter_name.setText(allcommentModel.getPostByDriverName());
        // The "" + turns the count into text; passing a bare int to setText would make TextView
        // treat it as a string resource id.
        myViewHolder.comment_on_comment.setText("" + allcommentModel.getTotalComment());
        myViewHolder.total_vew.setText("" + allcommentModel.getTotalViews());
        // A null or empty URL clears the image, so a recycled row does not keep the previous
        // author's picture.
        if (!TextUtils.isEmpty(allcommentModel.getPostByDriverImage())) {
            Utils.setImage(this.mContext, myViewHolder.image_commenter, allcommentModel.getPostByDriverImage());
        }
        else {
            myViewHolder.image_commenter.setImageDrawable(null);
        }
        // The counter restarts at 1 on every bind, and the pager listener below updates it as the
        // user swipes.
        myViewHolder.tv_imgNumber.setText("1");
        boolean isLikedByYou = allcommentModel.isLikedByYou();
        Log.d("uu", String.valueOf(isLikedByYou));
        // A post already liked by the user shows Unlike_img and hides like_img; otherwise the
        // reverse, so exactly one of the two is visible.
        if (isLikedByYou) {
            myViewHolder.like_img.setVisibility(View.GONE);
            myViewHolder.Unlike_img.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.like_img.setVisibility(View.VISIBLE);
            myViewHolder.Unlike_img.setVisibility(View.GONE);
        }
        // "view more" and the comment icon both start CommentOnCommentActi with identical extras:
        // the post id, the adapter's driverid, the image URL list and the post text.
        myViewHolder.viewmore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CommentAdapter.this.mContext, CommentOnCommentActi.class);
                intent.putExtra("postid", allcommentModel.getPostId());
                intent.putExtra("driverid", CommentAdapter.this.driverid);
                intent.putExtra("postimg", allcommentModel.getPostImageUrls());
                intent.putExtra("postcomment", allcommentModel.getComment());
                CommentAdapter.this.mContext.startActivity(intent);
            }
        });
        myViewHolder.img_comment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CommentAdapter.this.mContext, CommentOnCommentActi.class);
                intent.putExtra("postid", allcommentModel.getPostId());
                intent.putExtra("driverid", CommentAdapter.this.driverid);
                intent.putExtra("postimg", allcommentModel.getPostImageUrls());
                intent.putExtra("postcomment", allcommentModel.getComment());
                CommentAdapter.this.mContext.startActivity(intent);
            }
        });
        // Both icons make the same likeUnlikeApi call with the post id, so the call itself carries
        // no direction. The icons here change only when the row is bound again.
        myViewHolder.like_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((CommentActivity) CommentAdapter.this.mContext).likeUnlikeApi(allcommentModel.getPostId());
            }
        });
        myViewHolder.Unlike_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((CommentActivity) CommentAdapter.this.mContext).likeUnlikeApi(allcommentModel.getPostId());
            }
        });
        // When the URL list is null or empty the pager is hidden; otherwise it is shown with a
        // fresh adapter. linerylaoutcout is set to GONE in both branches.
        if (allcommentModel.getPostImageUrls() == null || allcommentModel.getPostImageUrls().size() <= 0) {
            myViewHolder.img_viewpager.setVisibility(View.GONE);
            myViewHolder.linerylaoutcout.setVisibility(View.GONE);
        } else {
            myViewHolder.img_viewpager.setVisibility(View.VISIBLE);
            myViewHolder.linerylaoutcout.setVisibility(View.GONE);
            // A new CustomPagerAdapter on every bind replaces whatever adapter a recycled holder
            // was still showing.
            myViewHolder.img_viewpager.setAdapter(new CustomPagerAdapter(this.mContext, allcommentModel.getPostImageUrls()));
            // Clearing first is needed; without it, each rebind of a recycled holder would stack
            // one more listener on the same pager.
            myViewHolder.img_viewpager.clearOnPageChangeListeners();
            myViewHolder.img_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int i) {
                }

                // Page indexes start at 0 and the label starts at 1, so selecting page 2 shows
                // "3".
                public void onPageSelected(int i) {
                    myViewHolder.tv_imgNumber.setText("" + (i + 1));
                }

                // Called repeatedly during a drag with the index of the leftmost visible page.
                // While dragging from page 0 toward page 1 the label stays "1", and it becomes "2"
                // once the pager settles.
                public void onPageScrolled(int i, float f, int i2) {
                    Log.d("dd", String.valueOf(i));
                    myViewHolder.tv_imgNumber.setText(String.valueOf(i + 1));
                }
            });
            // The total label is the URL count; three images give "3".
            TextView textView = myViewHolder.tv__imgTotal;
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(allcommentModel.getPostImageUrls().size());
            textView.setText(sb.toString());
        }
    }

    /**
     * One row for each entry in the list given to the constructor.
     */
    public int getItemCount() {
        return this.commentlist.size();
    }
}
