package tv.vlive.ui.v2Playback

import com.naver.zentemex.player.ZenteMex
import tv.vlive.feature.playback.zentemex.PlayerSource

private class StartStreamingLambda(private val fromStart: Boolean, private val forced: Boolean, private val skip: Boolean, private val source: PlayerSource) : (ZenteMex) -> Unit {
    override fun invoke(it: ZenteMex) {
        // Loads only when not starting from the beginning or when forced, and never when skipped.
        if (!fromStart || forced) {
            if (!skip) {
                it.loadSourceDefault(source)
            }
        }
        // Volume is reset to full and playback starts even when no load happened.
        it.volume = 1.0f
        it.play()
    }
}
