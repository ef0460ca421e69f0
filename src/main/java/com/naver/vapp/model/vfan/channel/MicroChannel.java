package com.naver.vapp.model.vfan.channel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.naver.vapp.model.vfan.share.Board;

/**
 * Base channel model. FIELDS is the comma-separated field list that subclasses extend by appending
 * to it.
 */
public class MicroChannel implements Parcelable {

    public static final String FIELDS = "channel_seq,channel_name,type";

    /**
     * Same as FIELDS plus requested_board, the one extra field this class stores.
     */
    public static final String SEARCH_CHANNEL_FIELDS = "channel_seq,channel_name,type,requested_board";

    public int channelSeq;

    public String channelName;

    public String type;

    private Board requestedBoard;

    public MicroChannel() {

    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelSeq() {
        return channelSeq;
    }

    public Board getRequestedBoard() {
        return requestedBoard;
    }

    public String getType() {
        return type;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
    }

    public void setRequestedBoard(Board requestedBoard) {
        this.requestedBoard = requestedBoard;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Two spellings of the type value are both treated as plus channels. The isEmpty check only
     * short-circuits, since equals is already false for null or "".
     */
    public boolean isPlusChannel() {
        return !TextUtils.isEmpty(type)
                && ("channel_plus".equals(type) || "channelPlus".equals(type));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order channelSeq, name, type, requestedBoard must match MicroChannel(Parcel);
     * CelebChannel relies on this block coming first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelSeq);
        dest.writeString(channelName);
        dest.writeString(type);
        // writeParcelable also records the class name and handles a null requestedBoard.
        dest.writeParcelable(requestedBoard, flags);
    }

    public MicroChannel(Parcel in) {
        this.channelSeq = in.readInt();
        this.channelName = in.readString();
        this.type = in.readString();
        this.requestedBoard = in.readParcelable(Board.class.getClassLoader());
    }

    public static final Parcelable.Creator<MicroChannel> CREATOR = new Parcelable.Creator<MicroChannel>() {
        @Override
        public MicroChannel createFromParcel(Parcel source) {
            return new MicroChannel(source);
        }

        @Override
        public MicroChannel[] newArray(int size) {
            return new MicroChannel[size];
        }
    };
}
