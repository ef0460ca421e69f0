package com.naver.vapp.ui.channeltab.writing.dragdrop;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.post.DragDropItemViewType;
import com.naver.vapp.model.vfan.post.PostViewType;
import com.naver.vapp.model.vfan.post.feature.PostItem;

/**
 * Placeholder item of type POST_DUMMY; it has no key or content and writes nothing to a parcel.
 */
public class PostDummyItem implements PostItem {
    @Override
    public String getKey() {
        // Callers must handle the null key.
        return null;
    }

    @Override
    public void setKey(String key) {

    }

    @Override
    public String convertToBandTag() {
        return "";
    }

    @Override
    public DragDropItemViewType getEditViewType() {
        return DragDropItemViewType.POST_DUMMY;
    }

    @Override
    public boolean isLongClickableInPostView() {
        return false;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        // There is no detail view type for this item.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public PostDummyItem() {
    }

    public PostDummyItem(Parcel in) {
    }

    public static final Parcelable.Creator<PostDummyItem> CREATOR = new Parcelable.Creator<PostDummyItem>() {
        @Override
        public PostDummyItem createFromParcel(Parcel source) {
            return new PostDummyItem(source);
        }

        @Override
        public PostDummyItem[] newArray(int size) {
            return new PostDummyItem[size];
        }
    };

    public static Parcelable.Creator<PostDummyItem> getCreator() {
        return CREATOR;
    }
}
