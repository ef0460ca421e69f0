package tv.vlive.ui.v2Playback

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each CountEffect emission under the "Running Count Effect" label.
 */
class CountEffectLogger(private val context: V2PlaybackContext) : Consumer<V2PlaybackContext.CountEffect> {
    override fun accept(countEffect: V2PlaybackContext.CountEffect) {
        context.logMessage("Running Count Effect", countEffect)
    }
}
