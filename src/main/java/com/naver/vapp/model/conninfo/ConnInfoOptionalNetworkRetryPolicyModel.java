package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Volley timeout, retry count and backoff settings. Each stays null when the key is missing or has
 * the wrong type.
 */
public class ConnInfoOptionalNetworkRetryPolicyModel extends JsonModel {
	public Integer timeout;
	public Integer retry;
	public Float backoffMultiplier;

	public ConnInfoOptionalNetworkRetryPolicyModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}

	/**
	 * DefaultRetryPolicy takes primitives, so any of timeout, retry and backoffmul that was not parsed
	 * falls back to the DefaultRetryPolicy default. Example: {"timeout":2500,"retry":1} with no
	 * backoffmul uses the default backoff multiplier.
	 */
	public DefaultRetryPolicy toRetryPolicy() {
		return new DefaultRetryPolicy(
				timeout != null ? timeout : DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
				retry != null ? retry : DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				backoffMultiplier != null ? backoffMultiplier : DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
	}

	@Override
	public void loadJson(JsonParser jp) throws IOException {
		if (jp == null) {
			return;
		}

		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldname = jp.getCurrentName();

			if (TextUtils.isEmpty(fieldname)) {
				continue;
			}

			JsonToken jToken = jp.nextToken();

			if ("timeout".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					timeout = jp.getIntValue();
					continue;
				}
			} else if ("retry".equals(fieldname)) {
				if (jToken == JsonToken.VALUE_NUMBER_INT) {
					retry = jp.getIntValue();
					continue;
				}
			} else if ("backoffmul".equals(fieldname)) {
				// Float or int is accepted, so "backoffmul":1 becomes 1.0f.
				if (jToken == JsonToken.VALUE_NUMBER_FLOAT) {
					backoffMultiplier = jp.getFloatValue();
					continue;
				} else if (jToken == JsonToken.VALUE_NUMBER_INT) {
					backoffMultiplier = (float) jp.getIntValue();
					continue;
				}
			}

			// A wrong type on a known key is skipped as well, and the field stays null.
			ignoreUnknownField(jp, jToken);
		}
	}

	@Override
	public String toString() {
		return "{ timeout: " + timeout +
				", retry: " + retry +
				", backoffmul: " + backoffMultiplier +
				" }";
	}
}
