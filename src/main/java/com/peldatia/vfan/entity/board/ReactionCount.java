package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 게시물의 emotion 그리고 comment 갯수 정보를 담고 있는 클래스입니다.
 */
public class ReactionCount implements Parcelable {
    private int emotionCount;
    private int commentCount;

    public ReactionCount() {
    }

    public void decreaseCommentCount() {
        // Keeps the comment count from going below zero; a negative value is reset to zero instead
        // of being decremented further.
        if (commentCount > 0) {
            commentCount--;
        } else {
            commentCount = 0;
        }
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getEmotionCount() {
        return emotionCount;
    }

    public void increaseCommentCount() {
        commentCount++;
    }

    @SuppressWarnings("unused")
    public void setEmotionCount(int emotionCount) {
        this.emotionCount = emotionCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getEmotionCount());
        dest.writeInt(getCommentCount());
    }

    ReactionCount(Parcel in) {
        this.emotionCount = in.readInt();
        this.commentCount = in.readInt();
    }

    public static final Creator<ReactionCount> CREATOR = new Creator<ReactionCount>() {
        @Override
        public ReactionCount createFromParcel(Parcel source) {
            return new ReactionCount(source);
        }

        @Override
        public ReactionCount[] newArray(int size) {
            return new ReactionCount[size];
        }
    };
}
