package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * HLS proxy toggle. The flag is read from the key "and", not "enabled".
 */
public class ConnInfoOptionalProxyHlsModel extends JsonModel {
	public Boolean enabled;

	public ConnInfoOptionalProxyHlsModel() {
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

				// Only a JSON boolean under "and" sets the flag. A string such as "true" is
				// skipped and the flag stays null.
				if ("and".equals(fieldName) && (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE)) {
					this.enabled = jp.getBooleanValue();
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ and: " + enabled + " }";
	}

	public ConnInfoOptionalProxyHlsModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
