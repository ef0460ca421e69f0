package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Buffering durations for live playback. Both fields are null unless the server sends an integer
 * for them.
 */
public class ConnInfoOptionalPlayerCustomModel extends JsonModel {
	public Integer liveInitBufferingDuration;
	public Integer liveReBufferingDuration;

	public ConnInfoOptionalPlayerCustomModel() {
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

				// Values of other types are skipped, so callers must handle null.
				if ("live_init_buffering_duration".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.liveInitBufferingDuration = jp.getIntValue();
				} else if ("live_re_buffering_duration".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.liveReBufferingDuration = jp.getIntValue();
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ live_init_buffering_duration: " + liveInitBufferingDuration +
				", live_re_buffering_duration: " + liveReBufferingDuration +
				" }";
	}

	public ConnInfoOptionalPlayerCustomModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
