package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Optional network settings parsed from connection info. Every field stays null unless its key
 * arrives as an object, so each reader must handle a missing section.
 */
public class ConnInfoOptionalNetworkModel extends JsonModel {
	public ConnInfoOptionalNetworkRetryPolicyModel imageFetch;
	public ConnInfoOptionalNetworkRetryPolicyModel globalVapi;
	public ConnInfoOptionalNetworkRetryPolicyModel publishApi;
	public ConnInfoOptionalNetworkRetryPolicyModel adApi;
	public ConnInfoOptionalNetworkRetryPolicyModel commentApi;
	public ConnInfoOptionalNetworkRetryPolicyModel rmcUploadApi;
	public ConnInfoOptionalNetworkRetryPolicyModel globalVbinaryApi;
	public ConnInfoOptionalNetworkRetryPolicyModel caption;
	public ConnInfoOptionalNetworkImageQualityModel imageQuality;
	public ConnInfoOptionalNetworkStatePolicyModel state;
	public ConnInfoOptionalNetworkPollingModel polling;
	public ConnInfoOptionalNetworkRetryPolicyModel login;

	public ConnInfoOptionalNetworkModel() {

	}

	public ConnInfoOptionalNetworkModel(JsonParser jp) throws IOException {
		loadJson(jp);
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

			// A key that repeats replaces the earlier value, because the last object wins.
			if ("imgquality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					imageQuality = new ConnInfoOptionalNetworkImageQualityModel(jp);
					continue;
				}
			} else if ("imgfetch".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					imageFetch = new ConnInfoOptionalNetworkRetryPolicyModel(jp);
					continue;
				}
			} else if ("globalvapi".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					globalVapi = new ConnInfoOptionalNetworkRetryPolicyModel(jp);
					continue;
				}
			} else if ("publishapi".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					publishApi = new ConnInfoOptionalNetworkRetryPolicyModel(jp);
					continue;
				}
			} else if ("commentapi".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					commentApi = new ConnInfoOptionalNetworkRetryPolicyModel(jp);
					continue;
				}
			} else if ("rmcuploadapi".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					rmcUploadApi = new ConnInfoOptionalNetworkRetryPolicyModel(jp);
					continue;
				}
			} else if ("globalvbinaryapi".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					globalVbinaryApi = new ConnInfoOptionalNetworkRetryPolicyModel(jp);
					continue;
				}
			} else if ("caption".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					caption = new ConnInfoOptionalNetworkRetryPolicyModel(jp);
					continue;
				}
			} else if ("adapi".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					adApi = new ConnInfoOptionalNetworkRetryPolicyModel(jp);
					continue;
				}
			} else if ("state".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					state = new ConnInfoOptionalNetworkStatePolicyModel(jp);
					continue;
				}
			} else if ("polling".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					polling = new ConnInfoOptionalNetworkPollingModel(jp);
					continue;
				}
			} else if ("login".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					login = new ConnInfoOptionalNetworkRetryPolicyModel(jp);
					continue;
				}
			}

			// Also covers known keys whose value is not an object, so one malformed section cannot
			// make the whole parse fail.
			ignoreUnknownField(jp, jToken);
		}
	}

	@Override
	public String toString() {
		return "{ imgquality: " + imageQuality +
				", imgfetch: " + imageFetch +
				", globalvapi: " + globalVapi +
				", commentapi: " + commentApi +
				", caption: " + caption +
				", state: " + state +
				", polling: " + polling +
				", login: " + login +
				" }";
	}
}
