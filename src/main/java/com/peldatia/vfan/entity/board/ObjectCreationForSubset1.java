package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Aggregate of creator and emotion counts, mapped under the same snake_case keys for both Jackson
 * and Gson.
 */
public class ObjectCreationForSubset1 implements Parcelable {

    @JsonProperty("latest_creator")
    @SerializedName("latest_creator")
    private Author latestCreator;

    @JsonProperty("creator_count")
    @SerializedName("creator_count")
    private Integer creatorCount;

    @JsonProperty("subset1_emotion_count")
    @SerializedName("subset1_emotion_count")
    private Integer subset1EmotionCount;

    /**
     * Starts as an empty list so the Parcel constructor can fill it in place.
     */
    @JsonProperty("object_type")
    @SerializedName("object_type")
    private List<String> objectType = new ArrayList<String>();

    public ObjectCreationForSubset1() {
    }


    public ObjectCreationForSubset1(Author latestCreator, Integer creatorCount, Integer subset1EmotionCount, List<String> objectType) {
        this.latestCreator = latestCreator;
        this.creatorCount = creatorCount;
        this.subset1EmotionCount = subset1EmotionCount;
        this.objectType = objectType;
    }

    public Integer getCreatorCount() {
        return creatorCount;
    }

    public Author getLatestCreator() {
        return latestCreator;
    }

    public List<String> getObjectType() {
        return objectType;
    }

    public Integer getSubset1EmotionCount() {
        return subset1EmotionCount;
    }

    public void setCreatorCount(Integer creatorCount) {
        this.creatorCount = creatorCount;
    }

    public void setLatestCreator(Author latestCreator) {
        this.latestCreator = latestCreator;
    }

    public void setObjectType(List<String> objectType) {
        this.objectType = objectType;
    }

    public void setSubset1EmotionCount(Integer subset1EmotionCount) {
        this.subset1EmotionCount = subset1EmotionCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getLatestCreator(), flags);
        // writeValue keeps a null creatorCount or subset1EmotionCount as null.
        dest.writeValue(this.getCreatorCount());
        dest.writeValue(this.getSubset1EmotionCount());
        dest.writeStringList(this.getObjectType());
    }

    protected ObjectCreationForSubset1(Parcel in) {
        this.latestCreator = in.readParcelable(Author.class.getClassLoader());
        this.creatorCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subset1EmotionCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Fills the list from the field initializer; if the list is ever replaced, the same call
        // fills that list instead.
        in.readStringList(this.objectType);
    }

    public static final Parcelable.Creator<ObjectCreationForSubset1> CREATOR = new Parcelable.Creator<ObjectCreationForSubset1>() {
        @Override
        public ObjectCreationForSubset1 createFromParcel(Parcel source) {
            return new ObjectCreationForSubset1(source);
        }

        @Override
        public ObjectCreationForSubset1[] newArray(int size) {
            return new ObjectCreationForSubset1[size];
        }
    };
}
