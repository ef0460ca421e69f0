package tv.vlive.ui.v2Playback

import io.reactivex.functions.Predicate
import tv.vlive.model.Stick

internal class StickIndexPredicate(private val stick: Stick) : Predicate<Stick> {
    override fun test(stick: Stick): Boolean {
        // Matches on sequence only, so a different instance with the same sequence passes.
        return stick.stickSeq == this.stick.stickSeq
    }

}
