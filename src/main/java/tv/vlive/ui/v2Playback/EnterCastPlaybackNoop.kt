package tv.vlive.ui.v2Playback

/**
 * Does nothing on completion when entering cast playback succeeds.
 */
private object EnterCastPlaybackNoop : () -> Unit {
    override fun invoke() {
    }
}
