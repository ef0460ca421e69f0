package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Quality options for Android. Only "live_casual_v2" is read, and any other key is skipped.
 */
public class ConnInfoOptionalPlayerQualityAndroidModel extends JsonModel {
	public ConnInfoOptionalPlayerQualityAndroidModelDetail liveCasualV2 = null;

	public ConnInfoOptionalPlayerQualityAndroidModel() {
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
				// A non-object value leaves liveCasualV2 null, which is the same as the key being
				// absent.
				if ("live_casual_v2".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
					this.liveCasualV2 = new ConnInfoOptionalPlayerQualityAndroidModelDetail(jp);
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ live_casual_v2: " + liveCasualV2 + " }";
	}

	public ConnInfoOptionalPlayerQualityAndroidModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
