package com.peldatia.vfan.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.share.Owner;

/**
 * Promotion chat room summary that can be parceled, including its nested owner.
 */
public class PromotionChat implements Parcelable {
    private String objectId;
    private String title;
    private boolean isTheNumberOfParticipantsFixed;
    private int maximumNumberOfParticipants;
    private boolean isJoinable;
    private Owner owner;

    public PromotionChat() {}

    public int getMaximumNumberOfParticipants() {
        return maximumNumberOfParticipants;
    }

    public String getObjectId() {
        return objectId;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getTitle() {
        return title;
    }

    public boolean isJoinable() {
        return isJoinable;
    }

    public boolean isTheNumberOfParticipantsFixed() {
        return isTheNumberOfParticipantsFixed;
    }

    public void setJoinable(boolean joinable) {
        isJoinable = joinable;
    }

    public void setMaximumNumberOfParticipants(int maximumNumberOfParticipants) {
        this.maximumNumberOfParticipants = maximumNumberOfParticipants;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setTheNumberOfParticipantsFixed(boolean theNumberOfParticipantsFixed) {
        isTheNumberOfParticipantsFixed = theNumberOfParticipantsFixed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads must follow the write order in writeToParcel; the two booleans are single bytes where
     * any nonzero value means true.
     */
    protected PromotionChat(Parcel in) {
        objectId = in.readString();
        title = in.readString();
        isTheNumberOfParticipantsFixed = in.readByte() != 0x00;
        maximumNumberOfParticipants = in.readInt();
        isJoinable = in.readByte() != 0x00;
        // Owner is loaded with its own class loader, so this works even when the parcel is
        // unmarshalled elsewhere.
        owner = (Owner) in.readParcelable(Owner.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getObjectId());
        dest.writeString(getTitle());
        dest.writeByte((byte) (isTheNumberOfParticipantsFixed() ? 0x01 : 0x00));
        dest.writeInt(getMaximumNumberOfParticipants());
        dest.writeByte((byte) (isJoinable() ? 0x01 : 0x00));
        // A null owner is written as null and read back as null.
        dest.writeParcelable(getOwner(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromotionChat> CREATOR = new Creator<PromotionChat>() {
        @Override
        public PromotionChat createFromParcel(Parcel in) {
            return new PromotionChat(in);
        }

        @Override
        public PromotionChat[] newArray(int size) {
            return new PromotionChat[size];
        }
    };
}
