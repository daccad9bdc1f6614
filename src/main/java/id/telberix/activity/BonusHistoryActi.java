/*
 * Shows the logged-in driver's point history as a scrolling list. onCreate binds the views and
 * calls initialize, which sets up the toolbar and the list layout and then starts one POST request
 * carrying the stored user id. The success callback parses the complete response packet again into
 * a list of BonusModel, keeps it in bonusList and calls setData. setData either attaches a new
 * adapter or shows the no-data text. Failures and unsuccessful responses only show a toast.
 */
package id.telberix.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.telberix.R;
import id.telberix.adapter.BonusAdapter;
import id.telberix.cmd.CmdFactory;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.BonusModel;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class BonusHistoryActi extends BaseActivity {

    @BindView(R.id.rvBonus)
    RecyclerView rvBonus;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView title;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;


    private Context mContext;
    private BonusAdapter mAdapter;
    /**
     * Filled only by the success callback and null until then; setData treats null the same as an
     * empty list.
     */
    private ArrayList<BonusModel> bonusList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonous_history);
        // Must run after setContentView so the annotated fields are found in the inflated layout;
        // initialize uses them right after.
        ButterKnife.bind(this);

        mContext = BonusHistoryActi.this;

        initialize();
    }

    private void initialize() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above, which is why these calls
        // can follow it directly.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(getString(R.string.bonus_history));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_left_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvBonus.setLayoutManager(mLayoutManager);
        rvBonus.setItemAnimator(new DefaultItemAnimator());

        callApi();
    }

    @Override
    protected void onDestroy() {
        // Closes any loading dialog still open from the request, which was started with a progress
        // message, before the activity goes away.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    private void callApi() {
        JSONObject json = CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));

        try {
            new NetworkManager<BonusModel>(ArrayList.class, new NetworkManager.OnCallback<BonusModel>() {
                @Override
                public void onSuccess(boolean fromOnCreate, ResponseClass response, int urlTag) {
                    // Needs both the success flag and a non-null packet; a success with no packet
                    // falls to the toast branch and shows the server message.
                    if (response.isSuccess() && response.getResponsePacket() != null) {

                        // The callback's ResponseClass is used without a type argument, so the
                        // full packet is parsed again with a TypeToken that keeps the element
                        // type. Without it Gson would build generic maps rather than BonusModel
                        // objects.
                        Type type = new TypeToken<ResponseClass<ArrayList<BonusModel>>>() {
                        }.getType();
                        ResponseClass model = new Gson().fromJson(response.getCompletePacket(), type);

                        bonusList = (ArrayList<BonusModel>) model.getResponsePacket();

                        setData();
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean flag, String message, int tag) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST,
                    "https://webapp.driverapp.example/api/driver/getPointHistory/0/10000", json.toString(),
                    "Loading...", true, AppUrls.REQUESTTAG_GETPOINTHISTORY);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        // Zero records, or no list at all, hides the RecyclerView and shows the no-data text. For
        // example, an empty list has size 0, so the else branch runs.
        if (bonusList != null && bonusList.size() > 0) {
            // A new adapter wraps the current bonusList each time this runs and replaces any
            // earlier adapter on the list view.
            mAdapter = new BonusAdapter(mContext, bonusList);
            rvBonus.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            rvBonus.setVisibility(View.VISIBLE);
            txtNoDataFound.setVisibility(View.GONE);
        } else {
            rvBonus.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
    }


}
