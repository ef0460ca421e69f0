package com.naver.zentemex.api.playinfo.dash

/**
 * 엔드 크레딧 정보
 *
 * @see [Provider]
 * @see [Creator]
 * @see [Casting]
 */
data class EndCredits(
        val provider: Provider? = null,
        val creator: Creator? = null,
        val casting: Casting? = null
)
