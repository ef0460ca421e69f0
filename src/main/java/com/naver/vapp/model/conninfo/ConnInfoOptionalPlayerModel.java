package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Groups the three player option blocks. Each block is null unless its key holds a JSON object.
 */
public class ConnInfoOptionalPlayerModel extends JsonModel {
	public ConnInfoOptionalPlayerCommonModel common;
	public ConnInfoOptionalPlayerCustomModel custom;
	public ConnInfoOptionalPlayerQualityModel quality;

	public ConnInfoOptionalPlayerModel() {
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

				// The nested constructor consumes through the child's END_OBJECT. After it
				// returns, this loop's nextToken reads the next sibling field.
				if ("common".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
					this.common = new ConnInfoOptionalPlayerCommonModel(jp);
				} else if ("custom".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
					this.custom = new ConnInfoOptionalPlayerCustomModel(jp);
				} else if ("quality".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
					this.quality = new ConnInfoOptionalPlayerQualityModel(jp);
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ common: " + common + ", custom: " + custom + ", quality: " + quality + " }";
	}

	public ConnInfoOptionalPlayerModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
