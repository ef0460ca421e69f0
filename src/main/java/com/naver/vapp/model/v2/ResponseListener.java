package com.naver.vapp.model.v2;

import com.naver.vapp.model.ErrorModel;

public interface ResponseListener<ResponseType> {
	/**
	 * Called once per load; errorModel and responseModel arrive together, so check errorModel
	 * before using responseModel.
	 */
	void onLoadModel(ErrorModel errorModel, ResponseType responseModel);
}
