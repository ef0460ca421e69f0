package tv.vlive.ui.v2Playback

import com.naver.zentemex.player.ZenteMex

import io.reactivex.functions.Consumer

/**
 * Uses log() rather than logMessage(), so the player state is logged without a label.
 */
class PlayerStateLogger(private val context: V2PlaybackContext) : Consumer<ZenteMex.State> {
    override fun accept(state: ZenteMex.State) {
        context.log(state)
    }
}
