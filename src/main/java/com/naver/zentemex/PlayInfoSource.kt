/*
 * Builds a Source from an already fetched PlayInfo, carrying the API stage and region that
 * PlayInfoSourceLoader later passes to loadMedia.
 */
package com.naver.zentemex

import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.utils.currentRegion

/**
 * The id embeds the master video id; region defaults to currentRegion() at construction, and
 * extras are copied into a new mutable map.
 */
class PlayInfoSource @JvmOverloads constructor(
    val playInfo: PlayInfo,
    title: String? = null,
    description: String? = null,
    coverUrl: String? = null,
    val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    val region: String? = currentRegion(),
    extras: Map<String, Any> = mutableMapOf()
) : Source("playinfo://${playInfo.meta?.masterVideoId}", title = title, description = description, coverUrl = coverUrl, data = playInfo, extras = extras.toMutableMap()) {
    /**
     * Unspecified arguments keep this source's values; extras are again copied into a new map.
     */
    @JvmOverloads
    fun copy(
        playInfo: PlayInfo = this.playInfo,
        title: String? = this.title,
        description: String? = this.description,
        coverUrl: String? = this.coverUrl,
        apiStage: MediaApi.Stage = this.apiStage,
        region: String? = this.region,
        extras: MutableMap<String, Any> = this.extras.toMutableMap()
    ): PlayInfoSource = PlayInfoSource(
            playInfo,
            title,
            description,
            coverUrl,
            apiStage,
            region,
            extras
    )
}
