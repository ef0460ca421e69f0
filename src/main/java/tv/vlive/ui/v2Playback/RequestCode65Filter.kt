package tv.vlive.ui.v2Playback

import io.reactivex.functions.Predicate
import tv.vlive.ui.home.ActivityResultEvent

/**
 * Keeps only activity results whose request code is 65; others are dropped.
 */
private object RequestCode65Filter : Predicate<ActivityResultEvent> {
    override fun test(it: ActivityResultEvent) = it.requestCode == 65
}
