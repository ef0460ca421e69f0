package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.share.Board;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel extended with profile image, fanclub flag and usable boards; FIELDS lists the matching
 * API field names.
 */
public class CelebChannel extends MicroChannel implements Parcelable {
    public static final String FIELDS = "channel_seq,channel_name,type,channel_profile_img,celeb_boards";
    /**
     * 아티스트 프로필이미지
     */
    protected String channelProfileImg;

    /**
     * 팬 or 팬_전용인가
     */
    protected boolean fanclub;

    /**
     * celeb_boards 를 통해 전달된 사용자가 사용할 수 있는 보드 목록.
     */
    protected List<Board> celebBoards;

    public CelebChannel() {
    }

    /**
     * Returns the first board with the id, or null if none; throws if celebBoards was never set.
     */
    public Board findCelebBoard(int boardId) {
        for (Board board : celebBoards) {
            if (board.getBoardId() == boardId) {
                return board;
            }
        }
        return null;
    }

    public List<Board> getCelebBoards() {
        return celebBoards;
    }

    public String getChannelProfileImg() {
        return channelProfileImg;
    }

    public boolean getFanclub() {
        return fanclub;
    }

    public void setCelebBoards(List<Board> celebBoards) {
        this.celebBoards = celebBoards;
    }

    public void setChannelProfileImg(String channelProfileImg) {
        this.channelProfileImg = channelProfileImg;
    }

    public void setFanclub(boolean fanclub) {
        this.fanclub = fanclub;
    }

    /**
     * The parent's fields go first, then image, boards, fanclub; the Parcel constructor must read
     * in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.getChannelProfileImg());
        dest.writeList(this.celebBoards);
        dest.writeInt(this.fanclub ? 1 : 0);
    }

    protected CelebChannel(Parcel in) {
        super(in);
        this.channelProfileImg = in.readString();
        // Always non-null after unparceling, even if it was null when written.
        this.celebBoards = new ArrayList<>();
        in.readList(this.celebBoards, Board.class.getClassLoader());
        // Stored as 1 or 0 because booleans are written as ints.
        this.fanclub = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CelebChannel> CREATOR = new Creator<CelebChannel>() {
        @Override
        public CelebChannel createFromParcel(Parcel source) {
            return new CelebChannel(source);
        }

        @Override
        public CelebChannel[] newArray(int size) {
            return new CelebChannel[size];
        }
    };
}
