package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewByClass
import com.naver.zentemex.video.VideoView

/**
 * be automatically scaled by reflecting corresponding video size
 */
class AutoScaleLayout @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attributes, defStyleAttr), ZenteMexUi, EventListener {

    private var uiContext: PrismUiContext? = null
    private var videoView: VideoView? = null
    private var videoAspectRatio = 0f

    private var scaleAmount = 0f
    private var cropAmount = 0f

    var scaleThreshold: Float = DEFAULT_SCALE_THRESHOLD
        set(value) {
            // Recomputes only on a real change; this also runs from init, where updateScale
            // returns because no ui context is bound yet.
            if (field == value) return
            field = value
            updateScale("scaleThreshold")
        }

    init {
        context.obtainStyledAttributes(attributes, R.styleable.Z3).also { array ->
            scaleThreshold = array.getFloat(R.styleable.Z3_scaleThreshold, DEFAULT_SCALE_THRESHOLD)
            array.recycle()
        }
    }

    private fun updateScale(reason: String) {
        // Needs a bound ui context, a known video ratio and a laid-out size; any missing one
        // leaves the scale untouched.
        val uiContext = uiContext ?: return
        val videoAspectRatio = when {
            this.videoAspectRatio > 0f -> this.videoAspectRatio
            else -> return
        }
        val viewAspectRatio = when {
            width <= 0 -> return
            height <= 0 -> return
            else -> width.toFloat() / height.toFloat()
        }
        // Equal ratios need no scaling, so the last chosen videoScale stays as it is.
        if (viewAspectRatio == videoAspectRatio) {
            return
        }

        val scaleAmount: Float
        val cropAmount: Float

        if (viewAspectRatio > videoAspectRatio) {
            // Wider view than video: e.g. view 2.0 and video 1.6 give scaleAmount 0.25 and
            // cropAmount 0.2, the part of the view axis the filled video would lose.
            scaleAmount = (viewAspectRatio / videoAspectRatio) - 1f
            cropAmount = 1f - (videoAspectRatio / viewAspectRatio)
        } else {
            // Taller view than video: e.g. video 16/9 in a 4/3 view gives scaleAmount about 0.333
            // and cropAmount 0.25.
            scaleAmount = (videoAspectRatio / viewAspectRatio) - 1f
            cropAmount = 1f - (viewAspectRatio / videoAspectRatio)
        }
        // Skips re-publishing when the ratios are unchanged, so repeated size callbacks do not
        // reset a scale set elsewhere.
        if (this.scaleAmount == scaleAmount && this.cropAmount == cropAmount) {
            return
        }

        this.scaleAmount = scaleAmount
        this.cropAmount = cropAmount

        // scale mode 0 once the needed scale exceeds the threshold, otherwise mode 2
        val targetScale = (this.scaleAmount > scaleThreshold)
            .let { if (it) 0 else 2 }
        if (targetScale != uiContext.position.value) {
            uiContext.position.value = targetScale
        }
    }

    // ZenteMexUi implementation
    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Looks for a VideoView inside this layout first, then inside the enclosing
        // ZenteMexView.
        videoView = findViewByClass(
            VideoView::class.java
        ) ?: this@AutoScaleLayout.findParentMatching { it is ZenteMexView }
            ?.let { it.findViewByClass(VideoView::class.java) }
        // A zero or negative video dimension maps to 0f, which makes updateScale return until a
        // real size arrives.
        videoAspectRatio = videoView?.run {
            when {
                videoWidth <= 0 -> 0f
                videoHeight <= 0 -> 0f
                else -> videoWidth.toFloat() / videoHeight.toFloat()
            }
        } ?: 0f
        updateScale("bind")
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
        videoView = null
        scaleAmount = 0f
        cropAmount = 0f
    }

    // EventListener implementation
    override fun onDimensionChanged(dimension: MediaDimension) {
        updateScale("onDimensionChanged")
    }

    override fun onRenderedFirstFrame() {
        // Posted so the scale is computed after the current layout pass, when the width and height
        // are current.
        post {
            updateScale("onRenderedFirstFrame")
        }
    }

    // View implementation
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScale("onSizeChanged")
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // Same zero rule as in bind: an unknown size keeps updateScale from changing the scale.
        this.videoAspectRatio = if (width <= 0 || height <= 0) {
            0f
        } else {
            width.toFloat() / height.toFloat()
        }
        updateScale("onVideoSizeChanged")
    }

    companion object {
        const val DEFAULT_SCALE_THRESHOLD = 0.2f
    }
}
