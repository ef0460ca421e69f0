package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.feature.board.PostItem;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.write.entity.DragDropItemViewType;

/**
 * Placeholder for a post element of a type this client cannot show. It writes nothing to a parcel
 * and builds a fresh empty instance when read, so no state survives a round trip.
 */
public class PostUnknownTypeItem extends PostItem {
    public static final Parcelable.Creator<PostUnknownTypeItem> CREATOR = new Parcelable.Creator<PostUnknownTypeItem>() {
        @Override
        public PostUnknownTypeItem createFromParcel(Parcel source) {
            return new PostUnknownTypeItem();
        }

        @Override
        public PostUnknownTypeItem[] newArray(int size) {
            return new PostUnknownTypeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null rather than an empty tag, so callers that build post markup must handle null.
     */
    @Override
    public String convertToBandTag() {
        return null;
    }

    @Override
    public DragDropItemViewType getEditViewType() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.UNKNOWN;
    }

    @Override
    public boolean isLongClickableInPostView() {
        return true;
    }

    @Override
    public void setKey(String key) {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
