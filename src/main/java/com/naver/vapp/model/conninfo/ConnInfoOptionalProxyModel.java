package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Proxy options for HLS and VOD. Each one stays null unless its key holds an object.
 */
public class ConnInfoOptionalProxyModel extends JsonModel {
	public ConnInfoOptionalProxyHlsModel hls;
	public ConnInfoOptionalProxyVodModel vod;

	public ConnInfoOptionalProxyModel() {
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

				if ("hls".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
					this.hls = new ConnInfoOptionalProxyHlsModel(jp);
				} else if ("vod".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
					this.vod = new ConnInfoOptionalProxyVodModel(jp);
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ hls: " + hls + ", vod: " + vod + " }";
	}

	public ConnInfoOptionalProxyModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
