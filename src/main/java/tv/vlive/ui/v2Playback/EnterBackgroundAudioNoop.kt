package tv.vlive.ui.v2Playback

/**
 * Does nothing on completion when entering background audio succeeds.
 */
private object EnterBackgroundAudioNoop : () -> Unit {
    override fun invoke() {
    }
}
