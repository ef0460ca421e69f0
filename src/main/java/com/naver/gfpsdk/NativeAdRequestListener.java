package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * 네이티브 광고 콜백 인터페이스
 * 
 */
@SuppressWarnings("unused")
public class NativeAdRequestListener {

    /**
     * 네이티브 로드 성공시 호출
     *
     * @param adLoader 로드가 성공된 GfpNativeAdLoader
     * @param nativeAd 로드가 성공된 GfpNativeAd
     */
    public void onSuccessToLoad(GfpNativeAdLoader adLoader, GfpNativeAd nativeAd) {
    }

    /**
     * 네이티브 로드 실패시 실패 이유에 따라 호출
     *
     * @param adLoader 로드가 실패된 GfpNativeAdLoader
     * @param error 로드 실패 정보
     */
    public void onFailedToLoad(GfpNativeAdLoader adLoader, GfpError error) {
    }

}
