/*
 * Builds the drawer's menu and forwards taps on it. Dashboard calls setUp, which swaps in a new
 * drawer toggle and builds menuList: the head array chosen by the saved activation status,
 * followed by MENU_COMMON. setUp then gives the list a new adapter. The touch listener from
 * onCreateView passes the tapped title to drawerListener and closes the drawer. setUp must run
 * after onCreateView, because it uses rvNavMenu, and before any tap, because the listener reads
 * menuList, mDrawerLayout and containerView.
 */
package id.telberix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.adapter.NavMenuAdapter;
import id.telberix.util.Constants;
import id.telberix.util.Utils;
import id.telberix.util.recycler_view_utilities.RecyclerItemClickListener;

/**
 * The drawer of Dashboard. It lists the menu through NavMenuAdapter and hands the tapped title to
 * the FragmentDrawerListener. An activated driver (saved DRIVER_ACTIVATE_STATUS "true") gets
 * Payments in place of Activate profile and Wallet, the rows NavMenuAdapter draws for each state.
 */
public class NavMenuFrag extends Fragment {

    /**
     * Head rows for a driver who is not activated. With the 18 common rows the menu has 21
     * entries.
     */
    private static final int[] MENU_NOT_ACTIVATED = {R.string.home, R.string.Activate_Profile, R.string.wallet};
    /**
     * Head rows for an activated driver. With the common rows the menu has 20 entries.
     */
    private static final int[] MENU_ACTIVATED = {R.string.home, R.string.Payments};
    private static final int[] MENU_COMMON = {R.string.bonus_points, R.string.orders, R.string.Order_History,
            R.string.Driver_Sales, R.string.captain_of_Sealog, R.string.community_key, R.string.chat,
            R.string.chat_List, R.string.Driver_Support, R.string.rate_us, R.string.terms_conditions,
            R.string.privacy_policy, R.string.faq, R.string.change_language, R.string.Change_Withdraw_Password,
            R.string.Forgot_Withdraw_Password, R.string.change_password, R.string.logout};

    private RecyclerView rvNavMenu;
    private View containerView;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private FragmentDrawerListener drawerListener;
    private String[] menuList;
    private Context mContext;

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, String drawerItem);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_menu, container, false);
        mContext = getActivity();
        rvNavMenu = view.findViewById(R.id.rvNavMenu);
        rvNavMenu.setLayoutManager(new LinearLayoutManager(mContext));
        rvNavMenu.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (drawerListener != null) {
                    // The listener receives the localized title, not an index or id, so it has to
                    // match on the translated string.
                    drawerListener.onDrawerItemSelected(view, menuList[position]);
                }
                // Closes the drawer whether or not a listener is set.
                mDrawerLayout.closeDrawer(containerView);
            }
        }));
        return view;
    }

    /**
     * Called by Dashboard on every resume, so the menu follows a changed activation status.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        mContext = getActivity();
        containerView = getActivity().findViewById(fragmentId);
        // The toggle from an earlier setUp is removed first, so repeated calls on resume do not
        // pile up drawer listeners.
        if (mDrawerLayout != null) {
            mDrawerLayout.removeDrawerListener(mDrawerToggle);
        }
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Aligns the toolbar icon with the drawer's current open or closed state.
        mDrawerToggle.syncState();

        // Case is ignored, so "TRUE" also counts as activated. Any other saved value selects the
        // not-activated head.
        int[] head = Utils.getSavedData(mContext, Constants.DRIVER_ACTIVATE_STATUS).equalsIgnoreCase("true")
                ? MENU_ACTIVATED : MENU_NOT_ACTIVATED;
        menuList = new String[head.length + MENU_COMMON.length];
        for (int i = 0; i < menuList.length; i++) {
            // Worked example with the activated head, which has length 2: i = 0 and 1 come from
            // head, i = 2 gives MENU_COMMON[0] (bonus points), and i = 19 gives MENU_COMMON[17]
            // (logout).
            menuList[i] = getString(i < head.length ? head[i] : MENU_COMMON[i - head.length]);
        }
        rvNavMenu.setAdapter(new NavMenuAdapter(mContext, menuList));
    }
}
