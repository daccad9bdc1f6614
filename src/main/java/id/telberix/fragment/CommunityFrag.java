/*
 * Fragment that inflates its layout and at once starts CommunityActi, so creating its view
 * launches that activity; it keeps a Context but no other state.
 */
package id.telberix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.activity.CommunityActi;

public class CommunityFrag extends Fragment {
    View view;
    private Context mContext;
    private int whichImage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_community, container, false);
        ButterKnife.bind(this, view);

        // This runs each time the view is created, for example again after returning through the
        // back stack, so the activity can be launched more than once.
        Intent it = new Intent(getActivity(), CommunityActi.class);
        startActivity(it);

        mContext = getActivity();

        return view;
    }
}
