package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * One low/mid/high triple of quality strings. The values are used as given and are never checked.
 */
public class ConnInfoOptionalNetworkImageQualityThumbnailModel extends JsonModel {
	public String lowQuality;
	public String midQuality;
	public String highQuality;

	/**
	 * Sets the defaults that hold until JSON replaces them one key at a time.
	 */
	public ConnInfoOptionalNetworkImageQualityThumbnailModel(String defaultLowQuality, String defaultMidQuality, String defaultHighQuality) {
		lowQuality = defaultLowQuality;
		midQuality = defaultMidQuality;
		highQuality = defaultHighQuality;
	}

	/**
	 * With this constructor, keys missing from the JSON stay null, so a partial object yields null
	 * fields rather than the owner's defaults.
	 */
	public ConnInfoOptionalNetworkImageQualityThumbnailModel(JsonParser jp) throws IOException {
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

			if ("low".equals(fieldname)) {
				// Only string values are accepted. A number or null is skipped and the field keeps
				// its earlier value.
				if (jToken == JsonToken.VALUE_STRING) {
					lowQuality = jp.getText();
					continue;
				}
			} else if ("mid".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_STRING) {
					midQuality = jp.getText();
					continue;
				}
			} else if ("high".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_STRING) {
					highQuality = jp.getText();
					continue;
				}
			}

			ignoreUnknownField(jp, jToken);
		}
	}

	@Override
	public String toString() {
		return "{ low: " + lowQuality +
				", mid: " + midQuality +
				", high: " + highQuality +
				" }";
	}
}
