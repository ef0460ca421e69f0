package com.naver.gfpsdk;

import com.naver.gfpsdk.model.type.NonLinearViewStatusType;

/**
 * {@link GfpVideoAd}가 제공하는 non linear 광고 view 입니다.
 *
 */
public interface GfpNonLinearAdView {

    /**
     * Non linear view의 컨테이너 타입을 정의합니다.
     */
    public enum ContainerType {
        /**
         * INNER or OUTER selects where show places the non-linear view.
         */
        INNER, OUTER;
    }

    /**
     * 광고 이벤트를 감지하기 위한 리스너 interface입니다.
     *
     * <p>
     * NonLinearAdView에서 발생하는 non linear 광고에 대한 사용자 인터랙션을 감지합니다.
     */
    public interface NonLinearAdListener {
        /**
         * Non linear 광고가 보여질 때 호출됩니다.
         */
        void onImpression();

        /**
         * 유저가 Non linear 광고를 터치하였을 때 호출됩니다.
         */
        void onClicked();

        /**
         * 유저가 Non linear 광고를 특정 스킴에 맞게 핸들링합니다.
         */
        void handleClick(String gfpAdCloseType, String schemeUrl);
    }

    void close();

    /**
     * Info on the non-linear ad this view shows.
     */
    NonLinearAdInfo getAdInfo();

    /**
     * Non linear 뷰의 상태 타입을 반환합니다.
     * @return {@link NonLinearViewStatusType} 상태 타입
     */
    NonLinearViewStatusType getViewStatusType();

    /**
     * Non linear 광고를 화면에 보여줍니다.
     * @param containerType  컨테이너 타입
     */
    void show(ContainerType containerType);
}
