package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Wrapper for platform-specific quality options, keyed by "and".
 */
public class ConnInfoOptionalPlayerQualityModel extends JsonModel {
	public ConnInfoOptionalPlayerQualityAndroidModel android;

	public ConnInfoOptionalPlayerQualityModel() {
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
				// If "and" holds a non-object value, it is skipped and android stays null.
				if ("and".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
					this.android = new ConnInfoOptionalPlayerQualityAndroidModel(jp);
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ and: " + android + " }";
	}

	public ConnInfoOptionalPlayerQualityModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
