/*
 * Loads one ticket by the "ticketId" extra and shows it. DeskTicketConversationsViewModel returns
 * a LiveData for the ticket; when data arrives, the toolbar title becomes the ticket number and a
 * DeskTicketDetailsFragment is placed in the container. Errors go to the inherited handleError
 * with the error layout, and retry hides that layout and fetches again.
 */
package com.zoho.deskportalsdk.android.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.fragment.DeskTicketDetailsFragment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.NotificationUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskTicketConversationsViewModel;

public class DeskTicketDetailsActivity extends DeskBaseActivity {

    private String ticketId;
    private View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desk_ticket_details);
        mErrorLayout = findViewById(R.id.desk_tickets_empty_view);
        progressBar = findViewById(R.id.ticket_details_progressbar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ticketId = getIntent().getStringExtra("ticketId");
        // When launched from a notification, that notification is cleared. The title shows "#"
        // plus the notification id, which defaults to 0, until the loaded ticket number replaces
        // it.
        if (getIntent().getBooleanExtra("isFromNotification", false)) {
            int notifId = getIntent().getIntExtra("notifId", 0);
            NotificationUtil.getInstance(getApplicationContext()).clearNotification(notifId);
            TextView toolBarTitle = findViewById(R.id.desk_title);
            toolBarTitle.setText("#" + notifId);
        }
        fetchAndObserverTicketData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true consumes the up action here instead of passing it on to super.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetchAndObserverTicketData() {
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getApplicationContext());
        DeskTicketConversationsViewModel ticketConversationsViewModel = ViewModelProviders.of(this).get(DeskTicketConversationsViewModel.class);
        ticketConversationsViewModel.init(repository);

        LiveData<DeskModelWrapper<DeskTicketResponse>> ticketData = ticketConversationsViewModel.getTicketList(ticketId);

        ticketData.observe(this, new Observer<DeskModelWrapper<DeskTicketResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskTicketResponse> deskTicketResponseDeskModelWrapper) {
                // The inherited message resource is set before any handleError call, so a failure
                // here is reported with the ticket-failed text.
                serverMsgResource = R.string.desk_library_msg_ticket_failed;

                // The progress bar is hidden for every emission, including a null wrapper.
                progressBar.setVisibility(View.GONE);
                if (deskTicketResponseDeskModelWrapper != null && deskTicketResponseDeskModelWrapper.getData() != null) {
                    TextView toolBarTitle = findViewById(R.id.desk_title);
                    toolBarTitle.setText("#" + deskTicketResponseDeskModelWrapper.getData().getTicketNumber());
                    // Using replace means a later emission swaps in a new fragment rather than
                    // stacking another one.
                    DeskTicketDetailsFragment fragment = DeskTicketDetailsFragment.newInstance(deskTicketResponseDeskModelWrapper.getData());
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.details_container, fragment)
                            .commit();
                } else if (deskTicketResponseDeskModelWrapper != null && deskTicketResponseDeskModelWrapper.getErrorModel() != null) {
                    handleError(deskTicketResponseDeskModelWrapper.getErrorModel(), false);
                }
            }
        });
    }

    @Override
    protected void retry() {
        super.retry();
        // The error layout is hidden and the progress bar shown before refetching, which requests
        // a new LiveData and registers a new observer on it.
        mErrorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        fetchAndObserverTicketData();
    }
}
