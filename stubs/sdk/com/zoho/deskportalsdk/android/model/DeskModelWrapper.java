// Stand-in for the Zoho Desk portal SDK's result holder (not served): carries either the data of an
// answer or the error that stopped it.
package com.zoho.deskportalsdk.android.model;

public class DeskModelWrapper<T> {

    private T data;
    private DeskErrorModel errorModel;

    public DeskModelWrapper(T data) {
        this.data = data;
    }

    public DeskModelWrapper(DeskErrorModel errorModel) {
        this.errorModel = errorModel;
    }

    public T getData() {
        return data;
    }

    public DeskErrorModel getErrorModel() {
        return errorModel;
    }
}
