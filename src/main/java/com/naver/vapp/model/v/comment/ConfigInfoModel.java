package com.naver.vapp.model.v.comment;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comment configuration: a default language, string settings, and key-to-list mappings.
 */
public class ConfigInfoModel extends JsonModel {
	private static final String JSON_DEFAULT = "default";
	private static final String JSON_SETTING = "setting";
	private static final String JSON_MAPPING = "mapping";

	public String defaultLang;
	public Map<String, String> setting;
	public Map<String, List<String>> mapping;

	public ConfigInfoModel() {
	}

	@Override
	public void loadJson(JsonParser jp) throws IOException {
		if (jp == null)
			return;

		while (jp.nextToken() != JsonToken.END_OBJECT) {

			String fieldName = jp.getCurrentName();
			if (TextUtils.isEmpty(fieldName))
				continue;

			JsonToken valueToken = jp.nextToken();
			if (JSON_DEFAULT.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_STRING) {
					defaultLang = jp.getText();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_SETTING.equals(fieldName)) {
				if (valueToken == JsonToken.START_OBJECT) {
					if (setting == null)
						setting = new HashMap<>();
					while (jp.nextToken() != JsonToken.END_OBJECT) {
						String key = jp.getCurrentName();
						String v = null;
						JsonToken vToken = jp.nextToken();
						// Only string values are kept; other values leave v null, and that pair is
						// dropped.
						if (vToken == JsonToken.VALUE_STRING) {
							v = jp.getText();
						}
						// Pairs with an empty key or empty value are never stored.
						if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(v))
							setting.put(key, v);
					}
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_MAPPING.equals(fieldName)) {
				if (valueToken == JsonToken.START_OBJECT) {
					if (mapping == null)
						mapping = new HashMap<>();
					while (jp.nextToken() != JsonToken.END_OBJECT) {
						String key = jp.getCurrentName();

						List<String> values = new ArrayList<>();
						JsonToken vToken = jp.nextToken();
						// A value that is not an array gives an empty list, and that key is then
						// dropped.
						if (vToken == JsonToken.START_ARRAY) {
							// Elements are still consumed for an empty key, which keeps the parser
							// aligned with the next entry.
							while (jp.nextToken() != JsonToken.END_ARRAY) {
								if (!TextUtils.isEmpty(key))
									values.add(jp.getText());
							}
						}

						// Only non-empty keys with at least one value are stored.
						if (!TextUtils.isEmpty(key) && values.size() > 0)
							mapping.put(key, values);
					}
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else {
				ignoreUnknownField(jp, valueToken);
			}
		}
	}

	public ConfigInfoModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
