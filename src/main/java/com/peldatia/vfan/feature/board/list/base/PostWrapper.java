package com.peldatia.vfan.feature.board.list.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.entity.board.Post;

/**
 * Carries a Post across a Parcel. The constructor and writeToParcel must read and write the same
 * fields in the same order.
 */
public class PostWrapper implements Parcelable {
    private Post post;

    protected PostWrapper(Parcel in) {
        // Post's class loader is passed so the nested Parcelable can be rebuilt when unparcelled.
        post = in.readParcelable(Post.class.getClassLoader());
    }

    public static final Creator<PostWrapper> CREATOR = new Creator<PostWrapper>() {
        @Override
        public PostWrapper createFromParcel(Parcel in) {
            return new PostWrapper(in);
        }

        @Override
        public PostWrapper[] newArray(int size) {
            return new PostWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(post, flags);
    }


}
