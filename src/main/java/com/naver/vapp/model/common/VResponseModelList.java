package com.naver.vapp.model.common;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.utils.LogManager;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Same as JsonModelList, except each element is filled by parseObjectResult.
 */
public class VResponseModelList<ModelType extends VResponseModel> extends ArrayList<ModelType> {
	private static final String TAG = "MODEL_VResponseModelList";

	private static final long serialVersionUID = 1L;

	public VResponseModelList() {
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
	 * A null parser gives an empty list. Only START_OBJECT tokens create items, and a class
	 * without an accessible no-arg constructor is logged and that element skipped.
	 */
	public VResponseModelList(JsonParser jp, Class<ModelType> clazz) throws IOException {
		super();
		if (jp == null) {
			return;
		}
		JsonToken token;
		// parseObjectResult must leave the parser after its object's END_OBJECT, or an inner
		// END_ARRAY ends this loop.
		while ((token = jp.nextToken()) != JsonToken.END_ARRAY) {
			if (token != JsonToken.START_OBJECT) {
				continue;
			}

			try {
				ModelType item = clazz.newInstance();
				item.parseObjectResult(jp);
				add(item);
			} catch (InstantiationException e) {
				LogManager.error(TAG, "VResponseModelList - InstantiationException", e);
			} catch (IllegalAccessException e) {
				LogManager.error(TAG, "VResponseModelList - IllegalAccessException", e);
			}
		}
	}
}
