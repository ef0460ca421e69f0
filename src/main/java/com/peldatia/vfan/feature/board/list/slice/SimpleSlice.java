package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.feature.board.list.FeedViewType;

/**
 * A feed row with no payload. Its view type is chosen per instance, not fixed by the class.
 */
public class SimpleSlice implements FeedUsable {
    private int position;
    private FeedViewType viewType;

    public SimpleSlice(int key, FeedViewType viewType) {
        this.position = key;
        this.viewType = viewType;
    }

    protected SimpleSlice(Parcel in) {
        position = in.readInt();
        // The enum travels as a Serializable. The cast relies on writeToParcel writing a
        // FeedViewType.
        viewType = (FeedViewType) in.readSerializable();
    }

    public static final Creator<SimpleSlice> CREATOR = new Creator<SimpleSlice>() {
        @Override
        public SimpleSlice createFromParcel(Parcel in) {
            return new SimpleSlice(in);
        }

        @Override
        public SimpleSlice[] newArray(int size) {
            return new SimpleSlice[size];
        }
    };

    /**
     * The key is the post key this slice was made with (kept as position).
     */
    @Override
    public int getKey() {
        return position;
    }

    @Override
    public FeedViewType getViewType() {
        return viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeSerializable(viewType);
    }
}
