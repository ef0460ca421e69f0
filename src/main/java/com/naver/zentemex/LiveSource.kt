package com.naver.zentemex

/**
 * Live source keyed by liveId; the ad, time machine, thumbnail, country and stage options feed the
 * play info request.
 */
class LiveSource @JvmOverloads constructor(
    liveId: String,
    val adInformation: String? = null,
    val adTagUrl: String? = null,
    val timeMachine: Boolean = true,
    val countryCode: String? = null,
    val thumbnail: Boolean = true,
    val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    val contentProtectionHint: ProtectionSystem? = null,
    title: String? = null,
    description: String? = null,
    coverUrl: String? = null,
    extras: Map<String, Any> = mutableMapOf()
) : Source(
    id = liveId,
    extras = extras.toMutableMap(),
    title = title,
    description = description,
    coverUrl = coverUrl
) {

    /**
     * Builds a new LiveSource with any field replaced; extras defaults to a toMap() snapshot, so
     * later edits to this source's extras map do not reach the copy.
     */
    @JvmOverloads
    fun copy(
        liveId: String = id,
        adInformation: String? = this.adInformation,
        adTagUrl: String? = this.adTagUrl,
        timeMachine: Boolean = this.timeMachine,
        countryCode: String? = this.countryCode,
        thumbnail: Boolean = this.thumbnail,
        apiStage: MediaApi.Stage = this.apiStage,
        contentProtectionHint: ProtectionSystem? = this.contentProtectionHint,
        title: String? = this.title,
        description: String? = this.description,
        coverUrl: String? = this.coverUrl,
        extras: Map<String, Any> = this.extras.toMap()
    ): LiveSource = LiveSource(
        liveId = liveId,
        adInformation = adInformation,
        adTagUrl = adTagUrl,
        timeMachine = timeMachine,
        countryCode = countryCode,
        thumbnail = thumbnail,
        apiStage = apiStage,
        contentProtectionHint = contentProtectionHint,
        title = title,
        description = description,
        coverUrl = coverUrl,
        extras = extras
    )
}
