package tv.vlive.ui.v2Playback

import io.reactivex.functions.Predicate
import tv.vlive.ui.home.ActivityResultEvent

/**
 * Lets only ActivityResultEvent items through, so later steps can cast safely.
 */
private object ActivityResultFilter : Predicate<Any> {
    override fun test(it: Any) = it is ActivityResultEvent
}
