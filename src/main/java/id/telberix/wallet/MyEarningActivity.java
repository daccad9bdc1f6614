/*
 * Shows the earnings screen of the wallet section: a title bar and three option rows. onCreate
 * removes the window title and status bar, inflates the layout through data binding, sets the
 * toolbar title and then wires the click handlers. Each of the three option rows only shows a
 * one-button alert, and both the toolbar back arrow and the system back key start WalletDashboard.
 */
package id.telberix.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import id.telberix.R;
import id.telberix.databinding.ActivityMyEarningBinding;
import id.telberix.util.Utils;

public class MyEarningActivity extends AppCompatActivity {
    ActivityMyEarningBinding myEarningBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before the content view is set, so the binding is
        // created only after the title is removed and the fullscreen flag is applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        myEarningBinding = DataBindingUtil.setContentView(MyEarningActivity.this, R.layout.activity_my_earning);
        myEarningBinding.toolbarMyEarning.txtWallletToolbarTitle.setText(getResources().getString(R.string.My_Earning));
        Listener();
    }

    private void Listener() {
        myEarningBinding.toolbarMyEarning.imgWalletToolbarGradientBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyEarningActivity.this, WalletDashboard.class));
            }
        });

        // The by-km, by-order and by-shop rows all show the same work-in-progress message through
        // Utils.SingleButtonAlert and open no other screen.
        myEarningBinding.lnrMyEarningByKM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.SingleButtonAlert(MyEarningActivity.this, getResources().getString(R.string.Work_in_progress));
            }
        });

        myEarningBinding.lnrMyEarningByOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.SingleButtonAlert(MyEarningActivity.this, getResources().getString(R.string.Work_in_progress));
            }
        });

        myEarningBinding.lnrMyEarningByShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.SingleButtonAlert(MyEarningActivity.this, getResources().getString(R.string.Work_in_progress));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity and WalletDashboard is then started.
        // The toolbar arrow starts WalletDashboard without finishing this screen.
        super.onBackPressed();
        startActivity(new Intent(this, WalletDashboard.class));
    }
}
