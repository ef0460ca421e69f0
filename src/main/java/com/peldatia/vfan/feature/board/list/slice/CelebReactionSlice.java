package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.ObjectCreationForSubset1;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.list.FeedViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed row holding a celeb's reaction: its author, like and comment counts, and tags.
 */
public class CelebReactionSlice implements FeedUsable {
    private int position;

    private Author author;

    private Integer likeCount;

    private Integer commentCount;

    private List<String> tags;

    /**
     * Celeb reaction of the post: the latest celeb to react, the number of reacting celebs, the
     * celebs' emotion count, and the kinds of reaction ("emotion", "comment") as tags.
     */
    public CelebReactionSlice(int postKey, Post post) {
        ObjectCreationForSubset1 reaction = post.getObjectCreationForSubset1();
        this.position = postKey;
        this.author = reaction.getLatestCreator();
        this.commentCount = reaction.getCreatorCount() != null ? reaction.getCreatorCount() : 0;
        this.likeCount = reaction.getSubset1EmotionCount() != null ? reaction.getSubset1EmotionCount() : 0;
        this.tags = reaction.getObjectType() != null ? new ArrayList<>(reaction.getObjectType()) : new ArrayList<>();
    }

    /**
     * The read order must match writeToParcel: position, author, likeCount, commentCount, tags.
     */
    protected CelebReactionSlice(Parcel in) {
        position = in.readInt();
        author = in.readParcelable(Author.class.getClassLoader());
        likeCount = in.readInt();
        commentCount = in.readInt();

        // readStringList fills an existing list, so the list is created first.
        tags = new ArrayList<>();
        in.readStringList(tags);
    }

    public static final Creator<CelebReactionSlice> CREATOR = new Creator<CelebReactionSlice>() {
        @Override
        public CelebReactionSlice createFromParcel(Parcel in) {
            return new CelebReactionSlice(in);
        }

        @Override
        public CelebReactionSlice[] newArray(int size) {
            return new CelebReactionSlice[size];
        }
    };

    /**
     * The key is the post key this slice was made with (kept as position).
     */
    @Override
    public int getKey() {
        return position;
    }

    @Override
    public FeedViewType getViewType() {
        return FeedViewType.CELEB_REACTION;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Author getAuthor() {
        return author;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(author, flags);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);

        dest.writeStringList(tags);
    }
}
