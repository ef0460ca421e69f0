package com.naver.zentemex

import com.naver.zentemex.videoadvertise.AdInfo

/**
 * Describes one ad request; any one of the ad sources below can be set.
 */
data class MediaAdRequest @JvmOverloads constructor(
    val adSystem: String? = null,
    /**
     * 광고 정보를 요청할 VAST Uri string
     */
    val adTagUri: String? = null,
    /**
     * 광고 정보를 요청할 VAST xml string
     */
    val adResponse: String? = null,

    val initialAdPositionMs: Long = 0L,

    /**
     * 광고 정보가 담긴 AdInfo 타입의 ZenteMex 전용 타입
     */
    val adInfo: AdInfo? = null,

    /**
     * HTTP 기반으로 광고를 사용하지 않고 별도 정의한 광고 groups or list object 전달용
     */
    val adUnitParams: Any? = null
) {
    /**
     * adTagUri, adResponse, adInfo, adUnitParams가 모두 null인지 여부
     */
    val isEmpty = adTagUri == null && adResponse == null && adInfo == null && adUnitParams == null
}
