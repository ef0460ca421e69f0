package com.naver.vapp.model.store;

import com.naver.vapp.model.Response;

/**
 * Receives both the raw response and the parsed store response.
 */
public interface StoreResponseListener<ResultType> {
    void onLoadModel(Response response, StoreResponse<ResultType> storeResponse);
}
