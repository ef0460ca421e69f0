package tv.vlive.feature.playback.zentemex

import androidx.annotation.Keep

@Keep
class AdData(
        val type: String,
        val exposure: Boolean,
        val replayExposure: Boolean
)
