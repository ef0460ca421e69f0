package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.feature.board.list.FeedViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed row showing several media previews, with a sensitivity flag for the group.
 */
public class MultiMediaSlice implements FeedUsable {

    private int position;

    private boolean isSensitive;

    private List<FeedPreview> previewList;

    /**
     * The read order must be position, sensitivity byte, then the list, as written below.
     */
    /**
     * isSensitive is set by the feed when the post has more than 10 media.
     */
    public MultiMediaSlice(int postKey, List<FeedPreview> previewList, boolean isSensitive) {
        this.position = postKey;
        this.previewList = previewList;
        this.isSensitive = isSensitive;
    }

    protected MultiMediaSlice(Parcel in) {
        position = in.readInt();
        isSensitive = in.readByte() != 0;
        // readList adds to an existing list, so it starts empty here. An empty parcelled list
        // gives an empty, non-null list.
        previewList = new ArrayList<>();
        // FeedPreview's class loader is needed to rebuild the Parcelable entries in the list.
        in.readList(previewList, FeedPreview.class.getClassLoader());
    }

    public static final Creator<MultiMediaSlice> CREATOR = new Creator<MultiMediaSlice>() {
        @Override
        public MultiMediaSlice createFromParcel(Parcel in) {
            return new MultiMediaSlice(in);
        }

        @Override
        public MultiMediaSlice[] newArray(int size) {
            return new MultiMediaSlice[size];
        }
    };

    public List<FeedPreview> getPreviews() {
        return previewList;
    }

    public boolean isSensitive() {
        return isSensitive;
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
        return FeedViewType.MULTI_PHOTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeByte((byte) (isSensitive ? 1 : 0));
        dest.writeList(previewList);
    }
}
