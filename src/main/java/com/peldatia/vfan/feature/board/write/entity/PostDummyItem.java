package com.peldatia.vfan.feature.board.write.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.feature.board.PostItem;
import com.peldatia.vfan.feature.board.detail.PostViewType;

/**
 * Placeholder entry in the drag-and-drop editor list; it has no key, no detail view type and
 * contributes an empty string to the post body.
 */
public class PostDummyItem extends PostItem {



    @Override
    public PostViewType getPostDetailViewType() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void setKey(String key) {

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
    public String convertToBandTag() {
        return "";
    }

    public PostDummyItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static Creator<PostDummyItem> getCreator(){
        return CREATOR;
    }

    public static final Creator<PostDummyItem> CREATOR = new Creator<PostDummyItem>() {
        @Override
        public PostDummyItem createFromParcel(Parcel source) {
            return new PostDummyItem(source);
        }

        @Override
        public PostDummyItem[] newArray(int size) {
            return new PostDummyItem[size];
        }
    };

    PostDummyItem(Parcel in){

    }
}
