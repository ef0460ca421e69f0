package com.naver.vapp.shared.playback.zentemex

import androidx.annotation.Keep

/**
 * Kept from shrinking so the field names survive when the type is mapped by name.
 */
@Keep
class AdData(
    val type: String,
    val exposure: Boolean,
    val replayExposure: Boolean
)
