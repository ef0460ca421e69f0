package tv.vlive.ui.v2Playback

import io.reactivex.functions.Function

/**
 * Maps true to "maximized" and false to "minimized"; there is no third state.
 */
object WindowStateMapper : Function<Boolean, String> {
    override fun apply(o: Boolean): String {
        return if (o) "maximized" else "minimized"
    }
}
