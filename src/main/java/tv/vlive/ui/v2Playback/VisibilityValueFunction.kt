package tv.vlive.ui.v2Playback

import androidx.core.util.Pair
import io.reactivex.functions.Function

internal object VisibilityValueFunction : Function<Pair<V2PlaybackContext.UiComponent, Boolean?>, Boolean?> {
    override fun apply(state: Pair<V2PlaybackContext.UiComponent, Boolean?>): Boolean? {
        // Yields the visibility flag, which may be null.
        return state.second
    }
}
