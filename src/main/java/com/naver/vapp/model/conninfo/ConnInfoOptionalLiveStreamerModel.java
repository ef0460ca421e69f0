package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Has no no-argument constructor, unlike the API models; it is built only from a parser.
 */
public class ConnInfoOptionalLiveStreamerModel extends JsonModel {
	public ConnInfoOptionalLiveStreamerTsChunkCountAndModel tsChunkCount;

	public ConnInfoOptionalLiveStreamerModel(JsonParser $parser) throws IOException {
		loadJson($parser);
	}

	/**
	 * Only "ts_chunk_count" given as an object is kept; anything else is skipped, so tsChunkCount
	 * can stay null.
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
				if ("ts_chunk_count".equals($name) && ($token == JsonToken.START_OBJECT)) {
					this.tsChunkCount = new ConnInfoOptionalLiveStreamerTsChunkCountAndModel($parser);
					continue;
				}
				JsonModel.ignoreUnknownField($parser, $token);
			}
		}
	}

	public String toString() {
		return "{ ts_chunk_count: " + this.tsChunkCount + " }";
	}
}
