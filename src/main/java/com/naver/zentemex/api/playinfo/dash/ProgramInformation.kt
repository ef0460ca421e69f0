package com.naver.zentemex.api.playinfo.dash

/**
 * Every field is optional and defaults to null, so an empty instance is valid.
 */
internal data class ProgramInformation(
    val title: String? = null,
    val source: String? = null,
    val copyRight: String? = null,
    val lang: String? = null,
    val moreInformationURL: String? = null
)
