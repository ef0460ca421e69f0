package com.naver.zentemex.ui.listener

import android.widget.SeekBar
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.component.DoubleTapAction
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.component.multiview.MultiViewLayout

/**
 * Open base class with an empty body for every UiEventListener callback. Since the interface
 * already supplies empty defaults, subclassing this only adds the option of overriding through a
 * class rather than an interface.
 */
open class UiEventAdapter : UiEventListener {
    override fun onControlsHidden() {
    }

    override fun onControlsShown() {
    }

    /**
     * No-op; override only the callbacks that matter.
     */
    override fun onDoubleTapOffset(
        doubleTapAction: DoubleTapAction,
        horizontalOffset: Float
    ) {
    }

    override fun onDoubleTapSeek(
        doubleTapAction: DoubleTapAction,
        horizontalOffset: Float,
        seekTimeSecond: Int
    ) {
    }

    override fun onDrawingSeekProgress(
        drawingSeekBar: DrawingSeekProgressBar,
        position: Int,
        isInitial: Boolean
    ) {
    }

    override fun onLockButtonVisibilityChanged(visible: Boolean) {
    }

    override fun onPlaybackProgress(currentPosition: Long, duration: Long) {
    }

    override fun onPlayerReset() {
    }

    override fun onScaleModeChanged(scaleMode: Int) {
    }

    override fun onMultiViewLayoutChanged(type: MultiViewLayout.Type) {
    }

    override fun onSeekProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean, isInitial: Boolean) {
    }

    override fun onSettingsVisibilityChanged(visible: Boolean) {
    }

    override fun onVideoFinishBehavior(finishBehavior: VideoFinishBehavior) {
    }

    override fun onZoomingChanged(isZooming: Boolean) {
    }

    override fun onPlayButtonClick(fromClick: Boolean) {
    }

    override fun onNextButtonClick(fromClick: Boolean, nextButtonType: NextButtonType) {
    }

    override fun onClick(event: ClickEvent) {
    }

    override fun onCastEvent(castEvent: CastEvent) {
    }

    /**
     * The parameter is spelled replyButtonType here and in the interface, so named arguments must
     * use that spelling.
     */
    override fun onReplayButtonClick(fromClick: Boolean, replyButtonType: ReplayButtonType) {
    }

}
