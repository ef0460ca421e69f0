package tv.vlive.ui.v2Playback

import androidx.core.util.Pair
import io.reactivex.functions.Predicate

/**
 * Passes states for any listed component, matched by identity; with no components, nothing passes.
 */
internal class ComponentsVisibilityPredicate(private vararg val components: V2PlaybackContext.UiComponent) : Predicate<Pair<V2PlaybackContext.UiComponent, Boolean?>> {
    override fun test(state: Pair<V2PlaybackContext.UiComponent, Boolean?>): Boolean {
        for (component in components) {
            if (component === state.first) return true
        }
        return false
    }

}
