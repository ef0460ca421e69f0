package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

import com.naver.vapp.shared.V;

/**
 * Primary API hosts and an optional nested fallback block.
 */
@SuppressWarnings("unused")
public class ConnInfoConnectionApisModel extends JsonModel {
	public String url;
	public String ssl;
	public ConnInfoConnectionApisFallbackModel fallback;

	public ConnInfoConnectionApisModel() {
	}

	public ConnInfoConnectionApisModel(JsonParser jp) throws IOException {
		this.loadJson(jp);
	}

	@Override
	public void loadJson(JsonParser jp) throws IOException {
		if (jp == null) {
			return;
		}

		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fn = jp.getCurrentName();
			if (TextUtils.isEmpty(fn)) {
				continue;
			}

			// Advances to the value; the field name was read while the parser sat on the name
			// token.
			JsonToken jt = jp.nextToken();

			if ("url".equals(fn)) {
				if (jt == JsonToken.VALUE_STRING) {
					 url = jp.getText();
					// On stage builds the dev host name inside the url is swapped for the stage
					// one; other hosts pass through unchanged.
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
			else if ("fallback".equals(fn)) {
				if (jt == JsonToken.START_OBJECT) {
					 // The nested model consumes tokens through its own END_OBJECT, so this loop
					 // resumes at the next field.
					 fallback = new ConnInfoConnectionApisFallbackModel(jp);
					continue;
				}
			}

			// Skips unknown fields and known fields of the wrong type so parsing stays in step.
			JsonModel.ignoreUnknownField(jp, jt);
		}
	}

	@Override
	public String toString() {
		return "{ url: " + url + ", ssl: " + ssl + ", fallback: " + fallback + " }";
	}
}
