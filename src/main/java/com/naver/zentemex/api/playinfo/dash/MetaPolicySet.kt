package com.naver.zentemex.api.playinfo.dash

/**
 * A null list means no policies element was present.
 */
data class MetaPolicySet(
    val policies: List<MetaPolicy>? = null
)
