package com.naver.zentemex.player

import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdEvent

/**
 * Every callback is a no-op, so a listener overrides only the events it cares about.
 */
open class EventListenerAdapter : EventListener {

    override fun onPlaybackParamsChanged(params: PlaybackParams, previousParams: PlaybackParams) {

    }

    override fun onError(e: ZenteMexException): Unit = Unit

    override fun onLoaded() {
    }

    override fun onMediaTextChanged(mediaText: MediaText?) {
    }

    override fun onStateChanged(state: ZenteMex.State) {
    }

    override fun onPlayStarted() {
    }

    override fun onTimelineChanged(isPlayingAd: Boolean) {
    }

    override fun onSeekStarted(position: Long, isSeekByUser: Boolean) {
    }

    /**
     * Both onSeekStarted overloads are empty; overriding one does not route calls from the other.
     */
    override fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean) {
    }

    override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
    }

    /**
     * position, duration and remainingPlayingTime arrive together; the adapter ignores all three.
     */
    override fun onProgress(position: Long, duration: Long, remainingPlayingTime: Long) {
    }

    override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
    }

    override fun onLiveLatencyChanged(liveLatencyMode: LiveLatencyMode, hint: String) {
    }

    override fun onLiveMetadataChanged(metadata: Any) {
    }

    override fun onPrivateEvent(action: String, data: Any?) {

    }

    override fun onDimensionChanged(dimension: MediaDimension) {
    }

    /**
     * The rotation and pixel ratio are passed alongside width and height, so a subclass sizing a
     * view should apply them.
     */
    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onAudioSessionId(audioSessionId: Int) {
    }

    override fun onPlaybackSpeedChanged(playbackSpeed: Int) {

    }

    override fun onMultiTrackChanged(multiTrack: MultiTrack) {

    }

    override fun onVideoQualityChanged(videoQuality: VideoQuality) {

    }

    override fun onVideoTrackChanged(videoTrack: VideoTrack) {

    }

    override fun onAudioTrackChanged(audioTrack: AudioTrack) {

    }

    override fun onAudioFocusChange(state: Int) {

    }

    override fun onMetadataChanged(metadata: List<Metadata>) {

    }

    override fun onCueText(text: String) {

    }

    /**
     * Ad events come through this same listener.
     */
    override fun onAdEvent(event: AdEvent) {
    }
}
