package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * VOD proxy settings. The enabled flag comes from the "and" key, and the prefetch values must be
 * integers.
 */
public class ConnInfoOptionalProxyVodModel extends JsonModel {
	public Boolean enabled;
	public Integer prefetchDuration;
	public Integer prefetchStartTime;

	public ConnInfoOptionalProxyVodModel() {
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

				// The enabled flag takes only JSON true or false. Any other type leaves it null.
				if ("and".equals(fieldName) && (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE)) {
					this.enabled = jp.getBooleanValue();
				} else if ("prefetch_duration".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.prefetchDuration = jp.getIntValue();
				} else if ("prefetch_start_time".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.prefetchStartTime = jp.getIntValue();
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ and: " + enabled +
				", prefetch_duration: " + prefetchDuration +
				", prefetch_start_time: " + prefetchStartTime +
				" }";
	}

	public ConnInfoOptionalProxyVodModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
