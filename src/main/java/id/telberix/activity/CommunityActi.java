/*
 * Shows a toolbar titled with the community string and a back arrow that closes the screen, and
 * places JoinFragment in flCommunity.
 */
package id.telberix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import id.telberix.R;
import id.telberix.custome.BaseActivity;
import id.telberix.fragment.JoinFragment;

/**
 * The community list as a screen of its own (opened by CommunityFrag). It hosts JoinFragment.
 */
public class CommunityActi extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.activityTitle);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText(R.string.community_key);

        // Added only on first creation. After recreation the fragment manager restores the
        // existing JoinFragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flCommunity, new JoinFragment()).commit();
        }
    }
}
