package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.util.StringUtility;

public class MicroChannel implements Parcelable {
    /**
     * Field list for plain requests; the search variant below also asks for the requested board.
     */
    public static final String FIELDS = "channel_seq"
            + ",channel_name"
            + ",type";

    public static final String SEARCH_CHANNEL_FIELDS = "channel_seq"
            + ",channel_name"
            + ",type"
            + ",requested_board";

    protected int channelSeq;

    protected String channelName;

    protected String type;

    private Board requestedBoard;

    public MicroChannel() {
        super();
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

    /**
     * Either spelling of the plus type counts; an empty or null type never does.
     */
    public boolean isPlusChannel() {
        return  (StringUtility.isNotEmpty(type) && ( "channel_plus".equals(type) || "channelPlus".equals(type))) ;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order is the parcel format; the requested board may be null and is written as a
     * nullable parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channelSeq);
        dest.writeString(this.channelName);
        dest.writeString(this.type);
        dest.writeParcelable(this.requestedBoard, flags);
    }

    /**
     * Must read in the order writeToParcel writes; the board is read with its own class loader.
     */
    protected MicroChannel(Parcel in) {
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
