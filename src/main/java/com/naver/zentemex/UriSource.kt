package com.naver.zentemex

/**
 * Source for a direct stream url; the url doubles as the id.
 */
class UriSource @JvmOverloads constructor(
    title: String,
    url: String,
    dimension: MediaDimension = MediaDimension(),
    resolution: Int = 0,
    live: Boolean = false,
    val timeMachine: Boolean = false,
    val lowLatency: Boolean = false,
    val audioOnly: Boolean = false,
    description: String? = null,
    coverUrl: String? = null,
    val contentProtection: ContentProtection? = null
) : Source(
    url = url,
    id = url,
    title = title,
    description = description,
    coverUrl = coverUrl
) {
    /**
     * Dimension, resolution and live flag go through setters rather than constructor arguments of
     * Source.
     */
    init {
        this.dimension = dimension
        this.resolution = resolution
        this.isLive = live
    }
}
