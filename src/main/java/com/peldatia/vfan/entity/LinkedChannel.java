package com.peldatia.vfan.entity;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.naver.vapp.R;

public class LinkedChannel implements Parcelable {
    private int channelSeq;
    private String channelCode;
    private String type;
    private String channelName;
    private String channelCoverImg;
    private String channelProfileImg;
    private String representativeColor;
    private String backgroundColor;
    private boolean isJoined;

    public LinkedChannel() {
        super();
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Falls back to the app point color when the stored string is null or cannot be parsed by
     * Color.parseColor.
     */
    public int getBackgroundColorInt(Context context) {
        try {
            return Color.parseColor(getBackgroundColor());
        } catch (Exception ex) {
            return context.getResources().getColor(R.color.channel_point_color);
        }
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelCoverImg() {
        return channelCoverImg;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelProfileImg() {
        return channelProfileImg;
    }

    public int getChannelSeq() {
        return channelSeq;
    }

    public String getRepresentativeColor() {
        return representativeColor;
    }

    /**
     * Same fallback as the background color: an unparsable or null value yields the app point
     * color.
     */
    public int getRepresentativeColorInt(Context context) {
        try {
            return Color.parseColor(getRepresentativeColor());
        } catch (Exception ex) {
            return context.getResources().getColor(R.color.channel_point_color);
        }
    }

    public String getType() {
        return type;
    }

    public boolean isJoined() {
        return isJoined;
    }

    /**
     * Accepts both spellings of the plus type; a null or empty type is never plus.
     */
    public boolean isPlusChannel() {
        return ( !TextUtils.isEmpty(type) && (TextUtils.equals(type,"channel_plus") || TextUtils.equals(type, "channelPlus")));
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelCoverImg(String channelCoverImg) {
        this.channelCoverImg = channelCoverImg;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelProfileImg(String channelProfileImg) {
        this.channelProfileImg = channelProfileImg;
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
    }

    public void setJoined(boolean isJoined) {
        this.isJoined = isJoined;
    }

    public void setRepresentativeColor(String representativeColor) {
        this.representativeColor = representativeColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the parcel format and must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getChannelSeq());
        dest.writeString(this.getChannelCode());
        dest.writeString(this.getType());
        dest.writeString(this.getChannelName());
        dest.writeString(this.getChannelCoverImg());
        dest.writeString(this.getChannelProfileImg());
        dest.writeString(this.getRepresentativeColor());
        dest.writeString(this.getBackgroundColor());
        dest.writeByte(this.isJoined() ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel writes; the joined flag is a single byte where any
     * nonzero value means true.
     */
    protected LinkedChannel(Parcel in) {
        this.channelSeq = in.readInt();
        this.channelCode = in.readString();
        this.type = in.readString();
        this.channelName = in.readString();
        this.channelCoverImg = in.readString();
        this.channelProfileImg = in.readString();
        this.representativeColor = in.readString();
        this.backgroundColor = in.readString();
        this.isJoined = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LinkedChannel> CREATOR = new Parcelable.Creator<LinkedChannel>() {
        @Override
        public LinkedChannel createFromParcel(Parcel source) {
            return new LinkedChannel(source);
        }

        @Override
        public LinkedChannel[] newArray(int size) {
            return new LinkedChannel[size];
        }
    };
}
