package com.naver.gfpsdk.neonplayer.videoadvertise.vast

/**
 * Both fields nullable with null defaults, so an empty resource is constructible without
 * arguments.
 */
data class IconResource @JvmOverloads constructor(
    var code: String? = null,
    var value: String? = null
)
