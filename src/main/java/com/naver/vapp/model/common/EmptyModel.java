package com.naver.vapp.model.common;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * A JSON object whose content is not used: loading it only steps over the object.
 */
public class EmptyModel extends JsonModel {

	public EmptyModel() {
	}

	public EmptyModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}

	/**
	 * The parser sits on the object's START_OBJECT; it is left on the matching END_OBJECT.
	 */
	@Override
	public void loadJson(JsonParser jp) throws IOException {
		if (jp == null) {
			return;
		}
		jp.skipChildren();
	}

	@Override
	public String toString() {
		return "{ }";
	}
}
