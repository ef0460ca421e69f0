package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Groups the optional API sections; each member stays null when its key is missing or is not an
 * object.
 */
public class ConnInfoOptionalApiModel extends JsonModel {
	public ConnInfoOptionalApiCommentModel comment;
	public ConnInfoOptionalApiContentModel content;
	public ConnInfoOptionalApiGpopModel gpop;
	public ConnInfoOptionalApiStoreModel store;

	public ConnInfoOptionalApiModel() {}

	public ConnInfoOptionalApiModel(JsonParser $parser) throws IOException {
		loadJson($parser);
	}

	public void loadJson(JsonParser $parser) throws IOException {
		if ($parser != null) {
			JsonToken $token;
			// Each nested constructor consumes its whole object up to END_OBJECT, so the next
			// token read here belongs to this level.
			while ($parser.nextToken() != JsonToken.END_OBJECT) {
				String $name = $parser.getCurrentName();
				if (TextUtils.isEmpty($name)) {
					continue;
				}
				$token = $parser.nextToken();
				if ("comment".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						this.comment = new ConnInfoOptionalApiCommentModel($parser);
						continue;
					}
				} else if ("content".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						this.content = new ConnInfoOptionalApiContentModel($parser);
						continue;
					}
				} else if ("gpop".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						this.gpop = new ConnInfoOptionalApiGpopModel($parser);
						continue;
					}
				} else if ("store".equals($name) && ($token == JsonToken.START_OBJECT)) {
					this.store = new ConnInfoOptionalApiStoreModel($parser);
					continue;
				}
				// Known keys with a non-object value fall through to here as well and are skipped
				// like unknown ones.
				JsonModel.ignoreUnknownField($parser, $token);
			}
		}
	}

	/**
	 * The output has no opening brace and starts with a comma.
	 */
	public String toString() {
		return ", comment: " + this.comment + ", content: " + this.content + ", gpop: " + this.gpop + ", store: " + this.store + " }";
	}
}
