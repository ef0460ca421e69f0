package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import com.naver.vapp.shared.api.VApi;

/**
 * Adapts the comment polling interval: grows it on gateway throttling errors and shrinks it back
 * toward the default after stable responses.
 */
public class PollingIntervalManager {

    private int defaultInterval;

    private int currentInterval;

    private float backoffFactor;

    private int stableCount;

    public PollingIntervalManager(int defaultInterval, float backoffFactor) {
        this.defaultInterval = defaultInterval;
        this.currentInterval = defaultInterval;
        this.backoffFactor = backoffFactor;
    }

    /**
     * A null response changes nothing; other errors besides the two gateway codes leave interval
     * and counter untouched.
     */
    public void adjustInterval(VApi.CommentResponse responseModel) {
        if (responseModel == null) {
            return;
        }
        if (!responseModel.isError()) {
            if (this.currentInterval > this.defaultInterval) {
                // Shrinking starts only on the third consecutive success while above the default,
                // then the counter restarts.
                if (++this.stableCount > 2) {
                    // 안정기 카운트 초과로 폴링Interval을 감소시킵니다
                    this.currentInterval /= 1 + this.backoffFactor;
                    // Integer division can undershoot; for example 1000 / 1.5 gives 666, so the
                    // value is clamped to the default.
                    if (this.currentInterval < this.defaultInterval) {
                        this.currentInterval = this.defaultInterval;
                    }
                    // 감소 시킨 후에는 안정기 카운터를 재설정합니다
                    this.stableCount = 0;
                }
            }
        } else {
            // API 게이트웨이 에러 032 또는 065 일때에는 폴링Interval을 증가시킵니다
            if ((responseModel.isApiGatewayError() && responseModel.apiGatewayCode.equals("032")) ||
                    responseModel.apiGatewayCode.equals("065")) {
                // 폴링Interval 증가 이후에는 안정기 카운터를 재설정합니다
                this.currentInterval = (int) (this.currentInterval + this.currentInterval * backoffFactor);
                // Example: 1000 with factor 0.5 grows to 1500; successive errors compound with no
                // upper bound.
                this.stableCount = 0;
            }
        }
    }

    public int getCurrentInterval() {
        return currentInterval;
    }

    /**
     * Unlike the constructor path, stableCount is left as it was.
     */
    public void reset(int defaultInterval, float backoffFactor) {
        this.defaultInterval = defaultInterval;
        this.currentInterval = defaultInterval;
        this.backoffFactor = backoffFactor;
    }
}
