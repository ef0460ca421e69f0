package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

import java.util.Map;

/**
 * 광고의 생명 주기 처리를 위한 리스너이다.
 */
public class BannerAdListener {

    /**
     * 광고가 클릭될 때 호출된다.
     *
     * @param ad 클릭된 광고 객체
     */
    public void onAdClicked(GfpBannerAd ad) {
    }

    /**
     * 광고가 노출될 때 호출된다.
     *
     * @param ad 노출된 광고 객체
     */
    public void onAdImpression(GfpBannerAd ad) {
    }

    /**
     * 네이티브 광고의 로드가 완료되었을 때 호출된다.
     *
     * @param ad 로드된 광고 객체
     */
    public void onAdLoaded(GfpNativeAd ad) {
    }

    /**
     * 광고가 로드가 완료되었을 때 호출된다.
     *
     * @param ad 로드된 광고 객체
     */
    public void onAdLoaded(GfpBannerAd ad) {
    }

    /**
     * 광고 사이즈가 변경되었을 때 호출된다.
     *
     * @param ad 광고 객체
     */
    public void onAdSizeChanged(GfpBannerAd ad) {

    }

    /**
     * 광고 관련 메타 정보 변경 시 호출된다.
     *
     * @param ad 광고 객체
     * @param adMeta 변경된 메타 정보
     */
    public void onAdMetaChanged(GfpBannerAd ad, Map<String, String> adMeta) {
    }

    /**
     * 광고 로딩이 실패했을 때 오류와 함께 호출된다.
     *
     * @param ad 로드에 실패한 광고 객체
     * @param error 광고 노출에 실패한 오류
     */
    public void onError(GfpBannerAd ad, GfpError error) {
    }

    /**
     * 광고가 클릭되었을 때 클릭 처리를 위해 호출된다.
     * @param ad         클릭된 광고 객체
     * @param clickUrls 클릭 url
     * @return 클릭 처리 여부. 기본 구현은 false를 반환한다.
     */
    public boolean handleClick(GfpBannerAd ad, String... clickUrls) {
        // The default does not claim the click. Subclasses return true when they handle the click
        // themselves.
        return false;
    }
}
