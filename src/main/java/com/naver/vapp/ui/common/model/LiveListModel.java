package com.naver.vapp.ui.common.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.UpcomingModel;

import java.io.IOException;

public class LiveListModel extends VResponseModel {

	public VResponseModelList<UpcomingModel> liveList;
	
	/**
	 * Defaults to true, so a missing or empty list is treated as the final page.
	 */
	public boolean isLast = true;

	@Override
	public void parseObjectResult(JsonParser jp) throws IOException {
		if (jp == null) return;

		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String name = jp.getCurrentName();
			if (TextUtils.isEmpty(name)) continue; // skip ObjectType or EndObject
			
			JsonToken token = jp.nextToken();
			if ("liveList".equals(name)) {
				if (token == JsonToken.START_ARRAY) {
					liveList = new VResponseModelList<>(jp, UpcomingModel.class);
					
					// 서버에서 내려준 마지막 항목의 플래그로 마지막 리스트인지 판단함
					// flag derive from server.
					if (liveList.size() > 0) {
						// The last item's _isLast flag decides whether there are more pages;
						// earlier items' flags are ignored.
						isLast = liveList.get(liveList.size() - 1)._isLast;
					}
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else {
				JsonModel.ignoreUnknownField(jp, token);
			}
		}
	}
}
