package com.naver.zentemex

import com.naver.zentemex.utils.currentRegion

/**
 * Source built from raw manifest or play-info text; the text itself is passed as the url, and
 * region defaults to the region current at construction.
 */
class TextSource(
    val text: String,
    title: String? = null,
    description: String? = null,
    coverUrl: String? = null,
    val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    val region: String? = currentRegion()
) : Source(
    id = text,
    url = text,
    title = title,
    description = description,
    coverUrl = coverUrl
) {

    /**
     * Hand-written copy because this is not a data class; every field defaults to this instance's
     * value.
     */
    fun copy(
        text: String = this.text,
        title: String? = this.title,
        description: String? = this.description,
        coverUrl: String? = this.coverUrl,
        apiStage: MediaApi.Stage = this.apiStage,
        region: String? = this.region
    ): TextSource =
        TextSource(
            text = text,
            title = title,
            description = description,
            coverUrl = coverUrl,
            apiStage = apiStage,
            region = region
        )
}
