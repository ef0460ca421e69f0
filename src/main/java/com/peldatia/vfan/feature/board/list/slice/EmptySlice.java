package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.feature.board.list.FeedViewType;
import com.peldatia.vfan.feature.board.list.PostKeyGenerator;

/**
 * The row shown when a feed has no posts. It carries the guide text that EmptyViewHolder shows.
 */
public class EmptySlice implements FeedUsable {
    private final String guideText;

    public EmptySlice(String guideText) {
        this.guideText = guideText;
    }

    protected EmptySlice(Parcel in) {
        guideText = in.readString();
    }

    public static final Creator<EmptySlice> CREATOR = new Creator<EmptySlice>() {
        @Override
        public EmptySlice createFromParcel(Parcel in) {
            return new EmptySlice(in);
        }

        @Override
        public EmptySlice[] newArray(int size) {
            return new EmptySlice[size];
        }
    };

    public String getGuideText() {
        return guideText;
    }

    @Override
    public FeedViewType getViewType() {
        return FeedViewType.EMPTY;
    }

    /**
     * Only one empty row is in a list, so the key comes from its view type.
     */
    @Override
    public int getKey() {
        return PostKeyGenerator.hashKey(getViewType().name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guideText);
    }
}
