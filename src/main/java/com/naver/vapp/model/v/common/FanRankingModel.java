package com.naver.vapp.model.v.common;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.json.JsonArrayList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.ui.common.model.ChemiUserModel;
import com.naver.vapp.utils.TimeUtils;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public class FanRankingModel extends VResponseModel {
	private static final String JSON_USER_WITH_CHEMI_LIST   = "userWithChemiList";
	private static final String JSON_RANK_START_AT 			= "rankStartAt";
	private static final String JSON_RANK_END_AT 			= "rankEndAt";
	private static final String JSON_RECENTLY_CALC_TIME 	= "recentlyCalcTime";
	
	private JsonArrayList<ChemiUserModel> mChemiUserList;
	private String rankStartAt;
	private String rankEndAt;
	private Date recentlyCalcTime;
	
	public Date getRecentlyCalcTime() {
		return recentlyCalcTime;
	}

	/**
	 * Returns null when no user array was in the response.
	 */
	public List<ChemiUserModel> getUsers() {
		return mChemiUserList;
	}

	@Override
	public void parseObjectResult(JsonParser jsonParser) throws IOException {
		if (jsonParser == null) return;

		// Fields may come in any order; a field left out keeps its default, which is null for
		// every field here.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String name = jsonParser.getCurrentName();
			// A token without a field name is skipped, since it cannot be matched to a key.
			if (TextUtils.isEmpty(name)) continue; // skip ObjectType or EndObject

			// Moves onto the value; each branch either reads it or skips all of it so the loop
			// stays aligned.
			JsonToken token = jsonParser.nextToken();
			if (JSON_RANK_START_AT.equals(name)) {
				if (token == JsonToken.VALUE_STRING) {
					rankStartAt = jsonParser.getText();
				} else {
					JsonModel.ignoreUnknownField(jsonParser, token);
				}

			} else if (JSON_RANK_END_AT.equals(name)) {
				if (token == JsonToken.VALUE_STRING) {
					rankEndAt = jsonParser.getText();
				} else {
					JsonModel.ignoreUnknownField(jsonParser, token);
				}

			} else if (JSON_RECENTLY_CALC_TIME.equals(name)) {
				if (token == JsonToken.VALUE_STRING) {
					try {
						String timestamp = jsonParser.getText();
						if (!TextUtils.isEmpty(timestamp)) {
							// An empty timestamp leaves the earlier value as it was.
							recentlyCalcTime = TimeUtils.parseDate(timestamp);
						}
					} catch (Exception e) {
						// A bad timestamp gives null instead of failing the whole ranking
						// response.
						recentlyCalcTime = null;
					}
				} else {
					JsonModel.ignoreUnknownField(jsonParser, token);
				}

			} else if (JSON_USER_WITH_CHEMI_LIST.equals(name)) {
				if (token == JsonToken.START_ARRAY) {
					// The list reads the array from the parser's current position, so the parser
					// must be on START_ARRAY here.
					mChemiUserList = new JsonArrayList<>(jsonParser, ChemiUserModel.class);
				} else {
					JsonModel.ignoreUnknownField(jsonParser, token);
				}

			} else {
				JsonModel.ignoreUnknownField(jsonParser, token);
			}
		}
	}
}
