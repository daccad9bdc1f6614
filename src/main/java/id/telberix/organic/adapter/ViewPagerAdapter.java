package id.telberix.organic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import id.telberix.R;
import id.telberix.organic.BannerModel;
import id.telberix.util.Utils;
import id.telberix.wallet.WalletDashboard;

import java.util.ArrayList;

/**
 * Supplies banner pages to a ViewPager, one page per BannerModel in the caller's list. Each page
 * inflates custom_layout and loads the banner image from getBanner_path with Glide, showing
 * no_image until it arrives. A tap opens WalletDashboard when the banner's click action equals
 * "OpenWallet" ignoring case. The page view itself is the key object returned to the ViewPager, so
 * isViewFromObject compares by identity and destroyItem casts the object back to a View to remove
 * it.
 */
public class ViewPagerAdapter extends PagerAdapter {
    ArrayList<BannerModel> bannerModelArrayList;
    private Context context;
    private LayoutInflater layoutInflater;
    private Integer[] images = {R.drawable.baner, R.drawable.baner,
            R.drawable.baner};

    public ViewPagerAdapter(Context context, ArrayList<BannerModel> bannerModelArrayList) {
        this.context = context;
        this.bannerModelArrayList = bannerModelArrayList;
    }

    @Override
    public int getCount() {
        return bannerModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The inflater is fetched again for every page and stored in the field. Inflating with a
        // null root means the page gets no layout params from the container at this point.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        Glide.with(context)
                .load(bannerModelArrayList.get(position).getBanner_path())
                .placeholder(R.drawable.no_image)
                .into(imageView);
        // position is captured per page, so each tap reads the action of the banner this page was
        // built for.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerModelArrayList.get(position).getOnclick_action().equalsIgnoreCase("OpenWallet")) {
                    Utils.startActivity(context, WalletDashboard.class);
                }
            }
        });

        ViewPager vp = (ViewPager) container;
        // Index 0 inserts the new page before the container's existing children.
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }
}
