package com.naver.vapp.model.v.channel;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * 내 채널 활동 정보
 */
public class MyActivityModel extends VResponseModel {
	private static final String TAG = MyActivityModel.class.getSimpleName();

	private static final String JSON_LIVE_WATCHED_COUNT      = "liveWatchedCount";
	private static final String JSON_VOD_WATCHED_COUNT       = "vodWatchedCount";
	private static final String JSON_SHARE_COUNT             = "shareCount";
	private static final String JSON_VISIT_COUNT             = "visitCount";
	private static final String JSON_RECENTLY_LEVEL          = "recentlyLevel";
	private static final String JSON_RECENTLY_CALC_TIME      = "recentlyCalcTime";

	public long liveWatchedCount;
	public long vodWatchedCount;
	public long shareCount;
	public long visitCount;
	public ArrayList<Float> recentlyLevel;
	public Date recentlyCalcTime;


	@Override
	public void parseObjectResult(JsonParser jsonParser) throws IOException {
		if (jsonParser == null) return;

		// Reads one field per pass: the name token, then its value, until the closing brace of
		// this object.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String name = jsonParser.getCurrentName();
			// A token without a field name (such as the object start) has nothing to match, so it
			// is passed over.
			if (TextUtils.isEmpty(name)) continue; // skip ObjectType or EndObject

			// Advances onto the value, so every branch below must consume that value or skip it in
			// full.
			JsonToken token = jsonParser.nextToken();
			if (JSON_LIVE_WATCHED_COUNT.equals(name)) {
				if (token == JsonToken.VALUE_NUMBER_INT) {
					liveWatchedCount = jsonParser.getLongValue();
				} else {
					JsonModel.ignoreUnknownField(jsonParser, token);
				}

			} else if (JSON_VOD_WATCHED_COUNT.equals(name)) {
				if (token == JsonToken.VALUE_NUMBER_INT) {
					vodWatchedCount = jsonParser.getLongValue();
				} else {
					JsonModel.ignoreUnknownField(jsonParser, token);
				}

			} else if (JSON_SHARE_COUNT.equals(name)) {
				if (token == JsonToken.VALUE_NUMBER_INT) {
					shareCount = jsonParser.getLongValue();
				} else {
					JsonModel.ignoreUnknownField(jsonParser, token);
				}

			} else if (JSON_VISIT_COUNT.equals(name)) {
				if (token == JsonToken.VALUE_NUMBER_INT) {
					visitCount = jsonParser.getLongValue();
				} else {
					JsonModel.ignoreUnknownField(jsonParser, token);
				}

			} else if (JSON_RECENTLY_LEVEL.equals(name)) {
				// The list is only replaced when an array arrives; any other value type leaves the
				// earlier list as it was.
				if (token == JsonToken.START_ARRAY) {
					recentlyLevel = new ArrayList<Float>();
					
					// Only float tokens are kept, so integer entries such as 3 are dropped and do
					// not count toward the list.
					while(jsonParser.nextToken() != JsonToken.END_ARRAY) {
						if (jsonParser.getCurrentToken() == JsonToken.VALUE_NUMBER_FLOAT) {
							// Each value is put at the front, so the list is the input reversed:
							// [1.0, 2.5, 3.0] becomes [3.0, 2.5, 1.0].
							recentlyLevel.add(0, jsonParser.getFloatValue()); // 역순으로 다시 sort
						}
					}
				} else {
					JsonModel.ignoreUnknownField(jsonParser, token);
				}
			} else if (JSON_RECENTLY_CALC_TIME.equals(name)) {
				if (token == JsonToken.VALUE_STRING) {
					try {
						String timestamp = jsonParser.getText();
						// An empty string leaves the earlier time untouched instead of clearing
						// it.
						if (!TextUtils.isEmpty(timestamp)) {
							recentlyCalcTime = TimeUtils.parseDate(timestamp);
						}
					} catch (Exception e) {
						// A timestamp that fails to parse clears the time to null rather than
						// stopping the parse.
						recentlyCalcTime = null;
					}
				} else {
					JsonModel.ignoreUnknownField(jsonParser, token);
				}
			} else {
				JsonModel.ignoreUnknownField(jsonParser, token);
			}
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(JSON_LIVE_WATCHED_COUNT     + ": " + liveWatchedCount);
		sb.append(JSON_VOD_WATCHED_COUNT      + ": " + vodWatchedCount);
		sb.append(JSON_SHARE_COUNT            + ": " + shareCount);
		sb.append(JSON_VISIT_COUNT            + ": " + visitCount);
		// The level list has no key label here and prints "null" when no array was received.
		sb.append(": " + String.valueOf(recentlyLevel));
		return sb.toString();
	}
}
