package com.naver.vapp.model.common;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for models filled by walking a Jackson streaming parser.
 */
public abstract class JsonModel extends BaseModel {

	/**
	 * Fills the model from the parser, which sits on the START_OBJECT of this model; it returns
	 * after consuming the matching END_OBJECT.
	 */
	public abstract void loadJson(JsonParser jp) throws IOException;

	/**
	 * Skips the value the parser sits on: an object or an array is skipped with all its children,
	 * a scalar is already consumed.
	 */
	public static void ignoreUnknownField(JsonParser jp, JsonToken token) throws IOException {
		if (jp == null) {
			return;
		}
		if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) {
			jp.skipChildren();
		}
	}

	/**
	 * Reads the array the parser sits on (at its START_ARRAY) up to its END_ARRAY and returns its
	 * scalar values as text; nested objects and arrays are skipped.
	 */
	public static List<String> parseStringJsonArray(JsonParser jp) throws IOException {
		List<String> list = new ArrayList<>();
		if (jp == null) {
			return list;
		}
		JsonToken token;
		while ((token = jp.nextToken()) != JsonToken.END_ARRAY && token != null) {
			if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) {
				jp.skipChildren();
			} else if (token != JsonToken.VALUE_NULL) {
				list.add(jp.getText());
			}
		}
		return list;
	}
}
