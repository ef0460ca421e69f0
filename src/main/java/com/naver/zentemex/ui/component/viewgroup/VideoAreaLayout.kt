package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.LiveLatencyMode
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.component.DoubleTapAction
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.component.multiview.MultiViewLayout
import com.naver.zentemex.ui.listener.ClickEvent
import com.naver.zentemex.ui.listener.NextButtonType
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.videoadvertise.AdEvent
import kotlin.jvm.JvmOverloads
import com.naver.zentemex.ui.utils.getRealScreenSize

class VideoAreaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener, EventListener {
    private var uiContext: PrismUiContext? = null
    private var lastSize: Pair<Int, Int>? = null

    /**
     * Starts from the full display height with no offset. onAttach and onConfigurationChanged
     * replace it with the value for the current orientation.
     */
    private var availableHeight = getRealScreenSize(context).y
    private var verticalOffset = 0

    var portraitVerticalOffset: Int = 0

    var landscapeVerticalOffset: Int = 0

    init {
        // Both offsets are read as dimensions and truncated to whole pixels. Each defaults to 0
        // when its attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoAreaLayout)
        portraitVerticalOffset = typedArray.getDimension(R.styleable.VideoAreaLayout_portraitVerticalOffset, 0f).toInt()
        landscapeVerticalOffset = typedArray.getDimension(R.styleable.VideoAreaLayout_landscapeVerticalOffset, 0f).toInt()
        typedArray.recycle()
    }

    // Uses the video height when it fits the available height, otherwise fills the parent with the vertical offset as padding.
    private fun applyLayoutSize(size: Pair<Int, Int>) {
        // Runs on a later frame through post, so layoutParams has been assigned by the parent
        // before its height is changed. The size is the one captured at call time, even if newer
        // sizes arrive before this runs.
        post {
            // second is the video height. For example, with a display height of 2000 and an offset
            // of 100, availableHeight is 1800: a height of 1700 is used as is, while a height of
            // 1800 or more switches to MATCH_PARENT.
            if (size.second < availableHeight) {
                // Clears padding only when both top and bottom are non-zero. Padding on just one
                // side is left as is.
                if (paddingBottom != 0 && paddingTop != 0) {
                    setPadding(0, 0, 0, 0)
                }
                layoutParams.height = size.second
            } else {
                // Skipped when either vertical padding already equals verticalOffset, so an offset
                // applied by onSettingsVisibilityChanged is not overwritten here.
                if (paddingBottom != verticalOffset && paddingTop != verticalOffset) {
                    uiContext?.let { ctx ->
                        if (ctx.muted?.value == true) {
                            setPadding(0, verticalOffset, 0, verticalOffset)
                        } else {
                            setPadding(0, 0, 0, 0)
                        }
                    } ?: run {
                        setPadding(0, 0, 0, 0)
                    }
                }

                layoutParams.height = LayoutParams.MATCH_PARENT
            }
            requestLayout()
        }
    }

    /**
     * Any orientation other than landscape, including undefined, uses portraitVerticalOffset.
     */
    private fun applyOrientationOffset(orientation: Int) {
        setVerticalOffset(if (orientation == Configuration.ORIENTATION_LANDSCAPE) landscapeVerticalOffset else portraitVerticalOffset)
    }

    private fun setVerticalOffset(value: Int) {
        verticalOffset = value
        // The offset is taken from both top and bottom, so it is subtracted twice. For example, a
        // display height of 2000 with an offset of 120 gives 1760.
        availableHeight = getRealScreenSize(context).y - (value * 2)
    }

    @Deprecated(
        message = "Deprecated since 2.26.x",
        replaceWith = ReplaceWith("fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean)")
    )
    override fun onSeekStarted(targetPosition: Long, isSeekByUser: Boolean) {
        super.onSeekStarted(targetPosition, isSeekByUser)
    }

    override fun onSeekProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean, touchByUser: Boolean) {
        super.onSeekProgressChanged(seekBar, progress, fromUser, touchByUser)
    }

    override fun onDoubleTapSeek(doubleTapAction: DoubleTapAction, offsetValue: Float, accelerationLevel: Int) {
        super.onDoubleTapSeek(doubleTapAction, offsetValue, accelerationLevel)
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.videoSize.subscribe {
            val currSize = it
            val lastSize = lastSize
            if (lastSize != null) {
                // Only the height (second) is compared. A new size that changes only the width is
                // ignored, because the layout height depends on the height alone.
                if (lastSize.second == currSize.second) {
                    return@subscribe
                }
            }

            // Stored before applyLayoutSize, so that onConfigurationChanged can later replay the
            // most recent accepted size.
            this.lastSize = currSize
            applyLayoutSize(currSize)
        }

        // The offset is set after subscribing. If subscribe delivers a size right away, that size
        // is compared against the availableHeight computed at construction. The posted block reads
        // availableHeight only when it runs, so it usually sees the updated value.
        applyOrientationOffset(resources.configuration.orientation)
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // Clearing lastSize makes the first size after the next onAttach always apply, even if its
        // height matches the one seen before detaching.
        lastSize = null
        this.uiContext = null
    }

    override fun onControlsShown() {
        super.onControlsShown()
    }

    override fun onReplayButtonClick(visibility: Boolean, replayButtonType: ReplayButtonType) {
        super.onReplayButtonClick(visibility, replayButtonType)
    }

    override fun onControlsHidden() {
        super.onControlsHidden()
    }

    override fun onPlaybackProgress(position: Long, limitTime: Long) {
        super.onPlaybackProgress(position, limitTime)
    }

    override fun onVideoFinishBehavior(finishBehavior: VideoFinishBehavior) {
        super.onVideoFinishBehavior(finishBehavior)
    }

    override fun onSettingsVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // Offset padding is added only when the view fills its parent, which happens when the
            // video is at least as tall as availableHeight. A view sized to the video height is
            // left unpadded.
            if (verticalOffset > 0 && layoutParams.height == LayoutParams.MATCH_PARENT) {
                setPadding(0, verticalOffset, 0, verticalOffset)
            }
        } else {
            // Hiding settings always clears padding, including offset padding that applyLayoutSize
            // set while muted.
            setPadding(0, 0, 0, 0)
        }
    }

    override fun onScaleModeChanged(scaleMode: Int) {
        super.onScaleModeChanged(scaleMode)
    }

    override fun onMultiViewLayoutChanged(layoutType: MultiViewLayout.Type) {
        super.onMultiViewLayoutChanged(layoutType)
    }

    override fun onPlayButtonClick(playing: Boolean) {
        super.onPlayButtonClick(playing)
    }

    override fun onClick(clickEvent: ClickEvent) {
        super.onClick(clickEvent)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        super<EventListener>.onAdEvent(adEvent)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        super<EventListener>.onAudioFocusChange(focusChange)
    }

    override fun onAudioSessionId(audioSessionId: Int) {
        super<EventListener>.onAudioSessionId(audioSessionId)
    }

    override fun onAudioTrackChanged(audioTrack: AudioTrack) {
        super<EventListener>.onAudioTrackChanged(audioTrack)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is treated as portrait.
        applyOrientationOffset(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
        // The offset from the new orientation changes availableHeight, so the last size is
        // measured again against it. Nothing happens if no size has arrived yet.
        lastSize?.let { applyLayoutSize(it) }
    }

    override fun onCueText(text: String) {
        super<EventListener>.onCueText(text)
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        super<EventListener>.onDimensionChanged(dimension)
    }

    override fun onError(exception: ZenteMexException) {
        super<EventListener>.onError(exception)
    }

    override fun onLiveLatencyChanged(playBackLatency: LiveLatencyMode, hint: String) {
        super<EventListener>.onLiveLatencyChanged(playBackLatency, hint)
    }

    override fun onLiveMetadataChanged(metadata: Any) {
        super<EventListener>.onLiveMetadataChanged(metadata)
    }

    override fun onLiveStatusChanged(liveStatus: LiveStatus, prevStatus: LiveStatus?) {
        super<EventListener>.onLiveStatusChanged(liveStatus, prevStatus)
    }

    override fun onLoaded() {
        super<EventListener>.onLoaded()
    }

    override fun onMediaTextChanged(mediaText: MediaText?) {
        super<EventListener>.onMediaTextChanged(mediaText)
    }

    override fun onMetadataChanged(metadata: List<Metadata>) {
        super<EventListener>.onMetadataChanged(metadata)
    }

    override fun onMultiTrackChanged(groups: MultiTrack) {
        super<EventListener>.onMultiTrackChanged(groups)
    }

    override fun onPlayStarted() {
        super<EventListener>.onPlayStarted()
    }

    override fun onPlaybackParamsChanged(playbackParams: PlaybackParams, prevParams: PlaybackParams) {
        super<EventListener>.onPlaybackParamsChanged(playbackParams, prevParams)
    }

    override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
        super<EventListener>.onPlaybackSpeedChanged(playbackSpeed)
    }

    override fun onPrivateEvent(event: String, data: Any?) {
        super<EventListener>.onPrivateEvent(event, data)
    }

    override fun onProgress(progress: Long, buffered: Long, duration: Long) {
        super<EventListener>.onProgress(progress, buffered, duration)
    }

    override fun onRenderedFirstFrame() {
        super<EventListener>.onRenderedFirstFrame()
    }

    override fun onSeekFinished(newPosition: Long, inBufferedRanges: Boolean) {
        super<EventListener>.onSeekFinished(newPosition, inBufferedRanges)
    }

    override fun onSeekStarted(oldPosition: Long, newPosition: Long, inBufferedRanges: Boolean) {
        super<EventListener>.onSeekStarted(oldPosition, newPosition, inBufferedRanges)
    }

    override fun onStateChanged(playbackState: ZenteMex.State) {
        super<EventListener>.onStateChanged(playbackState)
    }

    override fun onTimelineChanged(isLive: Boolean) {
        super<EventListener>.onTimelineChanged(isLive)
    }

    @Deprecated(message = "use [onVideoTrackChanged]", level = DeprecationLevel.WARNING)
    override fun onVideoQualityChanged(quality: VideoQuality) {
        super<EventListener>.onVideoQualityChanged(quality)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, rotationDegrees: Int, pixelWidthHeightRatio: Float) {
        super<EventListener>.onVideoSizeChanged(width, height, rotationDegrees, pixelWidthHeightRatio)
    }

    override fun onVideoTrackChanged(videoTrack: VideoTrack) {
        super<EventListener>.onVideoTrackChanged(videoTrack)
    }

    override fun onLockButtonVisibilityChanged(isVisible: Boolean) {
        super<UiEventListener>.onLockButtonVisibilityChanged(isVisible)
    }

    override fun onDoubleTapOffset(doubleTapAction: DoubleTapAction, offsetValue: Float) {
        super<UiEventListener>.onDoubleTapOffset(doubleTapAction, offsetValue)
    }

    override fun onZoomingChanged(isZooming: Boolean) {
        super<UiEventListener>.onZoomingChanged(isZooming)
    }

    override fun onPlayerReset() {
        super<UiEventListener>.onPlayerReset()
    }

    override fun onDrawingSeekProgress(seekBar: DrawingSeekProgressBar, progress: Int, fromUse: Boolean) {
        super<UiEventListener>.onDrawingSeekProgress(seekBar, progress, fromUse)
    }

    override fun onCastEvent(event: CastEvent) {
        super<UiEventListener>.onCastEvent(event)
    }

    override fun onNextButtonClick(visibility: Boolean, nextButtonType: NextButtonType) {
        super<UiEventListener>.onNextButtonClick(visibility, nextButtonType)
    }
}
