package com.naver.vapp.model.vfan.channel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Only objectId and title are parceled; the fanship bundle type and seq come back as null and 0
 * after a round trip.
 */
public class DefaultChat implements Parcelable {

    private String objectId;

    private String title;

    private String fanshipBundleType;

    private int fanshipBundleSeq;

    public DefaultChat() {
    }

    public int getFanshipBundleSeq() {
        return fanshipBundleSeq;
    }

    public String getFanshipBundleType() {
        return fanshipBundleType;
    }

    /**
     * Empty or null both give "", so callers never get null.
     */
    public String getObjectId() {
        return (TextUtils.isEmpty(objectId) ? "" : objectId);
    }

    public String getTitle() {
        // Same as getObjectId: null is normalised to "".
        return (TextUtils.isEmpty(title) ? "" : title);
    }

    public void setFanshipBundleSeq(int type) {
        this.fanshipBundleSeq = type;
    }

    public void setFanshipBundleType(String fanshipBundleType) {
        this.fanshipBundleType = fanshipBundleType;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Parcelable.Creator<DefaultChat> CREATOR
            = new Parcelable.Creator<DefaultChat>() {
        public DefaultChat createFromParcel(Parcel in) {
            return new DefaultChat(in);
        }

        public DefaultChat[] newArray(int size) {
            return new DefaultChat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written through the getters, so a null field travels as "" and is read back as "" rather
        // than null.
        dest.writeString(getObjectId());
        dest.writeString(getTitle());
    }

    public DefaultChat(Parcel in) {
        this.objectId = in.readString();
        this.title = in.readString();
    }

}
