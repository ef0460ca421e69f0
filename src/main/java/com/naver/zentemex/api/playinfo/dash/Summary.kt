package com.naver.zentemex.api.playinfo.dash

/**
 * All fields are nullable with null defaults, so a partial summary still parses; check each one
 * before display.
 */
data class Summary(val lang: String? = null,
                   val title: String? = null,
                   val channel: Channel? = null,
                   val description: String? = null,
                   val cover: Link? = null)
