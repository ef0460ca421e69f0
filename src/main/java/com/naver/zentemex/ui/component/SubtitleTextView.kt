package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatTextView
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
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.component.multiview.MultiViewLayout
import com.naver.zentemex.ui.listener.ClickEvent
import com.naver.zentemex.ui.listener.NextButtonType
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.utils.ObservableData
import com.naver.zentemex.videoadvertise.AdEvent

import kotlin.ReplaceWith
import com.naver.zentemex.ui.utils.dpToPx

/**
 * Subtitle overlay that shows the current cue text and moves it clear of the settings panel.
 * Player and UI callbacks it does not handle are forwarded to the interface defaults.
 */
class SubtitleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi, EventListener, UiEventListener {
    private var uiContext: PrismUiContext? = null

    /**
     * Width cap in dp is 350 in landscape and 260 otherwise, converted to pixels for the current
     * display metrics.
     */
    private fun updateMaxWidth(orientation: Int) {
        val displayMetrics = resources.displayMetrics
        maxWidth = displayMetrics.dpToPx(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 350f else 260f)
    }

    /**
     * The bottom margin is 40dp only while settings are visible and the current index is above 0.
     * In every other case it is 15dp.
     */
    private fun updateBottomMargin(visible: Boolean) {
        val params = layoutParams
        val displayMetrics = resources.displayMetrics
        val bottomMargin =
                displayMetrics.dpToPx(if (visible) {
                            // With no attached context or no current index, the index counts as 0,
                            // which gives the 15dp margin.
                            val currentDisplayIndex = uiContext?.currentIndex?.value ?: 0
                            if (currentDisplayIndex > 0) 40f
                            else 15f
                        } else 15f)
        // Only these four layout param types get the new margin. Any other parent keeps its
        // existing margin.
        if (params is LinearLayout.LayoutParams) {
            params.bottomMargin = bottomMargin
        } else if (params is RelativeLayout.LayoutParams) {
            params.bottomMargin = bottomMargin
        } else if (params is FrameLayout.LayoutParams) {
            params.bottomMargin = bottomMargin
        } else if (params is ConstraintLayout.LayoutParams) {
            params.bottomMargin = bottomMargin
        }
        // Assigning the params back makes the parent lay the view out again. Changing the field
        // alone would not move the view.
        layoutParams = params
    }

    override fun onSeekProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean, started: Boolean) = super<UiEventListener>.onSeekProgressChanged(seekBar, position, fromUser, started)

    override fun onDoubleTapSeek(doubleTapAction: DoubleTapAction, currentPosition: Float, increaseSeekCount: Int) = super<UiEventListener>.onDoubleTapSeek(doubleTapAction, currentPosition, increaseSeekCount)

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // The orientation is read here because onConfigurationChanged only reports later changes,
        // not the state at attach time.
        updateMaxWidth(resources.configuration.orientation)
        // When a new load starts, any cue from the previous media is hidden and the margin returns
        // to 15dp.
        uiContext.playerState.subscribe {
            if (it === ZenteMex.State.LOADING) {
                visibility = View.GONE
                updateBottomMargin(false)
            }
        }
        // Choosing a cast device clears and hides the local subtitle.
        uiContext.castEvent.subscribe {
            if (it is CastEvent.Selected) {
                setCueText("")
            }
        }
        // This handles attaching while a cast session is already connected, in which case a
        // Selected event may never arrive.
        if (CastOn.isConnected) setCueText("")
    }

    /**
     * The view is hidden and the margin reset before the context is dropped.
     * updateBottomMargin(false) does not read uiContext, so this order is not required.
     */
    override fun onDetach(uiContext: PrismUiContext) {
        visibility = View.GONE
        updateBottomMargin(false)
        this.uiContext = null
    }

    override fun onControlsShown() = super<UiEventListener>.onControlsShown()

    override fun onReplayButtonClick(visible: Boolean, replyButtonType: ReplayButtonType) = super<UiEventListener>.onReplayButtonClick(visible, replyButtonType)

    override fun onControlsHidden() = super<UiEventListener>.onControlsHidden()

    override fun onPlaybackProgress(currentPosition: Long, duration: Long) = super<UiEventListener>.onPlaybackProgress(currentPosition, duration)

    override fun onVideoFinishBehavior(finishBehavior: VideoFinishBehavior) = super<UiEventListener>.onVideoFinishBehavior(finishBehavior)

    /**
     * Showing settings raises the subtitle only when the current index is above 0. Hiding settings
     * always returns it to 15dp.
     */
    override fun onSettingsVisibilityChanged(visible: Boolean) {
        updateBottomMargin(visible)
    }

    override fun onScaleModeChanged(mode: Int) = super<UiEventListener>.onScaleModeChanged(mode)

    override fun onMultiViewLayoutChanged(type: MultiViewLayout.Type) = super<UiEventListener>.onMultiViewLayoutChanged(type)

    override fun onPlayButtonClick(isPlaying: Boolean) = super<UiEventListener>.onPlayButtonClick(isPlaying)

    override fun onClick(event: ClickEvent) = super<UiEventListener>.onClick(event)

    override fun onAdEvent(event: AdEvent) = super<EventListener>.onAdEvent(event)

    override fun onAudioFocusChange(focusChange: Int) = super<EventListener>.onAudioFocusChange(focusChange)

    override fun onAudioSessionId(sessionId: Int) = super<EventListener>.onAudioSessionId(sessionId)

    override fun onAudioTrackChanged(audioTrack: AudioTrack) = super<EventListener>.onAudioTrackChanged(audioTrack)

    /**
     * A null configuration falls back to portrait, which gives the 260dp cap.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateMaxWidth(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * Each cue replaces the previous one. A blank cue hides the view instead of leaving an empty
     * box.
     */
    override fun onCueText(text: String) {
        setCueText(text)
    }

    override fun onDimensionChanged(dimension: MediaDimension) = super<EventListener>.onDimensionChanged(dimension)

    override fun onError(e: ZenteMexException) = super<EventListener>.onError(e)

    override fun onLiveLatencyChanged(liveLatencyMode: LiveLatencyMode, hint: String) = super<EventListener>.onLiveLatencyChanged(liveLatencyMode, hint)

    override fun onLiveMetadataChanged(metadata: Any) = super<EventListener>.onLiveMetadataChanged(metadata)

    override fun onLiveStatusChanged(status: LiveStatus, oldStatus: LiveStatus?) = super<EventListener>.onLiveStatusChanged(status, oldStatus)

    override fun onLoaded() = super<EventListener>.onLoaded()

    override fun onMediaTextChanged(text: MediaText?) = super<EventListener>.onMediaTextChanged(text)

    override fun onMetadataChanged(metadata: List<Metadata>) = super<EventListener>.onMetadataChanged(metadata)

    override fun onMultiTrackChanged(multiTrack: MultiTrack) = super<EventListener>.onMultiTrackChanged(multiTrack)

    override fun onPlayStarted() = super<EventListener>.onPlayStarted()

    override fun onPlaybackParamsChanged(params: PlaybackParams, previousParams: PlaybackParams) = super<EventListener>.onPlaybackParamsChanged(params, previousParams)

    override fun onPlaybackSpeedChanged(speed: Int) = super<EventListener>.onPlaybackSpeedChanged(speed)

    override fun onPrivateEvent(action: String, params: Any?) = super<EventListener>.onPrivateEvent(action, params)

    override fun onProgress(position: Long, buffered: Long, duration: Long) = super<EventListener>.onProgress(position, buffered, duration)

    override fun onRenderedFirstFrame() = super<EventListener>.onRenderedFirstFrame()

    override fun onSeekFinished(position: Long, fromUser: Boolean) = super<EventListener>.onSeekFinished(position, fromUser)

    override fun onSeekStarted(pos: Long, duration: Long, fromUser: Boolean) = super<EventListener>.onSeekStarted(pos, duration, fromUser)

    override fun onStateChanged(state: ZenteMex.State) = super<EventListener>.onStateChanged(state)

    override fun onTimelineChanged(contentChanged: Boolean) = super<EventListener>.onTimelineChanged(contentChanged)

    @Deprecated("use [onVideoTrackChanged]")
    override fun onVideoQualityChanged(videoQuality: VideoQuality) = super<EventListener>.onVideoQualityChanged(videoQuality)

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelRatio: Float) = super<EventListener>.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelRatio)

    override fun onVideoTrackChanged(videoTrack: VideoTrack) = super<EventListener>.onVideoTrackChanged(videoTrack)

    override fun onLockButtonVisibilityChanged(visible: Boolean) = super<UiEventListener>.onLockButtonVisibilityChanged(visible)

    override fun onDoubleTapOffset(doubleTapAction: DoubleTapAction, offsetRatio: Float) = super<UiEventListener>.onDoubleTapOffset(doubleTapAction, offsetRatio)

    override fun onZoomingChanged(isZooming: Boolean) = super<UiEventListener>.onZoomingChanged(isZooming)

    override fun onPlayerReset() = super<UiEventListener>.onPlayerReset()

    override fun onDrawingSeekProgress(drawingSeekBar: DrawingSeekProgressBar, position: Int, fromUser: Boolean) = super<UiEventListener>.onDrawingSeekProgress(drawingSeekBar, position, fromUser)

    override fun onCastEvent(castEvent: CastEvent) = super<UiEventListener>.onCastEvent(castEvent)

    override fun onNextButtonClick(visible: Boolean, nextButtonType: NextButtonType) = super<UiEventListener>.onNextButtonClick(visible, nextButtonType)

    @Deprecated(message = "Deprecated since 2.26.x", replaceWith = ReplaceWith("fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean)"))
    override fun onSeekStarted(pos: Long, fromUser: Boolean) = super<EventListener>.onSeekStarted(pos, fromUser)

    /**
     * The text is set even when blank, so no earlier cue lingers. An empty or whitespace-only
     * string hides the view, and any other string shows it.
     */
    fun setCueText(text: String) {
        setText(text)
        visibility = if (text.isBlank()) View.GONE else View.VISIBLE
    }
}
