package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Holds the "and" policy of the optional publish policy; any other key is skipped.
 */
public class ConnInfoOptionalPublishPolicyModel extends JsonModel {

	// note : 현재는 AND 형식만 을 사용하고 OR 은 매커니즘이 없다

	public ConnInfoOptionalPublishPolicyAndModel andPolicy;

	public ConnInfoOptionalPublishPolicyModel(JsonParser _jsonParser) throws IOException {
		loadJson(_jsonParser);
	}

	/**
	 * Default instance used when no JSON is given, so andPolicy is never null here.
	 */
	public ConnInfoOptionalPublishPolicyModel() {
		andPolicy = new ConnInfoOptionalPublishPolicyAndModel();
	}

	@Override
	public void loadJson(JsonParser parser) throws IOException {
		if (parser == null) return ;

		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String name = parser.getCurrentName();
			if (TextUtils.isEmpty(name)) continue;

			// Advances from the field name to its value; the nested model reads until its own
			// END_OBJECT.
			JsonToken token = parser.nextToken();

			if ("and".equals(name) && token == JsonToken.START_OBJECT) {
				andPolicy = new ConnInfoOptionalPublishPolicyAndModel(parser);
			} else {
				ignoreUnknownField(parser, token);
			}
		}
	}

	@Override
	public String toString() {
		return "";
	}
}
