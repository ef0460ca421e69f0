package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * One adaptive bitrate step; fields absent or not integer in the JSON keep the defaults below.
 */
public class ConnInfoOptionalPublishQualityPolicyABPStepModel extends JsonModel {

	/**
	 * Bits per second: 1500*1000 = 1,500,000 video, 128*1000 = 128,000 audio.
	 */
	public int videoBitrate = 1500*1000;
	public int audioBitrate = 128*1000;
	public int videoFPS = 30;


	public ConnInfoOptionalPublishQualityPolicyABPStepModel(JsonParser _jsonParser) throws IOException {
		loadJson(_jsonParser);
	}

	@Override
	public void loadJson(JsonParser parser) throws IOException {
		if (parser == null) return;

		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String name = parser.getCurrentName();
			if (TextUtils.isEmpty(name)) continue;

			JsonToken token = parser.nextToken();

			if ("videoBitrate".equals(name)) {
				// A value of another type falls through to ignoreUnknownField so the parser still
				// skips it.
				if(token == JsonToken.VALUE_NUMBER_INT) {
					videoBitrate = parser.getIntValue();
					continue;
				}
			} else if ("audioBitrate".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					audioBitrate = parser.getIntValue();
					continue;
				}
			} else if ("videoFPS".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					videoFPS = parser.getIntValue();
					continue;
				}
			}

			ignoreUnknownField(parser, token);
		}
	}

	@Override
	public String toString() {
		return "";
	}
}
