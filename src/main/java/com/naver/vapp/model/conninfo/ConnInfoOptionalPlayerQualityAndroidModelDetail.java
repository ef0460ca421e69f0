package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Automatic quality settings split by 3G and Wi-Fi. Any key that is missing or not an integer
 * stays null.
 */
public class ConnInfoOptionalPlayerQualityAndroidModelDetail extends JsonModel {
	public Integer auto3gHigh;
	public Integer auto3gLow;
	public Integer autoWifiHigh;
	public Integer autoWifiLow;
	public Integer autoPlay;

	public ConnInfoOptionalPlayerQualityAndroidModelDetail() {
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

				// Pairs of high and low values are stored independently, with no check that high
				// is at least low.
				if ("auto_3g_high".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.auto3gHigh = jp.getIntValue();
				} else if ("auto_3g_low".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.auto3gLow = jp.getIntValue();
				} else if ("auto_wifi_high".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.autoWifiHigh = jp.getIntValue();
				} else if ("auto_wifi_low".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.autoWifiLow = jp.getIntValue();
				} else if ("auto_play".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.autoPlay = jp.getIntValue();
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ auto_3g_high: " + auto3gHigh +
				", auto_3g_low: " + auto3gLow +
				", auto_wifi_high: " + autoWifiHigh +
				", auto_wifi_low: " + autoWifiLow +
				", auto_play: " + autoPlay +
				" }";
	}

	public ConnInfoOptionalPlayerQualityAndroidModelDetail(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
