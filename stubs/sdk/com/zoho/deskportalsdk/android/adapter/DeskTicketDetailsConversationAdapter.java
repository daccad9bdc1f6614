// Stand-in for the Zoho Desk portal SDK's ticket conversation list (not served): row 0 is the
// ticket (subject, status and a priority that can be changed), the rows after it are the replies
// and comments, newest first. A reply opens (its content is fetched on the first tap); drafts can
// be edited or sent, comments edited or deleted, and attachments opened.
package com.zoho.deskportalsdk.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.contract.DeskTicketContract;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.List;

public class DeskTicketDetailsConversationAdapter extends DeskLoadmoreAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONVERSATION = 1;
    private static final int TYPE_LOADING = 102;
    /** The threadType of a reply (thread); a comment is 1. */
    private static final int REPLY = 0;
    private static final int COMMENT = 1;
    private static final String THREAD = "thread";
    private static final String COMMENT_TYPE = "comment";

    private final Context context;
    private final DeskTicketContract.ThreadData threadData;
    private List<DeskTicketConversationResponse> conversations = new ArrayList<>();
    private ArrayList<DeskTicketFieldResponse> ticketFields = new ArrayList<>();
    private DeskTicketResponse ticket;
    private boolean firstThreadToShow;

    public DeskTicketDetailsConversationAdapter(Context context, DeskTicketContract.ThreadData threadData,
                                                RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, onLoadMoreListener);
        this.context = context;
        this.threadData = threadData;
    }

    /** Keeps the list itself: the details screen removes and inserts rows in it directly. */
    public void setConversationList(List<DeskTicketConversationResponse> conversationList) {
        this.conversations = conversationList;
        if (firstThreadToShow) {
            for (int i = 0; i < conversations.size(); i++) {
                if (THREAD.equals(conversations.get(i).getType())) {
                    DeskTicketThreadResponse thread = (DeskTicketThreadResponse) conversations.get(i);
                    thread.setShowing(true);
                    fetchContentIfMissing(thread, i);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<DeskTicketConversationResponse> getDeskTicketConversationResponse() {
        return conversations;
    }

    /** Whether the newest reply is shown open. */
    public void setFirstThreadToShow(boolean show) {
        this.firstThreadToShow = show;
    }

    public void setDeskTicketFieldResponses(ArrayList<DeskTicketFieldResponse> fields) {
        this.ticketFields = fields;
        notifyDataSetChanged();
    }

    public void setTicketDetails(DeskTicketResponse ticketDetails) {
        this.ticket = ticketDetails;
        notifyDataSetChanged();
    }

    /**
     * The reply screen's result: "type" 1 carries a "thread", 0 a "comment"; a new one goes to the
     * top, an edited one replaces the row at "position" (its list index).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Gson gson = new Gson();
        DeskTicketConversationResponse response;
        if (data.getIntExtra("type", 1) == 1) {
            DeskTicketThreadResponse thread = gson.fromJson(data.getStringExtra("thread"), DeskTicketThreadResponse.class);
            thread.setType(THREAD);
            thread.setShowing(true);
            response = thread;
        } else {
            response = gson.fromJson(data.getStringExtra("comment"), DeskTicketCommentResponse.class);
            response.setType(COMMENT_TYPE);
        }
        int position = data.getIntExtra("position", 0);
        if (data.getBooleanExtra("isEdited", false) && position >= 0 && position < conversations.size()) {
            conversations.set(position, response);
            notifyItemChanged(position + headerRows());
        } else {
            conversations.add(0, response);
            notifyItemInserted(headerRows());
        }
    }

    private int headerRows() {
        return ticket != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerRows() + conversations.size() + (isLoading() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerRows()) {
            return TYPE_HEADER;
        }
        return position - headerRows() < conversations.size() ? TYPE_CONVERSATION : TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.desk_ticket_conversation_header : R.layout.desk_ticket_conversation_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            bindHeader(holder.itemView);
        } else {
            int index = position - headerRows();
            DeskTicketConversationResponse response = conversations.get(index);
            if (THREAD.equals(response.getType())) {
                bindThread(holder.itemView, (DeskTicketThreadResponse) response, index);
            } else {
                bindComment(holder.itemView, (DeskTicketCommentResponse) response, index);
            }
        }
    }

    private void bindHeader(View row) {
        ((TextView) row.findViewById(R.id.desk_ticket_subject)).setText(ticket.getSubject());
        ((TextView) row.findViewById(R.id.desk_ticket_status)).setText(ticket.getStatus());
        final TextView priority = row.findViewById(R.id.desk_ticket_priority);
        // The ticket's priority is shown once; later rebinds keep what was chosen since (or what
        // the screen put back when the change failed), as the ticket object is not updated.
        if (priority.getTag() != ticket) {
            priority.setText(ticket.getPriority());
            priority.setTag(ticket);
        }
        final List<String> priorities = priorityValues();
        if (priorities.isEmpty()) {
            priority.setOnClickListener(null);
            return;
        }
        priority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] values = priorities.toArray(new String[0]);
                new AlertDialog.Builder(context)
                        .setTitle(R.string.desk_library_ticket_priority)
                        .setSingleChoiceItems(values, priorities.indexOf(String.valueOf(priority.getText())),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (!values[which].equals(String.valueOf(priority.getText()))) {
                                            priority.setText(values[which]);
                                            threadData.updatePriority(ticket.getId(), values[which], priority);
                                        }
                                    }
                                })
                        .show();
            }
        });
    }

    /** The values of the department's priority field, without the "-None-" placeholder. */
    private List<String> priorityValues() {
        List<String> values = new ArrayList<>();
        for (DeskTicketFieldResponse field : ticketFields) {
            if ("priority".equals(field.getName())) {
                values.addAll(field.getAllowedValues());
            }
        }
        values.remove("-None-");
        return values;
    }

    private void bindThread(View row, final DeskTicketThreadResponse thread, final int index) {
        DeskUtil util = DeskUtil.getInstance(context);
        ((TextView) row.findViewById(R.id.desk_conversation_from)).setText(thread.getFromEmail());
        ((TextView) row.findViewById(R.id.desk_conversation_time)).setText(
                util.calculateTimeElapsed(context, util.getDisplayTime(thread.getCreatedTime()), false));
        row.findViewById(R.id.desk_conversation_draft).setVisibility(thread.isDraft() ? View.VISIBLE : View.GONE);
        TextView content = row.findViewById(R.id.desk_conversation_content);
        content.setText(thread.getContent() != null ? Html.fromHtml(thread.getContent()) : "…");
        content.setMaxLines(thread.isShowing() ? Integer.MAX_VALUE : 2);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thread.setShowing(!thread.isShowing());
                fetchContentIfMissing(thread, index);
                notifyItemChanged(index + headerRows());
            }
        });
        bindAttachments(row, thread.isShowing() ? thread.getAttachment() : null, thread.getId(), REPLY);
        row.findViewById(R.id.desk_conversation_actions).setVisibility(thread.isDraft() ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.desk_conversation_delete).setVisibility(View.GONE);
        row.findViewById(R.id.desk_conversation_send).setVisibility(View.VISIBLE);
        row.findViewById(R.id.desk_conversation_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadData.callReply(thread, REPLY, 1, index);
            }
        });
        row.findViewById(R.id.desk_conversation_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadData.sendDraft(ticket.getId(), thread.getId(), thread.getContent(),
                        toSend(thread.getAttachment()), index + headerRows());
            }
        });
    }

    /** An open reply whose content is not here yet is fetched; the screen then redraws its row. */
    private void fetchContentIfMissing(DeskTicketThreadResponse thread, int index) {
        if (thread.isShowing() && thread.getContent() == null && ticket != null) {
            threadData.getThread(index, index + headerRows(), ticket.getId(), thread.getId());
        }
    }

    private void bindComment(View row, final DeskTicketCommentResponse comment, final int index) {
        ((TextView) row.findViewById(R.id.desk_conversation_from)).setText(R.string.desk_library_thread_option_comment);
        ((TextView) row.findViewById(R.id.desk_conversation_time)).setText("");
        row.findViewById(R.id.desk_conversation_draft).setVisibility(View.GONE);
        TextView content = row.findViewById(R.id.desk_conversation_content);
        content.setText(comment.getContent());
        content.setMaxLines(Integer.MAX_VALUE);
        row.setOnClickListener(null);
        bindAttachments(row, comment.getAttachments(), comment.getId(), COMMENT);
        row.findViewById(R.id.desk_conversation_actions).setVisibility(View.VISIBLE);
        row.findViewById(R.id.desk_conversation_send).setVisibility(View.GONE);
        row.findViewById(R.id.desk_conversation_delete).setVisibility(View.VISIBLE);
        row.findViewById(R.id.desk_conversation_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadData.callReply(comment, COMMENT, 1, index);
            }
        });
        row.findViewById(R.id.desk_conversation_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadData.deleteComment(ticket.getId(), comment.getId(), index);
            }
        });
    }

    private void bindAttachments(View row, List<DeskAttachmentResponse> attachments, final String parentId, final int threadType) {
        LinearLayout container = row.findViewById(R.id.desk_conversation_attachments);
        container.removeAllViews();
        if (attachments == null) {
            return;
        }
        final ArrayList<DeskAttachmentResponse> list = new ArrayList<>(attachments);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < list.size(); i++) {
            DeskAttachmentResponse attachment = list.get(i);
            View attachmentRow = inflater.inflate(R.layout.layout_desk_attachment_row, container, false);
            ((TextView) attachmentRow.findViewById(R.id.tvAttachmentName)).setText(attachment.getName());
            ((TextView) attachmentRow.findViewById(R.id.tvAttachmentSize)).setText(DeskUtil.readableFileSize(attachment.getSize()));
            ((ImageView) attachmentRow.findViewById(R.id.attachment_image_type))
                    .setImageResource(DeskUtil.getAttachmentResource(attachment.getName()));
            final int selected = i;
            attachmentRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    threadData.getAttachment(list, ticket.getId(), parentId, selected, threadType);
                }
            });
            container.addView(attachmentRow);
        }
    }

    private static List<DeskAttachment> toSend(List<DeskAttachmentResponse> attachments) {
        List<DeskAttachment> list = new ArrayList<>();
        if (attachments != null) {
            for (DeskAttachmentResponse response : attachments) {
                DeskAttachment attachment = new DeskAttachment();
                attachment.setId(response.getId());
                attachment.setName(response.getName());
                attachment.setSize(String.valueOf(response.getSize()));
                list.add(attachment);
            }
        }
        return list;
    }
}
