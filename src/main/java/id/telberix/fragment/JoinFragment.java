/*
 * Shows the logged-in driver's communities and opens one when tapped. onCreateView wires the list
 * and a touch listener. Each onResume posts the stored user id to the community list endpoint and
 * re-parses the raw body into joinModle objects kept in joinList. setData then either shows that
 * list or shows the empty text. A tap reads the row from joinList by position, and openCommunity
 * copies its fields into extras for JoinDetailsActiv.
 */
package id.telberix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.telberix.R;
import id.telberix.activity.JoinDetailsActiv;
import id.telberix.adapter.JoinAdapter;
import id.telberix.cmd.CmdFactory;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.joinModle;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.util.recycler_view_utilities.RecyclerItemClickListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists the communities. A row opens JoinDetailsActiv with the extras it reads.
 */
public class JoinFragment extends Fragment {

    private RecyclerView rvJoin;
    private TextView txtJoinEmpty;
    private Context mContext;
    /**
     * Null until the first successful load and replaced on each one. The adapter is built on this
     * same list, so a tapped position indexes the row that is shown.
     */
    private ArrayList<joinModle> joinList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join, container, false);
        rvJoin = view.findViewById(R.id.rvJoin);
        txtJoinEmpty = view.findViewById(R.id.txtJoinEmpty);
        mContext = getActivity();

        rvJoin.setLayoutManager(new LinearLayoutManager(mContext));
        rvJoin.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Needs joinList to be set. While the list is hidden, before the first load or
                // after an empty answer, no row can be tapped.
                openCommunity(joinList.get(position));
            }
        }));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on return, so a community just joined shows its new member count.
        callApi();
    }

    private void openCommunity(joinModle community) {
        Intent intent = new Intent(mContext, JoinDetailsActiv.class);
        intent.putExtra("communityName", community.getCommunityName());
        intent.putExtra("adminName", community.getAdminName());
        intent.putExtra("description", community.getDescription());
        intent.putExtra("communityImage", community.getCommunityImage());
        // A missing totalJoin is sent as 0, so the extra is always a long. longValue truncates any
        // fraction, for example 12.9 becomes 12.
        intent.putExtra("totalJoin", community.getTotalJoin() == null ? 0L : community.getTotalJoin().longValue());
        intent.putExtra("totalPost", community.getTotalPost());
        intent.putExtra("communityId", community.getCommunityId());
        intent.putExtra("isAlreadyJoin", community.isJoin());
        startActivity(intent);
    }

    private void callApi() {
        // The request body is a JSON command that CmdFactory builds around the saved user id.
        JSONObject jsonObject = CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            // The manager parses the packet as a raw ArrayList, whose elements would not be
            // joinModle objects. That is why the complete body is parsed again below.
            new NetworkManager<joinModle>(ArrayList.class, new NetworkManager.OnCallback<joinModle>() {
                @Override
                public void onSuccess(boolean isFromCache, ResponseClass data, int requestCode) {
                    // The packet must be non-null as well as successful. A packet that does not
                    // fit ArrayList is left null by the manager and ends in the message toast.
                    if (data.isSuccess() && data.getResponsePacket() != null) {
                        Type listType = new TypeToken<ResponseClass<ArrayList<joinModle>>>() {
                        }.getType();
                        // The TypeToken keeps the generic element type, so Gson builds joinModle
                        // items from the raw body that getCompletePacket holds.
                        ResponseClass<ArrayList<joinModle>> mResponse = (new Gson()).fromJson(data.getCompletePacket(), listType);
                        joinList = mResponse.getResponsePacket();
                        setData();
                    } else {
                        Utils.showCenterToast(mContext, data.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isFromCache, String errorMessage, int requestCode) {
                    // The manager's error text, such as a status code, is dropped in favour of a
                    // generic toast. joinList and the visible rows stay as they were.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.portal.example/api/driver/getCommunityList",
                    jsonObject.toString(), "Loading...", true, AppUrls.REQUESTTAG_GETCOMMUNITYLIST);
        } catch (UnsupportedEncodingException e) {
            // Only logged. Nothing is shown, and any earlier list stays on screen.
            e.printStackTrace();
        }
    }

    private void setData() {
        // Null and empty are treated alike and show the empty text. Each load builds a fresh
        // adapter rather than updating the old one.
        if (joinList != null && joinList.size() > 0) {
            rvJoin.setAdapter(new JoinAdapter(mContext, joinList, false));
            rvJoin.setVisibility(View.VISIBLE);
            txtJoinEmpty.setVisibility(View.GONE);
        } else {
            rvJoin.setVisibility(View.GONE);
            txtJoinEmpty.setVisibility(View.VISIBLE);
        }
    }
}
