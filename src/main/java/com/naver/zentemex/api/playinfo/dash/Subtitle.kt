package com.naver.zentemex.api.playinfo.dash

/**
 * Lang, creator and source are all optional and default to null, so an entry may carry no language
 * or source.
 */
data class Subtitle(val lang: String? = null,
                    val creator: Creator? = null,
                    val source: Source? = null)
