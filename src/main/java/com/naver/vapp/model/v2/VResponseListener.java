package com.naver.vapp.model.v2;

import com.naver.vapp.model.ModelResult;

public interface VResponseListener<ResultType> {
	/**
	 * Receives the load outcome together with the parsed response.
	 */
	public void onLoadModel(ModelResult result, VResponse<ResultType> response);
}
