package tv.vlive.feature.playback.zentemex.service

/**
 * Accepts any error and discards it; the handler never rethrows.
 */
object BackgroundAudioModeErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
