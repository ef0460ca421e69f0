package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Translation of a post: Gson fills translatedBody from the JSON key "body"; the other fields use
 * their own names.
 */
public class PostTranslateInfo implements Parcelable{
    private String originalLangugageCode;
    private String translatedLanguageCode;
    private String originalBody;

    @SerializedName("body")
    private String translatedBody;

    public PostTranslateInfo() {
    }

    public String getOriginalBody() {
        return originalBody;
    }

    public String getOriginalLangugageCode() {
        return originalLangugageCode;
    }

    public String getTranslatedBody() {
        return translatedBody;
    }

    public String getTranslatedLanguageCode() {
        return translatedLanguageCode;
    }

    protected void setOriginalBody(String originalBody) {
        this.originalBody = originalBody;
    }

    protected void setOriginalLangugageCode(String originalLangugageCode) {
        this.originalLangugageCode = originalLangugageCode;
    }

    protected void setTranslatedBody(String translatedBody) {
        this.translatedBody = translatedBody;
    }

    protected void setTranslatedLanguageCode(String translatedLanguageCode) {
        this.translatedLanguageCode = translatedLanguageCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originalLangugageCode);
        dest.writeString(this.translatedLanguageCode);
        dest.writeString(this.originalBody);
        dest.writeString(this.translatedBody);
    }

    protected PostTranslateInfo(Parcel in) {
        this.originalLangugageCode = in.readString();
        this.translatedLanguageCode = in.readString();
        this.originalBody = in.readString();
        this.translatedBody = in.readString();
    }

    public static final Parcelable.Creator<PostTranslateInfo> CREATOR = new Parcelable.Creator<PostTranslateInfo>() {
        @Override
        public PostTranslateInfo createFromParcel(Parcel source) {
            return new PostTranslateInfo(source);
        }

        @Override
        public PostTranslateInfo[] newArray(int size) {
            return new PostTranslateInfo[size];
        }
    };
}
