package com.naver.vapp.model.vfan.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.share.Owner;

/**
 * Promotion chat data with an optional owner; the parceled order of all six fields must match the
 * constructor below.
 */
public class PromotionChat implements Parcelable {

    private String objectId;

    private String title;

    /**
     * Whether the participant count is fixed; it travels in the parcel as a byte.
     */
    private boolean isTheNumberOfParticipantsFixed;

    private int maximumNumberOfParticipants;

    private boolean isJoinable;

    private Owner owner;

    public PromotionChat() {
    }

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

    public static final Parcelable.Creator<PromotionChat> CREATOR
            = new Parcelable.Creator<PromotionChat>() {
        public PromotionChat createFromParcel(Parcel in) {
            return new PromotionChat(in);
        }

        public PromotionChat[] newArray(int size) {
            return new PromotionChat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getObjectId());
        dest.writeString(getTitle());
        // Booleans go out as bytes 1/0 and are read back with != 0, so any nonzero byte means
        // true.
        dest.writeByte((byte) (isTheNumberOfParticipantsFixed() ? 1 : 0));
        // The maximum is parceled as is, with no range check. It is written between the two
        // boolean bytes and must be read in that same place.
        dest.writeInt(getMaximumNumberOfParticipants());
        dest.writeByte((byte) (isJoinable() ? 1 : 0));
        // Owner is written last with its class name, and a null owner is allowed.
        dest.writeParcelable(getOwner(), flags);
    }

    public PromotionChat(Parcel in) {
        this.objectId = in.readString();
        this.title = in.readString();
        // Reads must mirror writeToParcel exactly (string, string, byte, int, byte, parcelable);
        // any reordering shifts every later field.
        this.isTheNumberOfParticipantsFixed = in.readByte() != 0;
        this.maximumNumberOfParticipants = in.readInt();
        this.isJoinable = in.readByte() != 0;
        // The Owner class loader is needed to recreate the owner from the class name written with
        // it.
        this.owner = in.readParcelable(Owner.class.getClassLoader());
    }

}
