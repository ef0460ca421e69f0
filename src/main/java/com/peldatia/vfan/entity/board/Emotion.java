package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;

public class Emotion implements Parcelable {

    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_POST = "post";

    /**
     * Shared placeholder with null origin and null origin id; it is mutable through its setters,
     * so any change made to it is seen by every user.
     */
    public static final Emotion TEMPORARY_EMOTION_FOR_APICALL = new Emotion(null, null);


    /**
     * Expected to hold TYPE_POST or TYPE_COMMENT; nothing here enforces that.
     */
    private String origin; // ("post" or "comment")
    private String originId;

    private String emotionId;
    private long createdAt;

    private Author author;

    public Emotion() {
    }

    public Emotion(String postOrComment, String postOrCommentId) {
        this.origin = postOrComment;
        this.originId = postOrCommentId;
    }

    public Author getAuthor() {
        return author;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getEmotionId() {
        return emotionId;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOriginId() {
        return originId;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmotionId(String emotionId) {
        this.emotionId = emotionId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.origin);
        dest.writeString(this.originId);
        dest.writeString(this.emotionId);
        dest.writeLong(this.createdAt);
        dest.writeParcelable(this.author, flags);
    }

    /**
     * Reads in the same order writeToParcel writes: origin, originId, emotionId, createdAt,
     * author.
     */
    Emotion(Parcel in) {
        this.origin = in.readString();
        this.originId = in.readString();
        this.emotionId = in.readString();
        this.createdAt = in.readLong();
        this.author = in.readParcelable(Author.class.getClassLoader());
    }

    public static final Creator<Emotion> CREATOR = new Creator<Emotion>() {
        @Override
        public Emotion createFromParcel(Parcel source) {
            return new Emotion(source);
        }

        @Override
        public Emotion[] newArray(int size) {
            return new Emotion[size];
        }
    };
}
