package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

class ActionLogger(private val context: V2PlaybackContext) : Consumer<V2PlaybackContext.Action> {
    override fun accept(action: V2PlaybackContext.Action) {
        context.log(action)
    }
}
