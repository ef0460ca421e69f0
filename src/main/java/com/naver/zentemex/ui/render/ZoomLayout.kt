package com.naver.zentemex.ui.render

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.getViewsByType
import com.naver.zentemex.ui.listener.VideoGestureDetector
import com.naver.zentemex.video.VideoView

/**
 * 비디오의 scale을 조절하는 layout View
 */
open class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ZenteMexUi,
    VideoGestureDetector.VideoGestureListener {

    /**
     * Float.MAX_VALUE means no upper limit.
     */
    private var maxScale: Float = Float.MAX_VALUE
    private var scale: Float = 1f

    // 현재 pan(이동)을 위한 값들입니다.
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var panDeltaX = 0f
    private var panDeltaY = 0f

    /**
     * pan(이동) 시작 판단을 위해 사용합니다.
     *
     * 처음 [PAN_START_MOVES] 개의 MOVE 이벤트는 무시하고, 그 이후부터 pan을 적용합니다.
     */
    private var moveCount: Int = 0

    private var isScaling = false
    private var uiContext: PrismUiContext? = null
    private var videoView: VideoView? = null
    private var miniMapView: ZoomMiniMapView? = null
    private var zoomEnabled: Boolean = true

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.nu).apply {
            maxScale =
                getFloat(R.styleable.nu_maxScale, maxScale)
            zoomEnabled =
                getBoolean(R.styleable.nu_zoomEnabled, zoomEnabled)
        }.recycle()
        // NaN means no anchor yet. Moves before a DOWN leave the pivot untouched.
        lastRawX = Float.NaN
        lastRawY = Float.NaN
    }

    private fun canZoom(): Boolean {
        // All conditions must hold. A null value counts as failing.
        val uiCtx = uiContext ?: return false
        if (uiCtx.visible?.value != true) return false
        if (uiCtx.player?.isContentPlaying != false) return false
        if (uiCtx.loading?.value != false) return false
        if (uiCtx.player?.isPrepared != true) return false
        if (uiCtx.paused?.value != false) return false
        if (uiCtx.liveMode?.value != false) return false
        return true
    }

    private fun animateReset(animate: Boolean, springReset: Boolean = false) {
        val videoView = this.videoView ?: return

        uiContext?.subtitleOn?.value = false
        if (uiContext?.workaroundApplied == false) {
            videoView.scaleAnimateDurationMs = 0L
        }
        // With the UI hidden or animation disabled, the reset snaps to 1 without animating.
        if (uiContext?.visible?.value == false || !animate) {
            scale = 1f
            videoView.scaleX = 1f
            videoView.scaleY = scale
            miniMapView?.syncWithVideoView(videoView)
            return
        }
        // The field scale keeps its old value until the animation ends.
        ValueAnimator.ofFloat(scale, 1f).apply {
            duration = videoView.scaleAnimateDurationMs
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    videoView.scaleX = animation.animatedValue as Float
                    videoView.scaleY = animation.animatedValue as Float
                    this@ZoomLayout.requestLayout()
                    miniMapView?.syncWithVideoView(videoView)
                }
            })
            if (springReset) {
                interpolator = OvershootInterpolator()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    this@ZoomLayout.scale = 1f
                }
            })
            start()
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        videoView = getViewsByType(VideoView::class.java).firstOrNull()
        miniMapView = getViewsByType(ZoomMiniMapView::class.java).firstOrNull()
        uiContext.playerState.subscribe {
            if (uiContext.player?.isPrepared != true) {
                if (uiContext.subtitleOn.value) {
                    animateReset(false)
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
        videoView = null
    }

    override fun onRawTouchEvent(event: MotionEvent) {
        if (!zoomEnabled) {
            return
        }
        // subtitleOn becomes true on the first pinch step and false on reset, so panning works
        // only after a zoom.
        if (uiContext?.subtitleOn?.value == false) {
            return
        }
        // Multi-touch belongs to the scale detector, so only single-pointer events pan.
        if (event.pointerCount != 1 || uiContext?.player?.isPrepared != true) {
            return
        }
        val videoView = videoView ?: return
        val raw = event.actionMasked
        when (raw) {
            MotionEvent.ACTION_DOWN -> {
                panDeltaX = 0f
                panDeltaY = 0f
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // The first PAN_START_MOVES (3) moves of a touch are skipped and lastRawX/Y are
                // not updated, so the first applied move also carries the drift since DOWN. The
                // counter is reset only on UP.
                if (moveCount < PAN_START_MOVES) {
                    moveCount++
                    return
                }
                val rawX = event.rawX
                val rawY = event.rawY
                panDeltaX += rawX - lastRawX
                panDeltaY += rawY - lastRawY
                if (!lastRawX.isNaN() && !lastRawY.isNaN()) {
                    // isScaling is set when a pinch ends, so exactly one move after it is ignored.
                    // This keeps the finger left on screen from jumping the pivot.
                    if (!isScaling) {
                        // The pivot moves against the finger and stays within the view. For
                        // example, pivot 500 dragged by +40 px gives 460.
                        videoView.pivotX =
                            (videoView.pivotX - panDeltaX).coerceAtLeast(0f).coerceAtMost(
                                videoView.width.toFloat()
                            )
                        videoView.pivotY =
                            (videoView.pivotY - panDeltaY).coerceAtLeast(0f).coerceAtMost(
                                videoView.height.toFloat()
                            )
                        miniMapView?.syncWithVideoView(videoView)
                    }
                }
                isScaling = false
                lastRawX = rawX
                lastRawY = rawY
                panDeltaX = 0f
                panDeltaY = 0f
            }
            MotionEvent.ACTION_UP -> {
                panDeltaX = 0f
                panDeltaY = 0f
                lastRawX = Float.NaN
                lastRawY = Float.NaN
                moveCount = 0
            }
        }
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        if (uiContext?.subtitleOn?.value == true) {
            // Posted so the reset runs after the current touch dispatch.
            post {
                animateReset(true)
            }
            return true
        }
        return super<VideoGestureDetector.VideoGestureListener>.onDoubleTap(event)
    }

    override fun onScale(detector: ScaleGestureDetector, cumulativeScaleFactor: Float) {
        if (!canZoom()) {
            return
        }
        // A step that would pass maxScale is dropped, not clamped. With max 3, scale 2.8 and
        // factor 1.1, the result 3.08 is rejected and scale stays 2.8.
        if (maxScale != Float.MAX_VALUE && scale * detector.scaleFactor > maxScale) {
            return
        }
        val videoView = this.videoView ?: return
        scale *= detector.scaleFactor

        // The pivot follows the pinch focus only while subtitleOn is false, on the first step.
        // After that it is kept so it does not jump between frames.
        if (uiContext?.subtitleOn?.value == false) {
            videoView.pivotX = detector.focusX
            videoView.pivotY = detector.focusY
        }
        videoView.scaleX = scale
        videoView.scaleY = scale
        if (uiContext?.subtitleOn?.value == false) {
            uiContext?.subtitleOn?.value = true
        }
        miniMapView?.syncWithVideoView(videoView)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector, cumulativeScaleFactor: Float) {
        // Only zoom below 1 springs back. Zoom above 1 is kept.
        val isShrinking = scale < 1f

        isScaling = true
        if (isShrinking) {
            animateReset(true, true)
        }
    }

    companion object {

        private const val PAN_START_MOVES = 3
    }
}
