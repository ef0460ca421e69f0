package com.naver.vapp.model.v;

import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.common.ApiResponseModel;

/**
 * Callback of the ChemiApi requests: a failed request with no parsed response gets the first
 * method with a null model, a parsed response (success or an API error code) the second.
 */
public interface ModelLoadListener {
    void onLoadModel(ModelResult result, ApiResponseModel error);

    void onLoadModel(ModelResult result, VResponseModel content);
}
