package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Holds the "ping" entry of the "gpop" object; ping stays null unless that entry is present as a
 * string.
 */
public class ConnInfoOptionalApiGpopModel extends JsonModel {
	public String ping = null;

	public ConnInfoOptionalApiGpopModel() {}

	public ConnInfoOptionalApiGpopModel(JsonParser $parser) throws IOException {
		loadJson($parser);
	}

	/**
	 * Expects the parser to sit just past START_OBJECT, and returns with it on the matching
	 * END_OBJECT so the caller's loop resumes cleanly. A null parser leaves every field unchanged.
	 */
	public void loadJson(JsonParser $parser) throws IOException {
		if ($parser != null) {
			JsonToken $token;
			while ($parser.nextToken() != JsonToken.END_OBJECT) {
				String $name = $parser.getCurrentName();
				if (TextUtils.isEmpty($name)) {
					continue;
				}
				$token = $parser.nextToken();
				if ("ping".equals($name) && ($token == JsonToken.VALUE_STRING)) {
					this.ping = $parser.getText();
					continue;
				}
				// A "ping" of any non-string type is skipped here rather than stored.
				JsonModel.ignoreUnknownField($parser, $token);
			}
		}
	}

	public String toString() {
		return "{ ping: " + this.ping + " }";
	}
}
