package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Two integer chunk counts. Either one stays null when it is missing or is not an integer token,
 * so callers must check for null before unboxing.
 */
public class ConnInfoOptionalLiveStreamerTsChunkCountModel extends JsonModel {
	public Integer special;
	public Integer casual;

	public ConnInfoOptionalLiveStreamerTsChunkCountModel(JsonParser $parser) throws IOException {
		loadJson($parser);
	}

	public void loadJson(JsonParser $parser) throws IOException {
		if ($parser != null) {
			JsonToken $token;
			while ($parser.nextToken() != JsonToken.END_OBJECT) {
				String $name = $parser.getCurrentName();
				if (TextUtils.isEmpty($name)) {
					continue;
				}
				$token = $parser.nextToken();
				if ("special".equals($name)) {
					// getIntValue is reached only for integer tokens, so a string such as "3" is
					// skipped rather than converted.
					if ($token == JsonToken.VALUE_NUMBER_INT) {
						this.special = Integer.valueOf($parser.getIntValue());
						continue;
					}
				} else if ("casual".equals($name) && ($token == JsonToken.VALUE_NUMBER_INT)) {
					this.casual = Integer.valueOf($parser.getIntValue());
					continue;
				}
				JsonModel.ignoreUnknownField($parser, $token);
			}
		}
	}

	public String toString() {
		return "{ special: " + this.special + ", casual: " + this.casual + " }";
	}
}
