package com.naver.zentemex

import com.naver.zentemex.MediaApi.Stage
import com.naver.zentemex.api.live.Live.PlayInfo
import com.naver.zentemex.api.live.contentId
import com.naver.zentemex.utils.currentRegion

class LivePlayInfoSource(
        val playInfo: PlayInfo,
        title: String? = null,
        description: String? = null,
        coverUrl: String? = null,
        val apiStage: Stage = Stage.RELEASE,
        val region: String? = currentRegion()
) : Source(
        id = playInfo.meta.liveId ?: playInfo.meta.contentId,
        data = playInfo,
        title = title,
        description = description,
        coverUrl = coverUrl
) {

    /**
     * Builds a new source from this one's fields, with any of them replaced; Java callers get
     * overloads for the defaults.
     */
    @JvmOverloads
    fun copy(
            playInfo: PlayInfo = this.playInfo,
            title: String? = this.title,
            description: String? = this.description,
            coverUrl: String? = this.coverUrl,
            apiStage: Stage = this.apiStage,
            region: String? = this.region
    ): LivePlayInfoSource =
            LivePlayInfoSource(playInfo, title, description, coverUrl, apiStage, region)
}
