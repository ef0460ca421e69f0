package tv.vlive.ui.v2Playback

import io.reactivex.functions.Predicate
import tv.vlive.model.Stick

private class SameStickSeqPredicate(private val expected: Any) : Predicate<Stick> {
    /**
     * Throws ClassCastException if expected is not a Stick; matches by stickSeq only.
     */
    override fun test(o: Stick) = o.stickSeq == (expected as Stick).stickSeq
}
