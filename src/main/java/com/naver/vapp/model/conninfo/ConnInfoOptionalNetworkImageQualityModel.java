package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Top-level image quality block. Only the "and" key is read; all other keys are skipped.
 */
public class ConnInfoOptionalNetworkImageQualityModel extends JsonModel {
	/**
	 * Null until an "and" object is parsed, so callers must fall back to the Android model
	 * defaults themselves.
	 */
	public ConnInfoOptionalNetworkImageQualityAndroidModel androidImageQuality;

	public ConnInfoOptionalNetworkImageQualityModel() {

	}

	public ConnInfoOptionalNetworkImageQualityModel(JsonParser jp) throws IOException {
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

			// A non-object value under "and" is skipped and the field stays null.
			if ("and".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					androidImageQuality = new ConnInfoOptionalNetworkImageQualityAndroidModel(jp);
					continue;
				}
			}

			ignoreUnknownField(jp, jToken);
		}
	}

	@Override
	public String toString() {
		return "{ and: " + androidImageQuality +
				" }";
	}
}
