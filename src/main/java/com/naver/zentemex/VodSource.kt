package com.naver.zentemex

import com.naver.zentemex.glad.isGladAvailable
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.currentRegion

/**
 * Describes one VOD to play. Defaults for region and glad are evaluated at construction time, so
 * two sources built at different moments may differ even with the same arguments.
 */
class VodSource @JvmOverloads constructor(
    videoId: String,
    /** 광고 정보. */
    val adInformation: String? = null,
    /** 광고 태그 URL 정보. */
    val adTagUrl: String? = null,
    /** tracking data. */
    val trackingData: String? = null,
    /** PlayInfo 요청에 사용되는 인증 정보. */
    var inKey: String? = null,
    /** 프리뷰 재생여부. */
    var isPreview: Boolean = false,
    /** 서비스 식별자. */
    val serviceId: Int = ZenteMex.installedConfigurationOrThrow.serviceId,
    /** 실서버/개발서버 접속용. */
    val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    /** PlayInfo API 버전. 3이면 V3 API 사용. */
    val version: Int = 2,
    /** aeds 정보. */
    val aeds: String? = null,
    /** REGION. */
    val region: String? = currentRegion(),
    /** GladSdk. */
    val glad: Boolean = isGladAvailable(),

    title: String? = null,
    description: String? = null,
    coverUrl: String? = null,
    extras: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf()
) : Source(videoId, extras = @Suppress("UNCHECKED_CAST") (extras as MutableMap<String, Any>), title = title, description = description, coverUrl = coverUrl) {
    /**
     * Returns a new VodSource that copies every field of this one unless overridden. The extras
     * map is copied by default, so changing the new source's extras leaves this one's untouched.
     */
    @JvmOverloads
    fun create(
        videoId: String = this.id,
        adInformation: String? = this.adInformation,
        adTagUrl: String? = this.adTagUrl,
        trackingData: String? = this.trackingData,
        inKey: String? = this.inKey,
        isPreview: Boolean = this.isPreview,
        serviceId: Int = this.serviceId,
        apiStage: MediaApi.Stage = this.apiStage,
        version: Int = this.version,
        aeds: String? = this.aeds,
        region: String? = this.region,
        glad: Boolean = this.glad,
        title: String? = this.title,
        description: String? = this.description,
        coverUrl: String? = this.coverUrl,
        extras: MutableMap<String, Any?> = this.extras.toMutableMap()
    ) = VodSource(
        videoId,
        adInformation,
        adTagUrl,
        trackingData,
        inKey,
        isPreview,
        serviceId,
        apiStage,
        version,
        aeds,
        region,
        glad,
        title,
        description,
        coverUrl,
        extras
    )
}
