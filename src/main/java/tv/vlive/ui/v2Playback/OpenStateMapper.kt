package tv.vlive.ui.v2Playback

import io.reactivex.functions.Function

/**
 * Any positive count maps to "opened"; zero and negative values map to "closed".
 */
object OpenStateMapper : Function<Int, String> {
    override fun apply(o: Int): String {
        return if (o > 0) "opened" else "closed"
    }
}
