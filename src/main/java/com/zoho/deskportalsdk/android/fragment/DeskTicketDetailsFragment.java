/*
 * Shows one support ticket's conversation in a list, with a floating action menu for replying,
 * commenting and closing the ticket. The ticket arrives as JSON in the fragment arguments.
 * onActivityCreated binds two view models and loads the ticket details and fields, which set the
 * blueprint flag, the closed state and the status name used for closing. loadConversation fills
 * the adapter and reveals the menu button. The adapter calls back through the ThreadData methods,
 * which call the view models and patch the adapter's own list in place. Reply screens start for a
 * result, and each successful change raises notifyList, which the host reads through
 * shouldNotifyList.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.activity.DeskAttchmentsPagerActivity;
import com.zoho.deskportalsdk.android.activity.DeskTicketReplyActivity;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskTicketDetailsConversationAdapter;
import com.zoho.deskportalsdk.android.contract.DeskTicketContract;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskStatusMappingResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationsResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketDetailResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskNewTicketViewModel;
import com.zoho.deskportalsdk.android.viewmodel.DeskTicketConversationsViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeskTicketDetailsFragment extends DeskBaseFragment implements DeskTicketContract.ThreadData  {

    /**
     * Argument keys: the ticket id and the whole ticket serialized as JSON, both written by
     * newInstance and read back in onCreate.
     */
    private static final String TICKET_ID_KEY = "ticketId";
    private static final String THREAD_RESPONSE = "threadResponse";
    /**
     * Passed to the reply screen as "conversationType"; the same 0 also serves as the "eventType"
     * in the calls below.
     */
    private static final int REPLY = 0;
    private static final int COMMENT = 1;
    private DeskNewTicketViewModel newTicketViewModel;
    private String mTicketId;
    private DeskTicketConversationsViewModel ticketDetailsViewModel;
    private RecyclerView mConversationRecyclerView;
    private DeskTicketDetailsConversationAdapter mConversationAdapter;
    /**
     * Replaced wholesale by each conversation load, not appended to; load-more offsets and draft
     * lookup both read it.
     */
    private List<DeskTicketConversationResponse> conversationResponseList =new ArrayList<>();
    private View progressbar;
    private DeskBaseFragment.DeskRecyclerViewScrollListener mConversationScrollListener;
    /**
     * Set once a close, priority change or reply succeeds, and never cleared here; it is saved in
     * the instance state so it survives recreation.
     */
    private boolean notifyList=false;
    private boolean isDraft;
    /**
     * Index in conversationResponseList of the first thread, set together with isDraft by
     * findIsDraft.
     */
    private int position;
    private DeskTicketResponse mTicketDetailsResponse;
    private DeskTicketDetailResponse mDetailsResponse;
    private View rootView;
    private boolean isLoadingNeeded;
    /**
     * isClosed and closedStatus come from the status field's mappings in
     * fetchAndObserverTicketsFields; closeTicket sends closedStatus as the new status.
     */
    private boolean isClosed;
    private String closedStatus;
    /**
     * True when the ticket details report a blueprint; the close option is then never offered.
     */
    private boolean hasBluePrint=false;

    public DeskTicketDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the id separately and the full response as JSON so the fragment can rebuild it after
     * recreation without a Parcelable model.
     */
    public static DeskTicketDetailsFragment newInstance(DeskTicketResponse response) {
        DeskTicketDetailsFragment fragment = new DeskTicketDetailsFragment();
        Bundle args = new Bundle();
        args.putString(TICKET_ID_KEY, response.getId());
        args.putString(THREAD_RESPONSE, new Gson().toJson(response));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only notifyList is restored; everything else is reloaded from the arguments and the view
        // models.
        if (savedInstanceState != null) {
            notifyList=savedInstanceState.getBoolean("notifyList");
        }
        Bundle bundle = getArguments();
        // Arguments must be set through newInstance, because the ticket id and JSON are read
        // without a fallback.
        mTicketId = bundle.getString(TICKET_ID_KEY);
        mTicketDetailsResponse = new Gson().fromJson(bundle.getString(THREAD_RESPONSE),DeskTicketResponse.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_desk_ticket_details, container, false);
        mErrorLayout = rootView.findViewById(R.id.desk_tickets_empty_view);
        mConversationRecyclerView = rootView.findViewById(R.id.ticets_conversation_list);
        mConversationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The load-more offset is one-based: with 20 conversation entries held, the next request
        // asks for entries from 21.
        mConversationAdapter = new DeskTicketDetailsConversationAdapter(getContext(), this, mConversationRecyclerView, new DeskLoadmoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadConversation(conversationResponseList.size() + 1);
            }
        });
        mConversationRecyclerView.setAdapter(mConversationAdapter);
        // The scroll listener drives the menu button; loadConversation later calls canShow(true)
        // once data exists.
        mConversationScrollListener = new DeskBaseFragment.DeskRecyclerViewScrollListener((FloatingActionButton) rootView.findViewById(R.id.fab1), false);
        mConversationRecyclerView.setOnScrollListener(mConversationScrollListener);

        // The menu button stays hidden until the first conversation load succeeds.
        rootView.findViewById(R.id.fab1).setVisibility(View.GONE);
        rootView.findViewById(R.id.fab1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first keeps an edit field in the list from holding the keyboard
                // while the menu opens.
                if(getActivity()!=null && getActivity().getCurrentFocus()!=null) {
                    getActivity().getCurrentFocus().clearFocus();
                }
                // The close option is added only for an open ticket without a blueprint;
                // dismissOption hides it again on every close of the menu.
                if(!isClosed && !hasBluePrint){
                    rootView.findViewById(R.id.fab4).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.fab4_text).setVisibility(View.VISIBLE);
                }
                // Refreshes isDraft so the second option shows "edit" when the first thread is a
                // draft and "reply" otherwise.
                findIsDraft();

                if (isDraft) {
                    ((FloatingActionButton) rootView.findViewById(R.id.fab2)).setImageResource(R.drawable.ic_edit);
                    ((TextView) rootView.findViewById(R.id.fab2_text)).setText(R.string.desk_library_thread_option_edit);
                }else {
                    ((FloatingActionButton) rootView.findViewById(R.id.fab2)).setImageResource(R.drawable.ic_desk_reply);
                    ((TextView) rootView.findViewById(R.id.fab2_text)).setText(R.string.desk_library_thread_Option_Reply);
                }
                // fab2 being visible means the menu is open, so the same button works as a toggle.
                if (rootView.findViewById(R.id.fab2).isShown()) {
                    dismissOption(rootView);
                } else {
                    ((FloatingActionButton) rootView.findViewById(R.id.fab1)).hide();
                    ((FloatingActionButton) rootView.findViewById(R.id.fab1)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.desk_ic_close_black_24dp));
                    ((FloatingActionButton) rootView.findViewById(R.id.fab1)).show();
                    // Opening the menu swaps the button icon to a close icon and shows the reply
                    // and comment options with their labels and the dimming wrapper.
                    rootView.findViewById(R.id.fab3_text).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.fab2_text).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.desk_sdk_fab_wrapper).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.fab2).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.fab3).setVisibility(View.VISIBLE);
                }

            }
        });
        // Tapping the wrapper behind the options closes the menu.
        rootView.findViewById(R.id.desk_sdk_fab_wrapper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOption(rootView);
            }
        });


        // The reply option and its label share one handler, as do the comment and close options
        // below.
        rootView.findViewById(R.id.fab2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadReply();
            }
        });
        rootView.findViewById(R.id.fab2_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadReply();
            }
        });
        rootView.findViewById(R.id.fab3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // COMMENT is sent as the conversation type with event type 0, using the
                // placeholder thread rather than any existing one.
                callReply(COMMENT,REPLY);
            }
        });
        rootView.findViewById(R.id.fab3_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callReply(COMMENT,REPLY);
            }
        });  rootView.findViewById(R.id.fab4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the close button and its label first ask for confirmation.
                closeTicket();
            }
        });
        rootView.findViewById(R.id.fab4_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTicket();
            }
        });

        progressbar = rootView.findViewById(R.id.ticket_details_progressbar);
        return rootView;
    }

    /**
     * Asks for confirmation, then asks the view model to set the ticket to closedStatus. On
     * success the local ticket copy takes the new status, the adapter redraws, the menu closes and
     * isClosed hides the close option from then on; any other result shows a failure toast.
     */
    private void closeTicket() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dark theme swaps in the dark dialog style before any content is set.
        if (DeskUtil.isDarkTheme(getContext())) {
            builder = new AlertDialog.Builder(getActivity(), R.style.desk_AlertDialog_Dark);
        }
        builder.setMessage(getString(R.string.desk_library_alert_msg_close_ticket));
        builder.setPositiveButton(getString(R.string.desk_library_alert_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                newTicketViewModel.closeTicket(mTicketDetailsResponse.getId(),closedStatus).observe(DeskTicketDetailsFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<Boolean> model) {
                        // Only an explicit true counts as success; null, false or a missing model
                        // all show the failure toast.
                        if(model!=null && Boolean.TRUE.equals(model.getData())) {

                            checkAndNotifyList();
                            Toast.makeText(getContext(), R.string.desk_library_msg_close_ticket_success, Toast.LENGTH_SHORT).show();
                            mTicketDetailsResponse.setStatus(closedStatus);
                            mConversationAdapter.notifyDataSetChanged();
                            dismissOption(rootView);
                            isClosed=true;
                        }else{
                            Toast.makeText(getContext(), R.string.desk_library_msg_close_ticket_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        builder.setNegativeButton(getString(R.string.desk_library_community_cancel), new DialogInterface.OnClickListener() {
            // Cancel does nothing beyond closing the dialog.
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        builder.create().show();

    }


    /**
     * Replies against the first entry of type "thread". A draft thread opens the reply screen in
     * edit mode (event type 1) with its list position; otherwise event type 0 is sent with
     * position 0. With no thread, or an empty list, the placeholder reply from callReply(int, int)
     * is used.
     */
    private void threadReply() {

        if(conversationResponseList.size()>0){
            int count=0;
            for (DeskTicketConversationResponse response : conversationResponseList) {
                if(response.getType().equals("thread")){

                        if(isDraft){
                            callReply(response,REPLY,1,position);
                        }else{
                            callReply(response,REPLY,0,0);
                        }
                    // Stops at the first thread so later threads are never used.
                    return;
                }else{
                    count+=1;
                }
            }
            // The loop only finishes when no entry was a thread, so count then equals the list
            // size.
            if(count==conversationResponseList.size()){
              callReply(REPLY,0);
            }

        }else{
            callReply(REPLY,0);
        }
    }

    /**
     * Closes the menu: the button gets the reply icon back and every option, label and the wrapper
     * are hidden, the close option included.
     */
    private void dismissOption(View view) {
        ((FloatingActionButton) view.findViewById(R.id.fab1)).hide();
        ((FloatingActionButton) view.findViewById(R.id.fab1)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_desk_reply));
        ((FloatingActionButton) view.findViewById(R.id.fab1)).show();
        view.findViewById(R.id.fab4_text).setVisibility(View.GONE);
        view.findViewById(R.id.fab3_text).setVisibility(View.GONE);
        view.findViewById(R.id.fab2_text).setVisibility(View.GONE);
        view.findViewById(R.id.desk_sdk_fab_wrapper).setVisibility(View.GONE);
        view.findViewById(R.id.fab2).setVisibility(View.GONE);
        view.findViewById(R.id.fab3).setVisibility(View.GONE);
        view.findViewById(R.id.fab4).setVisibility(View.GONE);
    }

    /**
     * Requests conversations starting at the one-based offset from and updates the list from the
     * observed result. UI changes are posted to the list view so they run on its message queue
     * after the current layout pass.
     */
    private void loadConversation(int from) {
        ticketDetailsViewModel.getConversationList(mTicketId, from).observe(this, new Observer<DeskModelWrapper<DeskTicketConversationsResponse>>() {
            @Override
            public void onChanged(@Nullable final DeskModelWrapper<DeskTicketConversationsResponse> model) {
                mConversationRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                        mConversationRecyclerView.setVisibility(View.VISIBLE);
                        // Load-more is marked finished and switched off first, so a failed or
                        // empty response leaves no spinner and no further paging.
                        mConversationAdapter.setLoadMoreFinished();
                        mConversationAdapter.setHasLoadMoreData(false);
                        // The host toolbar shows progress while the data is still being refreshed
                        // in the background.
                        if (getActivity() instanceof DeskFragmentInteraction) {
                            ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress(model!=null && model.getData()!=null &&model.getData().isBgFetching(),true);
                        }
                        boolean threadAvailable=false;
                        if(model!=null && model.getData()!=null){
                            // Any entry at all counts as a thread being available, which decides
                            // below whether an error hides the list.
                            if(model.getData().getData().size()>0){
                                threadAvailable=true;
                            }
                            mConversationAdapter.setHasLoadMoreData(model.getData().hasLoadMore());
                            // The list is taken from the response as is, replacing what was held
                            // before.
                            conversationResponseList = model.getData().getData();
                            // Only the first page decides whether the adapter shows its first
                            // thread, based on the background-fetch flag.
                            if(from==1){
                                mConversationAdapter.setFirstThreadToShow(model.getData().isBgFetching());
                            }
                            mConversationAdapter.setConversationList(conversationResponseList);
                            // Draft state is recomputed from the new list before the menu button
                            // becomes visible.
                            findIsDraft();
                            mConversationScrollListener.canShow(true);
                            rootView.findViewById(R.id.fab1).setVisibility(View.VISIBLE);

                        }
                        // An error is reported even when data also arrived; the list is hidden
                        // only when nothing was loaded.
                        if(model!=null && model.getErrorModel() !=null){
                            if(!threadAvailable){
                                mConversationRecyclerView.setVisibility(View.GONE);
                            }
                            // serverMsgResource picks the message the base class shows through
                            // handleError.
                            serverMsgResource =R.string.desk_library_msg_conversation_failed;
                            handleError(model.getErrorModel(),threadAvailable);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both view models share the application-wide repository and are scoped to this fragment,
        // so they survive configuration changes with it.
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        ticketDetailsViewModel = ViewModelProviders.of(this).get(DeskTicketConversationsViewModel.class);
        ticketDetailsViewModel.init(repository);
        newTicketViewModel = ViewModelProviders.of(this).get(DeskNewTicketViewModel.class);
        newTicketViewModel.init(repository);
        // The view models must be set up before any fetch, since loading and every callback below
        // go through them.
        fetchAndObserverTicketsFields();
    }

    /**
     * Scans for the first entry of type "thread" and records its draft flag and index; for
     * example, [comment, draft thread] gives position 1 and isDraft true. With no thread the
     * previous values are kept.
     */
    private void findIsDraft(){
        int conversationListSize = conversationResponseList.size();
        for (int i = 0; i < conversationListSize; i++) {
            DeskTicketConversationResponse response = conversationResponseList.get(i);
            if ("thread".equals(response.getType())) {
                isDraft =((DeskTicketThreadResponse)response).isDraft();
                position=i;
                return;
            }
        }
    }


    /**
     * Fetches a thread's full details and copies content, attachment flag and attachments into the
     * adapter's entry at listPosition, then redraws itemPosition. The entry is cast to a thread,
     * so listPosition must point at a thread.
     */
    @Override
    public void getThread(final int listPosition, final int itemPosition, final String ticketId, final String threadId) {

        ticketDetailsViewModel.getThreadDetails(ticketId,threadId).observe(this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> model) {
                if (model!=null && model.getData() !=null) {
                    DeskTicketConversationResponse response= mConversationAdapter.getDeskTicketConversationResponse().get(listPosition);
                    ((DeskTicketThreadResponse)response).setContent(model.getData().getContent());
                    ((DeskTicketThreadResponse)response).setHasAttach(model.getData().hasAttach());
                    ((DeskTicketThreadResponse)response).setAttachment(model.getData().getAttachment());
                    // The list index and the adapter row can differ, which is why both positions
                    // are passed in.
                    mConversationRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mConversationAdapter.notifyItemChanged(itemPosition);
                        }
                    });

                }else if(model!=null && model.getErrorModel()!=null){
                    handleError(model.getErrorModel(),true);
                }
            }
        });
    }

    /**
     * Opens the attachment pager at the chosen attachment. Both ids must be numeric strings,
     * because Long.valueOf throws NumberFormatException otherwise.
     */
    @Override
    public void getAttachment(ArrayList<DeskAttachmentResponse> attachmentResponses, String ticketId, String threadId, int position, int threadType) {
            Intent intent = new Intent(getContext(), DeskAttchmentsPagerActivity.class);
            intent.putExtra("attachmentId1",Long.valueOf(ticketId));
            intent.putExtra("attachmentId2",Long.valueOf(threadId));
            intent.putExtra("attachmentType",threadType);
            intent.putParcelableArrayListExtra(getString(R.string.desk_library_community_topic_attachment_data), attachmentResponses);
            intent.putExtra(getString(R.string.desk_library_community_topic_attachment_selected_pos), position);
            startActivity(intent);
    }

    /**
     * Confirms, then deletes the comment through the view model and removes it from the adapter's
     * list. Adapter rows sit one after the list index, so list entry 3 is row 4, hence position+1
     * in the notifications.
     */
    @Override
    public void deleteComment(final String ticketId, final String commentId,final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (DeskUtil.isDarkTheme(getContext())) {
            builder = new AlertDialog.Builder(getActivity(), R.style.desk_AlertDialog_Dark);
        }
        builder.setMessage(getString(R.string.desk_library_alert_msg_delete_comment));
        builder.setPositiveButton(getString(R.string.desk_library_alert_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                ticketDetailsViewModel.deleteComment(ticketId,commentId).observe(DeskTicketDetailsFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<Boolean> deskModelWrapper) {
                        // An error is checked before the data, so an error result never removes
                        // the row.
                        if(deskModelWrapper.getErrorModel()!=null){
                            serverMsgResource=R.string.desk_library_msg_comment_add_success;
                            handleError(deskModelWrapper.getErrorModel(),true);
                        }else if(deskModelWrapper.getData()){
                            mConversationAdapter.getDeskTicketConversationResponse().remove(position);
                            mConversationAdapter.notifyItemRemoved(position+1);
                            // The rows after the removed one are rebound so they pick up their new
                            // positions.
                            mConversationAdapter.notifyItemRangeChanged(position+1,mConversationAdapter.getDeskTicketConversationResponse().size());
                            Toast.makeText(getContext(),R.string.desk_library_msg_comment_delete_success,Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
        builder.setNegativeButton(getString(R.string.desk_library_community_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        builder.create().show();

    }

    /**
     * A null reply content means the draft is sent as stored: its content and attachments are
     * fetched first, then sent. Otherwise the given content and attachments are sent directly.
     */
    @Override
    public void sendDraft(String ticketId, String threadId,String replyContent, List<DeskAttachment> attachmentLists,int position) {
        if (replyContent == null) {
            getThreadContent(position, ticketId, threadId);
        } else {
            sendDraftDetails(ticketId, threadId, replyContent, attachmentLists, position);
        }

    }

    /**
     * Turns the fetched thread's attachments into upload models, keeping name, size as a string
     * and id, then sends the draft with the fetched content.
     */
    private void getThreadContent(final int position, final String ticketId, final String threadId) {
        ticketDetailsViewModel.getThreadDetails(ticketId, threadId).observe(this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> listDeskModelWrapper) {
                if(listDeskModelWrapper!=null && listDeskModelWrapper.getData()!=null){
                    List<DeskAttachment> threadAttachmentList =new ArrayList<>();
                    for (DeskAttachmentResponse response:listDeskModelWrapper.getData().getAttachment()) {
                        DeskAttachment attachment = new DeskAttachment();
                        attachment.setName(response.getName());
                        attachment.setSize(String.valueOf(response.getSize()));
                        attachment.setId(response.getId());
                        threadAttachmentList.add(attachment);
                    }
                    sendDraftDetails(ticketId,threadId,listDeskModelWrapper.getData().getContent(),threadAttachmentList,position);
                }else if(listDeskModelWrapper!=null && listDeskModelWrapper.getErrorModel()!=null){
                    handleError(listDeskModelWrapper.getErrorModel(),true);
                }
            }
        });
    }

    /**
     * Sends the draft and moves the resulting thread to the top. Here position is an adapter row,
     * so the list entry removed is position-1; for row 3 that is list index 2. The new thread goes
     * in at list index 0, which is row 1.
     */
    private void sendDraftDetails(String ticketId, String threadId, String replyContent, List<DeskAttachment> attachmentLists, final int position) {
        ticketDetailsViewModel.sendDraft(ticketId,threadId,replyContent,attachmentLists).observe(this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> threadResponseDeskModelWrapper) {
                if(threadResponseDeskModelWrapper.getErrorModel()!=null){
                    handleError(threadResponseDeskModelWrapper.getErrorModel(),true);
                }else if(threadResponseDeskModelWrapper.getData()!=null) {
                    // The response is marked as a shown thread so the adapter draws it like the
                    // other loaded threads.
                    threadResponseDeskModelWrapper.getData().setType("thread");
                    threadResponseDeskModelWrapper.getData().setShowing(true);
                    mConversationAdapter.getDeskTicketConversationResponse().remove(position-1);
                    mConversationAdapter.notifyItemRemoved(position);
                    mConversationAdapter.getDeskTicketConversationResponse().add(0,threadResponseDeskModelWrapper.getData());
                    mConversationAdapter.notifyItemInserted(1);
                    Toast.makeText(getContext(), "Thread updated", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Opens the reply screen for an existing conversation entry, passed as JSON. The request code
     * 1 routes the result to onActivityResult, which forwards it to the adapter.
     */
    @Override
    public void callReply(DeskTicketConversationResponse response, int threadType, int type, int position) {
        Intent intent = new Intent(getActivity(), DeskTicketReplyActivity.class);
        Gson gson = new Gson();
        String conversationJson = gson.toJson(response);
        intent.putExtra("ticketId", mTicketDetailsResponse.getId());
        intent.putExtra("conversation", conversationJson);
        intent.putExtra("conversationType", threadType);
        intent.putExtra("eventType", type);
        intent.putExtra("position", position);
        startActivityForResult(intent,1);
    }

    @Override
    public void callReply(int threadType, int eventtype) {
        Intent intent = new Intent(getActivity(), DeskTicketReplyActivity.class);
        Gson gson = new Gson();
        DeskTicketThreadResponse response =new DeskTicketThreadResponse();
        response.setId("firstThread");
        response.setContent(" ");
        String conversationJson = gson.toJson(response);
        intent.putExtra("conversation", conversationJson);
        intent.putExtra("ticketId", mTicketDetailsResponse.getId());
        intent.putExtra("conversationType", threadType);
        intent.putExtra("eventType", eventtype);
        startActivityForResult(intent,1);
    }

    @Override
    public void updatePriority(String ticketId, String priority, final TextView textView) {
        newTicketViewModel.updatePriority(ticketId,priority).observe(this, new Observer<DeskModelWrapper<Boolean>>() {
            @Override
            public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                if(booleanDeskModelWrapper.getErrorModel()!=null){
                    textView.setText(mTicketDetailsResponse.getPriority());
                    serverMsgResource =R.string.desk_library_msg_priority_update_failed;
                    handleError(booleanDeskModelWrapper.getErrorModel(),true);
                }else if(booleanDeskModelWrapper.getData()){
                    checkAndNotifyList();
                    Toast.makeText(getContext(),R.string.desk_library_msg_priority_update_success,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * A result other than RESULT_OK is not forwarded to the adapter, but the menu closes either
     * way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            checkAndNotifyList();
            mConversationAdapter.onActivityResult(requestCode, resultCode, data);
        }
        dismissOption(rootView);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate so a pending list refresh is not lost on recreation.
        outState.putBoolean("notifyList",notifyList);
    }

    /**
     * Shows the progress bar, hides the error view and reloads both the ticket fields and the
     * conversation from the first entry.
     */
    @Override
    protected void retry() {
        progressbar.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        fetchAndObserverTicketsFields();
        loadConversation(1);
    }

    private void checkAndNotifyList(){
        notifyList=true;
    }

    /**
     * Lets the host decide whether the ticket list needs reloading after this screen; once true it
     * stays true.
     */
    public boolean shouldNotifyList(){
        return notifyList;
    }

    /**
     * Observes the ticket details for the blueprint flag and the department's ticket fields for
     * the status mappings. The hasObservers checks skip adding another observer when one is
     * already attached, so a retry does not stack observers.
     */
    private void fetchAndObserverTicketsFields(){
        LiveData<DeskTicketDetailResponse> tickets = ticketDetailsViewModel.getTicketDetails(mTicketId);
        if(!tickets.hasObservers()){
            tickets.observe(DeskTicketDetailsFragment.this, new Observer<DeskTicketDetailResponse>() {
                @Override
                public void onChanged(DeskTicketDetailResponse model) {
                    if(model!=null) {
                        hasBluePrint=model.hasBlueprint();
                    }
                }
            });
        }

        // The department id must be numeric, since it is parsed with Long.valueOf.
        MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>> ticketsFieldsList = newTicketViewModel.getTicketsFieldsList(Long.valueOf(mTicketDetailsResponse.getDepartmentId()));
        if(!ticketsFieldsList.hasObservers()){
            ticketsFieldsList.observe(this, new Observer<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>>() {
                @Override
                public void onChanged(DeskModelWrapper<ArrayList<DeskTicketFieldResponse>> listDeskModelWrapper) {
                    progressbar.setVisibility(View.GONE);
                    mConversationRecyclerView.setVisibility(View.VISIBLE);
                    // The adapter receives the ticket details whether or not the fields arrived,
                    // so the header can still be drawn.
                    if(listDeskModelWrapper.getData()!=null){
                        mConversationAdapter.setDeskTicketFieldResponses(listDeskModelWrapper.getData());
                        mConversationAdapter.setTicketDetails(mTicketDetailsResponse);
                        for (DeskTicketFieldResponse response:listDeskModelWrapper.getData()){
                            // From the "status" field, closedStatus takes the name of the last
                            // mapping whose mapping value is "closed", ignoring case. With
                            // mappings Open→open and Resolved→closed it is "Resolved", and a
                            // ticket whose status is "Resolved" sets isClosed true.
                            if(response.getName().equals("status")){
                                for (DeskStatusMappingResponse mappingResponse:response.getStatusMapping()) {
                                    if(mappingResponse.getMappingValue().equalsIgnoreCase("closed")){
                                        closedStatus=mappingResponse.getName();
                                    }
                                    if(mappingResponse.getName().equals(mTicketDetailsResponse.getStatus())){
                                        isClosed= mappingResponse.getMappingValue().equalsIgnoreCase("closed");
                                    }
                                }
                            }
                        }
                    }else{
                        mConversationAdapter.setTicketDetails(mTicketDetailsResponse);
                    }

            }
            });
        }
    }
}
