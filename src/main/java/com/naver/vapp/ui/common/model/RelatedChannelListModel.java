package com.naver.vapp.ui.common.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.common.ChannelModel;

import java.io.IOException;

/**
 * 동일한 구조를 가지고 있으며 각 Key 값만 다르게 정의함
 */

@Deprecated
public class RelatedChannelListModel extends ChannelListModel {

	@Override
	public void parseObjectResult(JsonParser jp) throws IOException {
		if (jp == null) return;

		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String name = jp.getCurrentName();
			if (TextUtils.isEmpty(name)) continue; // skip ObjectType or EndObject

			JsonToken token = jp.nextToken();
			if ("relatedChannelList".equals(name)) {
				if (token == JsonToken.START_ARRAY) {
					// Fills the inherited list from the "relatedChannelList" key instead of the
					// parent's key.
					mChannelList = new VResponseModelList<ChannelModel>(jp, ChannelModel.class);
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else if ("totalRelatedChannelCount".equals(name)) {
				// A count that is not an int is not skipped. For an array or object value, the
				// next pass of the loop would start inside that value.
				if (token == JsonToken.VALUE_NUMBER_INT) {
					mTotalChannelCount = jp.getIntValue();
				}
			} else {
				JsonModel.ignoreUnknownField(jp, token);
			}
		}
	}
}
