package com.naver.zentemex.player

import android.content.Context
import com.naver.zentemex.player.proxy.ProxyPlayer

class OemPlayer(
    context: Context,
    audioFocusHandler: AudioFocusHandler?,
    dataInterceptors: List<DataInterceptor>? = null
) : ProxyPlayer(
    context, AndroidMediaPlayer(context, audioFocusHandler),
    dataInterceptors = dataInterceptors
) {
    /**
     * Reloads only when the id names a non-audio-only stream; otherwise returns without touching
     * playback.
     */
    private fun reloadVideoTrack(mediaStreamSource: MediaStreamSource, selectedTrackId: String) {
        val availTrack = mediaStreamSource.streamSets
                .asSequence()
                .flatMap { it.mediaStreams }
                .filter { !it.isAudioOnly }
                .firstOrNull { it.trackId == selectedTrackId }
                ?: return

        // Position is captured before prepare, which would reset it, then restored by the seek.
        val currentPosition = currentPosition
        prepare(mediaStreamSource, playbackParams, false)
        seekTo(currentPosition)
    }

    override fun prepareDirect(
        proxyStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        reset: Boolean
    ) {
        player.prepare(proxyStreamSource, playbackParams, reset)
    }

    /**
     * Ignored until a source is set and the player is prepared.
     */
    override fun selectTrack(trackType: Int, id: String?) {
        val mediaStreamSource = mediaStreamSource ?: return
        if (!isPrepared) {
            return
        }
        fun notifyTrackChanged(trackType: Int, id: String?) {
            playerEventListener?.invoke(PlayerEvent.TrackChanged(trackType, id))
        }
        when (trackType) {
            // video
            0 -> {
                updateSelectedTrack(trackType, id)
                // A null video id records the change but neither reloads nor sends an event.
                if (id != null) {
                    reloadVideoTrack(mediaStreamSource, id)
                    notifyTrackChanged(trackType, id)
                }
            }
            // audio
            1 -> {
                updateSelectedTrack(trackType, id)
                notifyTrackChanged(trackType, id)
            }
            // Only type 2 is passed to the proxy's own selection; types 1 and 3 are just recorded
            // and announced.
            2 -> {
                updateSelectedTrack(trackType, id)
                super.selectTrack(trackType, id)
                notifyTrackChanged(trackType, id)
            }
            3 -> {
                updateSelectedTrack(trackType, id)
                notifyTrackChanged(trackType, id)
            }
        }
    }

    class Factory(
        private val context: Context,
        private val audioFocusHandler: AudioFocusHandler? = null,
        private val dataInterceptors: List<DataInterceptor>? = null
    ) : Player.Factory {
        override fun createPlayer(): Player {
            return OemPlayer(context, audioFocusHandler, dataInterceptors)
        }

        /**
         * The source is ignored; every call yields a new player.
         */
        override fun createPlayerForSource(mediaStreamSource: MediaStreamSource?): Player {
            return createPlayer()
        }
    }
}
