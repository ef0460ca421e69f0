package tv.vlive.ui.v2Playback

import io.reactivex.functions.Predicate
import tv.vlive.model.Stick

/**
 * Passes only sticks whose sequence equals the given one.
 */
internal class StickSeqFilter(private val seq: Int) : Predicate<Stick> {
    override fun test(stick: Stick): Boolean {
        return stick.stickSeq == seq
    }

}
