package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.EmptyModel;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Root of the optional connection-info tree. Each section is parsed only when its value is a JSON
 * object; otherwise it stays null.
 */
public class ConnInfoOptionalModel extends JsonModel {
	public ConnInfoOptionalApiModel api2;
	public ConnInfoOptionalNetworkModel network;
	public EmptyModel cache;
	public ConnInfoOptionalPlayerModel player;
	public ConnInfoOptionalProxyModel proxy;
	public ConnInfoOptionalLiveStreamerModel liveStreamer;
	public ConnInfoOptionalPublishModel publish;
	public ConnInfoOptionalSettingsModel settings;
	public ConnInfoOptionalEtcModel etc;

	public ConnInfoOptionalModel() {}

	public ConnInfoOptionalModel(JsonParser $parser) throws IOException {
		loadJson($parser);
	}

	public void loadJson(JsonParser $parser) throws IOException {
		if ($parser != null) {
			JsonToken $token;
			// Relies on the caller having consumed the opening START_OBJECT; each branch leaves
			// the parser on its nested END_OBJECT.
			while ($parser.nextToken() != JsonToken.END_OBJECT) {
				String $name = $parser.getCurrentName();
				if (TextUtils.isEmpty($name)) {
					continue;
				}
				$token = $parser.nextToken();
				if ("api2".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						this.api2 = new ConnInfoOptionalApiModel($parser);
						continue;
					}
				} else if ("network".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						this.network = new ConnInfoOptionalNetworkModel($parser);
						continue;
					}
				} else if ("cache".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						// The cache object is read into EmptyModel, which consumes it so that
						// parsing stays aligned.
						this.cache = new EmptyModel($parser);
						continue;
					}
				} else if ("player".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						this.player = new ConnInfoOptionalPlayerModel($parser);
						continue;
					}
				} else if ("proxy".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						this.proxy = new ConnInfoOptionalProxyModel($parser);
						continue;
					}
				} else if ("livestreamer".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						this.liveStreamer = new ConnInfoOptionalLiveStreamerModel($parser);
						continue;
					}
				} else if ("publish".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						this.publish = new ConnInfoOptionalPublishModel($parser);
						continue;
					}
				} else if ("settings".equals($name)) {
					if ($token == JsonToken.START_OBJECT) {
						this.settings = new ConnInfoOptionalSettingsModel($parser);
						continue;
					}
				} else if ("etc".equals($name) && ($token == JsonToken.START_OBJECT)) {
					this.etc = new ConnInfoOptionalEtcModel($parser);
					continue;
				}
				// Skips unknown sections and known sections whose value is not an object, so the
				// tree can gain keys without breaking older parsing.
				JsonModel.ignoreUnknownField($parser, $token);
			}
		}
	}

	public String toString() {
		// publish, settings and etc are left out of this string.
		return "{ api2: " + this.api2 + ", network: " + this.network + ", cache: " + this.cache + ", player: " + this.player + ", proxy: " + this.proxy + ", livestreamer: " + this.liveStreamer + " }";
	}
}
