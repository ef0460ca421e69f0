package com.naver.vapp.model.vfan.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.Author;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel read and write orders must stay in step when fields are added.
 */
public class ObjectCreationForSubset1 implements Parcelable {

	public static final Creator<ObjectCreationForSubset1> CREATOR = new Creator<ObjectCreationForSubset1>() {
		@Override
		public ObjectCreationForSubset1 createFromParcel(Parcel in) {
			return new ObjectCreationForSubset1(in);
		}

		@Override
		public ObjectCreationForSubset1[] newArray(int size) {
			return new ObjectCreationForSubset1[size];
		}
	};

	/**
	 * 콘텐츠를 제작한 최신유저 정보
	 */
	@Json(name = "latest_creator")
	private Author latestCreator;

	/**
	 * 콘텐츠를 제작한 유저 수
	 */
	@Json(name = "creator_count")
	private Integer creatorCount;

	/**
	 * 감정 표현 수
	 */
	@Json(name = "subset1_emotion_count")
	private Integer subset1EmotionCount;

	/**
	 * 콘텐츠를 제작한 미디어 타입
	 */
	@Json(name = "object_type")
	private List<String> objectType = new ArrayList<>();

	/**
	 * Stores the caller's list as given, so a null objectType here makes later parceling write a
	 * null list.
	 */
	public ObjectCreationForSubset1(Author latestCreator, Integer creatorCount, Integer subset1EmotionCount, List<String> objectType) {
		this.latestCreator = latestCreator;
		this.creatorCount = creatorCount;
		this.subset1EmotionCount = subset1EmotionCount;
		this.objectType = objectType;
	}

	public ObjectCreationForSubset1() {
		/* no-op */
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
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(getLatestCreator(), flags);
		// writeValue keeps a null creatorCount or emotion count as null.
		dest.writeValue(getCreatorCount());
		dest.writeValue(getSubset1EmotionCount());
		// The read side must follow this exact order: author, creator count, emotion count, object
		// types.
		dest.writeStringList(getObjectType());
	}

	public ObjectCreationForSubset1(Parcel in) {
		latestCreator = in.readParcelable(Author.class.getClassLoader());
		creatorCount = (Integer) in.readValue(Integer.class.getClassLoader());
		subset1EmotionCount = (Integer) in.readValue(Integer.class.getClassLoader());
		// Fills the field's preset empty list in place; this relies on the field initializer
		// having already run.
		in.readStringList(objectType);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
