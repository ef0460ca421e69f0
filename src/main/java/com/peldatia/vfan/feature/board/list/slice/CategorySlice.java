package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.feature.board.list.FeedViewType;

/**
 * One row of the board feed that carries the channel for a category row, plus its position.
 */
public class CategorySlice implements FeedUsable {

    private int position;

    private Channel channel;

    /**
     * Reads fields in the same order writeToParcel writes them: position first, then the channel.
     */
    protected CategorySlice(Parcel in) {
        position = in.readInt();
        channel = in.readParcelable(Channel.class.getClassLoader());
    }

    public static final Creator<CategorySlice> CREATOR = new Creator<CategorySlice>() {
        @Override
        public CategorySlice createFromParcel(Parcel in) {
            return new CategorySlice(in);
        }

        @Override
        public CategorySlice[] newArray(int size) {
            return new CategorySlice[size];
        }
    };

    public Channel getChannel() {
        return channel;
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
        return FeedViewType.CATEGORY_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(getChannel(), flags);
    }
}
