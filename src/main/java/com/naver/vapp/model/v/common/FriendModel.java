package com.naver.vapp.model.v.common;

import com.fasterxml.jackson.core.JsonParser;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Parsing is a no-op; fields are never filled from JSON.
 */
public class FriendModel extends JsonModel {
	@Override
	public void loadJson(JsonParser parser)
			throws IOException {

	}
}
