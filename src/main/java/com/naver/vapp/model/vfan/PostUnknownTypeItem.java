package com.naver.vapp.model.vfan;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.post.DragDropItemViewType;
import com.naver.vapp.model.vfan.post.PostViewType;
import com.naver.vapp.model.vfan.post.feature.PostItem;

/**
 * Placeholder for posts of a type that is not recognised; the body and attachment are kept only in
 * memory.
 */
public class PostUnknownTypeItem implements PostItem {

    public String originBody = "";
    public Object originAttachment;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so originBody and originAttachment are lost when parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PostUnknownTypeItem> CREATOR = new Parcelable.Creator<PostUnknownTypeItem>() {
        @Override
        public PostUnknownTypeItem createFromParcel(Parcel source) {
            // Rebuilds an empty item, with originBody reset to "".
            return new PostUnknownTypeItem();
        }

        @Override
        public PostUnknownTypeItem[] newArray(int size) {
            return new PostUnknownTypeItem[size];
        }
    };

    @Override
    public DragDropItemViewType getEditViewType() {
        // There is no edit view for this type; callers get null.
        return null;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.UNKNOWN;
    }

    @Override
    public String convertToBandTag() {
        return null;
    }

    @Override
    public void setKey(String key) {

    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public boolean isLongClickableInPostView() {
        // Still long-clickable, even though no key or band tag is available.
        return true;
    }
}
