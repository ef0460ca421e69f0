package com.naver.vapp.model.conninfo;

import com.fasterxml.jackson.core.JsonParser;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * The "caption" block of the optional settings. None of its values is read by the app, so loading
 * steps over the object.
 */
public class ConnInfoOptionalSettingsCaptionModel extends JsonModel {

	public ConnInfoOptionalSettingsCaptionModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}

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
