package com.naver.zentemex.api.playinfo.dash

/**
 * Every field defaults to null, so a payload missing any key still builds a Source; readers must
 * null-check each one.
 */
data class Source(val patternType: String? = null,
                  val type: String? = null,
                  val text: String? = null)
