package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * 네이티브 광고에 대한 이벤트 콜백 리스너
 * 
 */
public class NativeAdEventListener {

    /**
     * 광고 클릭 발생시 호출
     *
     * @param nativeAd 광고 클릭이 발생한 GfpNativeAd
     */
    public void onAdClicked(GfpNativeAd nativeAd) {
    }

    /**
     * 광고 노출 발생시 호출
     *
     * @param nativeAd 광고 노출이 발생한 GfpNativeAd
     */
    public void onAdImpression(GfpNativeAd nativeAd) {
    }

    /**
     * 네이티브 광고 오류 발생시
     *
     * @param nativeAd 오류가 발생한 GfpNativeAd
     * @param error 오류 정보
     */
    public void onError(GfpNativeAd nativeAd, GfpError error) {
    }

    /**
     * Native 오버랜딩 클릭 이벤트 시 호출
     *
     * @param nativeAd 오버랜딩 클릭이 발생한 GfpNativeAd
     * @param deepLinks 클릭 시 호출될 url(확장 기능)
     * @return true일 경우 클릭이 처리됬다고 판단, Activity 이동 x / false일 경우 Browser로 클릭이 넘어감.
     */
    @SuppressWarnings("unused")
    public boolean handleClick(GfpNativeAd nativeAd, String... deepLinks) {
        // Returning false by default hands the click to the browser; override and return true to
        // handle the click yourself without leaving the activity.
        return false;
    }

}
