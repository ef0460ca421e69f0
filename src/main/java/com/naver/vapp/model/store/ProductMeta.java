package com.naver.vapp.model.store;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

/**
 * Store product metadata that is filled from JSON and passed between Android components as a
 * Parcel. The ten numbered key/value and title/content slots are flat fields, which getDetailList
 * and getContentList expose as lists.
 */
public class ProductMeta implements Parcelable {

	public static final Parcelable.Creator<ProductMeta> CREATOR = new Parcelable.Creator<ProductMeta>() {
		@Override
		public ProductMeta createFromParcel(Parcel source) {
			return new ProductMeta(source);
		}

		@Override
		public ProductMeta[] newArray(int size) {
			return new ProductMeta[size];
		}
	};

	public String channelNames; // 채널명

	// 사용자 프로필 curation meta 정보.
	public String type;
	public String bgcolor;    // 사용자 프로필 image 덮개 색
	public String bgimageLarge; // 사용자 프로필 image l사이즈
	public String bgimageSmall; // 사용자 프로필 image s사이즈
	public String eventTitle; // 사용자 프로필 event 문구
	public String eventUrl; // 사용자 프로필 event link
	public String ad; // 광고 여부

	public String onAirStartAt; // 방송 시작 시간
	public String playTime; // play time
	public String discountRate; // 할인율

	// 부가 정보
	public String key1; public String value1; public String title1; public String content1;
	public String key2; public String value2; public String title2; public String content2;
	public String key3; public String value3; public String title3; public String content3;
	public String key4; public String value4; public String title4; public String content4;
	public String key5; public String value5; public String title5; public String content5;
	public String key6; public String value6; public String title6; public String content6;
	public String key7; public String value7; public String title7; public String content7;
	public String key8; public String value8; public String title8; public String content8;
	public String key9; public String value9; public String title9; public String content9;
	public String key10; public String value10; public String title10; public String content10;

	// 공개 이벤트
	public String publicEventTitle;
	public String publicEventUrl;
	public String publicEventSubtitle;
	// 프리뷰 활성화 여부
	public boolean previewYn;
	// 시청 가능여부 플래그
	public String vodSecureStatus;
	public String ppUseStatus;
	public String startDate;
	public String endDate;
	// 다운로드 가능여부 플래그
	public Boolean downloadable = true;
	// 인코딩 상태
	public String encodingStatus;
	public boolean rentalYn;
	// 공개 이벤트 오픈 일시
	public String publicOpenAt;

	public ProductMeta() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Any field added, removed or
	 * moved must change both methods together, or every later field reads the wrong value. The
	 * numbered slots go by kind: all ten keys, then all values, then titles, then contents.
	 */
	public ProductMeta(Parcel source) {
		onAirStartAt = source.readString();
		playTime = source.readString();
		type = source.readString();
		bgcolor = source.readString();
		discountRate = source.readString();
		bgimageLarge = source.readString();
		bgimageSmall = source.readString();
		ad = source.readString();
		eventTitle = source.readString();
		eventUrl = source.readString();
		key1 = source.readString();
		key2 = source.readString();
		key3 = source.readString();
		key4 = source.readString();
		key5 = source.readString();
		key6 = source.readString();
		key7 = source.readString();
		key8 = source.readString();
		key9 = source.readString();
		key10 = source.readString();
		value1 = source.readString();
		value2 = source.readString();
		value3 = source.readString();
		value4 = source.readString();
		value5 = source.readString();
		value6 = source.readString();
		value7 = source.readString();
		value8 = source.readString();
		value9 = source.readString();
		value10 = source.readString();
		title1 = source.readString();
		title2 = source.readString();
		title3 = source.readString();
		title4 = source.readString();
		title5 = source.readString();
		title6 = source.readString();
		title7 = source.readString();
		title8 = source.readString();
		title9 = source.readString();
		title10 = source.readString();
		content1 = source.readString();
		content2 = source.readString();
		content3 = source.readString();
		content4 = source.readString();
		content5 = source.readString();
		content6 = source.readString();
		content7 = source.readString();
		content8 = source.readString();
		content9 = source.readString();
		content10 = source.readString();
		publicEventTitle = source.readString();
		publicEventUrl = source.readString();
		publicEventSubtitle = source.readString();
		// Booleans travel as one byte: nonzero reads as true, matching the 1 or 0 written.
		previewYn = (source.readByte() != 0);
		vodSecureStatus = source.readString();
		ppUseStatus = source.readString();
		startDate = source.readString();
		channelNames = source.readString();
		encodingStatus = source.readString();
		rentalYn = (source.readByte() != 0);
		publicOpenAt = source.readString();
		// downloadable is neither written nor read here, so an instance built from a Parcel always
		// keeps its initial value of true.
		endDate = source.readString();
	}

	/**
	 * JsonIgnore keeps Jackson from treating these list getters as JSON properties.
	 */
	@JsonIgnore
	public List<MetaDetail> getContentList() {
		List<MetaDetail> contentList = new ArrayList<MetaDetail>();

		// A slot is kept only when both its title and content are non-null and non-empty. Entries
		// follow slot order and gaps close up: with slots 1 and 3 filled and 2 empty, the list
		// holds two entries, slot 1 then slot 3. Never returns null; with no slot filled the list
		// is empty.
		if (!TextUtils.isEmpty(title1) && !TextUtils.isEmpty(content1)) {
			contentList.add(new MetaDetail(title1, content1));
		}
		if (!TextUtils.isEmpty(title2) && !TextUtils.isEmpty(content2)) {
			contentList.add(new MetaDetail(title2, content2));
		}
		if (!TextUtils.isEmpty(title3) && !TextUtils.isEmpty(content3)) {
			contentList.add(new MetaDetail(title3, content3));
		}
		if (!TextUtils.isEmpty(title4) && !TextUtils.isEmpty(content4)) {
			contentList.add(new MetaDetail(title4, content4));
		}
		if (!TextUtils.isEmpty(title5) && !TextUtils.isEmpty(content5)) {
			contentList.add(new MetaDetail(title5, content5));
		}
		if (!TextUtils.isEmpty(title6) && !TextUtils.isEmpty(content6)) {
			contentList.add(new MetaDetail(title6, content6));
		}
		if (!TextUtils.isEmpty(title7) && !TextUtils.isEmpty(content7)) {
			contentList.add(new MetaDetail(title7, content7));
		}
		if (!TextUtils.isEmpty(title8) && !TextUtils.isEmpty(content8)) {
			contentList.add(new MetaDetail(title8, content8));
		}
		if (!TextUtils.isEmpty(title9) && !TextUtils.isEmpty(content9)) {
			contentList.add(new MetaDetail(title9, content9));
		}
		if (!TextUtils.isEmpty(title10) && !TextUtils.isEmpty(content10)) {
			contentList.add(new MetaDetail(title10, content10));
		}

		return contentList;
	}

	@JsonIgnore
	public List<MetaDetail> getDetailList() {
		List<MetaDetail> dtailList = new ArrayList<MetaDetail>();

		// Same rule as getContentList, pairing keyN with valueN.
		if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
			dtailList.add(new MetaDetail(key1, value1));
		}
		if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
			dtailList.add(new MetaDetail(key2, value2));
		}
		if (!TextUtils.isEmpty(key3) && !TextUtils.isEmpty(value3)) {
			dtailList.add(new MetaDetail(key3, value3));
		}
		if (!TextUtils.isEmpty(key4) && !TextUtils.isEmpty(value4)) {
			dtailList.add(new MetaDetail(key4, value4));
		}
		if (!TextUtils.isEmpty(key5) && !TextUtils.isEmpty(value5)) {
			dtailList.add(new MetaDetail(key5, value5));
		}
		if (!TextUtils.isEmpty(key6) && !TextUtils.isEmpty(value6)) {
			dtailList.add(new MetaDetail(key6, value6));
		}
		if (!TextUtils.isEmpty(key7) && !TextUtils.isEmpty(value7)) {
			dtailList.add(new MetaDetail(key7, value7));
		}
		if (!TextUtils.isEmpty(key8) && !TextUtils.isEmpty(value8)) {
			dtailList.add(new MetaDetail(key8, value8));
		}
		if (!TextUtils.isEmpty(key9) && !TextUtils.isEmpty(value9)) {
			dtailList.add(new MetaDetail(key9, value9));
		}
		if (!TextUtils.isEmpty(key10) && !TextUtils.isEmpty(value10)) {
			dtailList.add(new MetaDetail(key10, value10));
		}

		return dtailList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must mirror the Parcel constructor field for field, including the two
		// boolean bytes.
		dest.writeString(onAirStartAt);
		dest.writeString(playTime);
		dest.writeString(type);
		dest.writeString(bgcolor);
		dest.writeString(discountRate);
		dest.writeString(bgimageLarge);
		dest.writeString(bgimageSmall);
		dest.writeString(ad);
		dest.writeString(eventTitle);
		dest.writeString(eventUrl);
		dest.writeString(key1);
		dest.writeString(key2);
		dest.writeString(key3);
		dest.writeString(key4);
		dest.writeString(key5);
		dest.writeString(key6);
		dest.writeString(key7);
		dest.writeString(key8);
		dest.writeString(key9);
		dest.writeString(key10);
		dest.writeString(value1);
		dest.writeString(value2);
		dest.writeString(value3);
		dest.writeString(value4);
		dest.writeString(value5);
		dest.writeString(value6);
		dest.writeString(value7);
		dest.writeString(value8);
		dest.writeString(value9);
		dest.writeString(value10);
		dest.writeString(title1);
		dest.writeString(title2);
		dest.writeString(title3);
		dest.writeString(title4);
		dest.writeString(title5);
		dest.writeString(title6);
		dest.writeString(title7);
		dest.writeString(title8);
		dest.writeString(title9);
		dest.writeString(title10);
		dest.writeString(content1);
		dest.writeString(content2);
		dest.writeString(content3);
		dest.writeString(content4);
		dest.writeString(content5);
		dest.writeString(content6);
		dest.writeString(content7);
		dest.writeString(content8);
		dest.writeString(content9);
		dest.writeString(content10);
		dest.writeString(publicEventTitle);
		dest.writeString(publicEventUrl);
		dest.writeString(publicEventSubtitle);
		dest.writeByte((byte) (previewYn ? 1 : 0));
		dest.writeString(vodSecureStatus);
		dest.writeString(ppUseStatus);
		dest.writeString(startDate);
		dest.writeString(channelNames);
		dest.writeString(encodingStatus);
		dest.writeByte((byte) (rentalYn ? 1 : 0));
		dest.writeString(publicOpenAt);
		dest.writeString(endDate);
	}

	/**
	 * VOD 시청 가능 상태
	 */
	public enum VodSecureStatus {
		READY, REQUEST, COMPLETE
	}
}
