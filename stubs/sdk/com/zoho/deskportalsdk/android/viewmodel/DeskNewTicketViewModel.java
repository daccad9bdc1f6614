// Stand-in for the Zoho Desk portal SDK's ticket form view model (not served).
package com.zoho.deskportalsdk.android.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskDepartment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskProductResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The ticket form and the changes made to a ticket (close, priority). The fields of each department
 * keep one LiveData, fetched again on each call, so a screen that already observes it only gets the
 * new answer.
 */
public class DeskNewTicketViewModel extends ViewModel {

    private DeskBaseRepository mRepository;
    private final Map<Long, MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>>> mTicketFields = new HashMap<>();

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public LiveData<DeskModelWrapper<ArrayList<DeskDepartment>>> getDepartmentsList() {
        return mRepository.getDepartmentsList();
    }

    public LiveData<ArrayList<DeskProductResponse>> getProductsList(long departmentId) {
        return mRepository.getProductsList(departmentId);
    }

    public MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>> getTicketsFieldsList(long departmentId) {
        MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>> fields = mTicketFields.get(departmentId);
        if (fields == null) {
            fields = new MutableLiveData<>();
            mTicketFields.put(departmentId, fields);
        }
        mRepository.getTicketsFieldsList(departmentId, fields);
        return fields;
    }

    public LiveData<DeskModelWrapper<DeskAttachment>> upload(String mimeType, String name, Uri uri, int index) {
        return mRepository.upload(mimeType, name, uri, index);
    }

    public LiveData<DeskModelWrapper<DeskTicketResponse>> createNewTicket(JsonObject ticket, boolean isUserSignedIn) {
        return mRepository.createNewTicket(ticket, isUserSignedIn);
    }

    public LiveData<DeskModelWrapper<Boolean>> closeTicket(String ticketId, String closedStatus) {
        return mRepository.closeTicket(ticketId, closedStatus);
    }

    public LiveData<DeskModelWrapper<Boolean>> updatePriority(String ticketId, String priority) {
        return mRepository.updatePriority(ticketId, priority);
    }
}
