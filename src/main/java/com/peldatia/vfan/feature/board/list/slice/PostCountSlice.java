package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.feature.board.list.FeedViewType;
import com.peldatia.vfan.feature.board.list.PostKeyGenerator;

/**
 * A feed row showing the total number of posts.
 */
public class PostCountSlice implements FeedUsable {
    /**
     * Defaults to 0 until a count is read or set.
     */
    private int postCount = 0;

    protected PostCountSlice(Parcel in) {
        // The count is the only field in the parcel.
        postCount = in.readInt();
    }

    public static final Creator<PostCountSlice> CREATOR = new Creator<PostCountSlice>() {
        @Override
        public PostCountSlice createFromParcel(Parcel in) {
            return new PostCountSlice(in);
        }

        @Override
        public PostCountSlice[] newArray(int size) {
            return new PostCountSlice[size];
        }
    };

    public int getPostCount() {
        return postCount;
    }

    /**
     * Only one row of this type is in a list, so the key comes from its view type.
     */
    @Override
    public int getKey() {
        return PostKeyGenerator.hashKey(getViewType().name());
    }

    @Override
    public FeedViewType getViewType() {
        return FeedViewType.POST_COUNT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(postCount);
    }
}
