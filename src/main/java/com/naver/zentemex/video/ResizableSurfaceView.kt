package com.naver.zentemex.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator

internal class ResizableSurfaceView(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attributes, defStyleAttr) {

    var fixMode = false
    var expandedWidth = 0
    var expandedHeight = 0

    var videoWidth = 0
    var videoHeight = 0

    private var sizeAnimator: ValueAnimator? = null

    private fun animateSize(fromValue: Int, toValue: Int, duration: Long, postJob: () -> Unit) {
        // Nothing runs until the expanded size is known, postJob included, so fixMode is left
        // unchanged.
        if (expandedWidth <= 0) {
            return
        }

        sizeAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }
        sizeAnimator = null

        if (duration > 0) {
            ObjectAnimator.ofInt(fromValue, toValue)
                .setDuration(duration)
                .also {
                    sizeAnimator = it
                    it.interpolator = AccelerateDecelerateInterpolator()
                    it.addUpdateListener { valueAnimator ->
                        valueAnimator?.let {
                            layoutParams.also { lp ->
                                val size = valueAnimator.animatedValue as Int
                                lp.width = size
                                // Height follows the video aspect. A width of 1080 with a
                                // 1920x1080 video gives 607.
                                lp.height = size * videoHeight / videoWidth
                                // Reassigning layoutParams triggers a new layout on every
                                // animation frame.
                                layoutParams = lp
                            }
                        }
                    }
                    it.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            (animation as? ValueAnimator)?.removeAllUpdateListeners()
                            animation?.removeAllListeners()
                            postJob.invoke()
                        }
                    })
                }
                .start()
        } else {
            layoutParams.also { lp ->
                lp.width = toValue
                lp.height = toValue * videoHeight / videoWidth
                layoutParams = lp
            }
            postJob.invoke()
        }
    }

    private fun updateExpandedSize() {
        if (videoHeight == 0 || videoWidth == 0 || parent == null) {
            return
        }

        (parent as ViewGroup).also {
            // Before the parent's first measure, its measured width is 0, so the display width is
            // used instead.
            val width = if (it.measuredWidth > 0) {
                it.measuredWidth
            } else {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                wm.defaultDisplay.getSize(size)
                size.x
            }
            expandedWidth = width
            expandedHeight = width * videoHeight / videoWidth
        }
    }

    fun fit(enableViewportAnim: Boolean, toCollapse: Boolean) {
        // A collapse always re-reads the parent width because it may have changed since the last
        // expansion.
        if (expandedWidth == 0 || expandedHeight == 0 || toCollapse) {
            updateExpandedSize()
        }
        // Set before animating so onMeasure takes the explicit layoutParams sizes verbatim.
        fixMode = true

        animateSize(
            fromValue = measuredWidth,
            toValue = expandedWidth,
            duration = if (enableViewportAnim) 150 else 0L
        ) {

        }
    }

    fun unfit(enableViewportAnim: Boolean) {
        animateSize(
            fromValue = expandedWidth,
            toValue = (parent as View).measuredWidth,
            duration = if (enableViewportAnim) 100 else 0
        ) {
            // Cleared only once the shrink finishes, so the animated sizes stay exact until
            // MATCH_PARENT is restored.
            fixMode = false
            layoutParams.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = it
            }
            requestLayout()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In fix mode, the spec sizes are used as given, bypassing SurfaceView's default
        // measuring.
        if (fixMode) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
