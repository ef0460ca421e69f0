package com.peldatia.vfan.feature.board.list.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.list.slice.FeedUsable;

import java.util.List;

/**
 * A post of the feed with the slices (rows) built from it. Only the Post crosses a Parcel: the
 * constructor and writeToParcel must read and write the same fields in the same order, and the
 * slices are rebuilt from the post.
 */
public class PostWrapper implements Parcelable {
    private Post post;
    private FeedUsable[] slices = new FeedUsable[0];

    public PostWrapper(Post post, List<FeedUsable> slices) {
        this.post = post;
        setSlices(slices);
    }

    public Post getPost() {
        return post;
    }

    public FeedUsable[] getSlices() {
        return slices;
    }

    public void setSlices(List<FeedUsable> slices) {
        this.slices = slices != null ? slices.toArray(new FeedUsable[0]) : new FeedUsable[0];
    }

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
