package com.naver.vapp.model.v.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(LiveStatusType.LiveStatusTypeSerializer.class)
public enum LiveStatusType {
	/** 라이브 진행 예약 처리중 */
	RESERVE(0),
	/** 라이브 준비 중 */
	PREPARE(1),
	/** 라이브 중 */
	ON_AIR(2),
	/** 라이브 종료중. 처리 중이라 곧 종료가 된다. */
	ENDING(3),
	/** 라이브 종료 */
	END(4),
	/** 라이브 레코딩 파일 전환 중 */
	CONVERTING(5),
	/** 라이브 레코딩 파일 전환 완료 - 최종 상태 */
	CONVERTED(6);

	/**
	 * Status values are ordered 0 to 6, and the predicates below compare these numbers, so the
	 * order matters.
	 */
	LiveStatusType(int value) {
		this.value = value;
	}

	@JsonCreator
	public static LiveStatusType safeParseString(String value) {
		try {
			// Matches the exact constant name; unknown text or null yields END.
			return LiveStatusType.valueOf(value);
		} catch (RuntimeException e) {
			return END;
		}
	}

	public int value;

	public boolean isWaiting() {
		// True for RESERVE and PREPARE (0 to 1).
		return value < ON_AIR.value;
	}

	public boolean isLivable() {
		// True only for RESERVE (value 0).
		return value < PREPARE.value;
	}

	/** 방송 종료 여부 */
	public boolean isEnded() {
		// True for END, CONVERTING and CONVERTED (4 to 6); ENDING counts as not ended.
		return value > ENDING.value;
	}

	public boolean isOnAir() {
		// True for ON_AIR and ENDING (2 to 3).
		return ON_AIR.value <= value && value <= ENDING.value;
	}

	public boolean isEnding() {
		// Unlike isEnded, this includes ENDING: values 3 to 6.
		return value >= ENDING.value;
	}

	public static class LiveStatusTypeSerializer implements JsonDeserializer<Enum<LiveStatusType>> {
		@Override
		public Enum<LiveStatusType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			for (LiveStatusType pickType : values()) {
				if (pickType.name().equalsIgnoreCase(json.getAsString())) {
					return pickType;
				}
			}
			return END;
		}
	}
}
