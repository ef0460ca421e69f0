package com.peldatia.vfan.feature.board.write.entity.shareoption;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.CelebChannel;

public class CheckChannelShareOptionItem extends BaseShareOptionItem implements Parcelable {
    private CelebChannel channel;
    private String profileImg;
    private boolean plusChannel;

    public void setChannel(CelebChannel channel) {
        this.channel = channel;
    }

    @Override
    public Type getType() {
        return Type.CHECK_CHANNEL;
    }

    public Board getBoard() {
        return board;
    }

    public int getBoardId() {
        // Throws NullPointerException if no board has been set.
        return board.getBoardId();
    }

    private Board board; // this maybe changed

    public CelebChannel getChannel() {
        return channel;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public boolean isPlusChannel() {
        return plusChannel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only channel and board go into the parcel; profileImg and plusChannel are rebuilt from
        // the channel on reading, and the read order must match this write order.
        dest.writeParcelable(channel, 0);
        dest.writeParcelable(board, 0);
    }

    /**
     * The channel must not be null, since its name, profile image and plus flag are read here.
     */
    public CheckChannelShareOptionItem(CelebChannel channel, Board board) {
        super(channel.getChannelName());

        this.channel = channel;
        this.board = board;
        profileImg = channel.getChannelProfileImg();
        plusChannel = channel.isPlusChannel();
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    private CheckChannelShareOptionItem(Parcel in) {
        // The reads follow the same order as writeToParcel: channel first, then board.
        this((CelebChannel)in.readParcelable(CelebChannel.class.getClassLoader()),
             (Board)in.readParcelable(Board.class.getClassLoader()));
    }

    public static final Parcelable.Creator<CheckChannelShareOptionItem> CREATOR = new Parcelable.Creator<CheckChannelShareOptionItem>() {
        public CheckChannelShareOptionItem createFromParcel(Parcel in) {
            return new CheckChannelShareOptionItem(in);
        }

        public CheckChannelShareOptionItem[] newArray(int size) {
            return new CheckChannelShareOptionItem[size];
        }
    };
}
