package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Polling settings. The boxed types let null mean "not sent", as distinct from 0, so callers must
 * unbox with care.
 */
public class ConnInfoOptionalNetworkPollingModel extends JsonModel {
	public Integer liveStatus;
	public Integer paidLiveStatus;
	public Integer liveThumbnail;

	public Integer playlistStatus;
	public Integer vodComment;
	public Integer timeout;
	public Integer retry;
	public Float backoffMultiplier;
	public Integer maxCommentCount;
	public Integer restartScroll;

	public Integer vtalkPerEntry;
	public Integer vtalkInterval;

	public ConnInfoOptionalNetworkPollingModel() {

	}

	public ConnInfoOptionalNetworkPollingModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}

	@Override
	public void loadJson(JsonParser jp) throws IOException {
		if (jp == null) {
			return;
		}

		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldname = jp.getCurrentName();

			if (TextUtils.isEmpty(fieldname)) {
				continue;
			}

			JsonToken jToken = jp.nextToken();

			if ("live_status".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					liveStatus = jp.getIntValue();
					continue;
				}
			} else if ("paid_live_status".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					paidLiveStatus = jp.getIntValue();
					continue;
				}
			} else if ("live_thumbnail".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					liveThumbnail = jp.getIntValue();
					continue;
				}
			} else if ("playlist_status".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					playlistStatus = jp.getIntValue();
					continue;
				}
			} else if ("vod_comment".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					vodComment = jp.getIntValue();
					continue;
				}
			} else if ("timeout".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					timeout = jp.getIntValue();
					continue;
				}
			} else if ("retry".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					retry = jp.getIntValue();
					continue;
				}
			} else if ("backoffmul".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_FLOAT) {
					backoffMultiplier = jp.getFloatValue();
					continue;
				} else if (jToken == JsonToken.VALUE_NUMBER_INT) {
					// Uses getIntValue and then casts, which keeps whole-number JSON valid for a
					// float field.
					backoffMultiplier = (float) jp.getIntValue();
					continue;
				}
			} else if ("maxcommentcount".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					maxCommentCount = jp.getIntValue();
					continue;
				}
			} else if ("restartscroll".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					restartScroll = jp.getIntValue();
					continue;
				}
			} else if ("vtalk_per_entry".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					vtalkPerEntry = jp.getIntValue();
					continue;
				}
			} else if ("vtalk_interval".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					vtalkInterval = jp.getIntValue();
					continue;
				}
			}

			// Ints that come as strings or floats are skipped and the field stays null.
			ignoreUnknownField(jp, jToken);
		}
	}

	@Override
	public String toString() {
		// paid_live_status and restartscroll are not printed.
		return "{ live_status: " + liveStatus +
				", live_thumbnail: " + liveThumbnail +
				"{ playlist_status: " + playlistStatus +
				", vod_comment: " + vodComment +
				", timeout: " + timeout +
				", retry: " + retry +
				", backoffmul: " + backoffMultiplier +
				", maxcommentcount: " + maxCommentCount +
				", vtalk_per_entry: " + vtalkPerEntry +
				", vtalk_interval: " + vtalkInterval +
				" }";
	}
}
