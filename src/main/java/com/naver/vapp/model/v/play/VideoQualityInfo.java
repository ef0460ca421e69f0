package com.naver.vapp.model.v.play;

/**
 * Quality figures compared across play entries; 0 means unknown or adaptive.
 */
public interface VideoQualityInfo {

    /**
     * 인코딩 기준인 height(pixel) 값
     */
    int getQualityHeight();


    /**
     * 품질 비트레이트
     */
    int getQualityBitrate();
}
