package com.naver.vapp.vstore.common.api;

import com.naver.vapp.model.ApiResult;

/**
 * Receives the outcome; responseModel is null on empty body, network error or parse failure.
 */
public interface VStoreResponseListener<Result> {
    public void onLoadModel(ApiResult result, VStoreResponse<Result> responseModel);
}
