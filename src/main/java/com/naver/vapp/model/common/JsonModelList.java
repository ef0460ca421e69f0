package com.naver.vapp.model.common;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.utils.LogManager;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A list of JSON models filled by walking a streaming parser, one element per object in the
 * current array.
 */
public class JsonModelList<ModelType extends JsonModel> extends ArrayList<ModelType> {
	private static final String TAG = "MODEL_JsonModelList";
	
	private static final long serialVersionUID = 1L;

	public JsonModelList() {
		super();
	}

	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder();
		for (ModelType item : this) {
			if (ret.length() > 0) {
				ret.append(", ");
			}
			ret.append(item);
		}
		return "[ " + ret.toString() + " ]";
	}
	/**
	 * The parser must be positioned inside an array. Non-object tokens are skipped, and each
	 * object is handed to a fresh instance created through the no-arg constructor. A null parser
	 * gives an empty list.
	 */
	public JsonModelList(JsonParser jp, Class<ModelType> clazz) throws IOException {
		super();
		if (jp == null) {
			return;
		}
		JsonToken token;
		// Stops at the first END_ARRAY reached here, so each item's loadJson must consume its own
		// object, nested arrays included, or the loop ends early.
		while ((token = jp.nextToken()) != JsonToken.END_ARRAY) {
			if (token != JsonToken.START_OBJECT) {
				continue;
			}

			try {
				// Reflection failures are logged and that element is dropped, so the list can be
				// shorter than the array.
				ModelType item = clazz.newInstance();
				item.loadJson(jp);
				add(item);
			} catch (InstantiationException e) {
				LogManager.error(TAG, "JsonModelList - InstantiationException", e);
			} catch (IllegalAccessException e) {
				LogManager.error(TAG, "JsonModelList - IllegalAccessException", e);
			}
		}
	}

}
