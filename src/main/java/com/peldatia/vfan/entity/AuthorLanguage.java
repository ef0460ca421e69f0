package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcel order is languageCode then languageLabel; writeToParcel and the Parcel constructor must
 * keep that order in step.
 */
public class AuthorLanguage implements Parcelable {
    @SerializedName("languageCode")
    public String languageCode;

    @SerializedName("languageLabel")
    public String languageLabel;

    /**
     * Empty constructor used when Gson fills the fields from JSON keys.
     */
    public AuthorLanguage() {}

    @Override
    public String toString() {
        return "AuthorLanguage{" +
                "languageCode='" + languageCode + '\'' +
                ", languageLabel='" + languageLabel + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(languageCode);
        dest.writeString(languageLabel);
    }

    protected AuthorLanguage(Parcel in) {
        this.languageCode = in.readString();
        this.languageLabel = in.readString();
    }

    public static final Creator<AuthorLanguage> CREATOR = new Creator<AuthorLanguage>() {
        @Override
        public AuthorLanguage createFromParcel(Parcel source) {
            return new AuthorLanguage(source);
        }

        @Override
        public AuthorLanguage[] newArray(int size) {
            return new AuthorLanguage[size];
        }
    };
}
