package com.naver.vapp.model.vfan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Store link for a channel, carried between components as a Parcelable.
 */
public class Vstore implements Parcelable {

    private int vstoreSeq;
    private String vStoreHomeLink;

    public Vstore() {
    }

    /**
     * Reads vstoreSeq first, then the link, matching writeToParcel.
     */
    public Vstore(Parcel in) {
        vstoreSeq = in.readInt();
        vStoreHomeLink = in.readString();
    }

    public static final Creator<Vstore> CREATOR = new Creator<Vstore>() {
        @Override
        public Vstore createFromParcel(Parcel in) {
            return new Vstore(in);
        }

        @Override
        public Vstore[] newArray(int size) {
            return new Vstore[size];
        }
    };

    public int getVstoreSeq() {
        return vstoreSeq;
    }

    public String getvStoreHomeLink() {
        return vStoreHomeLink;
    }

    public void setVstoreSeq(int vstoreSeq) {
        this.vstoreSeq = vstoreSeq;
    }

    public void setvStoreHomeLink(String vStoreHomeLink) {
        this.vStoreHomeLink = vStoreHomeLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes through the getters, so the order must stay int first, then string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getVstoreSeq());
        dest.writeString(getvStoreHomeLink());
    }
}
