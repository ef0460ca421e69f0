package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.feature.board.list.FeedViewType;

/**
 * A feed row showing one photo.
 */
public class SinglePhotoSlice implements FeedUsable {
    private int position;
    private Photo photo;

    /**
     * Reads position, then the photo, in the same order writeToParcel writes them.
     */
    public SinglePhotoSlice(int postKey, Photo photo) {
        this.position = postKey;
        this.photo = photo;
    }

    protected SinglePhotoSlice(Parcel in) {
        position = in.readInt();
        // Photo's class loader is needed to rebuild the Parcelable.
        photo = in.readParcelable(Photo.class.getClassLoader());
    }

    public static final Creator<SinglePhotoSlice> CREATOR = new Creator<SinglePhotoSlice>() {
        @Override
        public SinglePhotoSlice createFromParcel(Parcel in) {
            return new SinglePhotoSlice(in);
        }

        @Override
        public SinglePhotoSlice[] newArray(int size) {
            return new SinglePhotoSlice[size];
        }
    };

    public Photo getPhoto() {
        return photo;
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
        return FeedViewType.SINGLE_PHOTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(photo, flags);
    }
}
