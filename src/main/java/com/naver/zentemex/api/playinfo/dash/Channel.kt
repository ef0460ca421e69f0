package com.naver.zentemex.api.playinfo.dash

/**
 * Either link may be absent; each field defaults to null.
 */
data class Channel(
        val content: Link? = null,
        val home: Link? = null
)
