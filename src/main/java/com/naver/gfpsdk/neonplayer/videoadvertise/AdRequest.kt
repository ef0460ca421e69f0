package com.naver.gfpsdk.neonplayer.videoadvertise

import androidx.annotation.Keep

/**
 * Kept through code shrinking; the internal constructor stops outside code creating it.
 */
@Keep
data class AdRequest internal constructor(
    var adResponse: String? = null
)
