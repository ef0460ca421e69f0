package com.naver.zentemex.api.audioplatform

/**
 * Null by default, so a response without a contents field still deserializes.
 */
data class ContentsInfo(
    val contents: List<Content>? = null
)
