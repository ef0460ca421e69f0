package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Wrapper that holds the per-platform network policy. Only the "and" key is read.
 */
public class ConnInfoOptionalNetworkStatePolicyModel extends JsonModel {
	public ConnInfoOptionalNetworkStatePolicyAndroidModel android;

	public ConnInfoOptionalNetworkStatePolicyModel() {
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

				// Only an object value is parsed. Any other type under "and" is skipped, and
				// android stays null.
				if ("and".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
					this.android = new ConnInfoOptionalNetworkStatePolicyAndroidModel(jp);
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

	public ConnInfoOptionalNetworkStatePolicyModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
