package com.naver.zentemex.ui.component.multiview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.MultiTrackLayout
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.dimension
import com.naver.zentemex.ui.extensions.distance
import com.naver.zentemex.ui.extensions.distanceTo
import com.naver.zentemex.ui.extensions.fadeTo
import com.naver.zentemex.ui.extensions.overlapBias
import com.naver.zentemex.ui.extensions.resize
import com.naver.zentemex.ui.extensions.withAlphaFactor
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.listener.VideoGestureDetector
import com.naver.zentemex.ui.utils.ExtendedGestureDetector
import com.naver.zentemex.ui.utils.layerDrawable
import com.naver.zentemex.ui.utils.roundRectDrawable
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.video.GlRenderView
import com.naver.zentemex.video.MultiView
import com.naver.zentemex.ui.utils.dpToPx

open class GridMultiViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ZenteMexUi, EventListener,
    UiEventListener, MultiView.Listener, MultiView.Controller, VideoGestureDetector.VideoGestureListener {

    companion object {
        private const val TAG = "GridMultiViewLayout"

        private const val HALF_RATIO = 1f / 2f
    }

    class Layout(var id: String) : RectF() {
        companion object {
            val EMPTY: Layout = Layout("EMPTY")
        }
    }

    class Camera(val name: String) {
        val bounds = RectF()
        val anchor = RectF()
        val snapshot = RectF()
        var layout: Layout = Layout.EMPTY
        var scale: Float = 1f
        var progress: Float = 0f
        var animator: ValueAnimator? = null

        val isAnimating: Boolean get() = animator?.isRunning == true
    }

    private var uiContext: PrismUiContext? = null
    private var multiView: MultiView? = null

    private var fullCamera: Camera? = null
    private var mainCamera: Camera? = null

    private var prevMainCamera: Camera? = null

    private var overlayView: View? = null

    private val layoutList: MutableList<Layout> = mutableListOf()
    private var mainLayout = Layout("MultiView.main")

    private val fullLayout = Layout("MultiView.full")
    private val centerLayout = Layout("MultiView.center")
    private val layoutSize: PointF = PointF()

    private val cameraList: MutableList<Camera> = mutableListOf()

    private val gestureHandler = DefaultGestureHandler()
    private val gestureDetector: ExtendedGestureDetector = ExtendedGestureDetector(context, gestureHandler)

    private var animationDurationMs: Long = -1

    private val frameRect = Rect()
    private val location = intArrayOf(0, 0)

    var defaultAnimationDurationMs: Long
        get() = animationDurationMs
        set(value) {
            animationDurationMs = value
        }

    /**
     * A negative configured duration means no override, so the UI control hide delay is used
     * instead, or 0 without a UI context.
     */
    private val animationDuration: Long
        get() = if (animationDurationMs >= 0) animationDurationMs else uiContext?.controlHideDelay ?: 0L

    /**
     * This is the MultiView's offset and size relative to this layout, found by subtracting the
     * two window locations. It is all zero when there is no MultiView. The same frameRect is
     * returned on every call, so callers must copy it before calling again if they need the old
     * value.
     */
    private val multiViewFrame: Rect
        get() {
            multiView?.let {
                it.getLocationInWindow(location)
                val lx = location[0]
                val ly = location[1]
                getLocationInWindow(location)
                val x = lx - location[0]
                val y = ly - location[1]
                frameRect.set(x, y, x + it.width, y + it.height)
            } ?: frameRect.set(0, 0, 0, 0)
            return frameRect
        }

    private val player: ZenteMex?
        get() = uiContext?.player

    private fun findMultiView() = findParentMatching { it is ZenteMexView }?.let { parent ->
        parent.findViewMatching { it is MultiView }
    } as? MultiView

    private fun frameArea(track: MultiTrack, id: String): Int {
        val frames = track.layout?.composingLayout ?: return 0
        val frame = frames.find { it.id == id } ?: return 0
        return frame.width * frame.height
    }

    /**
     * A non-grid track (layout == null) with the same id is preferred unless gridOnly is set.
     * Otherwise this picks the track whose composing frame for id has the largest pixel area.
     * Tracks without that frame count as 0, ties keep the earlier track, and when every area is 0
     * the first track is returned.
     */
    private fun findHighQualityTrack(id: String, gridOnly: Boolean = false): String? {
        player?.media?.multiTrackSet?.multiTracks?.also { multiTracks ->
            if (!gridOnly) {
                multiTracks.firstOrNull { it.id == id && it.layout == null }?.also { return it.id }
            }

            // Find maximum sized track
            return multiTracks.fold(multiTracks.firstOrNull()) { maxTrack, track ->
                if (maxTrack == null) {
                    return@fold track
                } else {
                    val maxArea = frameArea(maxTrack, id)
                    if (maxArea < frameArea(track, id)) {
                        track
                    } else maxTrack
                }
            }?.id
        }
        return null
    }

    /**
     * When the full camera is cleared, the old camera's name is reported with fullscreen = false,
     * so the grid track can be restored for it.
     */
    private fun setFullCamera(value: Camera?) {
        if (fullCamera === value) return
        val old = fullCamera
        fullCamera = value
        (value?.name ?: old?.name)?.also {
            applyFullscreenTrack(it, value != null)
        }
    }

    /**
     * Clearing the main camera changes no track; only a new non-null camera triggers
     * applyMainCameraTrack.
     */
    private fun setMainCamera(value: Camera?) {
        if (mainCamera === value) return
        val old = mainCamera
        mainCamera = value
        value?.also {
            applyMainCameraTrack(it.name, old?.name)
        }
    }

    private fun setup(media: Media) {
        multiView = findMultiView()
        multiView?.also { multiView ->
            media.multiTrackSet?.multiTracks
                ?.let { it.firstOrNull { track -> track.defaultTrack } ?: it.firstOrNull() }
                ?.copy().also {
                    multiView.setupSprites(buildSpritesForMedia(media), defaultProjectionName = it?.id)
                    attachMultiView(multiView)
                }
        }
    }

    private fun attachMultiView(multiView: MultiView) {
        Logger.debug(TAG, "init")
        multiView.addListener(this)
        multiView.fillEmptySegments = true
        clearCameras()
        initLayouts(multiView)
    }

    private fun resetMultiView(multiView: MultiView) {
        Logger.debug(TAG, "reset")
        multiView.removeListener(this)
        clearCameras()
    }

    private fun clearCameras() {
        setMainCamera(null)
        setFullCamera(null)
        overlayView?.also {
            overlayView = null
            removeView(it)
        }
        cameraList.clear()
    }

    /**
     * Background of the overlay view: white frame, green when selected
     */
    private fun createOverlayBackground(): Drawable {
        val strokeWidth = 2.dpToPx(context)
        return layerDrawable(
            roundRectDrawable(
                Color.TRANSPARENT,
                Color.WHITE.withAlphaFactor(0.9f),
                strokeWidth
            ),
            null, null,
            roundRectDrawable(
                Color.TRANSPARENT,
                Color.parseColor("#00de7b").withAlphaFactor(0.9f),
                strokeWidth
            )
        )
    }

    private fun initLayouts(multiView: MultiView) {
        layoutList.clear()

        //  Collect given camera layouts of the MultiView
        multiView.initialGlVideoSprites.forEach { sprite ->
            Layout(sprite.name).also {
                it.set(sprite.target)
                layoutList += it
            }
        }
        // The main layout is the sprite target with the largest area; on equal areas maxByOrNull
        // keeps the first one.
        layoutList.maxByOrNull { it.dimension() }?.also { mainLayout = it }
        // Camera layout size comes from the largest layout other than the main one, and falls back
        // to the main layout when it is the only one.
        val defaultLayout = layoutList.filter { it != mainLayout }.maxByOrNull { it.dimension() } ?: mainLayout

        //  Calculate camera layout size from the largest layout other than the main one
        layoutSize.set(defaultLayout.width(), defaultLayout.height())

        fullLayout.set(0f, 0f, 1f, 1f)

        centerLayout.set(fullLayout)
        centerLayout.resize(0.15f, 0.15f, 0.5f, 0.5f)

        //  Collect MultiView cameras
        val frame = multiViewFrame
        multiView.glObjects.forEachIndexed { index: Int, glObject: GlRenderView.GlObject ->
            // Create camera
            val camera = Camera(glObject.name).also {
                it.bounds.set(glObject.target)
                cameraList.add(it)
            }

            // Remember main camera layout
            if (camera.name == mainLayout.id) {
                setMainCamera(camera)
            }
            // Remember full screen camera
            if (glObject.target.width() == 1f && glObject.target.height() == 1f) {
                setFullCamera(camera)
                camera.layout = fullLayout
            } else {
                // Update camera layout
                val bounds = camera.bounds
                // Every other camera takes the collected layout nearest to its bounds, so two
                // cameras may end up sharing a layout if their targets are close.
                layoutList.minByOrNull { it.distanceTo(bounds) }?.also {
                    camera.layout = it
                } ?: also {
                    camera.layout = Layout.EMPTY
                }
            }
            Logger.error(TAG, "camera #$index `${camera.name}`, layout=${camera.layout.id}")
        }

        // Initialize overlay view
        View(context).also { overlay ->
            overlay.background = createOverlayBackground()
            overlay.alpha = 0f
            // Index 0 puts the overlay under every other child of this layout.
            addView(overlay, 0, overlay.layoutParams(fullLayout, frame))
            overlayView = overlay
        }

        uiContext?.dispatchEvent { onMultiViewLayoutChanged(MultiViewLayout.Type.GRID) }
    }

    private fun View.layoutParams(bounds: RectF, frame: Rect): FrameLayout.LayoutParams {
        val rect = bounds.toAbsoluteBounds(frame = frame)

        return updateLayoutParams {
            this.leftMargin = rect.left
            this.topMargin = rect.top
            this.width = rect.width()
            this.height = rect.height()
        }
    }

    private fun View.updateLayoutParams(block: FrameLayout.LayoutParams.() -> Unit): FrameLayout.LayoutParams {
        // Existing FrameLayout params are reused and edited in place; any other kind is replaced
        // by a new 0x0 FrameLayout params.
        val params = layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(0, 0)
        block(params)
        layoutParams = params
        return params
    }

    /**
     * Pixel deltas are converted to the normalized 0..1 space of the MultiView frame. For example,
     * 96 px on a 1920 px wide frame is 0.05.
     */
    private fun Camera.moveBy(dx: Int, dy: Int, frame: Rect = multiViewFrame) {
        val tx = dx.toFloat() / frame.width()
        val ty = dy.toFloat() / frame.height()

        // Update camera anchor rect
        if (isAnimating) {
            // While a snap animation runs, only the anchor moves; the animator reads the anchor on
            // every frame, so the camera keeps following the finger.
            anchor.offset(tx, ty)
        } else {
            bounds.offset(tx, ty)
            anchor.set(bounds)
            // A dragged camera is drawn folded: scale is passed as the sprite alpha and progress
            // as its shadow size.
            progress = 0.1f
            scale = 0.8f
            updateProjection(name, bounds, scale, progress)
        }
    }

    private fun Camera.setCameraBounds(x: Float, y: Float, width: Float, height: Float) {
        bounds.set(x, y, x + width, y + height)
        updateProjection(name, bounds, scale, progress)
    }

    private fun Camera.setCameraRect(r: RectF) {
        setCameraBounds(r.left, r.top, r.width(), r.height())
    }

    private fun updateProjection(name: String, bounds: RectF, alpha: Float = 1f, shadowSize: Float = 1f) {
        multiView?.also { multiView ->
            val glObject = multiView.glObjects.firstOrNull { it.name == name }
            glObject?.target?.set(bounds)
            if (glObject is GlRenderView.GlVideoSprite) {
                glObject.alpha = alpha
                glObject.shadowSize = shadowSize
            }
            multiView.requestRender()
        }
    }

    private fun relayoutAndBuildVideoSprites(
        layout: MultiTrackLayout,
        count: Int = layout.composingLayout.size
    ): List<GlRenderView.GlVideoSprite> {
        val frameWidth = layout.composingFrame.width
        val frameHeight = layout.composingFrame.height
        val frames = layout.composingLayout.take(count)
        // A count larger than the number of frames just uses all of them. Frame counts other than
        // 2 to 5 give an empty list, and the caller then falls back to the composed layout.
        if (frames.isEmpty()) return emptyList()

        fun frameAt(index: Int) = frames[index]

        // Places the frame at the given index into the pixel rect built by the block
        fun buildVideoSprite(index: Int, block: Rect.() -> Unit): GlRenderView.GlVideoSprite {
            val frame = frameAt(index)
            val composingFrame = layout.composingFrame
            val rect = Rect().apply(block)
            val target = RectF(
                rect.left.toFloat() / composingFrame.width,
                rect.top.toFloat() / composingFrame.height,
                rect.right.toFloat() / composingFrame.width,
                rect.bottom.toFloat() / composingFrame.height
            )
            return GlRenderView.GlVideoSprite(
                MultiView.computeInnerRect(composingFrame, frame),
                target,
                frame.id
            )
        }

        //  Render individual video as a sprite
        return when (frames.size) {
            // For a 1920x1080 frame with two frames, centerX = 960, centerY = 540 and top = 270.
            // The frames are laid side by side at y 270..810: (0,270,960,810) and
            // (960,270,1920,810).
            2 -> {
                val centerX = frameWidth / 2
                val centerY = frameHeight / 2
                listOf(
                    buildVideoSprite(0) { set(0, (frameHeight - centerY) / 2, centerX, (frameHeight - centerY) / 2 + centerY) },
                    buildVideoSprite(1) { set(centerX, (frameHeight - centerY) / 2, centerX * 2, (frameHeight - centerY) / 2 + centerY) }
                )
            }
            // Three frames place one half-size frame centered on the top row and two on the bottom
            // row. On 1920x1080 the top frame spans x 480..1440.
            3 -> {
                val centerX = frameWidth / 2
                val centerY = frameHeight / 2
                listOf(
                    buildVideoSprite(0) { set((frameWidth - centerX) / 2, 0, (frameWidth - centerX) / 2 + centerX, centerY) },
                    buildVideoSprite(1) { set(0, centerY, centerX, centerY * 2) },
                    buildVideoSprite(2) { set(centerX, centerY, centerX * 2, centerY * 2) }
                )
            }
            4 -> {
                val centerX = frameWidth / 2
                val centerY = frameHeight / 2
                listOf(
                    buildVideoSprite(0) { set(0, 0, centerX, centerY) },
                    buildVideoSprite(1) { set(centerX, 0, centerX * 2, centerY) },
                    buildVideoSprite(2) { set(0, centerY, centerX, centerY * 2) },
                    buildVideoSprite(3) { set(centerX, centerY, centerX * 2, centerY * 2) }
                )
            }
            // Five frames place two half-size frames over three third-size frames, centered
            // vertically. On 1920x1080, thirdX = 640, thirdY = 360 and topY = (1080-540-360)/2 =
            // 90, so the rows span y 90..630 and 630..990.
            5 -> {
                val centerX = frameWidth / 2
                val centerY = frameHeight / 2
                val thirdX = frameWidth / 3
                val thirdY = frameHeight / 3
                val topY = (frameHeight - centerY - thirdY) / 2
                listOf(
                    buildVideoSprite(0) { set(0, topY, centerX, topY + centerY) },
                    buildVideoSprite(1) { set(centerX, topY, centerX * 2, topY + centerY) },
                    buildVideoSprite(2) { set(0, topY + centerY, thirdX, topY + centerY + thirdY) },
                    buildVideoSprite(3) { set(thirdX, topY + centerY, thirdX * 2, topY + centerY + thirdY) },
                    buildVideoSprite(4) { set(thirdX * 2, topY + centerY, thirdX * 3, topY + centerY + thirdY) }
                )
            }
            else -> emptyList()
        }
    }

    open fun buildSpritesForMedia(media: Media): List<GlRenderView.GlVideoSprite> {
        val multiTrack = media.multiTrackSet?.multiTracks?.let {
            it.firstOrNull { track -> track.defaultTrack } ?: it.firstOrNull()
        }?.copy() ?: return emptyList()
        val multiTrackLayout = multiTrack.layout
            ?: return listOf(GlRenderView.GlVideoSprite(name = multiTrack.id))
        // A positive "multiview-count" extra re-lays out only the first count frames; if that
        // gives no sprites, the composed layout is used as is.
        val count = media.extras["multiview-count"] as? Int
        if (count != null && count > 0) {
            val sprites = relayoutAndBuildVideoSprites(multiTrackLayout, count)
            if (sprites.isNotEmpty()) {
                return sprites
            }
        }
        return multiTrackLayout.composingLayout.map { frame ->
            val composingFrame = multiTrackLayout.composingFrame
            GlRenderView.GlVideoSprite(
                MultiView.computeInnerRect(composingFrame, frame),
                MultiView.computeInnerRect(composingFrame, frame),
                frame.id
            )
        }
    }

    private fun Camera.setCameraLayout(layout: Layout) {
        anchor.set(layout)
    }

    private fun RectF.toAbsoluteBounds(out: Rect = Rect(), frame: Rect = multiViewFrame): Rect {
        // Normalized coordinates are scaled by the frame size and truncated to int, so each edge
        // can lose up to one pixel.
        val left = frame.left + (this.left * frame.width()).toInt()
        val top = frame.top + (this.top * frame.height()).toInt()
        out.set(
            left,
            top,
            left + (width() * frame.width()).toInt(),
            top + (height() * frame.height()).toInt()
        )
        return out
    }

    /**
     * Any running snap is cancelled first, so only one animator drives a camera at a time. A
     * duration of 0 or less jumps straight to the anchor.
     */
    private fun Camera.snap(duration: Long = animationDuration, interpolator: Interpolator = AccelerateDecelerateInterpolator()) {
        animator?.cancel()
        animator = null
        if (duration <= 0) {
            setCameraRect(anchor)
        } else {
            // The animation interpolates from the bounds at start to the live anchor, so anchor
            // changes made during the animation still land.
            snapshot.set(bounds)
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                this.interpolator = interpolator
                this.duration = duration
                addUpdateListener {
                    val progress = it.animatedValue as Float
                    val left = snapshot.left.lerp(anchor.left, progress)
                    val top = snapshot.top.lerp(anchor.top, progress)
                    val width = snapshot.width().lerp(anchor.width(), progress)
                    val height = snapshot.height().lerp(anchor.height(), progress)
                    setCameraBounds(left, top, width, height)
                }
            }
            animator?.start()
        }
    }

    private fun Float.lerp(dstValue: Float, progress: Float): Float = this + (dstValue - this) * progress

    open fun applyFullscreenTrack(id: String, fullscreen: Boolean) {
        Logger.error(TAG, "onFullscreenChanged: `$id` full? $fullscreen")
        val gridSpriteName = if (fullscreen) {
            findHighQualityTrack(id)
        } else {
            mainCamera?.run {
                findHighQualityTrack(name, true)
            } ?: multiView?.defaultProjectionName
        }
        Logger.info(TAG, "change track: `$gridSpriteName` current=${player?.currentMultiTrack?.id}")
        player?.currentMultiTrack = player?.multiTracks?.firstOrNull { it.id == gridSpriteName }
    }

    open fun applyMainCameraTrack(id: String, prevId: String?) {
        Logger.info(TAG, "onMainCameraChanged: `$id` ${prevId?.let { " <- $it" } ?: ""}")
        findHighQualityTrack(id, true)?.also { gridSpriteName ->
            Logger.info(TAG, "change track: `$gridSpriteName` current=${player?.currentMultiTrack?.id}")
            player?.currentMultiTrack = player?.multiTracks?.firstOrNull { it.id == gridSpriteName }
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        multiView = findMultiView()
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
        multiView?.also {
            resetMultiView(it)
            multiView = null
        }
    }

    override fun onTrackChanged(trackId: String) {
        Logger.debug(TAG, "onTrackChanged: $trackId")
    }

    override fun onViewSizeChanged(width: Int, height: Int) {
        Logger.error(TAG, "onViewSizeChanged: width = $width, height = $height")
    }

    override fun onRawTouchEvent(event: MotionEvent) {
        // Touches reach the gesture detector only when the muted state's value is false; with no
        // muted state they are dropped.
        uiContext?.muted?.let {
            if (!it.value) {
                gestureDetector.onTouch(event)
            }
        }
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        player?.media?.also {
            setup(it)
        }
    }

    /**
     * GestureDetector implementation
     */
    inner class DefaultGestureHandler : ExtendedGestureDetector.GestureAdapter() {
        private var pressedCamera: Camera? = null
        private var dragX = 0f
        private var dragY = 0f
        private var zoomRatio = 0f
        private var snapRatio = 0f
        private val touchPoint = PointF()

        private fun findNearestLayout(bounds: RectF): Pair<Layout, Float> {
            val ratio = centerLayout.overlapBias(bounds)
            if (ratio > 0) return centerLayout to ratio
            return layoutList.map { it to it.overlapBias(bounds) }
                .maxByOrNull { it.second }
                ?: Layout.EMPTY to 0f
        }

        private fun PointF.onEvent(event: MotionEvent, frame: Rect = multiViewFrame): PointF {
            x = (event.x - frame.left) / frame.width()
            y = (event.y - frame.top) / frame.height()
            return this
        }

        override fun onScroll(event: MotionEvent, dx: Int, dy: Int) {
            pressedCamera?.run {
                val frame = multiViewFrame
                //  Shrink the full screen camera while it is dragged
                if (this === fullCamera) {
                    // mx is half the distance from the corner of fullLayout to its center, about
                    // 0.354. zoomRatio grows with the drag distance and is capped at 1, and the
                    // camera shrinks toward 0.7 of full size. For example, a drag of 0.177 gives
                    // zoomRatio 0.5 and step 0.85.
                    val mx = distance(fullLayout.left, fullLayout.top, fullLayout.centerX(), fullLayout.centerY()) / 2
                    val fdx = dx.toFloat() / frame.width()
                    val fdy = dy.toFloat() / frame.height()
                    dragX += fdx
                    dragY += fdy
                    val x = distance(0f, 0f, dragX, dragY)
                    zoomRatio = if (mx > x) x / mx else 1f
                    val step = 1f - zoomRatio * 0.3f
                    bounds.resize(fullLayout.width() * step, fullLayout.height() * step, 0.5f, 0.5f)
                    setCameraRect(bounds)
                } else {
                    moveBy(dx, dy, frame)
                    //  Find nearest layout
                    findNearestLayout(bounds).also { (layout, ratio) ->
                        if (layout == centerLayout) {
                            //  Expand layout frame
                            snapRatio = ratio
                            // The overlay shows as selected only once at least half of the camera
                            // overlaps the center layout, the same threshold onUp uses to zoom in.
                            overlayView?.isSelected = ratio >= HALF_RATIO
                            overlayView?.layoutParams(fullLayout, frame)
                        } else if (ratio > 0) {
                            //  Select nearest layout frame
                            snapRatio = 0f
                            overlayView?.isSelected = true
                            overlayView?.layoutParams(layout, frame)
                            //  Swap layouts with the camera placed in the nearest layout
                            if (this@run.layout != layout && ratio >= HALF_RATIO) {
                                cameraList.find { it.layout == layout }?.also { dstCamera ->
                                    val c = dstCamera.layout
                                    dstCamera.layout = this@run.layout
                                    dstCamera.setCameraLayout(this@run.layout)
                                    this@run.layout = c
                                    dstCamera.snap()
                                }

                            }
                        } else {
                            //  Cancel current layout frame
                            snapRatio = 0f
                        }
                    }
                }
            }
        }

        override fun onScrollEnd(event: MotionEvent) {
            pressedCamera?.also { camera ->
                pressedCamera = null
                multiView?.pickedProjectionName = null
                // Hide the overlay
                overlayView?.fadeTo(0f)
                // The ratios are read before the reset below, because the branches that follow
                // depend on them.
                val ratio = snapRatio
                val zoomRatio = zoomRatio
                camera.progress = 0f
                camera.scale = 1f
                snapRatio = 0f
                this.zoomRatio = 0f
                dragX = 0f
                dragY = 0f

                // Zoom-out from full screen needs a layout that no camera holds and a drag of at
                // least half of mx; otherwise the camera springs back to full screen.
                if (zoomRatio > 0) {
                    //  Find a layout which no camera occupies
                    val removedLayout = layoutList.firstOrNull { resetLayout -> cameraList.all { it.layout != resetLayout } }
                    //  Move to empty layout
                    if (removedLayout != null && zoomRatio >= HALF_RATIO) {
                        Logger.info(TAG, "-> ZOOM-OUT `${camera.name}`")
                        camera.apply {
                            layout = removedLayout
                            setCameraLayout(removedLayout)
                            setFullCamera(null)
                            snap()
                        }
                    } else {
                        Logger.info(TAG, "-> ZOOM-OUT cancel")
                        camera.run {
                            setCameraLayout(fullLayout)
                            snap()
                        }
                    }
                } else if (ratio >= HALF_RATIO) {
                    Logger.info(TAG, "-> ZOOM-IN `${camera.name}`")
                    camera.run {
                        layout = fullLayout
                        setCameraLayout(fullLayout)
                        snap()
                        // The full camera is set after the snap starts, so the fullscreen track
                        // change happens while the camera animates toward full size.
                        setFullCamera(this@run)
                    }
                } else {
                    // Reset To original layout
                    camera.run {
                        setCameraLayout(this.layout)
                        snap()
                        // Dropping a camera back on the main layout makes it the main camera,
                        // which may switch the track.
                        if (layout == mainLayout) {
                            setMainCamera(this)
                        }
                    }
                }
            }
        }

        fun cancelPressed() {
            pressedCamera?.also { camera ->
                pressedCamera = null
                snapRatio = 0f
                multiView?.pickedProjectionName = null
                overlayView?.fadeTo(0f)
                camera.run {
                    setCameraLayout(layout)
                    snap()
                }
            }
        }

        override fun onSingleTapConfirmed(event: MotionEvent) {
            cancelPressed()
        }

        override fun onDown(event: MotionEvent) {
            // A second down is ignored while a camera is still pressed.
            if (pressedCamera != null) {
                return
            }
            val frame = multiViewFrame
            val touchPoint = touchPoint.onEvent(event, frame)
            prevMainCamera = null
            // findLast picks the topmost camera; moving it to the end keeps it on top for the next
            // hit test.
            val camera = cameraList.findLast { it.bounds.contains(touchPoint.x, touchPoint.y) }
            if (camera != null) {
                pressedCamera = camera
                multiView?.pickedProjectionName = camera.name
                Logger.debug(TAG, "-> SELECTED: ${camera.name}")
                // Remove focused camera
                cameraList.remove(camera)
                // Add focused camera to end
                cameraList.add(camera)
                // Skip start animation if it is full screen
                if (fullCamera === camera) return
                // Start to select given camera view
                overlayView?.fadeTo(1f)
                // Calculate layout bounds
                val left = touchPoint.x - layoutSize.x / 2
                val top = touchPoint.y - layoutSize.y / 2
                camera.anchor.set(left, top, left + layoutSize.x, top + layoutSize.y)
                // Initialize fold status
                camera.progress = 0.1f
                camera.scale = 0.8f
                // The fold on press runs at half the normal duration.
                camera.snap(animationDuration / 2)
                // Take layout to move or replace
                findNearestLayout(camera.anchor).also { (layout, ratio) ->
                    if (layout == centerLayout) {
                        snapRatio = ratio
                        overlayView?.isSelected = ratio >= HALF_RATIO
                        overlayView?.layoutParams(fullLayout, frame)
                    } else {
                        overlayView?.isSelected = true
                        overlayView?.layoutParams(layout, frame)
                    }
                }
            }
        }
    }
}
