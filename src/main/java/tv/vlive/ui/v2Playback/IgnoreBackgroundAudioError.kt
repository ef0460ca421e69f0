package tv.vlive.ui.v2Playback

/**
 * Swallows any error from entering background audio so nothing propagates.
 */
private object IgnoreBackgroundAudioError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
