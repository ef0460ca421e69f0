package com.naver.zentemex.player.ull

import android.content.Context
import android.os.Looper
import androidx.annotation.Keep
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.AudioFocusHandler
import com.naver.zentemex.player.AudioSink
import com.naver.zentemex.player.LiveLatencyMode
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.ExoPlayer
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.selectTrackInternal
import com.naver.zentemex.utils.Recyclables

@Keep
class LV2ExoPlayer(
        private val context: Context,
        audioSink: AudioSink? = null,
        recyclables: Recyclables? = null,
        audioFocusHandler: AudioFocusHandler? = null,
        looper: Looper
) : ExoPlayer(
        context,
        audioSink,
        recyclables,
        audioFocusHandler,
        looper

) {

    /**
     * Non-null only while the current source meets conditional(). The running property depends on
     * this.
     */
    private var lv2Compat: LV2Compat? = null

    /**
     * LV2 handling applies only to a live source that supports low latency and has LOW_LATENCY_LV2
     * selected. All three must hold.
     */
    private fun MediaStreamSource.conditional(): Boolean {
        return isLive && isLiveLatencySupported() && liveLatencyMode == LiveLatencyMode.LOW_LATENCY_LV2
    }

    private val running: Boolean
        get() = lv2Compat != null

    private fun reset() {
        // The callback is cleared before detach so no track list is delivered to it during
        // teardown.
        lv2Compat?.trackListCallback = null
        lv2Compat?.detach()
        lv2Compat = null
    }

    override fun createDashMediaSource(
            mediaStreamSource: MediaStreamSource,
            stream: MediaStream,
            dataSourceFactory: DataSource.Factory
    ): MediaSource {
        return if (mediaStreamSource.conditional()) {
            LV2ULLMediaSourceFactory(context).createMediaSource(stream.uri)
        } else {
            super.createDashMediaSource(
                    mediaStreamSource,
                    stream,
                    dataSourceFactory
            )
        }
    }

    override fun findSelectedStream(mediaStreamSource: MediaStreamSource): MediaStream? {
        return if (mediaStreamSource.conditional()) {
            // Uses the low-latency stream when one exists, otherwise the normal selection.
            mediaStreamSource.findLowLatencyStream()
                    ?: super.findSelectedStream(mediaStreamSource)
        } else {
            super.findSelectedStream(mediaStreamSource)
        }
    }

    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        // Tears down any previous session on every prepare, including when the new source is not
        // LV2.
        this@LV2ExoPlayer.reset()
        if (mediaStreamSource.conditional()) {

            val stream = mediaStreamSource.selectedStream
            val quality = stream?.videoQuality
            val initialBitrate = when {
                // Auto quality has no bitrate of its own, so the playback parameter is used.
                stream != null && quality != null && quality.isAuto -> {
                    playbackParams.initialBitrate.toInt()
                }
                else -> {
                    mediaStreamSource.selectedStream?.videoQuality?.let {
                        it.bitrate
                    } ?: playbackParams.initialBitrate.toInt()
                }
            }
            Logger.debug(TAG, "initialBitrate = $initialBitrate")


            lv2Compat = LV2Compat(initialBitrate)
        }
        super.prepare(mediaStreamSource, playbackParams, reset)
        // Attach runs after super.prepare, so the streamer is bound to a player that is already
        // prepared.
        lv2Compat?.attach(this)
    }

    override fun stop() {
        reset()
        super.stop()
    }

    override fun release() {
        reset()
        super.release()
    }

    override fun selectTrack(trackType: Int, id: String?) {
        // track type 0 is the video track
        if (!running || trackType != 0) {
            super.selectTrack(trackType, id)
            return
        }

        val selectedStream = mediaStreamSource?.streams?.firstOrNull { it.id == id }
        if (selectedStream != null) {
            // The pair is named (width, height) but holds (resolution, bitrate), or (0,
            // initialBitrate) for auto. Auto then reaches selectBitrate with width 0.
            val (width, height) = when {
                selectedStream.videoQuality.isAuto -> {
                    Pair(0, playbackParams.initialBitrate.toInt())
                }
                else -> {
                    Pair(selectedStream.videoQuality.resolution, selectedStream.videoQuality.bitrate)
                }
            }
            Logger.debug(TAG, "selectTrack: resolution = $width ($height)")
            lv2Compat?.selectBitrate(width, height)
            selectTrackInternal(trackType, id)
            // The selected stream is recorded only after the bitrate change and the internal
            // selection have been issued.
            mediaStreamSource = mediaStreamSource!!.copy(
                    selectedStream = selectedStream
            )
        }
    }

    private companion object {
        const val TAG = "LV2ExoPlayer"
    }
}
