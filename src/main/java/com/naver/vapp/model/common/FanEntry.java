package com.naver.vapp.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.ChannelPlusType;
import com.naver.vapp.model.follow.UserInfo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Parcelable snapshot of a fan's ranking entry; the write and read orders must match field for
 * field.
 */
public class FanEntry  implements Parcelable {

    public String channelName = "";
    public int channelSeq = 0;
    public String channelProfileImg = "";

    public int userSeq = 0;
    public String fanProfileImg = "";
    public int ranking  = 0;
    public String fanName = "";
    public int chemiScore = 0;
    public String rankDiff = "";
    public int fanCount = 0;

    public float detailLevel = 0.0f;
    public boolean isCalc = false;

    public int activityLive = 0;
    public int activityVideo = 0;
    public int activityVisit = 0;
    public int activityShare = 0;
    public ChannelPlusType channelPlusType;

    public ArrayList<Float> recentlyLevel;
    public Date recentlyCalcTime = null;

    /**
     * A null user leaves every field at its default instead of throwing.
     */
    public FanEntry(UserInfo user){
        if( user == null ){
            return;
        }

        fanName = user.nickname;
        userSeq = user.userSeq;
        fanProfileImg = user.profileImg;
        ranking = user.ranking;
        detailLevel = user.detailLevel;

    }

    /**
     * The same entry from the v.follow twin of UserInfo; a null user leaves the defaults.
     */
    public FanEntry(com.naver.vapp.model.v.follow.UserInfo user){
        if( user == null ){
            return;
        }

        fanName = user.nickname;
        userSeq = user.userSeq;
        fanProfileImg = user.profileImg;
        ranking = user.ranking;
        detailLevel = user.detailLevel;
    }

    /**
     * A null type counts as not premium.
     */
    public boolean isChannelPlus() {
        return channelPlusType != null && ChannelPlusType.PREMIUM.equals(channelPlusType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelName);
        dest.writeInt(channelSeq);
        dest.writeString(channelProfileImg);

        dest.writeInt(userSeq);
        dest.writeString(fanProfileImg);
        dest.writeInt(ranking);
        dest.writeString(fanName);
        dest.writeInt(chemiScore);

        dest.writeInt(activityLive);
        dest.writeInt(activityVideo);
        dest.writeInt(activityVisit);
        dest.writeInt(activityShare);

        dest.writeString(rankDiff);
        dest.writeInt(fanCount);
        dest.writeFloat(detailLevel);
        dest.writeInt(isCalc?1:0);
        // A null type is written as BASIC's ordinal, so it comes back as BASIC, never null.
        dest.writeInt((channelPlusType == null ? ChannelPlusType.BASIC : channelPlusType).ordinal());
    }

    /**
     * Reads in exactly the order writeToParcel writes; recentlyLevel and recentlyCalcTime are
     * never parcelled and come back at their defaults.
     */
    public FanEntry(Parcel in) {
        channelName = in.readString();
        channelSeq = in.readInt();
        channelProfileImg = in.readString();

        userSeq = in.readInt();
        fanProfileImg = in.readString();
        ranking = in.readInt();
        fanName = in.readString();
        chemiScore = in.readInt();

        activityLive = in.readInt();
        activityVideo = in.readInt();
        activityVisit = in.readInt();
        activityShare = in.readInt();

        rankDiff = in.readString();
        fanCount = in.readInt();
        detailLevel = in.readFloat();
        isCalc = (in.readInt() == 1?true:false);
        // Relies on enum ordinals, so reordering ChannelPlusType corrupts parcels still in flight.
        channelPlusType = ChannelPlusType.values()[in.readInt()];
    }

    public static final Creator<FanEntry> CREATOR = new Creator<FanEntry>() {
        @Override
        public FanEntry createFromParcel(Parcel in) {
            return new FanEntry(in);
        }

        @Override
        public FanEntry[] newArray(int size) {
            return new FanEntry[size];
        }
    };
}
