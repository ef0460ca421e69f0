package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

import com.naver.vapp.shared.V;

/**
 * Fallback hosts for the API; the parse rules match the primary apis model.
 */
@SuppressWarnings("unused")
public class ConnInfoConnectionApisFallbackModel extends JsonModel {
	public String url;
	public String ssl;

	public ConnInfoConnectionApisFallbackModel() {
	}

	public ConnInfoConnectionApisFallbackModel(JsonParser jp) throws IOException {
		this.loadJson(jp);
	}

	@Override
	public void loadJson(JsonParser jp) throws IOException {
		// A null parser leaves both hosts null.
		if (jp == null) {
			return;
		}

		// Reads until the closing brace of this object, so the caller's parser ends on that brace
		// and the enclosing loop can continue.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fn = jp.getCurrentName();
			if (TextUtils.isEmpty(fn)) {
				continue;
			}

			JsonToken jt = jp.nextToken();

			if ("url".equals(fn)) {
				if (jt == JsonToken.VALUE_STRING) {
					 url = jp.getText();
					// On stage builds the dev host name is rewritten so fallback requests reach
					// the stage servers.
					if (V.Config.isStage()) {
						url = url.replace("dev-api.example", "stage-api.example");
					}
					continue;
				}
			}
			else if ("ssl".equals(fn)) {
				if (jt == JsonToken.VALUE_STRING) {
					 ssl = jp.getText();
					if (V.Config.isStage()) {
						ssl = ssl.replace("dev-api.example", "stage-api.example");
					}
					continue;
				}
			}

			// A known field with an unexpected token type is skipped like an unknown one, keeping
			// the parser aligned.
			JsonModel.ignoreUnknownField(jp, jt);
		}
	}

	@Override
	public String toString() {
		return "{ url: " + url + ", ssl: " + ssl + " }";
	}
}
