package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Timeout settings shared by ad, VOD and live playback. A field left null means the server did not
 * send that key as an integer.
 */
public class ConnInfoOptionalPlayerCommonModel extends JsonModel {
	public Integer adInitTimeout;
	public Integer adBufferingTimeout;
	public Integer vodInitTimeout;
	public Integer vodBufferingTimeout;
	public Integer liveInitTimeout;
	public Integer liveBufferingTimeout;
	public Integer autoQualityChangeTimeout;

	public ConnInfoOptionalPlayerCommonModel() {
	}

	@Override
	public void loadJson(final JsonParser jp) throws IOException {
		if (jp != null) {
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				final String fieldName = jp.getCurrentName();
				if (TextUtils.isEmpty(fieldName)) {
					continue;
				}
				JsonToken token = jp.nextToken();
				// Each key is matched only with an integer token. A duplicate key overwrites the
				// earlier value, so the last one wins.
				if ("ad_init_timeout".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.adInitTimeout = jp.getIntValue();
				} else if ("ad_buffering_timeout".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.adBufferingTimeout = jp.getIntValue();
				} else if ("vod_init_timeout".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.vodInitTimeout = jp.getIntValue();
				} else if ("vod_buffering_timeout".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.vodBufferingTimeout = jp.getIntValue();
				} else if ("live_init_timeout".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.liveInitTimeout = jp.getIntValue();
				} else if ("live_buffering_timeout".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.liveBufferingTimeout = jp.getIntValue();
				} else if ("auto_quality_change_timeout".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.autoQualityChangeTimeout = jp.getIntValue();
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ ad_init_timeout: " + adInitTimeout +
				", ad_buffering_timeout: " + adBufferingTimeout +
				", vod_init_timeout: " + vodInitTimeout +
				", vod_buffering_timeout: " + vodBufferingTimeout +
				", live_init_timeout: " + liveInitTimeout +
				", live_buffering_timeout: " + liveBufferingTimeout +
				", auto_quality_change_timeout: " + autoQualityChangeTimeout +
				" }";
	}

	public ConnInfoOptionalPlayerCommonModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
