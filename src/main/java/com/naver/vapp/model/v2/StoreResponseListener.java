package com.naver.vapp.model.v2;

import com.naver.vapp.model.ModelResult;

public interface StoreResponseListener<ResultType> {
	/**
	 * Receives the load outcome together with the parsed store response.
	 */
	public void onLoadModel(ModelResult result, StoreResponse<ResultType> response);
}
