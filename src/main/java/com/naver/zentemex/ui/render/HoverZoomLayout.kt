package com.naver.zentemex.ui.render

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.extensions.fadeVisibility
import com.naver.zentemex.ui.extensions.findActivity
import com.naver.zentemex.ui.extensions.getViewsByType
import com.naver.zentemex.ui.isMarshmallowOrLater
import com.naver.zentemex.ui.listener.VideoGestureDetector
import com.naver.zentemex.video.VideoView
import kotlin.properties.Delegates

/**
 * 핀치 확대시 확대 동작을 수행하는 레이아웃
 *
 * ##View구성
 * [zoomView] - 확대 시 사용하는 VideoView
 * [videoView] - 하위 뷰에서 찾은 VideoView
 */
class HoverZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi, VideoGestureDetector.VideoGestureListener {
    private var uiContext: PrismUiContext? = null

    var maxScaleFactor = DEFAULT_MAX_SCALE_FACTOR

    /**
     * 테두리가 없는 형태설정
     */
    var borderless = true

    /**
     * true로 셋팅되면 부모뷰들의 [android.view.View.requestDisallowInterceptTouchEvent] 를 true로 설정하여
     * 부모뷰가 터치 이벤트를 가로채지 않도록 한다.
     */
    private var isZooming: Boolean by Delegates.observable(false) { _, _, value ->
        if (uiContext?.subtitleOn?.value != value) {
            // Subtitles follow zoom state: on while zooming, off otherwise. The check skips
            // writing a value that is already set.
            uiContext?.subtitleOn?.value = value
        }
        // While zooming, no ancestor intercepts touches, so the pinch and drag stay with this
        // layout.
        propagateDisallowIntercept(parent, value)
    }
    private val location = IntArray(2)
    private val windowFrame = Rect()

    /**
     * 확대 시작 위치이자 축소 시 되돌아갈 영상의 위치값
     *
     * @see [zoomView]
     */
    private var targetPosition = 0F to 0F

    private var zoomView: VideoView? = null
    private var videoView: VideoView? = null

    /**
     * animation 재생시간
     * - attach 시점의 설정에 따라 기본값 또는 0으로 정해진다.
     * - 사용자는 따로 duration을 변경할 수 없다.
     */
    private var animationDuration = DEFAULT_ANIMATION_DURATION

    private var animatorSet: AnimatorSet? = null

    private val dimView = View(context)

    private var contentView: ViewGroup? = null

    /**
     * 핀치 줌, 드래그 이동에 대한 처리
     */
    private var offsetX = 0F
    private var offsetY = 0F
    private var lastRawX = Float.NaN
    private var lastRawY = Float.NaN


    init {
        context.obtainStyledAttributes(attrs, R.styleable.HoverZoomLayout).apply {
            maxScaleFactor = getFloat(R.styleable.HoverZoomLayout_maxScaleFactor, DEFAULT_MAX_SCALE_FACTOR)
            borderless = getBoolean(R.styleable.HoverZoomLayout_borderless, true)
            dimView.setBackgroundColor(getColor(R.styleable.HoverZoomLayout_dimColor, Color.parseColor("#B3000000")))
            dimView.alpha = 0F
            recycle()
        }
    }

    /**
     * 부모 계층 전체에 [android.view.View.requestDisallowInterceptTouchEvent] 를 재귀적으로 전달한다.
     */
    private fun propagateDisallowIntercept(view: ViewParent, disallowIntercept: Boolean) {
        view.requestDisallowInterceptTouchEvent(disallowIntercept)
        // Recursion ends at the root, whose parent is null.
        if (view.parent != null) {
            propagateDisallowIntercept(view.parent, disallowIntercept)
        }
    }

    private fun stopHoverZoom() {
        // Only borderless mode creates a separate zoomView; otherwise zoomView is videoView itself
        // and there is no player to move back.
        if (isZooming) {
            if (borderless) {
                zoomView?.detachPlayer()

                zoomView?.fadeVisibility(View.GONE, animationDuration)
                zoomView?.let { view -> view.postDelayed({ (view.parent as? ViewGroup)?.removeView(view) }, animationDuration) }
                videoView?.fadeVisibility(View.VISIBLE, animationDuration)

                videoView?.attachPlayer(uiContext?.player)
            } else {
                zoomView?.scaleX = DEFAULT_MIN_SCALE_FACTOR
                zoomView?.scaleY = DEFAULT_MIN_SCALE_FACTOR
                zoomView?.x = targetPosition.first
                zoomView?.y = targetPosition.second
            }

            uiContext?.dispatchEvent { onZoomingChanged(false) }
        }
        resetState()
    }

    private fun resetState() {
        // Restore visibility even when no fade ran.
        videoView?.visibility = View.VISIBLE

        dimView.alpha = 0F

        isZooming = false
        animatorSet = null
        zoomView = null
    }

    private fun resetPan() {
        offsetX = 0F
        offsetY = 0F
        lastRawX = Float.NaN
        lastRawY = Float.NaN
    }

    private fun resetZoom(animation: Boolean) {
        val zoomView = zoomView ?: return

        if (animation && isZooming) {
            if (animationDuration > 0) {
                animatorSet = AnimatorSet().setDuration(animationDuration).apply {
                    playTogether(
                        ValueAnimator.ofFloat(zoomView.scaleY, DEFAULT_MIN_SCALE_FACTOR).apply {
                            addUpdateListener { zoomAnimation ->
                                this@HoverZoomLayout.zoomView?.scaleX = zoomAnimation.animatedValue as Float
                                this@HoverZoomLayout.zoomView?.scaleY = zoomAnimation.animatedValue as Float
                                // Dim alpha is scale minus one, so scale 1.5 gives 0.5 and scale
                                // 1.0 fades the dim out.
                                dimView.alpha = zoomAnimation.animatedValue as Float - 1
                            }
                        },
                        ValueAnimator.ofFloat(zoomView.x, targetPosition.first).apply {
                            addUpdateListener {
                                this@HoverZoomLayout.zoomView?.x = it.animatedValue as Float
                            }
                        },
                        ValueAnimator.ofFloat(zoomView.y, targetPosition.second).apply {
                            addUpdateListener {
                                this@HoverZoomLayout.zoomView?.y = it.animatedValue as Float
                            }
                        }
                    )
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            // End and cancel both call stopHoverZoom, so the player returns to
                            // videoView either way.
                            stopHoverZoom()
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            stopHoverZoom()
                        }
                    })
                }.also { it.start() }
            } else {
                // With no animation, apply the end values directly before stopping.
                this.zoomView?.scaleX = DEFAULT_MIN_SCALE_FACTOR
                this.zoomView?.scaleY = DEFAULT_MIN_SCALE_FACTOR
                dimView.alpha = DEFAULT_MIN_SCALE_FACTOR
                this.zoomView?.x = targetPosition.first
                this.zoomView?.y = targetPosition.second
                stopHoverZoom()
            }
        } else {
            stopHoverZoom()
        }
    }


    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        resetState()
        // A zero duration makes resetZoom jump straight to the end state instead of animating.
        animationDuration = if (uiContext.workaroundApplied) DEFAULT_ANIMATION_DURATION else 0
        videoView = getViewsByType(VideoView::class.java).firstOrNull()
        contentView = findActivity()?.findViewById(android.R.id.content)

        // 플레이어가 준비 상태가 아니게 되면 확대를 해제한다.
        uiContext.playerState.subscribe {
            if (uiContext.player?.isPrepared != true) {
                if (isZooming) {
                    resetZoom(false)
                }
            }
        }

        // 광고가 시작되면 확대를 해제한다.
        uiContext.streamType.subscribe { streamType ->
            if (streamType == StreamType.AD) {
                if (isZooming) {
                    resetZoom(false)
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // Runs before uiContext is cleared, because stopHoverZoom reattaches uiContext.player to
        // videoView.
        resetZoom(false)

        this.uiContext = null
        videoView = null
    }

    override fun onRawTouchEvent(event: MotionEvent) {
        // Pan only while zooming with two or more pointers. Otherwise clear state so the next move
        // does not jump by an old delta.
        if (!isZooming || event.pointerCount < 2 || uiContext?.player?.isPrepared != true || zoomView == null) {
            resetPan()
            return
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                resetPan()
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                resetPan()
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX = event.rawX
                val rawY = event.rawY
                // NaN means there is no previous sample, so the first move only records the
                // position.
                if (!lastRawX.isNaN() && !lastRawY.isNaN()) {
                    offsetX += rawX - lastRawX
                    offsetY += rawY - lastRawY
                }
                lastRawX = rawX
                lastRawY = rawY

                // 이동한 만큼 확대된 영상을 옮긴다.
                zoomView!!.apply {
                    x += offsetX
                    y += offsetY
                }
                // Offsets hold one event's delta and are applied right away, so they are cleared
                // after each move.
                offsetX = 0F
                offsetY = 0F
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!hasWindowFocus) {
            // 포커스를 잃으면 확대를 해제한다.
            resetZoom(false)
        }
    }

    /**
     * 2개 손가락을 벌릴때 확대작업 수행
     * @param detector ScaleGestureDetector
     * @param cumulativeScaleFactor 확대비율값
     */
    override fun onScale(detector: ScaleGestureDetector, cumulativeScaleFactor: Float) {
        if (!isMarshmallowOrLater) {
            return
        }
        // Ignore pinches while the return animation is running.
        if (animatorSet?.isStarted == true) {
            return
        }
        if (uiContext?.player?.isPrepared != true) {
            return
        }
        if (uiContext?.player?.isContentPlaying == true) {
            return
        }
        if (uiContext?.loading?.value == true) {
            return
        }
        if (uiContext?.visible?.value == false) {
            return
        }
        if (uiContext?.liveMode?.value == true) {
            return
        }

        if (isZooming) {
            animatorSet?.cancel()

            // 영상핀치 확대시 최대값을 넘었으면 최대확대값을 적용한다.
            val lastScaleFactor = cumulativeScaleFactor
                .coerceAtLeast(DEFAULT_MIN_SCALE_FACTOR)
                .coerceAtMost(maxScaleFactor)

            zoomView?.scaleX = lastScaleFactor
            zoomView?.scaleY = lastScaleFactor
            dimView.alpha = cumulativeScaleFactor - 1
        } else {
            // Zoom starts only on an outward pinch.
            if (detector.scaleFactor < 1) {
                return
            }
            videoView ?: return
            contentView ?: return

            // Set before views change so ancestors stop intercepting for the rest of the gesture.
            isZooming = true

            videoView?.renderView?.getLocationOnScreen(location)
            contentView?.getWindowVisibleDisplayFrame(windowFrame)

            if (borderless) {
                // Screen location minus the visible frame origin gives the position inside
                // contentView. For example, screen (0, 300) with frame top 75 gives (0, 225). Y is
                // kept at 0 or more.
                targetPosition = (
                        (location[0].toFloat() - windowFrame.left)
                                to (location[1].toFloat() - windowFrame.top).coerceAtLeast(0F)
                        )

                // Added once at MATCH_PARENT size and left in contentView; afterwards only its
                // alpha changes.
                if (dimView.parent == null) {
                    contentView?.addView(dimView, ViewGroup.LayoutParams(-1, -1))
                }

                // 기존 VideoView에서 플레이어를 떼어내고 숨긴 뒤, 새 VideoView에 플레이어를 붙인다.
                videoView?.detachPlayer()
                videoView?.fadeVisibility(View.INVISIBLE, animationDuration)

                // Copies size, scale mode and rotation from videoView and sits at targetPosition,
                // so it starts over the hidden original.
                zoomView = VideoView(context).apply {
                    attachPlayer(uiContext?.player)
                    scaleMode = videoView?.scaleMode ?: 0
                    rotationDegree = videoView?.rotationDegree ?: 0

                    val volume = uiContext?.volume?.value ?: 0.5f
                    renderViewGravity = if (volume >= 1F) videoView?.renderViewGravity ?: Gravity.CENTER else Gravity.TOP

                    x = targetPosition.first
                    y = targetPosition.second
                    contentView?.addView(
                        this,
                        FrameLayout.LayoutParams(videoView?.currentWidth ?: 0, videoView?.currentHeight ?: 0)
                    )
                }
            } else {
                // Without borderless, videoView is scaled in place and its own position is the
                // return target.
                targetPosition = videoView!!.x to videoView!!.y
                zoomView = videoView
            }
            uiContext?.dispatchEvent { onZoomingChanged(true) }
        }
    }

    /**
     * 2개 손가락을 뗄때 축소작업 수행
     */
    override fun onScaleEnd(detector: ScaleGestureDetector, cumulativeScaleFactor: Float) {
        // Animate back only when the player is prepared; otherwise reset at once.
        val playing = uiContext?.player?.isPrepared ?: false
        resetZoom(playing)
    }

    companion object {
        const val DEFAULT_ANIMATION_DURATION = 200L
        const val DEFAULT_MIN_SCALE_FACTOR = 1.0f
        const val DEFAULT_MAX_SCALE_FACTOR = 3.0f
    }
}
