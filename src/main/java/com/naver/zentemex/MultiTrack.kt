package com.naver.zentemex

/**
 * Only id is required; title defaults to an empty string and layout to null.
 */
data class MultiTrack(

    val id: String,

    val title: String = "",

    val defaultTrack: Boolean = false,

    val layout: MultiTrackLayout? = null
)
