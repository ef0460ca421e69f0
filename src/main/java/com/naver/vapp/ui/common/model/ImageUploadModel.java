package com.naver.vapp.ui.common.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

public class ImageUploadModel extends VResponseModel {
	public String image;

	@Override
	public void parseObjectResult(JsonParser jp) throws IOException {
		if (jp == null) return;

		// Only the "image" key is read; every other field is skipped.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			final String name = jp.getCurrentName();
			if (TextUtils.isEmpty(name)) continue; // skip ObjectType or EndObject
			
			final JsonToken token = jp.nextToken();
			if ("image".equals(name)) {
				// A non-string image value is skipped and leaves image unchanged.
				if (token == JsonToken.VALUE_STRING) {
					image = jp.getText();
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else {
				JsonModel.ignoreUnknownField(jp, token);
			}
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("image:" + image);
		return sb.toString();
	}
}
