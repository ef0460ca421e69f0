package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.feature.board.list.FeedViewType;

/**
 * A feed row showing two previews side by side, each read and written as a Parcelable.
 */
public class DoublePhotoSlice implements FeedUsable {

    private int position;
    private FeedPreview leftPreview;

    private FeedPreview rightPreview;

    /**
     * The left preview is read before the right one. Swapping either this or writeToParcel alone
     * would swap the two photos.
     */
    public DoublePhotoSlice(int postKey, FeedPreview leftPreview, FeedPreview rightPreview) {
        this.position = postKey;
        this.leftPreview = leftPreview;
        this.rightPreview = rightPreview;
    }

    protected DoublePhotoSlice(Parcel in) {
        position = in.readInt();
        leftPreview = in.readParcelable(FeedPreview.class.getClassLoader());
        rightPreview = in.readParcelable(FeedPreview.class.getClassLoader());
    }

    public static final Creator<DoublePhotoSlice> CREATOR = new Creator<DoublePhotoSlice>() {
        @Override
        public DoublePhotoSlice createFromParcel(Parcel in) {
            return new DoublePhotoSlice(in);
        }

        @Override
        public DoublePhotoSlice[] newArray(int size) {
            return new DoublePhotoSlice[size];
        }
    };

    public FeedPreview getLeftPreview() {
        return leftPreview;
    }

    public FeedPreview getRightPreview() {
        return rightPreview;
    }

    /**
     * The key is the post key this slice was made with (kept as position).
     */
    @Override
    public int getKey() {
        return position;
    }

    @Override
    public FeedViewType getViewType() {
        return FeedViewType.DOUBLE_PHOTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(leftPreview, flags);
        dest.writeParcelable(rightPreview, flags);
    }
}
