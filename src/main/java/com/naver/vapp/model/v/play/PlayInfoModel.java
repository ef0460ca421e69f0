package com.naver.vapp.model.v.play;

/**
 * 인코딩 비인코딩 정보 + 퀄리티 + URL + secureParam
 */
public interface PlayInfoModel extends VideoQualityInfo {

    /**
     * PlayInfo Model에서 재생을 위한 URL
     */
    String getPlayUrl();

    /**
     * 로컬 파일 여부
     */
    boolean isLocalFile();

    /**
     * Query suffix for playback URLs; may be null.
     */
    String getSecureParam();

    /**
     * 인코딩 여부
     */
    boolean isEncodingCompleted();

    /**
     * 전체 품질
     */
    int getBitrate();

    /**
     * 퀄리티 이름
     */
    String getQualityName();
}
