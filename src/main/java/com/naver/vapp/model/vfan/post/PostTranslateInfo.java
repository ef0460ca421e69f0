package com.naver.vapp.model.vfan.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class PostTranslateInfo implements Parcelable {

	public static final Creator<PostTranslateInfo> CREATOR = new Creator<PostTranslateInfo>() {
		@Override
		public PostTranslateInfo createFromParcel(Parcel source) {
			return new PostTranslateInfo(source);
		}

		@Override
		public PostTranslateInfo[] newArray(int size) {
			return new PostTranslateInfo[size];
		}
	};

	/**
	 * 원본 언어 코드 (예: ko, en, ja )
	 */
	private String originalLangugageCode;

	/**
	 * 번역된 언어 코드 (예: ko, en, ja )
	 */
	private String translatedLanguageCode;

	/**
	 * 원본 텍스트
	 */
	private String originalBody;

	/**
	 * 번역된 텍스트
	 */
	@Json(name = "body")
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

	public void setOriginalBody(String originalBody) {
		this.originalBody = originalBody;
	}

	public void setOriginalLangugageCode(String originalLangugageCode) {
		this.originalLangugageCode = originalLangugageCode;
	}

	public void setTranslatedBody(String translatedBody) {
		this.translatedBody = translatedBody;
	}

	public void setTranslatedLanguageCode(String translatedLanguageCode) {
		this.translatedLanguageCode = translatedLanguageCode;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(originalLangugageCode);
		dest.writeString(translatedLanguageCode);
		dest.writeString(originalBody);
		dest.writeString(translatedBody);
	}

	/**
	 * Must read the four strings in the same order writeToParcel writes them, or the values shift
	 * into the wrong fields.
	 */
	public PostTranslateInfo(Parcel in) {
		originalLangugageCode = in.readString();
		translatedLanguageCode = in.readString();
		originalBody = in.readString();
		translatedBody = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
