package com.naver.vapp.model.vfan.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.FanshipProd;

import java.util.ArrayList;
import java.util.List;

public class Board implements Parcelable {
    @SuppressWarnings("unused")
    public Board() {
    }

    @SuppressWarnings("unused")
    public int getBoardId() {
        return boardId;
    }

    @SuppressWarnings("unused")
    public int getFanshipBundleSeq() {
        return fanshipBundleSeq;
    }

    @SuppressWarnings("unused")
    public String getFanshipBundleType() {
        return fanshipBundleType;
    }

    @SuppressWarnings("unused")
    public FanshipProd getFanshipProd() {
        return fanshipProd;
    }

    @SuppressWarnings("unused")
    public List<Category> getPostCategories() {
        return postCategories;
    }

    @SuppressWarnings("unused")
    public String getTitle() {
        return title;
    }

    @SuppressWarnings("unused")
    public boolean isSpecialOngoing() {
        return specialOngoing;
    }

    @SuppressWarnings("unused")
    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    @SuppressWarnings("unused")
    public void setFanshipBundleSeq(int fanshipBundleSeq) {
        this.fanshipBundleSeq = fanshipBundleSeq;
    }

    @SuppressWarnings("unused")
    public void setFanshipBundleType(String fanshipBundleType) {
        this.fanshipBundleType = fanshipBundleType;
    }

    @SuppressWarnings("unused")
    public void setFanshipProd(FanshipProd fanshipProd) {
        this.fanshipProd = fanshipProd;
    }

    @SuppressWarnings("unused")
    public void setPostCategories(List<Category> categories) {
        this.postCategories = categories;
    }

    @SuppressWarnings("unused")
    public void setSpecialOnGoing(boolean specialOngoing) {
        this.specialOngoing = specialOngoing;
    }

    @SuppressWarnings("unused")
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Board(Parcel) constructor reads back
        // exactly; adding, removing or reordering a write here needs the same change there, or
        // every later field is read from the wrong offset.
        dest.writeInt(getBoardId());
        dest.writeString(getTitle());
        dest.writeInt(getFanshipBundleSeq());
        dest.writeString(getFanshipBundleType());
        dest.writeInt(isSpecialOngoing() ? 1 : 0);
        // fanshipProd is never written, so a Board rebuilt from a parcel always has a null
        // fanshipProd even if one was set before sending.
        dest.writeList(getPostCategories());
    }

    /**
     * Required by Parcelable; the platform looks up this public static field by name to rebuild
     * Board instances.
     */
    public static final Parcelable.Creator<Board> CREATOR = new Parcelable.Creator<Board>() {
        @Override
        public Board createFromParcel(Parcel in) {
            return new Board(in);
        }

        @Override
        public Board[] newArray(int size) {
            return new Board[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel wrote them; specialOngoing comes back true only
     * for the exact int 1.
     */
    public Board(Parcel in) {
        boardId = in.readInt();
        title = in.readString();
        fanshipBundleSeq = in.readInt();
        fanshipBundleType = in.readString();
        specialOngoing = in.readInt() == 1;
        // postCategories is always a non-null list after unparcelling, even when a null list was
        // written, so callers may see empty where they had null.
        postCategories = new ArrayList<>();
        in.readList(postCategories, Category.class.getClassLoader());
    }

    //endregion Parcelable

    private int boardId;
    private String title;
    private int fanshipBundleSeq;
    private String fanshipBundleType;
    private boolean specialOngoing;
    private FanshipProd fanshipProd;
    private List<Category> postCategories;
}
