package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Publish quality tuning values; bitrates are in bits per second and the MS fields are in
 * milliseconds.
 */
public class ConnInfoOptionalPublishQualityPolicyModel extends JsonModel {

	public int maxVideoBitrate;
	public int initialAudioBitrate;
	public int videoBitrateStep;
	public int abpExecuteIntervalMS;
	public float targetBitrateWeight;
	public int minVideoBitrateNormal;
	public int minVideoBitratePremium;

	public int defaultFPS;
	public int minFPS;
	public int videoFPSStep;
	public int excuteABPThresholdMS;
	public int audioBufferDropThresholdMS;
	public int minBitrateUpThreshold;
	public int maxBitrateUpThreshold;
	public float bitrateUpThresholdMultiplier;
	public int bitrateUpDurationThresholdMS;
	public int bitrateUpContinueThresholdMS;
	public int bwStableThresholdMS;
	public int tuningBitrateStepRange;
	public float tuningThresholdWeight;
	public int stopDurationMS;
	public int lossDurationMS;

	public List<ConnInfoOptionalPublishQualityPolicyABPStepModel> abpSteps;


	/**
	 * Expects the parser positioned on START_ARRAY; collects each object element and skips nothing
	 * else explicitly, so non-object scalars are just stepped over. An empty array yields an empty
	 * list.
	 */
	protected static ArrayList<ConnInfoOptionalPublishQualityPolicyABPStepModel> parseAbpSteps(JsonParser _jsonParser) throws IOException {
		ArrayList<ConnInfoOptionalPublishQualityPolicyABPStepModel> list = new ArrayList<ConnInfoOptionalPublishQualityPolicyABPStepModel>();
		while (true) {
			JsonToken token = _jsonParser.nextToken();

			if (token == JsonToken.END_ARRAY) break;

			if (token == JsonToken.START_OBJECT) {
				// The step model consumes up to its END_OBJECT, so the next token read is the
				// following element or END_ARRAY.
				list.add(new ConnInfoOptionalPublishQualityPolicyABPStepModel(_jsonParser));
			}
		}

		return list;
	}

	/**
	 * Fields not present in the JSON stay at Java defaults (0, 0f, null abpSteps), not at the
	 * values of the boolean constructor.
	 */
	public ConnInfoOptionalPublishQualityPolicyModel(JsonParser _jsonParser) throws IOException {
		loadJson(_jsonParser);
	}

	/**
	 * Built-in defaults; the premium and normal sets differ only in max and min video bitrate and
	 * in the stop and loss durations.
	 */
	public ConnInfoOptionalPublishQualityPolicyModel(boolean premium) {
		if (premium) {
			// Premium video bitrate range: 1,500,000 to 2,000,000 bps.
			this.maxVideoBitrate = 2000*1000;
			this.initialAudioBitrate = 128*1000;

			this.videoBitrateStep = 200*1000;
			this.abpExecuteIntervalMS = 2*1000;
			this.targetBitrateWeight = 0.9f;

			this.minVideoBitrateNormal = 1500*1000;
			this.minVideoBitratePremium = 1500*1000;

			this.defaultFPS = 30;
			this.minFPS = 30;
			this.videoFPSStep = 5;

			this.excuteABPThresholdMS = 2*1000;
			this.audioBufferDropThresholdMS = 2500;
			this.minBitrateUpThreshold = 5;
			this.maxBitrateUpThreshold = 30;
			this.bitrateUpThresholdMultiplier = 1.2f;
			this.bitrateUpDurationThresholdMS = 0;
			this.bitrateUpContinueThresholdMS = 1000;
			this.bwStableThresholdMS = 10*1000;

			this.tuningBitrateStepRange = 100*1000;
			this.tuningThresholdWeight = 1.1f;

			// 60*1000 = 60 s stop, 30*1000 = 30 s loss for premium.
			this.stopDurationMS = 60*1000;
			this.lossDurationMS = 30*1000;
		} else {
			// Normal video bitrate range: 500,000 to 1,200,000 bps.
			this.maxVideoBitrate = 1200*1000;
			this.initialAudioBitrate = 128*1000;


			this.videoBitrateStep = 200*1000;
			this.abpExecuteIntervalMS = 2*1000;
			this.targetBitrateWeight = 0.9f;

			this.minVideoBitrateNormal = 500*1000;
			this.minVideoBitratePremium = 500*1000;

			this.defaultFPS = 30;
			this.minFPS = 30;
			this.videoFPSStep = 5;

			this.excuteABPThresholdMS = 2*1000;
			this.audioBufferDropThresholdMS = 2500;
			this.minBitrateUpThreshold = 5;
			this.maxBitrateUpThreshold = 30;
			this.bitrateUpThresholdMultiplier = 1.2f;
			this.bitrateUpDurationThresholdMS = 0;
			this.bitrateUpContinueThresholdMS = 1000;
			this.bwStableThresholdMS = 10*1000;

			this.tuningBitrateStepRange = 100*1000;
			this.tuningThresholdWeight = 1.1f;

			// 60*3*1000 = 180 s stop, 60*1000 = 60 s loss for normal.
			this.stopDurationMS = 60*3*1000;
			this.lossDurationMS = 60*1000;
		}
	}

	@Override
	public void loadJson(JsonParser parser) throws IOException {
		if (parser == null) return;

		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String name = parser.getCurrentName();
			if (TextUtils.isEmpty(name)) continue;

			JsonToken token = parser.nextToken();

			if ("maxVideoBitrate".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.maxVideoBitrate  = parser.getIntValue();
					continue;
				}
			} else if ("initialAudioBitrate".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.initialAudioBitrate  = parser.getIntValue();
					continue;
				}
			} else if ("videoBitrateStep".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.videoBitrateStep  = parser.getIntValue();
					continue;
				}
			} else if ("abpExcuteIntervalMS".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.abpExecuteIntervalMS  = parser.getIntValue();
					continue;
				}
			} else if ("targetBitrateWeight".equals(name)){
				// Only a float literal is taken here; an integer such as 1 is skipped and the
				// field stays unchanged.
				if(token == JsonToken.VALUE_NUMBER_FLOAT) {
					this.targetBitrateWeight  = parser.getFloatValue();
					continue;
				}
			} else if ("minVideoBitrateNormal".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.minVideoBitrateNormal  = parser.getIntValue();
					continue;
				}
			} else if ("minVideoBitratePremium".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.minVideoBitratePremium  = parser.getIntValue();
					continue;
				}
			} else if ("defaultFPS".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.defaultFPS  = parser.getIntValue();
					continue;
				}
			} else if ("minFPS".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.minFPS  = parser.getIntValue();
					continue;
				}
			} else if ("videoFPSStep".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.videoFPSStep  = parser.getIntValue();
					continue;
				}
			} else if ("videoFPSStep".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.videoFPSStep  = parser.getIntValue();
					continue;
				}
			} else if ("excuteABPThresholdMS".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.excuteABPThresholdMS  = parser.getIntValue();
					continue;
				}
			} else if ("audioBufferDropThresholdMS".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.audioBufferDropThresholdMS  = parser.getIntValue();
					continue;
				}
			} else if ("minBitrateUpThreshold".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.minBitrateUpThreshold = parser.getIntValue();
					continue;
				}
			} else if ("maxBitrateUpThreshold".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.maxBitrateUpThreshold = parser.getIntValue();
					continue;
				}
			} else if ("bitrateUpThresholdMultiplier".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_FLOAT) {
					this.bitrateUpThresholdMultiplier = parser.getFloatValue();
					continue;
				} else if(token == JsonToken.VALUE_NUMBER_INT) {
					this.bitrateUpThresholdMultiplier = parser.getIntValue();
					continue;
				}
			} else if ("bitrateUpDurationThresholdMS".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.bitrateUpDurationThresholdMS  = parser.getIntValue();
					continue;
				}
			} else if ("bitrateUpContinueThresholdMS".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.bitrateUpContinueThresholdMS  = parser.getIntValue();
					continue;
				}
			} else if ("bwStableThresholdMS".equals(name)){
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.bwStableThresholdMS  = parser.getIntValue();
					continue;
				}
			} else if ("stopDurationMS".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.stopDurationMS = parser.getIntValue();
					continue;
				}
			} else if ("lossDurationMS".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.lossDurationMS = parser.getIntValue();
					continue;
				}
			} else if ("abpStep".equals(name)) {
				if(token == JsonToken.START_ARRAY) {
					this.abpSteps = parseAbpSteps(parser);
					continue;
				}
			} else if ("tuningBitrateStepRange".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.tuningBitrateStepRange = parser.getIntValue();
					continue;
				}
			} else if ("tuningThresholdWeight".equals(name)) {
				if(token == JsonToken.VALUE_NUMBER_INT) {
					this.tuningThresholdWeight = parser.getIntValue();
					continue;
				} else if(token == JsonToken.VALUE_NUMBER_FLOAT) {
					this.tuningThresholdWeight = parser.getFloatValue();
					continue;
				}
			}

			// Reached for unknown keys and for known keys with a value of the wrong type, so the
			// value is consumed either way.
			ignoreUnknownField(parser, token);
		}
	}

	@Override
	public String toString() {
		return "";
	}
}
