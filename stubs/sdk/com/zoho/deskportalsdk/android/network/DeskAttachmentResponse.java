// Stand-in for the Zoho Desk portal SDK's attachment of an article, topic, comment or thread (Parcelable for the attachment pager) (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

import android.os.Parcel;
import android.os.Parcelable;

public class DeskAttachmentResponse implements Parcelable {

    private String id;
    private String name;
    private long size;

    public DeskAttachmentResponse() {
    }

    protected DeskAttachmentResponse(Parcel in) {
        id = in.readString();
        name = in.readString();
        size = in.readLong();
    }

    public static final Creator<DeskAttachmentResponse> CREATOR = new Creator<DeskAttachmentResponse>() {
        @Override
        public DeskAttachmentResponse createFromParcel(Parcel in) {
            return new DeskAttachmentResponse(in);
        }

        @Override
        public DeskAttachmentResponse[] newArray(int size) {
            return new DeskAttachmentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeLong(size);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
