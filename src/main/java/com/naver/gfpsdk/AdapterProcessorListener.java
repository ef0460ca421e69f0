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
     * Returns a boolean; its meaning is set by implementors.
     */
    boolean handleClick(@NonNull String... clickReportUrl);

    void onAdClicked();

    void onAdError(@NonNull GfpError error);

    void onAdImpression();

    void onAdMetaChanged(@NonNull Map<String, String> map);

    /**
     * Banner adapters report size changes through this method.
     */
    void onAdSizeChanged(@NonNull GfpBannerAdSize adSize);

    void onChangedState(@NonNull StateLogCreator.StateLog stateLog);

    void onFailedToLoad(@NonNull GfpError error);

    void onSuccessToLoad(@NonNull GfpAd ad);
}
