package com.peldatia.vfan.feature.board.write.entity.sos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base upload result with url and key; subclasses replace writeToParcel with their own field
 * order.
 */
public class SosResultMessage implements Parcelable {
    String url;
    int key;

    public SosResultMessage() {
    }

    public String getUrl() {
        return url;
    }


    public int getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the parcel constructor must match this: url, then key.
        dest.writeString(url);
        dest.writeInt(key);
    }

    SosResultMessage(Parcel in) {
        this.url = in.readString();
        this.key = in.readInt();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public static final Creator<SosResultMessage> CREATOR = new Creator<SosResultMessage>() {
        @Override
        public SosResultMessage createFromParcel(Parcel source) {
            return new SosResultMessage(source);
        }

        @Override
        public SosResultMessage[] newArray(int size) {
            return new SosResultMessage[size];
        }
    };


}
