package com.naver.vapp.ui.common.model;

import com.naver.vapp.model.common.ApiResponseModel;

/**
 * API Gateway 혼잡 에러가 발생하면 요청주기를 늘리고, 연속 성공 시 기본 주기까지 줄여준다.
 */
public class PollingIntervalManager {
    private int mDefaultInterval;
    private int mInterval;
    private int mSuccessCount;
    private float mFactor;

    public PollingIntervalManager(int interval, float factor) {
        mDefaultInterval = interval;
        mInterval = interval;
        mFactor = factor;
    }

    /**
     * Three successes in a row above the default shrink the interval by dividing by 1+factor,
     * never below the default; each busy error grows it by factor.
     */
    public void checkResult(ApiResponseModel response) {
        if (response == null) {
            return;
        }

        if (!response.isError()) {
            if (mInterval > mDefaultInterval) {
                mSuccessCount++;
                if (mSuccessCount > 2) {
                    // Compound assignment truncates to int, e.g. 1500 with factor 0.5 gives 1000.
                    mInterval /= 1 + mFactor;
                    if (mInterval < mDefaultInterval) {
                        mInterval = mDefaultInterval;
                    }
                    mSuccessCount = 0;
                }
            }

        } else if ((response.isApiGatewayError()
                        && response.getApiGatewayError() == ApiResponseModel.ApiGatewayErrorCode.APIGW_SERVICE_IS_BUSY)
                || response.getApiGatewayError() == ApiResponseModel.ApiGatewayErrorCode.APIGW_CONCURRENT_CONNECTION_LIMIT_EXCEES) {
            // With factor 0.5, 1000 becomes 1500; truncation means small intervals with small
            // factors may not grow at all.
            mInterval += mInterval * mFactor;
            // Any busy error restarts the run of successes needed to shrink.
            mSuccessCount = 0;
        }
    }

    public int getInterval() {
        return mInterval;
    }

    public void setInitialIntervalValue(int interval, float factor) {
        mDefaultInterval = interval;
        mInterval = interval;
        mFactor = factor;
    }
}
