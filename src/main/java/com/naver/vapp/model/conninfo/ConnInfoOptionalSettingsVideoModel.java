package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Video settings use boxed types so null means the server did not send the value, distinct from
 * false or 0.
 */
public class ConnInfoOptionalSettingsVideoModel extends JsonModel {

	public Boolean autoPlay;
	public Boolean use3gData;
	public Integer defaultQualityBitrate;
	public Integer defaultQualityResolution;

	public ConnInfoOptionalSettingsVideoModel() {}

	public ConnInfoOptionalSettingsVideoModel(JsonParser _jsonParser) throws IOException {
		loadJson(_jsonParser);
	}

	@Override
	public void loadJson(JsonParser parser) throws IOException {
		if (parser == null) return;

		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String name = parser.getCurrentName();
			if (TextUtils.isEmpty(name)) continue;

			JsonToken token = parser.nextToken();
			if("auto_play".equals(name)) {
				// Booleans arrive as separate VALUE_TRUE and VALUE_FALSE tokens, so both must be
				// accepted.
				if(token == JsonToken.VALUE_FALSE || token == JsonToken.VALUE_TRUE) {
					this.autoPlay = parser.getBooleanValue();
					continue;
				}
			} else if ("3g_data".equals(name)) {
				if(token == JsonToken.VALUE_FALSE || token == JsonToken.VALUE_TRUE) {
					this.use3gData = parser.getBooleanValue();
					continue;
				}
			} else if ("default_quality_bitrate".equals(name)) {
				if (token == JsonToken.VALUE_NUMBER_INT) {
					this.defaultQualityBitrate = parser.getIntValue();
					continue;
				}
			} else if ("default_quality_resolution".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.defaultQualityResolution = parser.getIntValue();
					continue;
				}
			}

			ignoreUnknownField(parser, token);
		}
	}

	@Override
	public String toString() {
		// Uses the JSON key names so the output mirrors the server format.
		return "{ auto_play: " + this.autoPlay
				+ ", 3g_data: " + this.use3gData
				+ ", default_quality_bitrate: " + this.defaultQualityBitrate
				+ ", default_quality_resolution: " + this.defaultQualityResolution
				+ " }";
	}
}
