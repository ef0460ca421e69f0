package com.naver.vapp.ui.main.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.ui.main.ChannelRankingType;

import java.io.IOException;

public class ChannelRankingUnitListModel extends VResponseModel {
	private static final String JSON_WEELKY_POPULAR = "weeklyPopular";
	private static final String JSON_RISING = "rising";
	private static final String JSON_TOP_FOLLOWERS = "topFollowers";
	/**
	 * Each unit stays null when its field is missing or not an object.
	 */
	public ChannelRankingUnitModel weeklyPopular;
	public ChannelRankingUnitModel rising;
	public ChannelRankingUnitModel topFollowers;

	@Override
	public void parseObjectResult(JsonParser jp) throws IOException {
		if (jp != null) {
			// Reads fields until the enclosing object ends; each recognised object is handed to
			// ChannelRankingUnitModel with the parser on START_OBJECT.
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				String field = jp.getCurrentName();
				if (!TextUtils.isEmpty(field)) {
					JsonToken curToken = jp.nextToken();
					if (JSON_WEELKY_POPULAR.equals(field)) {
						if (curToken == JsonToken.START_OBJECT) {
							weeklyPopular = new ChannelRankingUnitModel(jp, ChannelRankingType.WEEKLY_POPULAR);
							continue;
						}
					} else if (JSON_RISING.equals(field)) {
						if (curToken == JsonToken.START_OBJECT) {
							rising = new ChannelRankingUnitModel(jp, ChannelRankingType.RISING);
							continue;
						}
					} else if (JSON_TOP_FOLLOWERS.equals(field)) {
						if (curToken == JsonToken.START_OBJECT) {
							topFollowers = new ChannelRankingUnitModel(jp, ChannelRankingType.TOP_FOLLOWERS);
							continue;
						}
					}
					// Reached for unknown fields and for known ones whose value is not an object,
					// so the value is skipped and the next token starts a new field.
					ignoreUnknownField(jp, curToken);
				}
			}
		}
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
