package com.naver.vapp.ui.channeltab.writing.shareoption;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.board.Board;
import com.naver.vapp.model.vfan.channel.CelebChannel;

/**
 * Share-option row for one channel and its board; the title, profile image and plus flag are all
 * taken from the channel.
 */
public class CheckChannelShareOptionItem extends BaseShareOptionItem implements Parcelable {
    private CelebChannel channel;
    private Board board;
    private String profileImage;
    private boolean plusChannel;

    public static final Creator<CheckChannelShareOptionItem> CREATOR = new Creator<CheckChannelShareOptionItem>() {
        @Override
        public CheckChannelShareOptionItem createFromParcel(Parcel source) {
            return new CheckChannelShareOptionItem(source);
        }

        @Override
        public CheckChannelShareOptionItem[] newArray(int size) {
            return new CheckChannelShareOptionItem[size];
        }
    };

    @Override
    public Type getType() {
        return Type.CHECK_CHANNEL;
    }

    public Board getBoard() {
        return this.board;
    }

    /**
     * Throws NullPointerException when no board was set.
     */
    public long getBoardId() {
        return this.board.getBoardId();
    }

    public CelebChannel getChannel() {
        return this.channel;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    public boolean isPlusChannel() {
        return this.plusChannel;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setChannel(CelebChannel channel) {
        this.channel = channel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the channel and board are written; the title, image and plus flag are rebuilt from the
     * channel when read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.channel, 0);
        dest.writeParcelable(this.board, 0);
    }

    /**
     * The channel must not be null, since its name, image and plus flag are read here.
     */
    public CheckChannelShareOptionItem(CelebChannel channel, Board board) {
        super(channel.getChannelName());
        this.channel = channel;
        this.board = board;
        this.profileImage = channel.getChannelProfileImg();
        this.plusChannel = channel.isPlusChannel();
    }

    private CheckChannelShareOptionItem(Parcel src) {
        // Reads in the same order writeToParcel writes: channel first, then board.
        this((CelebChannel) src.readParcelable(CelebChannel.class.getClassLoader()), (Board) src.readParcelable(Board.class.getClassLoader()));
    }
}
