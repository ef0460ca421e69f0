package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpAdAdapter;

/**
 * Mediation 리스너
 *
 */
public interface MediationListener<T extends GfpAdAdapter> {

    /**
     * Waterfall 리스폰스 성공 콜백
     * @param waterfallResponse
     */
    default void onReceivedWaterfallResponse(@NonNull final WaterfallResponse waterfallResponse) {
    }

    /**
     * AdQueue에 있는 Ad를 순차적으로 애드 어뎁터를 가져올 때 호출됨 (성공)
     * @param adapter
     */
    void onPickedAdapter(@NonNull final T adapter);

    /**
     * AdQueue에 있는 Ad를 순차적으로 애드 어뎁터를 가져올 때 호출됨 (에러)
     * @param error
     */
    void onErrorDuringAdapterPick(@NonNull GfpError error);

    /**
     * Mediation 실패로 인한 콜백
     * @param error
     */
    void onFailedToMediate(@NonNull GfpError error);

    /**
     * 광고호출 취소로 인한 콜백
     */
    default void onCancelledAdCall() {
    }
}
