package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Wraps the "and" object inside ts_chunk_count. With no parser-free constructor, an instance
 * always comes from loadJson.
 */
public class ConnInfoOptionalLiveStreamerTsChunkCountAndModel extends JsonModel {
	public ConnInfoOptionalLiveStreamerTsChunkCountModel and;

	public ConnInfoOptionalLiveStreamerTsChunkCountAndModel(JsonParser $parser) throws IOException {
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
				// An "and" given as a non-object, or any other key, is skipped, and the field is
				// left null.
				if ("and".equals($name) && ($token == JsonToken.START_OBJECT)) {
					this.and = new ConnInfoOptionalLiveStreamerTsChunkCountModel($parser);
					continue;
				}
				JsonModel.ignoreUnknownField($parser, $token);
			}
		}
	}

	public String toString() {
		return "{ and: " + this.and + " }";
	}
}
