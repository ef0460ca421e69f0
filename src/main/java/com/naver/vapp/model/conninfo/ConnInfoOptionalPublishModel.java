package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Publish bitrate settings. Unlike the other models, these are primitives with defaults, so a
 * missing or mistyped key keeps the default instead of becoming null.
 */
public class ConnInfoOptionalPublishModel extends JsonModel {

	public int minimum = 2000;
	public int maximum = 4000;
	public int limit = 60000;
	public int checkingDuration = Default.CHECKING_DURATION;
	/**
	 * Copies the value checkingDuration has at construction time. A checkingDuration read later
	 * from JSON does not change prepareDuration.
	 */
	public int prepareDuration = checkingDuration;
	public boolean hdEnabled = true;

    public ConnInfoOptionalPublishPolicyModel policy;

	/**
	 * policy is never null after the no-arg constructor.
	 */
	public ConnInfoOptionalPublishModel() {
		policy = new ConnInfoOptionalPublishPolicyModel();
	}

	@Override
	public void loadJson(final JsonParser jp) throws IOException {
		if (jp != null) {
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				final String fieldName = jp.getCurrentName();
				if (TextUtils.isEmpty(fieldName)) {
					continue;
				}
				JsonToken token = jp.nextToken();
				if ("min".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.minimum = jp.getIntValue();
				} else if ("max".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.maximum = jp.getIntValue();
				} else if ("limit".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					this.limit = jp.getIntValue();
				} else if ("checkingDuration".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
					// Overwrites only checkingDuration. prepareDuration keeps its earlier value
					// unless it is sent separately.
					this.checkingDuration = jp.getIntValue();
				} else if ("prepareDuration".equals(fieldName) && (token == JsonToken.VALUE_NUMBER_INT)) {
                    this.prepareDuration = jp.getIntValue();
                } else if ("hdEnabled".equals(fieldName) && (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE)) {
                    this.hdEnabled = jp.getBooleanValue();
                } else if ("policy".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
                    // Replaces the default policy when the key is present.
                    this.policy = new ConnInfoOptionalPublishPolicyModel(jp);
                } else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{ min: " + minimum +
				", max: " + maximum +
				", limit: " + limit +
				" }";
	}

	/**
	 * This constructor does not run the no-arg constructor, so policy stays null unless "policy"
	 * is in the JSON. The field initializers still apply.
	 */
	public ConnInfoOptionalPublishModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
