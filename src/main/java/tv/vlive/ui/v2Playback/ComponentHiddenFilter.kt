package tv.vlive.ui.v2Playback

import androidx.core.util.Pair
import io.reactivex.functions.Predicate

internal class ComponentHiddenFilter(private val component: V2PlaybackContext.UiComponent) : Predicate<Pair<V2PlaybackContext.UiComponent, Boolean>> {
    override fun test(e: Pair<V2PlaybackContext.UiComponent, Boolean>): Boolean {
        // Matches by identity; a null visibility value throws here.
        return e.first === component && !e.second!!
    }

}
