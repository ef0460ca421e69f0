package com.naver.gfpsdk;

/**
 * Video 광고를 수신하는 클래스인 '{@link GfpVideoAd}'의 인터페이스 입니다.
 */
public interface GfpVideoAd extends GfpAd {

    GfpVideoAdQoeInfo getAdQoeInfo();

    String getLoudnessInfo();

    /**
     * 비디오 광고 클래스가 보유한 넌리니어 객체를 반환합니다.
     * @return null이면 넌리니어 객체가 없음을 의미합니다.
     */
    NonLinearAdInfo getNonLinearAdInfo();

    long getNoticeDurationMillis();

    long getTimeOffsetMillis();

    /**
     * 비디오 미디어 정보를 반환합니다.
     * @return 비디오 미디어 정보
     * @see VideoMediaInfo
     */
    VideoMediaInfo getVideoMediaInfo();

    void hideOverlayUi();

    void pause();

    void resume();

    /**
     * 넌 리니어 뷰를 보여주는 메소드입니다.
     */
    void showNonLinearAd(GfpNonLinearAdView.ContainerType containerType);

    void showOverlayUi();

    /**
     * The flag sets whether the non-linear ad is shown when playback starts.
     */
    void start(boolean nonLinearVisibility);

}
