package tv.vlive.ui.v2Playback

import androidx.core.util.Pair

import io.reactivex.functions.Consumer

/**
 * The label is "UI:" plus the component name, and the value is "show" or "hide".
 */
class UiComponentLogger(private val context: V2PlaybackContext) : Consumer<Pair<V2PlaybackContext.UiComponent, Boolean>> {
    override fun accept(pair: Pair<V2PlaybackContext.UiComponent, Boolean>) {
        // The !! operators throw a NullPointerException if either element of the pair is null.
        context.logMessage("UI:" + pair.first!!.name, if (pair.second!!) "show" else "hide")
    }
}
