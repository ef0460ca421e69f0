package com.naver.vapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The type defaults to UNKNOWN, so writeToParcel can call name() on it even when no type was set.
 */
public class TermsAgree implements Serializable, Parcelable {

    public static final Parcelable.Creator<TermsAgree> CREATOR = new Parcelable.Creator<TermsAgree>() {
        @Override
        public TermsAgree createFromParcel(Parcel source) {
            return new TermsAgree(source);
        }

        @Override
        public TermsAgree[] newArray(int size) {
            return new TermsAgree[size];
        }
    };

    public TermsAgree(TermsType type) {
        this.type = type;
    }

    public TermsAgree() {
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public int getTermsSeq() {
        return termsSeq;
    }

    public void setTermsSeq(int termsSeq) {
        this.termsSeq = termsSeq;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TermsType getType() {
        return type;
    }

    public void setType(TermsType type) {
        this.type = type;
    }

    public String getAgreedAt() {
        return agreedAt;
    }

    public void setAgreedAt(String agreedAt) {
        this.agreedAt = agreedAt;
    }

    private boolean agree;
    private int termsSeq;
    private String url;
    private TermsType type = TermsType.UNKNOWN;
    private String agreedAt;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here (type, seq, url, agree flag, agreedAt) must match TermsAgree(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeInt(termsSeq);
        dest.writeString(url);
        // The boolean goes out as a byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (agree ? 1 : 0));
        dest.writeString(agreedAt);
    }

    public TermsAgree(Parcel in) {
        // valueOf throws if the name is not a TermsType constant.
        type = TermsType.valueOf(in.readString());
        termsSeq = in.readInt();
        url = in.readString();
        agree = in.readByte() != 0;
        agreedAt = in.readString();
    }
}
