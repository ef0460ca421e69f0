package tv.vlive.feature.playback.zentemex.service

/**
 * Does nothing when invoked, so it can stand wherever a no-argument callback is required.
 */
object BackgroundAudioModeAction : () -> Unit {
    override fun invoke() {}
}
