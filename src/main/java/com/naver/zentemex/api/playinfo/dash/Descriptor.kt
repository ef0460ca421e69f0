package com.naver.zentemex.api.playinfo.dash

/**
 * Only schemeIdUri is required; value and id default to null.
 */
open class Descriptor internal constructor(
    val schemeIdUri: String,
    val value: String? = null,
    val id: String? = null
)
