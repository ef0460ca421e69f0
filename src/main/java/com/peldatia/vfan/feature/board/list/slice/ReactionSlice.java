package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.detail.PostViewUsable;
import com.peldatia.vfan.feature.board.list.FeedViewType;

public class ReactionSlice implements FeedUsable, PostViewUsable {
    private int key;
    private int emotionCount;
    private int commentCount;
    private boolean hasEmotion;
    private boolean unrestricted;
    private int subset1EmotionCount;
    private String postId;
    /**
     * Observable copies of the counts for data binding; the setters keep them in step with the
     * plain fields.
     */
    public ObservableInt liveEmotionCount = new ObservableInt();
    public ObservableInt liveCommentCount = new ObservableInt();
    public ObservableBoolean liveHasEmotion = new ObservableBoolean();

    /**
     * Counts go into both the plain fields and the observables. liveHasEmotion is set only by the
     * constructors and setHasEmotion. If getObjectCreationForSubset1() is null,
     * subset1EmotionCount keeps its previous value.
     */
    public void updateFrom(Post post) {
        this.emotionCount = post.getEmotionCount();
        this.commentCount = post.getCommentCount();
        this.liveEmotionCount.set(post.getEmotionCount());
        this.liveCommentCount.set(post.getCommentCount());
        this.hasEmotion = post.hasEmotion();
        unrestricted = !post.isRestricted();
        if(post.getObjectCreationForSubset1() != null)
            subset1EmotionCount = post.getObjectCreationForSubset1().getSubset1EmotionCount();
        postId = post.getPostId();
    }


    /**
     * The key comes from the caller, and post must not be null; updateFrom fills everything else.
     */
    public ReactionSlice(int key, Post post) {
        this.key = key;
        unrestricted = !post.isRestricted();
        updateFrom(post);
        liveHasEmotion.set(hasEmotion);
    }

    @Override
    public FeedViewType getViewType() {
        return FeedViewType.REACTION;
    }

    @Override
    public int getKey() {
        return key;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.REACTION;
    }

    @Override
    public boolean isLongClickableInPostView() {
        return true;
    }

    public int getEmotionCount() {
        return emotionCount;
    }

    /**
     * Negative counts are clamped, so -1 is stored as 0. setCommentCount does not clamp.
     */
    public void setEmotionCount(int count) {
        emotionCount = Math.max(0, count);
        liveEmotionCount.set(emotionCount);
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getPostId() {
        return postId;
    }

    public boolean hasEmotionState() {
        return hasEmotion;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        this.liveCommentCount.set(commentCount);
    }

    public void setHasEmotion(boolean hasEmotion) {
        this.hasEmotion = hasEmotion;
        this.liveHasEmotion.set(hasEmotion);
    }

    public boolean isUnrestricted() {
        return unrestricted;
    }

    public int getSubset1EmotionCount2() {
        return subset1EmotionCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields must be written in exactly the order the Parcel constructor reads them; each boolean
     * is one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.key);
        dest.writeInt(this.emotionCount);
        dest.writeInt(this.commentCount);
        dest.writeByte(this.hasEmotion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.unrestricted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.subset1EmotionCount);
        dest.writeString(this.postId);
    }

    /**
     * Reads in write order and pushes the restored counts into the observables.
     */
    protected ReactionSlice(Parcel in) {
        this.key = in.readInt();
        this.emotionCount = in.readInt();
        liveEmotionCount.set(this.emotionCount);
        this.commentCount = in.readInt();
        liveCommentCount.set(this.commentCount);
        this.hasEmotion = in.readByte() != 0;
        liveHasEmotion.set(this.hasEmotion);
        this.unrestricted = in.readByte() != 0;
        this.subset1EmotionCount = in.readInt();
        this.postId = in.readString();
    }

    public static final Creator<ReactionSlice> CREATOR = new Creator<ReactionSlice>() {
        @Override
        public ReactionSlice createFromParcel(Parcel source) {
            return new ReactionSlice(source);
        }

        @Override
        public ReactionSlice[] newArray(int size) {
            return new ReactionSlice[size];
        }
    };
}
