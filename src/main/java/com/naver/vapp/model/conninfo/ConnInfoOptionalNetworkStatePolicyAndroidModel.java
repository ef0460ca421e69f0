package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Server-pushed heartbeat settings for the network state monitor on Android. Every field is a
 * boxed type, so null means the key was absent or had the wrong JSON type.
 */
public class ConnInfoOptionalNetworkStatePolicyAndroidModel extends JsonModel {
	public Boolean enable;
	public Integer heartbeatTimeout;
	public Integer heartbeatRetry;
	public Float heartbeatBackoffMultiplier;
	public Integer heartbeatInterval;
	public Integer heartbeatThreshold;

	public ConnInfoOptionalNetworkStatePolicyAndroidModel() {
	}

	@Override
	public void loadJson(final JsonParser jp) throws IOException {
		if (jp != null) {
			// Assumes the parser sits on the START_OBJECT of this object. The loop consumes tokens
			// up to and including the matching END_OBJECT, so the caller's parser ends on that
			// token.
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				final String fieldName = jp.getCurrentName();
				if (TextUtils.isEmpty(fieldName)) {
					continue;
				}
				// Advances from the field name to its value. Every branch below must consume
				// exactly this value, or the loop loses sync with the object.
				JsonToken token = jp.nextToken();
				if ("enable".equals(fieldName) && (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE)) {
					this.enable = jp.getBooleanValue();
				} else if ("hb_timeout".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.heartbeatTimeout = jp.getIntValue();
				} else if ("hb_retry".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.heartbeatRetry = jp.getIntValue();
				} else if ("hb_backoffmul".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_FLOAT)) {
					this.heartbeatBackoffMultiplier = jp.getFloatValue();
				} else if ("hb_backoffmul".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.heartbeatBackoffMultiplier = (float) jp.getIntValue();
				} else if ("hb_interval".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.heartbeatInterval = jp.getIntValue();
				} else if ("hb_threshold".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.heartbeatThreshold = jp.getIntValue();
				} else {
					// Skips values that are unknown or have the wrong type, leaving the field
					// null. For a nested object or array, the helper has to skip the whole
					// subtree.
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ enable: " + enable +
				", hb_timeout: " + heartbeatTimeout +
				", hb_retry: " + heartbeatRetry +
				", hb_backoffmul: " + heartbeatBackoffMultiplier +
				", hb_interval: " + heartbeatInterval +
				", hb_threshold: " + heartbeatThreshold +
				" }";
	}

	public ConnInfoOptionalNetworkStatePolicyAndroidModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
