package com.naver.zentemex.glad

import com.naver.gfpsdk.GfpVideoAd
import com.naver.gfpsdk.provider.AdVideoPlayer
import com.naver.zentemex.videoadvertise.AdSettings
import com.naver.zentemex.videoadvertise.logger.AdLog
import com.naver.zentemex.videoadvertise.player.ObservableContentPlayer
import com.naver.zentemex.videoadvertise.player.VideoAdPlayer
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Bridges the GFP SDK's AdVideoPlayer onto a VideoAdPlayer, forwarding player events to callbacks
 * registered through addPlayerCallback.
 */
class GladPlayerAdapter(
    adSettings: AdSettings,
    private val adPlayer: VideoAdPlayer,
    private val contentPlayer: ObservableContentPlayer? = null
) : AdVideoPlayer {
    companion object {
        const val TAG = "GladPlayerAdapter"
    }

    private val log: AdLog = adSettings.adLog ?: getNoOpLogger()

    /**
     * Copy-on-write set, so callbacks may add or remove themselves while an event is being
     * dispatched without breaking the iteration.
     */
    private val playerCallbacks = CopyOnWriteArraySet<AdVideoPlayer.PlayerCallback>()

    private var callback: VideoAdPlayer.VideoAdPlayerCallback? = null
    private var onAdVideoPathReady: ((String) -> Unit)? = null
    private var onSetPlayWhenReady: ((Boolean) -> Unit)? = null

    private var released = false
    var usingContent = false
    var currentVideoPath: String? = null
    private var adLoaded = false
    private var playWhenReady = false

    private val adCallbackAdapter = PlayerCallbackAdapter()
    private val contentCallbackAdapter = PlayerCallbackAdapter(forContent = true)

    /**
     * When usingContent is set, progress comes from the content player, falling back to the ad
     * player if no content player was given.
     */
    private fun getProgress() = if (usingContent) {
        contentPlayer?.contentProgress ?: adPlayer.videoProgress
    } else {
        adPlayer.videoProgress
    }

    /**
     * Clears the per-ad state so the next setVideoPath and loadAd start afresh; the play intent is
     * dropped to false before the ad is stopped.
     */
    private fun reset(reason: String) {
        log.debug(TAG, "reset: `$reason`")
        adCallbackAdapter.reset()
        contentCallbackAdapter.reset()
        adLoaded = false
        currentVideoPath = null
        updatePlayState(false)
        adPlayer.stop()
    }

    /**
     * Before an ad is loaded this only records the intent, which loadAd applies later; afterwards
     * a repeated value is ignored so playAd or pauseAd is not issued twice.
     */
    private fun updatePlayState(value: Boolean) {
        if (adLoaded) {
            if (playWhenReady == value) return
            playWhenReady = value
            if (value) {
                adPlayer.play()
            } else {
                adPlayer.pause()
            }
            onSetPlayWhenReady?.invoke(value)
        } else {
            playWhenReady = value
        }
    }

    override fun addPlayerCallback(callback: AdVideoPlayer.PlayerCallback?) {
        callback ?: return
        playerCallbacks.add(callback)
    }

    override fun disablePlaybackControls() {
        log.debug(TAG, "disablePlaybackControls")
    }

    override fun enablePlaybackControls() {
        log.debug(TAG, "enablePlaybackControls")
    }

    override fun getBufferedTime(): Int {
        return getProgress().bufferedTime.toInt()
    }

    override fun getCurrentPosition(): Long {
        // Negative positions are clamped to 0 so the SDK never sees a value below zero.
        return getProgress().currentTime.coerceAtLeast(0)
    }

    override fun getDuration(): Long {
        return getProgress().duration.coerceAtLeast(0)
    }

    override fun getVolume(): Float {
        return 1f
    }

    /**
     * Loads at most once per reset and only after setVideoPath has supplied a path; without a path
     * the call does nothing and adLoaded stays false. The stored play intent is applied right
     * after loading.
     */
    fun loadAd(ad: GfpVideoAd) {
        if (adLoaded) return
        currentVideoPath?.let {
            adLoaded = true
            adPlayer.loadUrl(it, ad.loudnessInfo.parseLoadParams())
            if (playWhenReady) {
                adPlayer.play()
            } else {
                adPlayer.pause()
            }
        }
    }

    /**
     * adCallbackAdapter is registered before adPlayerCallback, so it is first in the registration
     * order.
     */
    fun prepare(
        adPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback,
        onAdVideoPathReady: (String) -> Unit,
        onSetPlayWhenReady: ((Boolean) -> Unit)? = null
    ) {
        log.debug(TAG, "prepare")
        callback = adPlayerCallback
        this.onAdVideoPathReady = onAdVideoPathReady
        this.onSetPlayWhenReady = onSetPlayWhenReady
        adPlayer.addCallback(adCallbackAdapter)
        adPlayer.addCallback(adPlayerCallback)
        contentPlayer?.addCallback(contentCallbackAdapter)
    }

    /**
     * Idempotent: a second call does nothing. After release, play, pause, resume, seekTo and
     * stopPlayback return early.
     */
    fun release() {
        log.debug(TAG, "release")
        if (!released) {
            reset("release")
            released = true

            onAdVideoPathReady = null
            onSetPlayWhenReady = null
            callback?.let {
                callback = null
                adPlayer.removeCallback(it)
            }
            adPlayer.removeCallback(adCallbackAdapter)
            contentPlayer?.removeCallback(contentCallbackAdapter)
        }
    }

    override fun pause() {
        log.debug(TAG, "pause")
        if (released) return
        updatePlayState(false)
    }

    override fun play() {
        log.debug(TAG, "play")
        if (released) return
        updatePlayState(true)
    }

    override fun removePlayerCallback(callback: AdVideoPlayer.PlayerCallback?) {
        callback ?: return
        playerCallbacks.remove(callback)
    }

    override fun resume() {
        log.debug(TAG, "resume")
        if (released) return
        updatePlayState(true)
    }

    override fun seekTo(position: Long) {
        log.debug(TAG, "seekTo: $position")
        if (released) return
        adPlayer.seekTo(position)
    }

    /**
     * A null path clears currentVideoPath without notifying onAdVideoPathReady.
     */
    override fun setVideoPath(videoPath: String?) {
        log.debug(TAG, "setVideoPath: `$videoPath`")
        currentVideoPath = videoPath
        videoPath?.let { onAdVideoPathReady?.invoke(it) }
    }

    override fun stopPlayback() {
        log.debug(TAG, "stopPlayback")
        if (released) return
        reset("stopPlayback")
    }

    /**
     * Turns raw player events into SDK callbacks, removing duplicates: each of completed and play
     * fires once per reset, and pause and resume only fire after a start and must alternate.
     */
    inner class PlayerCallbackAdapter(private val forContent: Boolean = false) : VideoAdPlayer.VideoAdPlayerCallback {
        private var started = false
        private var paused = false
        private var ended = false

        private fun isActive() = forContent == usingContent

        private fun formatLog(msg: String): String = (if (usingContent) {
            "(content -> glad)"
        } else {
            "(ad -> glad)"
        }) + " $msg"

        fun reset() {
            started = false
            paused = false
            ended = false
        }

        override fun onEnded() {
            if (!ended && isActive()) {
                ended = true
                log.info(TAG, formatLog("onCompleted()"))
                playerCallbacks.forEach { it.onCompleted() }
            }
        }

        override fun onError(throwable: Throwable) {
            if (!isActive()) return
            log.info(TAG, formatLog("onError()"))
            playerCallbacks.forEach { it.onError() }
        }

        override fun onPause() {
            if (!paused && started && isActive()) {
                paused = true
                log.info(TAG, formatLog("onPause()"))
                playerCallbacks.forEach { it.onPause() }
            }
        }

        /**
         * Reported as onResume, because the first play has already been reported by onStarted.
         */
        override fun onResume() {
            if (paused && started && isActive()) {
                paused = false
                log.info(TAG, formatLog("onResume()"))
                playerCallbacks.forEach { it.onResume() }
            }
        }

        override fun onPlay() {
            if (started || !isActive()) return
            started = true
            log.info(TAG, formatLog("onPlay()"))
            playerCallbacks.forEach { it.onPlay() }
        }
    }
}
