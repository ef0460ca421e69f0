package com.naver.vapp.ui.playback.component.vodcomment

/**
 * reset() has an empty body, so calling it changes no state.
 */
internal class PlaybackCommentData {
    fun reset() {
    }
}
