package com.naver.zentemex

import com.naver.zentemex.utils.createStreamSet


/**
 * The source id is the id of the first stream set, or an empty string when the array is empty.
 */
class StreamSource(
    val mediaStreamSets: Array<MediaStreamSet>,
    val mediaDimension: MediaDimension = MediaDimension(),
    live: Boolean = false,
    val isTimeMachine: Boolean = false,
    description: String? = null,
    coverUrl: String? = null,
    title: String? = null
) : Source(
    mediaStreamSets.firstOrNull()?.id ?: "",
    title = title,
    description = description,
    coverUrl = coverUrl
) {

    /**
     * Each stream gets its own set, indexed by its position: three streams give sets 0, 1 and 2.
     */
    constructor(
        mediaStreams: List<MediaStream>,
        mediaDimension: MediaDimension = MediaDimension(),
        live: Boolean = false,
        isTimeMachine: Boolean = false,
        description: String? = null,
        coverUrl: String? = null,
        title: String? = null
    ) : this(
        mediaStreams.mapIndexed { index, mediaStream ->
            createStreamSet(index, listOf(mediaStream))
        }.toTypedArray(), mediaDimension, live, isTimeMachine, description, coverUrl, title
    )

    constructor(
        mediaStream: MediaStream,
        mediaDimension: MediaDimension = MediaDimension(),
        live: Boolean = false,
        isTimeMachine: Boolean = false,
        description: String? = null,
        coverUrl: String? = null,
        title: String? = null
    ) : this(
        arrayOf(createStreamSet(0, listOf(mediaStream))),
        mediaDimension, live, isTimeMachine, description, coverUrl, title
    )

    /**
     * Live state and dimension are not passed to the base constructor, so they are stored here
     * after it runs.
     */
    init {
        this.dimension = mediaDimension
        this.isLive = live
    }
}
