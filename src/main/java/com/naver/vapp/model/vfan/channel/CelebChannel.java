package com.naver.vapp.model.vfan.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.share.Board;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a profile image, celeb boards and a fanclub flag to MicroChannel; the parcel layout is the
 * MicroChannel fields followed by these three.
 */
public class CelebChannel extends MicroChannel implements Parcelable {

    public static final String FIELDS = MicroChannel.FIELDS + ",channel_profile_img,celeb_boards";

    public String channelProfileImg;

    public List<Board> celebBoards;

    public boolean fanclub;

    public CelebChannel() {
    }

    /**
     * Linear scan comparing the board id with boardType. Returns null when nothing matches, and
     * throws if celebBoards was never set.
     */
    public Board findCelebBoard(int boardType) {
        for (Board board : celebBoards) {
            if (board.getBoardId() == boardType) {
                return board;
            }
        }
        return null;
    }

    public List<Board> getCelebBoards() {
        return celebBoards;
    }

    public void setCelebBoards(List<Board> celebBoards) {
        this.celebBoards = celebBoards;
    }

    public String getChannelProfileImg() {
        return channelProfileImg;
    }

    public boolean getFanclub() {
        return fanclub;
    }

    public void setChannelProfileImg(String channelProfileImg) {
        this.channelProfileImg = channelProfileImg;
    }

    public void setFanclub(boolean fanclub) {
        this.fanclub = fanclub;
    }

    public static final Parcelable.Creator<CelebChannel> CREATOR
            = new Parcelable.Creator<CelebChannel>() {
        public CelebChannel createFromParcel(Parcel in) {
            return new CelebChannel(in);
        }

        public CelebChannel[] newArray(int size) {
            return new CelebChannel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent fields must be written first, because CelebChannel(Parcel) calls super(in)
        // before reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(getChannelProfileImg());
        dest.writeList(celebBoards);
        dest.writeInt(fanclub ? 1 : 0);
    }

    public CelebChannel(Parcel in) {
        super(in);
        this.channelProfileImg = in.readString();
        // readList appends into an existing list, so the list is created first; after unparceling
        // it is never null, even if null was written.
        this.celebBoards = new ArrayList<Board>();
        in.readList(celebBoards, Board.class.getClassLoader());
        // Only 1 counts as true, which matches the 1/0 written above.
        this.fanclub = in.readInt() == 1;
    }
}
