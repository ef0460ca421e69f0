package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Store link holder passed between components as a Parcelable, with a public no-argument
 * constructor for building it directly.
 */
public class Vstore implements Parcelable {
    private int vstoreSeq;
    private String vStoreHomeLink;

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

    public Vstore() {
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the string; the Parcel constructor must read them back in this
        // order.
        dest.writeInt(getVstoreSeq());
        dest.writeString(getvStoreHomeLink());

    }

    /**
     * Mirrors writeToParcel: read the int first, then the string.
     */
    protected Vstore(Parcel in) {
        vstoreSeq = in.readInt();
        vStoreHomeLink = in.readString();
    }
}
