package tv.vlive.ui.v2Playback

import io.reactivex.functions.Function

/**
 * Maps true to "portrait" and false to "landscape", for example as OrientationLogger's input.
 */
object OrientationMapper : Function<Boolean, String> {
    override fun apply(o: Boolean): String {
        return if (o) "portrait" else "landscape"
    }
}
