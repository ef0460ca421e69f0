package com.naver.vapp.ui.v2playback

import androidx.core.util.Pair

import io.reactivex.functions.Predicate
import com.naver.vapp.ui.playback.PlaybackContext

class VisibilityFilter(private vararg val components: PlaybackContext.UiComponent) :
    Predicate<Pair<PlaybackContext.UiComponent, Boolean>> {
    /**
     * Passes events for any listed component, whether shown or hidden; no components passes
     * nothing.
     */
    override fun test(e: Pair<PlaybackContext.UiComponent, Boolean>): Boolean {
        for (component in components) {
            if (component == e.first) {
                return true
            }
        }
        return false
    }
}
