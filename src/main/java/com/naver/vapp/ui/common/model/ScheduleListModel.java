package com.naver.vapp.ui.common.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.io.IOException;

public class ScheduleListModel extends VResponseModel {

	public VResponseModelList<VideoModel> scheduleList;

	@Override
	public void parseObjectResult(JsonParser jp) throws IOException {
		if (jp == null) return;

		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String name = jp.getCurrentName();
			if (TextUtils.isEmpty(name)) continue; // skip ObjectType or EndObject

			JsonToken token = jp.nextToken();
			if ("scheduleList".equals(name)) {
				if (token == JsonToken.START_ARRAY) {
					// The array is read from the current parser position; a non-array value leaves
					// scheduleList null.
					scheduleList = new VResponseModelList<VideoModel>(jp, VideoModel.class);
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else {
				JsonModel.ignoreUnknownField(jp, token);
			}
		}
	}
}
