package com.naver.vapp.ui.playback.menu.playlist

import androidx.databinding.ObservableBoolean
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.playback.PlaybackClickEvent
import io.reactivex.functions.Consumer
import java.util.Locale

class PlaylistItemData(
    val video: IVideoModel<*>,
    isPlaylist: Boolean,
    currentVideoSeq: Long,
    playerManager: PlayerManager,
    val callback: ((PlaybackClickEvent) -> Unit)? = null
) {
    val playlistMode: Boolean = isPlaylist
    val title: String = video.multinationalTitle
    val channelName: String = video.channelName
    /**
     * Highlight only in playlist mode, matching by video sequence number.
     */
    val current: Boolean = isPlaylist && video.videoSeq == currentVideoSeq
    /**
     * Current item gets a 4dp margin, others none.
     */
    val margin: Int = if (current) 4.dpToPxInt() else 0
    /**
     * 4 when the player supports low latency for this video, otherwise 1.
     */
    val latencyMode: Int = if (playerManager.isSupportLowLatency(video)) {
        4
    } else {
        1
    }
    var selected = ObservableBoolean(false)

    /**
     * -1 means nothing is playing; an unchanged state skips set to avoid needless notifications.
     */
    val playingConsumer = Consumer<Long> {
        val newState = (it != -1L) && (it == video.videoSeq)
        if (newState != selected.get()) {
            selected.set(newState)
        }
    }

    /**
     * playTime is seconds: 3725 gives "1:02:05", 125 gives "02:05".
     */
    fun getDurationText(): String {
        val playTime = video.playTime
        val hour = (playTime / 3600).toInt()
        val min = (playTime / 60 % 60).toInt()
        val sec = (playTime % 60).toInt()

        return if (hour > 0) String.format(Locale.US, "%d:%02d:%02d", hour, min, sec).trim { it <= ' ' }
        else String.format(Locale.US, "%02d:%02d", min, sec).trim { it <= ' ' }
    }

    /**
     * Same matching as playingConsumer but reports every emission, even unchanged states.
     */
    fun createSeqConsumer(callback: (Boolean) -> Unit) = Consumer<Long> {
        val newState = (it != -1L) && (it == video.videoSeq)
        callback.invoke(newState)
    }
}
