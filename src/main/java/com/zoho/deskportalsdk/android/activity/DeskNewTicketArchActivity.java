/*
 * Hosts the new-ticket form. It sets up a toolbar with an up arrow and places a
 * DeskNewTicketFragment in the container on first creation. It also clears focus from text fields
 * on each touch and passes runtime permission results on to that fragment.
 */
package com.zoho.deskportalsdk.android.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.fragment.DeskNewTicketFragment;

public class DeskNewTicketArchActivity extends DeskBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_desk_new_activity);

        Toolbar mainToolbar = findViewById(R.id.desktickettoolbar);
        setSupportActionBar(mainToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a second copy.
        if (savedInstanceState == null) {
        DeskNewTicketFragment fragment =
                new DeskNewTicketFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.new_ticket_container, fragment)
                .commit();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the back button, and the item is then still passed to
            // super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down, an EditText holding focus loses it, for example when the user taps
        // outside a field. The event still goes on to super, so the tap itself is delivered
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null && currentFocus instanceof EditText) {
                currentFocus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fm = getSupportFragmentManager();
        // The result is handed on only when the container holds a DeskNewTicketFragment. An empty
        // container or another fragment type receives nothing.
        if(fm.findFragmentById(R.id.new_ticket_container) != null) {
            if (fm.findFragmentById(R.id.new_ticket_container)
                    instanceof DeskNewTicketFragment) {
                ((DeskNewTicketFragment) fm.findFragmentById(R.id.new_ticket_container))
                        .onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

}
