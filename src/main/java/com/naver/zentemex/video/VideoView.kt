package com.naver.zentemex.video

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.naver.zentemex.R
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.video.omnidirection.isProjectionRendererAvailable
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.Size
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.utils.makeVideoMeasureSpec

class VideoView
@JvmOverloads
constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    companion object {
        private const val TAG = "VideoView"
    }

    private var shutterEnabled
        get() = renderView.shutterEnabled
        set(value) {
            renderView.shutterEnabled = value
        }

    val renderView = RenderView(context)

    private val displayFrame = Rect()

    var surfaceViewEnabled
        get() = renderView.surfaceViewEnabled
        set(value) {
            renderView.surfaceViewEnabled = value
        }

    val videoWidth: Int
        get() = renderView.videoWidth

    val videoHeight: Int
        get() = renderView.videoHeight

    // The same Rect instance is refilled and returned on every read, so callers that keep it will
    // see later values change.
    val sourceRect get(): Rect {
        renderView.getWindowVisibleDisplayFrame(displayFrame)
        return displayFrame
    }

    var displayMode
        get() = renderView.displayMode
        set(value) {
            renderView.displayMode = value
        }

    private val player get() = renderView.player

    val isProjectionRendering get() = renderView.isProjectionRendering

    val isProjectionAvailable get() = isProjectionRendererAvailable

    fun attachPlayer(player: ZenteMex?) {
        renderView.attachPlayer(player)
        renderView.getWindowVisibleDisplayFrame(displayFrame)
        // Viewport size is reported only once the view has been laid out; before the first layout
        // width and height are 0, and onSizeChanged reports the real size later.
        if (width > 0 && height > 0) {
            AnalyticsProperties.propertiesOf(player).viewportSize = Size(width, height)
        }
    }

    fun detachPlayer() {
        renderView.detachPlayer()
        // A zero viewport marks that no player is attached to this view anymore.
        AnalyticsProperties.propertiesOf(player).viewportSize = Size(0, 0)
    }

    // A width and height of 0 are passed unchanged to renderView.captureFrame.
    @JvmOverloads
    fun getCurrentFrame(width: Int = 0, height: Int = 0): Bitmap? = renderView.captureFrame(width, height)

    fun captureFrameInto(bitmap: Bitmap) = renderView.captureFrameInto(bitmap)

    // Releases the projection only; the player stays attached until detachPlayer is called.
    fun onDestroy() {
        Logger.error(TAG, "onDestroy:")
        renderView.releaseProjection()
    }

    // The projection is resumed before the player is sent the resumed action.
    fun onResume() {
        Logger.error(TAG, "onResume:")
        renderView.resumeProjection()
        player?.sendAction("LIFECYCLE_RESUMED")
    }

    // The projection is paused before the player is sent the paused action.
    fun onPause() {
        Logger.error(TAG, "onPause:")
        renderView.pauseProjection()
        player?.sendAction("LIFECYCLE_PAUSED")
    }

    fun handleTouchEvent(event: MotionEvent?) = renderView.handleTouchEvent(event)

    var disableScaleMode
        get() = renderView.disableScaleMode
        set(value) {
            renderView.disableScaleMode = value
        }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Only portrait and landscape update the flag; any other orientation, or a null
        // configuration, returns without touching the analytics properties.
        AnalyticsProperties.propertiesOf(player).isPortrait = when (newConfig?.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> true
            Configuration.ORIENTATION_LANDSCAPE -> false
            else -> return
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are derived from the video size so the view's measured size can follow the
        // video's dimensions rather than the parent's specs alone.
        val spec = makeVideoMeasureSpec(
            renderView.videoWidth,
            renderView.videoHeight,
            widthMeasureSpec,
            heightMeasureSpec
        )
        super.onMeasure(spec.first, spec.second)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Every layout size change is reported as the analytics viewport size.
        AnalyticsProperties.propertiesOf(player).viewportSize = Size(w, h)
    }

    // Searches renderView's hierarchy for a ResizableSurfaceView; when none is present, this does
    // nothing and returns null.
    fun fixViewport(toCollapse: Boolean) =
        (renderView.findViewMatching { it is ResizableSurfaceView } as? ResizableSurfaceView)?.fit(
            false,
            toCollapse
        )

    // Like fixViewport, this returns null and does nothing when no ResizableSurfaceView is found.
    fun unfixViewport() =
        (renderView.findViewMatching { it is ResizableSurfaceView } as? ResizableSurfaceView)?.unfit(
            false
        )

    fun requestLayoutAnimated(animate: Boolean = false) = renderView.requestLayoutAnimated(animate)

    var currentWidth
        get() = renderView.currentWidth
        set(value) {
            renderView.currentWidth = value
        }

    var currentHeight
        get() = renderView.currentHeight
        set(value) {
            renderView.currentHeight = value
        }

    var minHeight get() = renderView.minHeight
        set(value) {
            renderView.minHeight = value
        }

    var maxHeight get() = renderView.maxHeight
        set(value) {
            renderView.maxHeight = value
        }

    var onSizeChangeCallback
        get() = renderView.onSizeChangeCallback
        set(value) {
            renderView.onSizeChangeCallback = value
        }

    var onBindRenderViewCallback
        get() = renderView.onBindRenderViewCallback
        set(value) {
            renderView.onBindRenderViewCallback = value
        }

    var scaleModeChangeCallback
        get() = renderView.scaleModeChangeCallback
        set(value) {
            renderView.scaleModeChangeCallback = value
        }

    var renderViewGravity
        get() = renderView.gravity
        set(value) {
            renderView.gravity = value
        }

    fun setScaling(value: Boolean) { renderView.isScaling = value }

    var scaleMode
        get() = renderView.scaleMode
        set(value) {
            renderView.scaleMode = value
        }

    var scaleAnimateDurationMs
        get() = renderView.scaleAnimateDurationMs
        set(value) {
            renderView.scaleAnimateDurationMs = value
        }

    fun setScale(factor: Float, targetScaleMode: Int) = renderView.setScale(factor, targetScaleMode)

    var rotationMode
        get() = renderView.rotationMode
        set(value) {
            renderView.rotationMode = value
        }

    var rotationDegree: Int
        get() = renderView.rotationDegree
        set(value) {
            renderView.rotationDegree = value
        }

    fun setCameraMode(cameraMode: CameraMode) = renderView.setCameraMode(cameraMode)

    fun setVideoSize(videoWidth: Int, videoHeight: Int) = renderView.setVideoSize(videoWidth, videoHeight)

    var mirrorEnabled
        get() = renderView.mirrorEnabled
        set(value) {
            renderView.mirrorEnabled = value
        }

    var maxX
        get() = renderView.maxX
        set(value) {
            renderView.maxX = value
        }

    var maxY
        get() = renderView.maxY
        set(value) {
            renderView.maxY = value
        }

    // Placed after the properties it writes. Order matters: renderView is added at index 0 so it sits beneath any children inflated from
    // XML, and every XML attribute below is written through to renderView, so renderView must
    // already exist.
    init {
        this.addView(renderView, 0)
        val array = context.obtainStyledAttributes(attributes, R.styleable.M7)
        // Each attribute falls back to renderView's current value, so an attribute missing from
        // the layout leaves renderView's own default in place; only the scale animation duration
        // has a fixed default of 200 ms.
        surfaceViewEnabled =
            array.getBoolean(R.styleable.M7_surfaceViewEnabled, surfaceViewEnabled)
        scaleAnimateDurationMs =
            array.getInt(R.styleable.M7_scaleAnimateDurationMs, 200).toLong()
        shutterEnabled =
            array.getBoolean(R.styleable.M7_shutterEnabled, shutterEnabled)
        renderViewGravity =
            array.getInt(R.styleable.M7_renderViewGravity, renderViewGravity)
        mirrorEnabled =
            array.getBoolean(R.styleable.M7_mirrorEnabled, mirrorEnabled)

        // The TypedArray is recycled only after all attributes are read; reading it after recycle
        // is invalid.
        array.recycle()
    }
}
