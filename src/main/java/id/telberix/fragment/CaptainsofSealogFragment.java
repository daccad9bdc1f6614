/*
 * Shows a list of captains fetched from the server in a RecyclerView, or an empty-state text when
 * there is nothing to show. onCreateView binds the views and calls initialize, which sets up the
 * list and starts a single GET request through NetworkManager. The success callback re-parses the
 * full response into CaptainsModle objects, stores them in captainList and hands off to setData,
 * which chooses between the list and the empty text. onResume sets the title on the host
 * Dashboard.
 */
package id.telberix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.telberix.R;
import id.telberix.activity.Dashboard;
import id.telberix.adapter.CaptainsAdapter;
import id.telberix.cmd.CmdFactory;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.CaptainsModle;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class CaptainsofSealogFragment extends Fragment {

    View view;

    @BindView(R.id.rvCaptains)
    RecyclerView rvCaptains;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;

    private Context mContext;

    ArrayList<CaptainsModle> captainList;
    CaptainsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_captainsof_sealog, container, false);
        // Fills rvCaptains and txtEmpty through the generated binding; it must run before
        // initialize, which uses rvCaptains.
        ButterKnife.bind(this, view);
        mContext = getActivity();

        initialize();

        return view;
    }

    /**
     * Casts the host to Dashboard, so this fragment only works inside that activity; mContext is
     * already set because onCreateView runs before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((Dashboard) getActivity()).title.setText(mContext.getResources().getString(R.string.captain_of_Sealog));

    }

    private void initialize() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCaptains.setLayoutManager(layoutManager);
        rvCaptains.setItemAnimator(new DefaultItemAnimator());

        callApi();
    }

    private void callApi() {
        CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));
        try {
            new NetworkManager<ArrayList>(ArrayList.class, new NetworkManager.OnCallback<CaptainsModle>() {
                @Override
                public void onSuccess(boolean success, ResponseClass responseClass, int sNo) {
                    // A failed flag or a missing packet ends here with the server's message in a
                    // toast; captainList and the view visibilities are left as they were.
                    if (!responseClass.isSuccess() || responseClass.getResponsePacket() == null) {
                        Utils.showCenterToast(mContext, responseClass.getMessage());

                        return;
                    }

                    // The callback's packet is typed only as a raw ArrayList, so the complete JSON
                    // is parsed again with a full generic type; without the TypeToken Gson would
                    // yield maps instead of CaptainsModle items.
                    Type responseType = new TypeToken<ResponseClass<ArrayList<CaptainsModle>>>() {
                    }.getType();
                    ResponseClass<ArrayList<CaptainsModle>> modelList = new Gson().fromJson(responseClass.getCompletePacket(), responseType);
                    captainList = modelList.getResponsePacket();

                    setData();

                }

                @Override
                public void onFailure(boolean failure, String failureMsg, int sNo) {
                    // Network failures show a fixed message; failureMsg is not shown to the user.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_GET, "https://webapp.partner-portal.example/api/driver/getCycleDriverListWithRun", null, "Loading...", true, AppUrls.REQUESTTAG_CAPTAINSOFSEALOG);
        } catch (UnsupportedEncodingException e) {
            // An encoding error is only logged, so the screen stays as first laid out with no
            // toast.
            e.printStackTrace();
        }
    }

    private void setData() {
        // Null and empty lists both take the else branch, e.g. a response with an empty array
        // shows txtEmpty and hides the list; a non-empty list gets a fresh adapter on every call.
        if (captainList != null && captainList.size() > 0) {
            adapter = new CaptainsAdapter(mContext, captainList);
            rvCaptains.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            rvCaptains.setVisibility(View.VISIBLE);
            txtEmpty.setVisibility(View.GONE);
        } else {
            rvCaptains.setVisibility(View.GONE);
            txtEmpty.setVisibility(View.VISIBLE);
        }
    }
}
