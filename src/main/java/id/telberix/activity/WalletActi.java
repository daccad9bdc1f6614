/*
 * Shows the user's wallet balance and sends them on to top-up screens. onCreate binds the views
 * and wires every clickable view to this activity's onClick, which dispatches by view id. Each
 * onResume posts the stored user id to the balance endpoint, so the figure reloads whenever the
 * screen comes back to the front, and the callback writes it to txtWalletAmount with three
 * decimals. The three preset views open PaymentActi with a fixed amount, while the two buttons
 * open their screens with no amount. onDestroy closes any progress dialog still showing.
 */
package id.telberix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.cmd.CmdFactory;
import id.telberix.custome.BaseActivity;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

import org.json.JSONObject;

public class WalletActi extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activityTitle)
    TextView title;
    @BindView(R.id.txtWalletAmount)
    TextView txtWalletAmount;
    @BindView(R.id.txtWallet1)
    TextView txtWallet1;
    @BindView(R.id.txtWallet2)
    TextView txtWallet2;
    @BindView(R.id.txtWallet3)
    TextView txtWallet3;

    @BindView(R.id.btnBankTransfer)
    Button btnBankTransfer;
    @BindView(R.id.btnDebitCard)
    Button btnDebitCard;

    private Context mContext;
    /**
     * Last balance from the server; stays null until the first successful response.
     */
    private Double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates, and initialize uses those fields.
        ButterKnife.bind(this);

        // Kept so the anonymous callbacks below can reach the activity, where this would mean the
        // listener.
        mContext = this;
        initialize();
    }

    /**
     * <h1>initialize</h1>
     *
     * Sets up the toolbar and the click listeners
     */
    private void initialize() {
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar above, so these
        // calls depend on that order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The built-in title is hidden and the bound title TextView shows the screen name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(getString(R.string.wallet));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_left_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txtWallet1.setOnClickListener(this);
        txtWallet2.setOnClickListener(this);
        txtWallet3.setOnClickListener(this);

        btnBankTransfer.setOnClickListener(this);
        btnDebitCard.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Run here rather than in onCreate so the balance is fetched again after returning from a
        // payment or transfer screen.
        callApi();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so a dialog opened by the balance request is not left on a window
        // that is going away.
        Utils.dismissProgressDialog();
        super.onDestroy();
    }

    //Api Calling
    private void callApi() {
        JSONObject dataReq = CmdFactory.createWalletAmountCmd(SharedPref.getUserId(mContext));

        try {

            // Double.class tells NetworkManager which type to parse the response packet into, and
            // the cast in onSuccess relies on it.
            new NetworkManager<Double>(Double.class, new NetworkManager.OnCallback<Double>() {
                @Override
                public void onSuccess(boolean cached, ResponseClass response, int requestTag) {
                    if (response.isSuccess()) {
                        amount = (Double) response.getResponsePacket();
                        // The pattern "0.000" always gives three decimals and at least one whole
                        // digit: 1234.5 becomes "1234.500" and 0.25 becomes "0.250", shown after
                        // the R.string.Rs prefix.
                        txtWalletAmount.setText(getString(R.string.Rs) + new DecimalFormat("0.000").format(amount));
                    } else {
                        // The server answered but reported failure, so its own message is shown
                        // and the previous balance text stays.
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean cached, String message, int requestTag) {
                    // Network or parsing failure gets a fixed message, since no server message is
                    // available.
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.fleetpartner.example/api/driver/getWalletBalance", dataReq.toString(), "Loading...", true, AppUrls.REQUESTTAG_GETWALLETBALANCE);


        } catch (UnsupportedEncodingException e) {
            // The failure is only logged; the screen keeps whatever balance it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtWallet1:
                // Each preset view maps to one fixed amount: txtWallet1 to 150000, txtWallet2 to
                // 250000, txtWallet3 to 500000.
                goToNextScreen(150000);
                break;
            case R.id.txtWallet2:
                goToNextScreen(250000);
                break;
            case R.id.txtWallet3:
                goToNextScreen(500000);
                break;
            case R.id.btnBankTransfer:
                Utils.startActivity(mContext, BankTransferActi.class);
                break;
            case R.id.btnDebitCard:
                // Unlike goToNextScreen, this path starts PaymentActi without a TOTAL_AMOUNT
                // extra.
                Utils.startActivity(mContext, PaymentActi.class);
                break;
        }
    }

    /**
     * <h1>goToNextScreen</h1>
     *
     * Opens the payment screen with the given amount
     *
     * @param val amount to pay
     */

    private void goToNextScreen(int val) {
        Intent intent=new Intent(mContext, PaymentActi.class);
        // Stored as an int extra, so the receiving screen must read it as an int.
        intent.putExtra(Constants.TOTAL_AMOUNT,val);
        startActivity(intent);
    }
}
