package tv.vlive.ui.v2Playback

/**
 * Swallows any error from entering cast playback so nothing propagates.
 */
private object IgnoreCastPlaybackError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
