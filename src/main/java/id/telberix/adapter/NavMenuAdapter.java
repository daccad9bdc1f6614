/*
 * Shows drawer menu titles from a string array and chooses an icon for each row by comparing its
 * title, ignoring case, with localized string resources. Every bind reads the saved
 * DRIVER_ACTIVATE_STATUS. When it is "true", the row is matched against one title table and
 * DRIVER_VERIFICATION is also saved as "true". Otherwise a second table is used, which also covers
 * Activate_Profile and wallet. Payments and chat icons load through Glide from resource ids, and
 * every other icon is set directly.
 */
package id.telberix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import id.telberix.R;
import id.telberix.util.Constants;
import id.telberix.util.Utils;

public class NavMenuAdapter extends RecyclerView.Adapter<NavMenuAdapter.DrawerViewHolder> {

    /**
     * Used for reading and saving stored values, looking up title strings, and as Glide's context.
     */
    private Context mContext;
    /**
     * Kept as given; its length is the item count, and each position indexes into it.
     */
    private String drawerMenuList[];
    /**
     * A single field that every bind overwrites with that row's title; it is only meaningful
     * during the bind that set it.
     */
    String menuNmae;

    public NavMenuAdapter(Context mContext, String[] menuList) {
        this.mContext = mContext;
        this.drawerMenuList = menuList;
    }

    @NonNull
    @Override
    public DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_menu_item, parent, false);
        return new DrawerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerViewHolder holder, int position) {

        // Read on every bind, so a change to the saved value shows up as rows are bound again.
        String status = Utils.getSavedData(mContext, Constants.DRIVER_ACTIVATE_STATUS);

        // Matched ignoring case, so "TRUE" also selects this branch; any other value takes the
        // else branch.
        if (status.equalsIgnoreCase("true")) {

            // Each row bound in this branch writes the value again, so it is saved once for every
            // row shown or scrolled into view.
            Utils.saveData(mContext, Constants.DRIVER_VERIFICATION,"true");

            // Boxed as Integer so that Glide's load takes the value as an Android resource id.
            Integer payment_img = R.mipmap.wall_colr_gff;
            Integer chat_img = R.drawable.chatgifff;

            // Positions come from RecyclerView and stay below getItemCount, which is the array
            // length.
            menuNmae = drawerMenuList[position];
            holder.txtNavItemTitle.setText(menuNmae);
            // Titles match only if the array's text equals the resource text, ignoring case. This
            // chain has no case for Activate_Profile or wallet, and a title that matches no branch
            // keeps whatever icon the recycled holder already showed.
            if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.home))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_home);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Payments))) {

                // The placeholder is the same resource, so the icon shows the image while Glide is
                // still loading it.
                Glide.with(mContext)
                        .load(payment_img)
                        .placeholder(R.mipmap.wall_colr_gff)
                        .into(holder.imvNavItemIcon);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.bonus_points))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_bonus);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.orders))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_orders);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Driver_Sales))) {
                // Driver_Sales uses the same icon as orders.
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_orders);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.captain_of_Sealog))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_captain);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.community_key))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_community);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.chat))) {
                Glide.with(mContext)
                        .load(chat_img)
                        .placeholder(R.drawable.chatgifff)
                        .into(holder.imvNavItemIcon);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.chat_List))) {
                // chat_List is loaded exactly like chat, from the same resource.
                Glide.with(mContext)
                        .load(chat_img)
                        .placeholder(R.drawable.chatgifff)
                        .into(holder.imvNavItemIcon);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Driver_Support))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_help);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.rate_us))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_rate);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.terms_conditions))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_privacy);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.privacy_policy))) {
                // Terms and privacy share one icon.
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_privacy);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.change_language))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_lang);
            }

            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Change_Withdraw_Password))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.password_icon_blue);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Forgot_Withdraw_Password))) {
                // Both withdraw-password entries share one icon.
                holder.imvNavItemIcon.setImageResource(R.drawable.password_icon_blue);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Order_History))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_history);
            }

            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.logout))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_logout);
            }
        }
        else {

            // Same title-to-icon mapping as above, plus entries for Activate_Profile and wallet.
            menuNmae = drawerMenuList[position];
            holder.txtNavItemTitle.setText(menuNmae);
            if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.home))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_home);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Activate_Profile))) {
                // Only this non-activated chain has an icon for Activate_Profile.
                holder.imvNavItemIcon.setImageResource(R.drawable.active_profile_icon);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.wallet))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_wallet_nav);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Payments))) {

                // Declared again here because the Integer locals from the activated branch are out
                // of scope.
                Integer payment_img = R.mipmap.wall_colr_gff;
                Glide.with(mContext)
                        .load(payment_img)
                        .placeholder(R.mipmap.wall_colr_gff)
                        .into(holder.imvNavItemIcon);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.bonus_points))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_bonus);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.orders))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_orders);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Driver_Sales))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_orders);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.captain_of_Sealog))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_captain);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.community_key))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_community);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.chat))) {

                // Boxed so Glide treats it as a resource id, as in the activated branch.
                Integer chat_img = R.drawable.chatgifff;
                Glide.with(mContext)
                        .load(chat_img)
                        .placeholder(R.drawable.chatgifff)
                        .into(holder.imvNavItemIcon);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.chat_List))) {

                Integer chat_img = R.drawable.chatgifff;
                Glide.with(mContext)
                        .load(chat_img)
                        .placeholder(R.drawable.chatgifff)
                        .into(holder.imvNavItemIcon);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Driver_Support))) {

                holder.imvNavItemIcon.setImageResource(R.drawable.ic_help);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.rate_us))) {

                holder.imvNavItemIcon.setImageResource(R.drawable.ic_rate);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.terms_conditions))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_privacy);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.privacy_policy))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_privacy);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.change_language))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_lang);
            }

            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Change_Withdraw_Password))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.password_icon_blue);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Forgot_Withdraw_Password))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.password_icon_blue);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.Order_History))) {
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_history);
            }
            else if (menuNmae.equalsIgnoreCase(mContext.getResources().getString(R.string.logout))) {
                // Last case; a title that matches nothing here keeps the previous icon.
                holder.imvNavItemIcon.setImageResource(R.drawable.ic_logout);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The whole array is shown, one row per entry.
        return drawerMenuList.length;
    }

    /**
     * Its fields are package-private, not private, because the generated binding class in this
     * package assigns them directly.
     */
    class DrawerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtNavItemTitle)
        TextView txtNavItemTitle;

        @BindView(R.id.imvNavItemIcon)
        ImageView imvNavItemIcon;

        public DrawerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills txtNavItemTitle and imvNavItemIcon through the generated binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
