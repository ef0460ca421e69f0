package com.naver.gfpsdk.neonplayer.videoadvertise.player

import com.naver.gfpsdk.NonLinearAdInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastMediaFile

/**
 * The SDK uses an implementation of this interface to play video ads. Any video player that
 * implements this interface can be used for playing ads.
 */
interface VideoAdPlayer {

    /**
     * Represents callback notifications about ad state.
     */
    interface VideoAdPlayerCallback {
        /**
         * Indicate that an ad is loading.
         */
        fun onLoading() {}

        /**
         * Indicate that an ad has started.
         */
        fun onStarted() {}

        /**
         * Indicate that an ad is buffering.
         */
        fun onBuffering() {}

        /**
         * Indicate that an ad has resumed.
         */
        fun onResume() {}

        /**
         * Indicate that an ad has paused.
         */
        fun onPause() {}

        /**
         * Indicate that an ad has started playing.
         */
        fun onPlay() {}

        /**
         * Indicate that the ad has ended playback.
         */
        fun onEnded() {}

        /**
         * Indicate that the ad has experienced an error.
         */
        fun onError() {}

        /**
         * Indicate that the ad's volume has changed.
         */
        fun onVolumeChanged(vol: Int) {}
    }

    /**
     * The current progress of the ad video.
     */
    val adProgress: VideoProgressUpdate

    /**
     * Loads a video ad.
     *
     * @param adContentUrl URL of the ad video
     */
    fun loadAd(adContentUrl: String, type: String, vastMediaFile: VastMediaFile, nonLinearAdInfo: NonLinearAdInfo?, loudnessNormalization: String?)

    /**
     * Play the current video ad.
     */
    fun playAd()

    /**
     * Pause the current video ad.
     */
    fun pauseAd()

    /**
     * Resume the current video ad.
     */
    fun resumeAd()

    /**
     * Stop the current video ad.
     */
    fun stopAd()

    /**
     * Register a [VideoAdPlayerCallback] object for callbacks.
     */
    fun addCallback(videoAdPlayerCallback: VideoAdPlayerCallback)

    /**
     * Unregister a [VideoAdPlayerCallback] object for callbacks.
     */
    fun removeCallback(videoAdPlayerCallback: VideoAdPlayerCallback)
}
