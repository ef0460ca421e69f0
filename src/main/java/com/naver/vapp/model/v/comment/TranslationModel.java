package com.naver.vapp.model.v.comment;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Translation result: the translated text and its target language. Each stays null unless the JSON
 * gives a string.
 */
public class TranslationModel extends JsonModel {
	private static final String JSON_RESULT_DATA = "resultData";
	private static final String JSON_TARGET_LANGUAGE = "targetLanguage";

	public String resultData;
	public String targetLanguage;

	public TranslationModel() {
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
			if (JSON_RESULT_DATA.equals(fieldName)) {
				// A null or non-string value is skipped, leaving the field unchanged.
				if (valueToken == JsonToken.VALUE_STRING) {
					resultData = jp.getText();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_TARGET_LANGUAGE.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_STRING) {
					targetLanguage = jp.getText();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else {
				ignoreUnknownField(jp, valueToken);
			}
		}
	}

	public TranslationModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
