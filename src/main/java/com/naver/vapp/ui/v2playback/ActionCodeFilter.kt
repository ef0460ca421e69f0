package com.naver.vapp.ui.v2playback

import io.reactivex.functions.Predicate
import com.naver.vapp.ui.playback.PlaybackContext

/**
 * Passes an action whose code matches any listed code; no codes passes nothing.
 */
class ActionCodeFilter(private vararg val codes: Int) : Predicate<PlaybackContext.Action> {
    override fun test(t: PlaybackContext.Action): Boolean {
        for (code in codes) {
            if (t.type == code) {
                return true
            }
        }
        return false
    }
}
