// Stand-in for the Zoho Desk portal SDK's ticket (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskTicketResponse {

    private String id;
    private String ticketNumber;
    private String subject;
    private String status;
    private String priority;
    private String departmentId;

    public String getId() {
        return id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    /** The ticket's title, shown by the ticket list and the conversation's header row. */
    public String getSubject() {
        return subject;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPriority() {
        return priority;
    }

    public String getDepartmentId() {
        return departmentId;
    }
}
