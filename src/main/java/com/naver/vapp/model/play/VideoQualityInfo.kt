package com.naver.vapp.model.play

/**
 * Quality values used to compare or label renditions; 0 means unknown in both implementations
 * shown.
 */
interface VideoQualityInfo {
    /**
     * 세로축 픽셀 수
     */
    val qualityHeight: Int

    /**
     * 비디오 비트레이트
     */
    val qualityBitrate: Int
}
