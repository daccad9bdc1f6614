// Stand-in for the Zoho live-chat SDK's base fragment (not served): the host activity asks the shown
// fragment to handle Back first.
package com.zoho.livechat.android.ui.fragments;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public abstract void onNetworkChange(boolean isConnected);

    // Returns true when the fragment handled Back itself.
    public boolean onBackPressed() {
        return false;
    }
}
