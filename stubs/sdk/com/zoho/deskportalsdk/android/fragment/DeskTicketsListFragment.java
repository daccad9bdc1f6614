// Stand-in for the Zoho Desk portal SDK's "my tickets" screen (not served): the signed-in user's
// tickets, newest first, a page at a time; a tap opens the ticket's conversation, and the list is
// fetched again when a ticket opened from it has changed.
package com.zoho.deskportalsdk.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;

import java.util.ArrayList;
import java.util.List;

public class DeskTicketsListFragment extends DeskBaseFragment {

    private static final int PAGE_SIZE = 20;

    private View progressBar;
    private RecyclerView ticketsList;
    private TicketsAdapter adapter;

    public DeskTicketsListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_desk_tickets_list, container, false);
        mErrorLayout = rootView.findViewById(R.id.desk_error_layout);
        emptyMsgResource = R.string.desk_library_no_data_msg_tickets;
        serverMsgResource = R.string.desk_library_msg_ticket_failed;
        progressBar = rootView.findViewById(R.id.desk_tickets_loader);
        ticketsList = rootView.findViewById(R.id.desk_tickets_list);
        ticketsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TicketsAdapter(ticketsList);
        adapter.setHasLoadMoreData(false);
        ticketsList.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fetchTickets(1, PAGE_SIZE);
    }

    /** Asks for the tickets up to from - 1 + limit; the answer holds all of them, not only the new page. */
    private void fetchTickets(final int from, final int limit) {
        DeskBaseRepository.getInstance(getContext().getApplicationContext()).getTicketsList(from, limit)
                .observe(this, new Observer<DeskModelWrapper<ArrayList<DeskTicketResponse>>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<ArrayList<DeskTicketResponse>> model) {
                        progressBar.setVisibility(View.GONE);
                        adapter.setLoadMoreFinished();
                        if (model.getData() != null) {
                            mErrorLayout.setVisibility(View.GONE);
                            ticketsList.setVisibility(View.VISIBLE);
                            // A full answer may have more behind it; a short one is the end.
                            adapter.setHasLoadMoreData(model.getData().size() >= from - 1 + limit);
                            adapter.setTickets(model.getData());
                        } else if (model.getErrorModel() != null) {
                            adapter.setHasLoadMoreData(false);
                            boolean hasRows = adapter.getItemCount() > 0;
                            if (!hasRows) {
                                ticketsList.setVisibility(View.GONE);
                            }
                            handleError(model.getErrorModel(), hasRows);
                        }
                    }
                });
    }

    /** A ticket opened from this list changed (reply, close, priority): its rows are fetched again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            fetchTickets(1, Math.max(adapter.tickets.size(), PAGE_SIZE));
        }
    }

    @Override
    protected void retry() {
        mErrorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        fetchTickets(1, PAGE_SIZE);
    }

    private class TicketsAdapter extends DeskLoadmoreAdapter {

        private final List<DeskTicketResponse> tickets = new ArrayList<>();

        TicketsAdapter(RecyclerView recyclerView) {
            super(recyclerView, null);
            setLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    fetchTickets(tickets.size() + 1, PAGE_SIZE);
                }
            });
        }

        void setTickets(List<DeskTicketResponse> list) {
            tickets.clear();
            tickets.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tickets.size() + (isLoading() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position == tickets.size() ? 102 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.desk_ticket_list_item, parent, false)) {
            };
        }

        @Override
        public void onBindNormalItemView(RecyclerView.ViewHolder holder, int position) {
            final DeskTicketResponse ticket = tickets.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.desk_ticket_number)).setText("#" + ticket.getTicketNumber());
            ((TextView) row.findViewById(R.id.desk_ticket_status)).setText(ticket.getStatus());
            ((TextView) row.findViewById(R.id.desk_ticket_subject)).setText(ticket.getSubject());
            ((TextView) row.findViewById(R.id.desk_ticket_priority)).setText(ticket.getPriority());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() instanceof DeskFragmentInteraction) {
                        ((DeskFragmentInteraction) getActivity()).onTicketItemSelected(ticket);
                    }
                }
            });
        }
    }
}
