package tv.vlive.ui.v2Playback

import io.reactivex.functions.Predicate

/**
 * Passes an action whose type is any of the given types; an empty array passes nothing.
 */
internal class ActionTypeFilter(private val types: IntArray) : Predicate<V2PlaybackContext.Action> {
    override fun test(action: V2PlaybackContext.Action): Boolean {
        for (type in types) {
            if (action.type == type) {
                return true
            }
        }
        return false
    }

}
