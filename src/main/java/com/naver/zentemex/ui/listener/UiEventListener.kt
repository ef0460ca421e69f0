package com.naver.zentemex.ui.listener

import android.widget.SeekBar
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.component.DoubleTapAction
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.component.multiview.MultiViewLayout

/**
 * Every callback has an empty default, so an implementer overrides only what it needs.
 */
interface UiEventListener {
    fun onControlsHidden() {}
    fun onControlsShown() {}
    fun onDoubleTapOffset(doubleTapAction: DoubleTapAction, horizontalOffset: Float) {}
    fun onDoubleTapSeek(doubleTapAction: DoubleTapAction, horizontalOffset: Float, seekTimeSecond: Int) {}
    fun onDrawingSeekProgress(drawingSeekBar: DrawingSeekProgressBar, position: Int, isInitial: Boolean) {}
    fun onLockButtonVisibilityChanged(visible: Boolean) {}
    /**
     * Both values are Long, matching player time in milliseconds-scale units; callers pass them
     * as-is.
     */
    fun onPlaybackProgress(currentPosition: Long, duration: Long) {}
    fun onPlayerReset() {}
    fun onScaleModeChanged(scaleMode: Int) {}
    fun onMultiViewLayoutChanged(type: MultiViewLayout.Type) {}
    fun onSeekProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean, isInitial: Boolean) {}
    fun onSettingsVisibilityChanged(visible: Boolean) {}
    fun onVideoFinishBehavior(finishBehavior: VideoFinishBehavior) {}

    fun onZoomingChanged(isZooming: Boolean) {}

    fun onPlayButtonClick(fromClick: Boolean) {}
    /**
     * Same spelling note as the adapter: the parameter is replyButtonType.
     */
    fun onReplayButtonClick(fromClick: Boolean, replyButtonType: ReplayButtonType) {}
    fun onNextButtonClick(fromClick: Boolean, nextButtonType: NextButtonType) {}

    fun onClick(event: ClickEvent) {}
    fun onCastEvent(castEvent: CastEvent) {}
}
