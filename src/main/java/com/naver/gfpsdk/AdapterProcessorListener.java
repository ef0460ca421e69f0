package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.util.StateLogCreator;

import java.util.Map;

/**
 * AdapterProcessor에서 발생하는 이벤트를 처리하는 리스너
 */
public interface AdapterProcessorListener {
    /**
     * Returns whether the click was handled; a mediator that does not handle clicks leaves
     * them to the adapter (false).
     */
    default boolean handleClick(@NonNull String... clickReportUrl) {
        return false;
    }

    default void onAdClicked() {
    }

    default void onAdError(@NonNull GfpError error) {
    }

    default void onAdImpression() {
    }

    default void onAdMetaChanged(@NonNull Map<String, String> map) {
    }

    /**
     * Banner adapters report size changes through this method.
     */
    default void onAdSizeChanged(@NonNull GfpBannerAdSize adSize) {
    }

    void onChangedState(@NonNull StateLogCreator.StateLog stateLog);

    void onFailedToLoad(@NonNull GfpError error);

    void onSuccessToLoad(@NonNull GfpAd ad);
}
