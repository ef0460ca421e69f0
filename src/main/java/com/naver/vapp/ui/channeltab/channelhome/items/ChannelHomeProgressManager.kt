package com.naver.vapp.ui.channeltab.channelhome.items

import androidx.databinding.ObservableBoolean
import com.naver.vapp.shared.playback.model.IVideoModel
import io.reactivex.functions.Consumer

/**
 * Tracks whether this item's video is the one currently playing, based on the playing seq that
 * progressConsumer receives.
 */
class ChannelHomeProgressManager internal constructor(
    private val videoSeq: Long,
    private val onPlayingCallback: (IVideoModel<*>) -> Unit
) {
    var playing = ObservableBoolean(false)
    val progressConsumer = object : Consumer<Long> {
        override fun accept(currentPlayingSeq: Long) {
            // -1 means nothing is playing, so it never counts as a match, even when videoSeq is
            // also -1.
            playing.set(currentPlayingSeq != -1L && currentPlayingSeq == videoSeq)
        }
    }
    val playingConsumer = object : Consumer<IVideoModel<*>> {
        override fun accept(videoModel: IVideoModel<*>) {
            onPlayingCallback(videoModel)
        }
    }
}
