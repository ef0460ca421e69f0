package com.naver.zentemex.ui.component.tv

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.naver.zentemex.MediaDimension
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.dimension
import com.naver.zentemex.ui.extensions.distanceTo
import com.naver.zentemex.ui.extensions.withAlphaFactor
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.listener.VideoGestureDetector
import com.naver.zentemex.ui.utils.layerDrawable
import com.naver.zentemex.ui.utils.rectDrawable
import com.naver.zentemex.ui.utils.roundRectDrawable
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewByClass
import com.naver.zentemex.video.MultiView
import com.naver.zentemex.ui.utils.dpToPx

open class MultiViewTvLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi, EventListener, UiEventListener,
    MultiView.Listener, MultiView.Controller, VideoGestureDetector.VideoGestureListener {
    companion object {
        private const val TAG = "MultiViewTvLayout"
    }

    var selectedCameraId: String? = null
        private set
    private var fullCameraId: String? = null
    private var uiContext: PrismUiContext? = null
    private var multiView: MultiView? = null
    private val layouts = mutableListOf<Layout>()
    private var mainLayout: Layout = Layout("MultiView.main")
    private val fullLayout = Layout("MultiView.full")
    private val referenceSize = PointF()
    private val cameras = mutableListOf<Camera>()
    private var fullCamera: Camera? = null
    private var mainCamera: Camera? = null
    private var overlayView: View? = null
    private var selectionAnimator: ValueAnimator? = null
    private var needsReset = false
    private var currentTrackId: String? = null
    private val hintView = AppCompatTextView(context).apply {
        setBackgroundResource(R.drawable.C2)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.WHITE)
        10.dpToPx(context).let { p ->
            setPadding(16.dpToPx(context), p, 16.dpToPx(context), p)
        }
        text = "영상을 드래그하여 멀티뷰 기능을 사용해보세요."
    }

    var defaultAnimationDurationMs = -1L

    /**
     * A non-negative defaultAnimationDurationMs wins. Otherwise the control hide delay is used,
     * then 0, and snap treats 0 as an instant move.
     */
    private val animationDuration: Long
        get() {
            val localContext = uiContext
            return defaultAnimationDurationMs.takeIf { it >= 0L }
                ?: localContext?.run { controlHideDelay }
                ?: 0L
        }

    private val player: ZenteMex?
        get() {
            return uiContext?.player
        }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onFullscreenChanged(id: String, fullscreen: Boolean) {
        Logger.warn(TAG, "onFullscreenChanged: `$id` full? $fullscreen")
        // Going fullscreen prefers the camera's own single track. Leaving fullscreen looks only at
        // composed tracks for the main camera, and falls back to the default projection.
        val trackId = if (fullscreen) {
            findHighQualityTrack(id)
        } else {
            mainCamera?.name?.let {
                findHighQualityTrack(it, true)
            } ?: multiView?.defaultProjectionName
        }
        trackId?.also {
            changeTrack(it)
        }
    }

    override fun onMainCameraChanged(id: String, previousId: String?) {
        Logger.info(
            TAG,
            "onMainCameraChanged: `$id` ${previousId?.let { " <- $it" } ?: ""}"
        )
        val trackId = findHighQualityTrack(id, true)
        trackId?.also {
            changeTrack(it)
        }
    }

    /**
     * Picks the track that shows cameraName largest. Unless disjoint is set, a track whose id
     * equals the name and has no composed layout wins outright. Otherwise the score is the area of
     * the matching frame in each track's composing layout, 0 when absent. When every track scores
     * 0, maxByOrNull still returns one of them.
     */
    private fun findHighQualityTrack(cameraName: String, disjoint: Boolean = false): String? {
        return player?.media?.multiTrackSet?.multiTracks?.let { tracks ->
            if (!disjoint) {
                tracks.firstOrNull { it.id == cameraName && it.layout == null }?.let {
                    return it.id
                }
            }
            tracks.maxByOrNull {
                val layoutFrames = it.layout?.composingLayout
                val frame = layoutFrames?.firstOrNull { frame ->
                    frame.id == cameraName
                }
                frame?.run { width * height } ?: 0
            }?.id
        }
    }

    private fun changeTrack(id: String) {
        Logger.info("MultiViewTvLayout", "change track: `$id` current=${player?.currentMultiTrack?.id}")
        player?.currentMultiTrack = player?.multiTracks?.firstOrNull { it.id == id }
    }

    private fun findMultiView(): MultiView? {
        return findParentMatching { it.findViewByClass(MultiView::class.java) != null }?.run {
            findViewByClass(MultiView::class.java)
        }
    }

    /**
     * The old view is detached before the new one is initialised, so listeners and child views
     * from the previous multi view never coexist with the new set.
     */
    private fun setMultiView(newValue: MultiView?) {
        if (multiView != newValue) {
            multiView?.also {
                detachMultiView(it)
            }
            multiView = newValue?.also {
                this.multiView = it
                initMultiView(it)
            }
        }
    }

    private fun initMultiView(multiView: MultiView) {
        Logger.debug(TAG, "init")
        multiView.addListener(this)
        multiView.fillEmptySegments = true
        resetViews()
        loadCameras(multiView)
    }

    private fun loadCameras(multiView: MultiView) {
        // Load layouts
        layouts.clear()
        layouts.addAll(multiView.initialGlVideoSprites.map {
            Layout(it.name).apply {
                set(it.target)
            }
        })
        // The largest sprite becomes the main slot. The largest of the rest sets referenceSize, or
        // the main slot itself when it is the only one. With no sprites, a fresh empty main layout
        // is used.
        mainLayout = layouts.maxByOrNull { it.dimension() } ?: Layout("MultiView.main")
        (layouts.filter { it != mainLayout }.maxByOrNull { it.dimension() } ?: mainLayout).also {
            referenceSize.set(it.width(), it.height())
        }
        fullLayout.set(0f, 0f, 1f, 1f)

        // Load cameras
        val multiViewFrame = refreshMultiViewFrame()
        multiView.glObjects.forEachIndexed { i, glObject ->
            Camera(
                name = glObject.name,
                view = null
            ).also { camera ->
                camera.bounds.set(glObject.target)
                // view is always null for cameras built here, so this block and the relayout and
                // move steps skip all view work. Only the GL targets move.
                camera.view?.also { view ->
                    if (view !is ViewGroup) {
                        view.background = rectDrawable(Color.TRANSPARENT, Color.parseColor("#5bbf6a"), 2.dpToPx(context))
                    }
                    addView(view, view.buildLayoutParams(camera.bounds, multiViewFrame))
                }
                cameras += camera
                if (camera.name == mainLayout.id) {
                    setMainCamera(camera)
                }
                // A target covering the whole frame, exactly 1 by 1, marks the full camera and
                // takes fullLayout. Every other camera takes the nearest sprite layout, or the
                // shared empty layout when there are none.
                if (glObject.target.width() == 1f && glObject.target.height() == 1f) {
                    setFullCamera(camera)
                    camera.layout = fullLayout
                } else {
                    camera.layout = layouts.minByOrNull { it.distanceTo(camera.bounds) } ?: Layout.empty
                }
                Logger.warn(TAG, "camera #$i `${camera.name}`, layout=${camera.layout.id}")
            }
        }

        // Create the overlay
        overlayView = View(context).also {
            it.background = selectionBackground
            it.alpha = 0f
            // Added at index 0 so the overlay draws beneath everything else added to this layout.
            addView(it, 0, it.buildLayoutParams(fullLayout, multiViewFrame))
        }

        FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = 16.dpToPx(context)
            topMargin = 16.dpToPx(context)
        }.also {
            addView(hintView, it)
        }
        hintView.alpha = 0f
        fadeTo(hintView, 1f)
        // This runnable is not cancelled by resetViews. If it fires after a reset, it fades a
        // detached hint.
        postDelayed({
            fadeTo(hintView, 0f)
        }, 3000L)
    }

    private fun detachMultiView(multiView: MultiView) {
        Logger.debug(TAG, "reset")
        multiView.removeListener(this)
        resetViews()
    }

    private fun resetViews() {
        setMainCamera(null)
        setFullCamera(null)
        overlayView?.also {
            overlayView = null
            removeView(it)
        }
        cameras.forEach {
            removeView(it.view)
        }
        cameras.clear()
        removeView(hintView)
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        setMultiView(findMultiView())
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
        setMultiView(null)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        postRelayout()
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        // Posted so the multi view lookup runs after the view tree reflects the new dimension. It
        // does nothing after onDetach has cleared uiContext. An IDLE state seen earlier forces a
        // full detach first, even when the same multi view is found again.
        handler.post {
            this.uiContext ?: return@post
            if (needsReset) {
                needsReset = false
                setMultiView(null)
            }
            setMultiView(findMultiView())
        }
    }

    override fun onStateChanged(state: ZenteMex.State) {
        if (state == ZenteMex.State.IDLE) {
            needsReset = true
        }
    }

    override fun onViewSizeChanged(width: Int, height: Int) {
        postRelayout()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.verbose(TAG, "onKeyDown: $keyCode")
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                moveSelection { findNearestCamera(it, up = true) }
                return true
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                moveSelection { findNearestCamera(it, down = true) }
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                moveSelection { findNearestCamera(it, left = true) }
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                moveSelection { findNearestCamera(it, right = true) }
                return true
            }
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> {
                // With nothing selected, Enter acts on the default camera. The key is consumed
                // even when no camera exists.
                val cameraId = selectedCameraId ?: findDefaultCamera()?.id
                if (cameraId != null) {
                    toggleFullCamera(cameraId)
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun toggleFullCamera(id: String) {
        // Leaving fullscreen selects the camera that was passed in. Entering fullscreen clears the
        // selection, so the overlay fades out.
        if (fullCameraId != null) {
            setFullCameraId(null)
            updateSelectedCameraId(id)
        } else {
            setFullCameraId(id)
            updateSelectedCameraId(null)
        }
    }

    // Selects the camera found from the current selection, or the default camera when none is found.
    private fun moveSelection(findNearest: (String) -> CameraView?) {
        // Without a current selection, or when no neighbour lies in that direction, the default
        // camera is selected.
        val newCameraId = selectedCameraId?.let {
            findNearest(it)
        }?.id ?: findDefaultCamera()?.id
        if (newCameraId != null) {
            selectCamera(newCameraId)
        }
    }

    fun selectCamera(newValue: String?) {
        updateSelectedCameraId(newValue)
    }

    private fun setFullCameraId(newValue: String?) {
        if (fullCameraId != newValue) {
            fullCameraId = newValue
            applyFullCameraId(newValue)
        }
    }

    private fun applyFullCameraId(newValue: String?) {
        if (newValue != null) {
            cameras.firstOrNull { it.name == newValue }?.also { newCamera ->
                newCamera.layout = fullLayout
                setCameraLayout(newCamera, fullLayout)
                snap(newCamera)
                setFullCamera(newCamera)
            }
        } else {
            // To restore the full camera, it needs a sprite layout that no camera holds. If every
            // layout is taken, the camera stays fullscreen and fullCamera is left unchanged.
            val oldCamera = fullCamera ?: return
            val layout = layouts.firstOrNull { layout ->
                cameras.none { it.layout == layout }
            } ?: return
            oldCamera.layout = layout
            setCameraLayout(oldCamera, layout)
            // Cleared before snapping, so onFullscreenChanged, which switches tracks, runs before
            // the camera animates back.
            setFullCamera(null)
            snap(oldCamera)
        }
    }

    private fun setFullCamera(newValue: Camera?) {
        if (fullCamera != newValue) {
            val oldValue = fullCamera
            fullCamera = newValue
            (newValue?.name ?: oldValue?.name)?.also {
                onFullscreenChanged(it, newValue != null)
            }
        }
    }

    private fun setMainCamera(newValue: Camera?) {
        if (mainCamera != newValue) {
            val oldValue = mainCamera
            mainCamera = newValue
            if (newValue != null) {
                onMainCameraChanged(newValue.name, oldValue?.name)
            }
        }
    }

    private fun setCameraLayout(camera: Camera, newValue: Layout) {
        camera.targetBounds.set(newValue)
    }

    private fun updateSelectedCameraId(newValue: String?) {
        if (selectedCameraId != newValue) {
            val oldValue = selectedCameraId
            selectedCameraId = newValue
            onSelectionChanged(newValue, oldValue)
        }
    }

    private fun onSelectionChanged(selectedCameraId: String?, lastCameraId: String?) {
        Logger.warn(TAG, "onSelectionChanged: $selectedCameraId <- $lastCameraId")
        // Any running selection animation is cancelled first, so only one ever drives the
        // overlay's alpha and bounds.
        val overlay = overlayView ?: return
        selectionAnimator?.cancel()
        if (selectedCameraId == null) {
            ValueAnimator.ofFloat(overlay.alpha, 0f).also {
                it.addUpdateListener(valueAnimator@ { anim ->
                    val f = anim.animatedValue as Float
                    overlay.alpha = f
                })
                it.start()
            }.also {
                selectionAnimator = it
            }
            return
        }
        val lastCamera = cameras.firstOrNull { it.name == lastCameraId }
        val newCamera = cameras.firstOrNull { it.name == selectedCameraId } ?: return
        // With no previous selection, the overlay jumps to the new camera's layout and only fades
        // in. With a previous selection, it slides from its current rect to the new one while
        // fading to 1.
        if (lastCamera == null) {
            overlay.isSelected = true
            overlay.buildLayoutParams(newCamera.layout, refreshMultiViewFrame())

            ValueAnimator.ofFloat(overlay.alpha, 1f).also {
                it.addUpdateListener(valueAnimator@ { anim ->
                    val f = anim.animatedValue as Float
                    overlay.alpha = f
                })
                it.start()
            }.also {
                selectionAnimator = it
            }
            return
        }

        val multiViewFrame = refreshMultiViewFrame()
        val alpha = overlay.alpha
        // The start rect is read back from the overlay's current layout params, so a slide that
        // was interrupted continues from where it stopped.
        val initialFrame = (overlay.layoutParams as FrameLayout.LayoutParams)
            .toRelativeBounds(multiViewFrame = multiViewFrame)
        val targetFrame = newCamera.layout
        ValueAnimator.ofFloat(0f, 1f).also {
            it.addUpdateListener(valueAnimator@ { anim ->
                val f = anim.animatedValue as Float
                val l = lerp(initialFrame.left, targetFrame.left, f)
                val t = lerp(initialFrame.top, targetFrame.top, f)
                val w = lerp(initialFrame.width(), targetFrame.width(), f)
                val h = lerp(initialFrame.height(), targetFrame.height(), f)
                overlay.buildLayoutParams(
                    RectF(l, t, l + w, t + h),
                    multiViewFrame
                )
                overlay.alpha = lerp(alpha, 1f, f)
            })
            it.start()
        }.also {
            selectionAnimator = it
        }
    }

    override fun onTrackChanged(trackId: String) {
        Logger.debug(TAG, "onTrackChanged: $trackId")
        currentTrackId = trackId
    }

    /**
     * Removing the pending runnable first collapses a burst of size changes into one relayout on
     * the next loop pass.
     */
    private fun postRelayout() {
        handler.removeCallbacks(relayout)
        handler.post(relayout)
    }

    private val relayout = Runnable {
        relayoutCameras()
    }
    private val multiViewFrame = Rect()
    private val locationBuffer = IntArray(2)

    private fun relayoutCameras() {
        val multiViewFrame = refreshMultiViewFrame()
        // Skipped while the multi view has no size, which would give zero-sized or misplaced
        // children.
        if (multiViewFrame.isEmpty) return
        cameras.forEach {
            it.view?.also { view ->
                view.buildLayoutParams(it.bounds, multiViewFrame)
            }
        }
    }

    /**
     * Computes the multi view's rect in this layout's coordinates by subtracting the two window
     * locations. The result is one shared Rect that later calls overwrite, so callers must not
     * keep it across calls. With no multi view, it is all zero.
     */
    private fun refreshMultiViewFrame(): Rect {
        val multiView = multiView ?: run {
            multiViewFrame.set(0, 0, 0, 0)
            return multiViewFrame
        }
        multiView.getLocationInWindow(locationBuffer)
        val l = locationBuffer[0]
        val t = locationBuffer[1]
        // locationBuffer is reused here, so the multi view's offsets must be copied into l and t
        // before this call.
        getLocationInWindow(locationBuffer) // my location
        val ll = l - locationBuffer[0]
        val lt = t - locationBuffer[1]
        multiViewFrame.set(ll, lt, ll + multiView.width, lt + multiView.height)
        return multiViewFrame
    }

    private fun View.buildLayoutParams(
        bounds: RectF,
        multiViewFrame: Rect
    ): FrameLayout.LayoutParams {
        return bounds.toAbsoluteBounds(frame = multiViewFrame).let { rect ->
            applyLayoutParams {
                width = rect.width()
                height = rect.height()
                leftMargin = rect.left
                topMargin = rect.top
            }
        }
    }

    private fun View.applyLayoutParams(block: FrameLayout.LayoutParams.() -> Unit): FrameLayout.LayoutParams {
        val params = layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(0, 0)
        params.block()
        layoutParams = params
        return params
    }

    private fun lerp(a: Float, b: Float, delta: Float): Float {
        return a + (b - a) * delta
    }

    private fun moveTo(camera: Camera, rect: RectF, multiViewFrame: Rect = refreshMultiViewFrame()) {
        moveTo(camera, rect.left, rect.top, rect.width(), rect.height(), multiViewFrame)
    }

    private fun moveTo(camera: Camera, l: Float, t: Float, w: Float, h: Float, multiViewFrame: Rect = refreshMultiViewFrame()) {
        camera.bounds.set(l, t, l + w, t + h)
        camera.view?.also { view ->
            view.buildLayoutParams(camera.bounds, multiViewFrame)
        }
        updateGlObjectTarget(camera.name, camera.bounds)
    }

    private fun updateGlObjectTarget(name: String, bounds: RectF) {
        multiView?.glObjects?.firstOrNull {
            it.name == name
        }?.also { glObject ->
            glObject.target?.set(bounds)
        }
        multiView?.syncGlObjects()
    }

    /**
     * Returns fresh pixel rects relative to this layout, one per camera, in load order.
     */
    val cameraViews: List<CameraView>
        get() {
            val multiViewFrame = refreshMultiViewFrame()
            return cameras.map { camera ->
                CameraView(
                    id = camera.name,
                    bounds = camera.bounds.toAbsoluteBounds(frame = multiViewFrame)
                )
            }
        }

    /**
     * Animates camera.bounds from the current position to targetBounds. Each frame also rewrites
     * the matching GL object target and syncs it. Any previous animation on the camera is
     * cancelled, so two animators never fight over one camera.
     */
    private fun snap(
        camera: Camera,
        duration: Long = animationDuration,
        multiViewFrame: Rect = refreshMultiViewFrame(),
        interpolator: Interpolator = AccelerateDecelerateInterpolator()
    ) {
        camera.animator?.cancel()
        camera.animator = null
        if (duration <= 0L) {
            moveTo(camera, camera.targetBounds, multiViewFrame)
            return
        }
        // startBounds is fixed at this point. Later changes to targetBounds while the animation
        // runs take effect on the next frame.
        camera.startBounds.set(camera.bounds)
        ValueAnimator.ofFloat(0f, 1f).also {
            it.interpolator = interpolator
            it.duration = duration
            it.addUpdateListener { anim ->
                val f = anim.animatedValue as Float
                val l = lerp(camera.startBounds.left, camera.targetBounds.left, f)
                val t = lerp(camera.startBounds.top, camera.targetBounds.top, f)
                val w = lerp(camera.startBounds.width(), camera.targetBounds.width(), f)
                val h = lerp(camera.startBounds.height(), camera.targetBounds.height(), f)
                moveTo(camera, l, t, w, h, multiViewFrame)
            }
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    camera.animator = null
                }
            })
            it.start()
        }.also {
            camera.animator = it
        }
    }

    /**
     * Maps a 0..1 relative rect into pixels inside the frame. For a 1000x500 frame at (40, 20), a
     * rect of (0.5, 0.5, 1, 1) gives left 540, top 270, width 500, height 250. Each term is
     * truncated separately, so adjacent views can be off by a pixel.
     */
    private fun RectF.toAbsoluteBounds(
        out: Rect = Rect(),
        frame: Rect = refreshMultiViewFrame()
    ): Rect {
        val l = frame.left + (left * frame.width()).toInt()
        val t = frame.top + (top * frame.height()).toInt()
        val w = (width() * frame.width()).toInt()
        val h = (height() * frame.height()).toInt()
        out.set(l, t, l + w, t + h)
        return out
    }

    /**
     * Inverse of toAbsoluteBounds. Margins are taken relative to the frame origin and divided by
     * its size, so an empty frame yields NaN or infinite values.
     */
    private fun FrameLayout.LayoutParams.toRelativeBounds(
        out: RectF = RectF(),
        multiViewFrame: Rect = refreshMultiViewFrame()
    ): RectF {
        val l = (leftMargin - multiViewFrame.left) / multiViewFrame.width().toFloat()
        val t = (topMargin - multiViewFrame.top) / multiViewFrame.height().toFloat()
        return out.apply {
            set(
                l, t,
                l + width / multiViewFrame.width().toFloat(),
                t + height / multiViewFrame.height().toFloat()
            )
        }
    }

    private fun fadeTo(view: View, alpha: Float) {
        view.animate().run {
            cancel()
            alpha(alpha)
            start()
        }
    }

    private val selectionBackground: Drawable
        get() {
            val borderWidth = 2.dpToPx(context)
            return layerDrawable(
                normal = roundRectDrawable(Color.TRANSPARENT, Color.WHITE.withAlphaFactor(0.9f), borderWidth),
                pressed = roundRectDrawable(Color.TRANSPARENT, Color.parseColor("#00de7b").withAlphaFactor(0.9f), borderWidth)
            )
        }

    /**
     * A RectF of relative 0..1 coordinates tagged with a sprite or camera name. Layouts are
     * compared by identity, which lets the restore step find free slots.
     */
    class Layout(
        var id: String
    ) : RectF() {
        companion object {
            private val EMPTY = Layout("EMPTY")

            /**
             * A single shared instance serves as the placeholder for cameras with no slot. Do not
             * mutate it.
             */
            val empty: Layout
                get() = EMPTY
        }
    }

    /**
     * bounds holds the current relative rect, targetBounds the snap goal, and startBounds the snap
     * origin. Each is reused in place.
     */
    class Camera(
        val name: String,
        val view: View?
    ) {
        val bounds = RectF()
        val targetBounds = RectF()
        val startBounds = RectF()
        var animator: ValueAnimator? = null
        var layout: Layout = Layout.empty

        val isAnimating: Boolean
            get() = animator?.isRunning ?: false
    }

    class CameraView(
        val id: String,
        val bounds: Rect
    )
}
