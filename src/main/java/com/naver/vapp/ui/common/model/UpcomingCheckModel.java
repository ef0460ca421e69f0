package com.naver.vapp.ui.common.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

public class UpcomingCheckModel extends VResponseModel{
	/**
	 * Boxed, so null means the response carried no boolean "subscribed" value.
	 */
	public Boolean subscribed;

	@Override
	public void parseObjectResult(JsonParser jp) throws IOException {
		if (jp == null) return;

		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String name = jp.getCurrentName();
			if (TextUtils.isEmpty(name)) continue; // skip ObjectType or EndObject

			JsonToken token = jp.nextToken();
			if ("subscribed".equals(name)) {
				// Only true/false literals are accepted; strings and numbers are skipped.
				if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
					subscribed = jp.getBooleanValue();
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else {
				JsonModel.ignoreUnknownField(jp, token);
			}
		}
	}
}
