package com.naver.zentemex.ui.component.viewgroup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.OverScroller
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.createRectF
import com.naver.zentemex.ui.extensions.distance
import com.naver.zentemex.ui.extensions.resize
import com.naver.zentemex.ui.extensions.withAlphaFactor
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.listener.VideoGestureDetector
import com.naver.zentemex.ui.utils.ExtendedGestureDetector
import com.naver.zentemex.ui.utils.layerDrawable
import com.naver.zentemex.ui.utils.rectDrawable
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewByClass
import com.naver.zentemex.video.AutoCamView
import com.naver.zentemex.video.GlRenderView
import kotlin.math.abs
import com.naver.zentemex.ui.utils.dpToPx

open class AutoCamLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ZenteMexUi,
    EventListener,
    UiEventListener,
    VideoGestureDetector.VideoGestureListener {

    class Layout(var layoutId: String) : RectF() {

        companion object {
            val EMPTY = Layout("EMPTY")
        }
    }

    class Camera(val name: String, val view: View?) {

        val animating get() = animator?.isRunning == true

        val currentBounds = RectF()
        val targetBounds = RectF()
        val startBounds = RectF()
        var animator: ValueAnimator? = null

        var layout = Layout.EMPTY
    }

    enum class Mode {
        NORMAL, LIST, PIN
    }

    private var activeAnimator: ValueAnimator? = null

    private val defaultGestureHandler = DefaultGestureHandler()
    private val gestureDetector = ExtendedGestureDetector(context, defaultGestureHandler)

    private val locationBuffer = IntArray(2)
    private val multiViewFrameCache = Rect()

    private var traceAnimator: ValueAnimator? = null

    private val cameras = mutableListOf<Camera>()
    private val cameraViews = mutableMapOf<String, View>()

    /**
     * Swapping views tears down the camera views of the old one before building views for the new
     * one; setting the same view does nothing.
     */
    private var autoCamView: AutoCamView? = null
        set(value) {
            if (field == value) return
            field?.apply {
                resetCameras(this)
            }
            field = value
            value?.apply {
                initialize(this)
            }
        }

    private var uiContext: PrismUiContext? = null
    private val hintView = AppCompatTextView(context).apply {
        setBackgroundResource(R.drawable.autocam_hint_background)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.WHITE)
        val verticalPadding = 10.dpToPx(context)
        val horizontalPadding = 16.dpToPx(context)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        text = "\ubcf4\uace0 \uc2f6\uc740 \uc140\ub7fd\uc744 \uc120\ud0dd\ud574\ubcf4\uc138\uc694"
    }

    private var traceContainer: LinearLayoutCompat? = null
    private var traceButton: ImageButton? = null
    private var modeButton: ImageButton? = null

    /**
     * previousMode is recorded before switching, so PIN can return to LIST or NORMAL on the next
     * tap.
     */
    private var mode: Mode = Mode.NORMAL
        set(value) {
            if (field == value) return
            previousMode = field
            field = value
            onModeChanged(field, previousMode)
        }
    private var pinnedName: String? = null
    private var previousMode: Mode = Mode.NORMAL

    /**
     * Turning trace on forces an immediate position update before the fade-in, so boxes don't
     * appear at stale spots.
     */
    private var traceEnabled: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            var alpha = 0f
            if (value) {
                alpha = 1f
                updateTraceBoxes(force = true)
            }
            traceButton?.isSelected = value
            cameraViews.values.forEach {
                it.animate().apply {
                    cancel()
                    alpha(alpha)
                    duration = 200
                    start()
                }
            }
        }

    private var playerIdle = false

    var defaultAnimationDurationMs: Long = -1

    private val frameRunnable = Runnable {
        refreshTraceBoxesIfVisible()
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        autoCamView = findAutoCamView()
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
        autoCamView = null
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        // Posted so the lookup happens after the view hierarchy is updated. After an IDLE state,
        // the field is nulled first so the same view is still rebuilt.
        handler.post {
            if (uiContext != null) {
                if (playerIdle) {
                    playerIdle = false
                    autoCamView = null
                }
                autoCamView = findAutoCamView()
            }
        }
    }

    override fun onRawTouchEvent(event: MotionEvent) {
        // Gestures are handled only when muted is explicitly false; a null context or muted state
        // ignores them.
        if (uiContext?.muted?.value == false) {
            gestureDetector.onTouch(event)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Coalesces repeated size changes into one trace refresh, run after layout.
        handler.removeCallbacks(frameRunnable)
        handler.post(frameRunnable)
    }

    override fun onStateChanged(state: ZenteMex.State) {
        if (state == ZenteMex.State.IDLE) {
            playerIdle = true
        }
    }

    private fun RectF.toAbsoluteBounds(
        out: Rect = Rect(),
        frame: Rect = getMultiViewFrame()
    ): Rect {
        // Normalized 0..1 bounds map to pixels inside frame, e.g. left 0.25 on a frame at x=100
        // and 800 wide gives 300.
        val left = frame.left + (this.left * frame.width()).toInt()
        val top = frame.top + (this.top * frame.height()).toInt()
        val width = (this.width() * frame.width()).toInt()
        val height = (this.height() * frame.height()).toInt()
        out.set(left, top, left + width, top + height)
        return out
    }

    private fun showCameras(show: Boolean) {
        val view = autoCamView ?: return

        if (show) {
            val sprites = view.glVideoSprites
            val currentActorSprites = sprites.filter { it.isActor }

            // actors share the bottom strip, so their width ratios together span the full width
            val ratioSum = currentActorSprites.map { it.source.width() * (1f / it.source.height()) }.sum()
            val normalizedHeight = 1f / ratioSum
            var currentX = 0f

            val startEnds = mutableMapOf<String, Pair<RectF, RectF>>()
            sprites.forEach { sprite ->
                if (sprite.isFullSource()) {
                    // The full source animates to 75% size, anchored by the 0.5 and 0 arguments to
                    // resize, leaving room for the actor strip.
                    startEnds[sprite.name] = RectF(sprite.source) to
                            RectF(sprite.source).resize(0.75f, 0.75f, 0.5f, 0f)
                } else {
                    val rect = RectF(sprite.target.takeUnless { it.isEmpty } ?: sprite.source)
                    // The sprite is scaled so its height equals normalizedHeight; the result is
                    // then laid out left to right along the bottom edge.
                    val scale = 1f / sprite.source.height() * normalizedHeight
                    val w = sprite.source.width() * scale
                    val h = sprite.source.height() * scale
                    startEnds[sprite.name] = rect to createRectF(currentX, 1f - h, w, h)
                    currentX += w
                }
            }

            activeAnimator?.cancel()
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 250
                addUpdateListener {
                    val factor = it.animatedValue as Float
                    startEnds.forEach { (name, pair) ->
                        val (start, end) = pair
                        view.glObjects.find { it.name == name }
                            ?.target?.set(
                                lerp(start.left, end.left, factor),
                                lerp(start.top, end.top, factor),
                                lerp(start.right, end.right, factor),
                                lerp(start.bottom, end.bottom, factor)
                            )
                    }
                    view.syncGlObjects()
                }
            }
            animator.start()
            activeAnimator = animator
        } else {
            restore()
        }
    }

    private fun animateListLayout() {
        val view = autoCamView ?: return
        val frame = getMultiViewFrame()
        val sprites = view.glVideoSprites
        // 8dp gap as a fraction of frame width. Portrait sprites get height 0.7 at top 0.15, and
        // landscape sprites get width 0.4, centred vertically.
        val padding = 8.dpToPx(context) / frame.width().toFloat()
        val startEnds = mutableMapOf<String, Pair<RectF, RectF>>()
        var offset = padding
        sprites.forEach { sprite ->
            val rect = RectF(sprite.target.takeUnless { it.isEmpty } ?: sprite.source)
            sprite.isActive = true
            sprite.depth = 0f
            val rectF = if (sprite.isPortrait()) {
                val height = 0.7f
                val width = height * sprite.widthHeightRatio
                createRectF(offset, 0.15f, width, height)
            } else {
                val width = 0.4f
                val height = width / sprite.widthHeightRatio
                createRectF(offset, (1f - height) / 2, width, height)
            }
            // The next sprite starts after this one plus the gap, so the row can overflow past 1;
            // scrollLayout then pans it.
            offset += rectF.width() + padding
            startEnds[sprite.name] = rect to rectF
        }
        activeAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            addUpdateListener {
                val factor = it.animatedValue as Float
                startEnds.forEach { (name, pair) ->
                    val (start, end) = pair
                    view.glVideoSprites.find { it.name == name }
                        ?.target?.set(
                            lerp(start.left, end.left, factor),
                            lerp(start.top, end.top, factor),
                            lerp(start.right, end.right, factor),
                            lerp(start.bottom, end.bottom, factor)
                        )
                }
                view.syncGlObjects()
            }
        }
        animator.start()
        activeAnimator = animator
    }

    private fun Camera.snap(
        duration: Long = getAnimationDuration(),
        frame: Rect = getMultiViewFrame(),
        interpolator: Interpolator = AccelerateDecelerateInterpolator()
    ) {
        // Any previous snap is cancelled first, so two animators never fight over currentBounds. A
        // duration of 0 or less jumps straight to the target.
        animator?.cancel()
        animator = null
        if (duration <= 0L) {
            moveTo(targetBounds, frame)
            return
        }
        // The start is frozen because currentBounds changes every frame while the animation runs.
        startBounds.set(currentBounds)
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration)
            .apply {
                setInterpolator(interpolator)
                addUpdateListener {
                    val factor = it.animatedValue as Float
                    val x = lerp(startBounds.left, targetBounds.left, factor)
                    val y = lerp(startBounds.top, targetBounds.top, factor)
                    val width = lerp(startBounds.width(), targetBounds.width(), factor)
                    val height = lerp(startBounds.height(), targetBounds.height(), factor)
                    moveTo(x, y, width, height, frame)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        animator = null
                    }
                })
                start()
            }
    }

    private fun Camera.assignLayout(layout: Layout) {
        targetBounds.set(layout)
    }

    private fun refreshTraceBoxesIfVisible() {
        // Skipped while the frame is empty, so no bounds are computed against a zero-size frame.
        getMultiViewFrame().takeUnless { it.isEmpty } ?: return
        updateTraceBoxes(true)
    }

    private fun updateObjectBounds(name: String, bounds: RectF) {
        autoCamView?.apply {
            glObjects.find { it.name == name }?.apply {
                target?.set(bounds)
            }
            syncGlObjects()
        }
    }

    private fun updateTraceBoxes(force: Boolean = false) {
        // Unless forced, boxes only update while playing; the infinite traceAnimator calls this
        // every frame.
        if (!force && uiContext?.player?.state != ZenteMex.State.PLAYING) return
        if (traceEnabled.not()) return
        val progress = getPlayer()?.currentPosition ?: return
        val autoCamView = autoCamView ?: return
        val autoCams = autoCamView.autoCamList
        val sprites = autoCamView.glVideoSprites
        val frame = getMultiViewFrame()
        // Live sprite targets are used once any actor has a non-empty target, since the GL layout
        // then differs from the precomputed tracks; otherwise the boxes follow rectAt at the
        // playback position.
        val useRealtime = sprites.any { it.isActor && !it.target.isEmpty }
        if (useRealtime) {
            cameraViews.forEach { (name, view) ->
                sprites.find { it.name == name }?.let { sprite ->
                    view.layoutParams(sprite.target, frame)
                }
            }
        } else {
            cameraViews.forEach { (name, view) ->
                val autoCam = autoCams.find { it.name == name }
                autoCam?.rectAt(progress)?.let {
                    view.layoutParams(it, frame)
                }
            }
        }
    }

    private fun View.layoutParams(bounds: RectF, frame: Rect): FrameLayout.LayoutParams {
        val rect = bounds.toAbsoluteBounds(frame = frame)
        return updateLayoutParams {
            leftMargin = rect.left
            topMargin = rect.top
            width = rect.width()
            height = rect.height()
        }
    }

    private fun View.updateLayoutParams(block: FrameLayout.LayoutParams.() -> Unit): FrameLayout.LayoutParams {
        return (layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(0, 0)).apply(block)
            .also { layoutParams = it }
    }

    private fun Camera.moveBy(
        dx: Int,
        dy: Int,
        frame: Rect = getMultiViewFrame()
    ) {
        // Pixel deltas are normalized by frame size; a zero-size frame yields infinity or NaN.
        val left = dx / frame.width().toFloat()
        val top = dy / frame.height().toFloat()
        // While snapping, only the target moves, so the running animation steers toward it;
        // otherwise the move applies at once.
        when (animating) {
            true -> targetBounds.offset(left, top)
            else -> {
                currentBounds.offset(left, top)
                targetBounds.set(currentBounds)
                view?.layoutParams(currentBounds, frame)
                updateObjectBounds(name, currentBounds)
            }
        }
    }

    private fun Camera.moveTo(
        x: Float,
        y: Float,
        w: Float,
        h: Float,
        frame: Rect = getMultiViewFrame()
    ) {
        currentBounds.set(x, y, x + w, y + h)
        view?.layoutParams(currentBounds, frame)
        updateObjectBounds(name, currentBounds)
    }

    private fun Camera.moveTo(r: RectF, frame: Rect = getMultiViewFrame()) {
        moveTo(r.left, r.top, r.width(), r.height(), frame)
    }

    private fun resetCameras(autoCamView: AutoCamView) {
        Logger.debug(TAG, "reset")
        clearCameras()
    }

    private fun initialize(autoCamView: AutoCamView) {
        Logger.debug(TAG, "init")
        clearCameras()
        buildCameraViews(autoCamView)
    }

    private fun clearCameras() {
        activeAnimator?.cancel()
        activeAnimator = null

        traceAnimator?.cancel()
        traceAnimator = null

        cameraViews.values.forEach {
            removeView(it)
        }
        cameraViews.clear()

        cameras.forEach {
            removeView(it.view)
        }
        cameras.clear()

        removeView(hintView)
        traceContainer?.let { removeView(it) }
        traceContainer = null
    }

    private var restoreCallback: (() -> Unit)? = null
    private fun restore(onRestoreComplete: (() -> Unit)? = null) {
        // The callback is stored even when there is no autoCamView; in that case it is never run
        // until a later restore completes.
        restoreCallback = onRestoreComplete
        val view = autoCamView ?: return
        val sprites = view.glVideoSprites
        // Start rects are copied, because sprite.target is mutated in place during the animation.
        val starts = sprites.map { RectF(it.target) }
        activeAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            addUpdateListener {
                val factor = it.animatedValue as Float
                sprites.forEachIndexed { index, sprite ->
                    val start = starts[index]
                    val end = sprites[index].source
                    sprite.target.set(
                        lerp(start.left, end.left, factor),
                        lerp(start.top, end.top, factor),
                        lerp(start.right, end.right, factor),
                        lerp(start.bottom, end.bottom, factor)
                    )
                    sprite.also {
                        it.isActive = true
                        it.depth = 0f
                        it.roundness = 0f
                    }
                }
                view.syncGlObjects()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // At the end, actor targets are cleared. An empty target makes
                    // updateTraceBoxes fall back to autoCam rectAt, and makes layouts fall back to
                    // source.
                    view.glVideoSprites.forEach {
                        if (it.isActor) {
                            it.target.setEmpty()
                        }
                    }
                    view.syncGlObjects()
                    // The callback is cleared before it is invoked, so a callback that calls
                    // restore again is not dropped or run twice.
                    restoreCallback?.let {
                        restoreCallback = null
                        it()
                    }
                }
            })
        }
        animator.start()
        activeAnimator = animator
    }

    private fun buildCameraViews(autoCamView: AutoCamView) {
        val colors = listOf(
            Color.RED,
            Color.LTGRAY,
            Color.CYAN,
            Color.YELLOW,
            Color.GREEN,
            Color.MAGENTA,
            Color.BLUE
        )

        val progress = getPlayer()?.currentPosition ?: 0L
        val frame = getMultiViewFrame()

        autoCamView.autoCamList.forEachIndexed { i, autoCam ->
            val name = autoCam.name
            val view = AppCompatTextView(context).apply {
                text = name
                alpha = if (traceEnabled) 1f else 0f
                val color = colors[i % colors.size]
                textSize = 10f
                setTextColor(color.withAlphaFactor(0.5f))
                background = rectDrawable(
                    color.withAlphaFactor(0.2f), color.withAlphaFactor(0.35f),
                    2.dpToPx(context),
                )
            }
            val rect = autoCam.rectAt(progress) ?: RectF()
            addView(view, view.layoutParams(rect, frame))
            cameraViews[autoCam.name] = view

            // The colour cycles every 7 cameras. A missing rectAt result gives an empty rect at
            // the frame origin.
            Logger.error("AutoCamLayout", "camera #$i `${name}`")
        }
        val traceIcon = getPlayer()?.media?.extras?.get("trace-icon") as? Int
        val actorIcon = getPlayer()?.media?.extras?.get("actor-icon") as? Int

        if (traceIcon != null && actorIcon != null) {
            traceContainer = LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.VERTICAL

                traceButton = AppCompatImageButton(context).apply {
                    setBackgroundResource(R.drawable.autocam_icon_button_background)
                    scaleType = ImageView.ScaleType.CENTER
                    val trace =
                        ResourcesCompat.getDrawable(resources, traceIcon, null)
                    setImageDrawable(trace)
                    val w = 34.dpToPx(context)
                    val h = 34.dpToPx(context)
                    addView(this, FrameLayout.LayoutParams(w, h))
                    setOnClickListener {
                        traceEnabled = traceEnabled.not()
                    }
                }

                modeButton = AppCompatImageButton(context).apply {
                    setBackgroundResource(R.drawable.autocam_icon_button_background)
                    scaleType = ImageView.ScaleType.CENTER
                    val list =
                        ResourcesCompat.getDrawable(resources, actorIcon, null)
                    setImageDrawable(list)
                    val w = 34.dpToPx(context)
                    val h = 34.dpToPx(context)
                    addView(this, FrameLayout.LayoutParams(w, h).apply {
                        topMargin = 8.dpToPx(context)
                    })
                    setOnClickListener {
                        mode = if (mode == Mode.LIST) Mode.NORMAL else Mode.LIST
                    }
                }

                this@AutoCamLayout.addView(this, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_VERTICAL or Gravity.END
                ).apply {
                    marginEnd = 8.dpToPx(context)
                })
            }
        }
        addView(hintView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            leftMargin = 16.dpToPx(context)
            topMargin = 16.dpToPx(context)
        })
        hintView.alpha = 0f
        hintView.fadeView(1f)
        // The hint fades out 3 seconds after it appears.
        postDelayed({
            hintView.fadeView(0f)
        }, 3_000L)

        ValueAnimator.ofFloat(0f, 1f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                updateTraceBoxes()
            }
            start()
            traceAnimator = this
        }
    }

    private val GlRenderView.GlVideoSprite.isActor get() = name.isNotEmpty()

    private val GlRenderView.GlVideoSprite.widthHeightRatio get() = source.width() / source.height()

    /**
     * A negative defaultAnimationDurationMs means unset; the UI control-hide delay is then used,
     * or 0, which makes snaps instant.
     */
    private fun getAnimationDuration() = if (defaultAnimationDurationMs >= 0L) {
        defaultAnimationDurationMs
    } else {
        uiContext?.controlHideDelay ?: 0L
    }

    private fun getGridCount() = getGridTracks().size

    private fun getGridTracks(): List<MultiTrack> =
        getPlayer()?.multiTracks?.filter { it.layout != null } ?: emptyList()

    /**
     * Returns a shared cached Rect, so a caller must copy it if it keeps the value across another
     * call. The frame is the AutoCamView's position relative to this layout in window coordinates;
     * with no view it is empty.
     */
    private fun getMultiViewFrame(): Rect {
        val view = autoCamView
        if (view == null) {
            multiViewFrameCache.set(0, 0, 0, 0)
            return multiViewFrameCache
        }
        view.getLocationInWindow(locationBuffer)
        val x = locationBuffer[0]
        val y = locationBuffer[1]

        getLocationInWindow(locationBuffer)
        val offsetX = x - locationBuffer[0]
        val offsetY = y - locationBuffer[1]

        multiViewFrameCache.set(offsetX, offsetY, offsetX + view.width, offsetY + view.height)
        return multiViewFrameCache
    }

    private fun getPlayer(): ZenteMex? = uiContext?.player

    inner class DefaultGestureHandler : ExtendedGestureDetector.GestureAdapter() {

        private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        private var velocityTracker: VelocityTracker? = null
        private val scroller = OverScroller(context)
        private var lastFlingX = 0
        private var pressedCamera: Camera? = null

        private val touchPoint = PointF()

        override fun onScroll(e: MotionEvent, dx: Int, dy: Int) {
            if (mode != Mode.LIST && mode != Mode.PIN) return
            velocityTracker?.addMovement(e)
            if (scroller.isFinished.not()) {
                scroller.abortAnimation()
            }
            when (mode) {
                Mode.LIST -> scrollLayout(dx)
                else -> shiftCarousel(dx)
            }
        }

        override fun onScrollEnd(e: MotionEvent) {
            if (mode == Mode.LIST) {
                trackVelocityX(e).also {
                    if (abs(it) > minFlingVelocity) {
                        lastFlingX = e.x.toInt()
                        // Flings carry only horizontal velocity with unbounded X limits; the edge
                        // stops in scrollLayout end it instead.
                        scroller.fling(
                            lastFlingX, 0, it.toInt(), 0,
                            Int.MIN_VALUE, Int.MAX_VALUE, 0, 0
                        )
                        post(flingRunnable)
                    }
                }
            }
            recycleTracker()
        }

        override fun onDown(e: MotionEvent) {
            if (mode == Mode.LIST) {
                ensureVelocityTracker()
            } else {
                recycleTracker()
            }
            velocityTracker?.addMovement(e)
        }

        override fun onSingleTapConfirmed(event: MotionEvent) {
            recycleTracker()
            val point = toNormalized(event)

            // Subtitles are switched on and then off after 500 ms.
            val showSubtitles = {
                uiContext?.subtitleOn?.value = true
                postDelayed({
                    uiContext?.subtitleOn?.value = false
                }, 500)
            }
            when (mode) {
                // In LIST, a tap picks the sprite whose centre is nearest among the targets hit.
                // Tapping the full source returns to NORMAL; any other sprite is pinned.
                Mode.LIST -> {
                    val sprite =
                        autoCamView?.glVideoSprites?.filter { it.target.contains(point.x, point.y) }
                            ?.minByOrNull {
                                distance(
                                    point.x, point.y, it.target.centerX(), it.target.centerY()
                                )
                            }
                    if (sprite != null) {
                        mode = if (sprite.isFullSource()) {
                            Mode.NORMAL
                        } else {
                            pinnedName = sprite.name
                            Mode.PIN
                        }
                        showSubtitles()
                    }
                }
                Mode.PIN -> {
                    pinnedName = null
                    // In PIN, a tap on the full-source view returns to NORMAL, and anywhere else
                    // goes back to the mode before PIN.
                    val probablySource =
                        autoCamView?.glVideoSprites?.find { it.isFullSource() }?.target
                    if (probablySource != null && probablySource.contains(point.x, point.y)) {
                        mode = Mode.NORMAL
                    } else {
                        mode = previousMode
                    }
                    showSubtitles()
                }
                else -> {
                    val sprite =
                        autoCamView?.glVideoSprites?.filter { it.isActor && it.source.contains(point.x, point.y) }
                            ?.minByOrNull {
                                distance(
                                    point.x, point.y, it.source.centerX(), it.source.centerY()
                                )
                            }
                    if (sprite != null) {
                        pinnedName = sprite.name
                        mode = Mode.PIN
                        showSubtitles()
                    }
                }
            }
        }

        private fun continueFling() {
            // The fling stops when the scroller finishes or the mode leaves LIST; otherwise it
            // reposts itself each frame.
            if (scroller.computeScrollOffset() == false || mode != Mode.LIST) return
            val dx = scroller.currX - lastFlingX
            lastFlingX = scroller.currX
            if (dx != 0) {
                scrollLayout(dx)
            }
            post(flingRunnable)
        }

        private fun toNormalized(event: MotionEvent, frame: Rect = getMultiViewFrame()) = touchPoint.apply {
            set((event.x - frame.left) / frame.width(), (event.y - frame.top) / frame.height())
        }

        fun releasePressedCamera() {
            recycleTracker()
            pressedCamera?.let {
                this.pressedCamera = null
                autoCamView?.pickedProjectionName = null
                it.view?.isPressed = false
                it.assignLayout(it.layout)
                it.snap()
            }
        }

        private fun trackVelocityX(e: MotionEvent) = velocityTracker?.run {
            addMovement(e)
            computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
            xVelocity
        } ?: 0f

        @SuppressLint("Recycle")
        private fun ensureVelocityTracker() {
            // An existing tracker is reused and cleared, rather than a second one being obtained.
            velocityTracker = velocityTracker?.also { it.clear() } ?: VelocityTracker.obtain()
        }

        private fun recycleTracker() {
            velocityTracker?.recycle()
            velocityTracker = null
        }

        private val flingRunnable = Runnable {
            continueFling()
        }
    }

    companion object {
        private const val TAG = "AutoCamLayout"
    }

    private fun shiftCarousel(dx: Int) {
        // Same guard as scrollLayout, so a rotation never starts while the previous one is still
        // animating.
        if (activeAnimator?.isRunning == true) {
            return
        }
        val view = autoCamView ?: return
        if (view.glVideoSprites.size < 6 || view.glObjects.size < 6) return
        val frame = getMultiViewFrame()
        val padding = 150.dpToPx(context) / frame.width().toFloat()
        // rotate the actor sprites one step and pin the one that lands in the middle
        if (dx < 0)
            // Rotation runs only once the outermost object's edge is within padding of the frame
            // edge.
            view.glObjects
                .maxByOrNull { it.target.right }
                .let {
                    val v = it!!.target.right
                    if (v < 1f - padding) return
                    val sprites = view.glVideoSprites
                    // Fixed indices 1..5 of glObjects and sprites are reassigned, so this branch
                    // needs at least six video sprites and six objects; with fewer the method
                    // returns early.
                    val name = sprites[4].name
                    pinnedName = name
                    val current = (view.glObjects)
                    with(view) {
                        current[1] = sprites[3]
                        current[2] = sprites[1]
                        current[3] = sprites[5]
                        current[4] = sprites[2]
                        current[5] = sprites[4]
                    }
                }
        else
            view.glObjects
                .minByOrNull { it.target.left }.let {
                    val v = it!!.target.left
                    if (v > padding) return
                    val sprites = view.glVideoSprites
                    val name = sprites[3].name
                    pinnedName = name
                    val current = (view.glObjects)
                    with(view) {
                        current[1] = sprites[2]
                        current[2] = sprites[4]
                        current[3] = sprites[1]
                        current[4] = sprites[5]
                        current[5] = sprites[3]
                    }
                }
        // pinActor then animates every actor from its current target to the new slot order set by
        // pinnedName.
        pinActor()
    }

    private fun scrollLayout(dx: Int) {
        // Skipped while a layout animation runs, since its update listener would overwrite the
        // offsets on the next frame.
        if (activeAnimator?.isRunning == true) {
            return
        }
        val view = autoCamView ?: return
        val frame = getMultiViewFrame()
        val padding = 8.dpToPx(context) / frame.width().toFloat()
        // Scrolling stops once the row's far edge is within padding of the frame edge. Padding is
        // 8dp as a fraction of frame width, e.g. 24px on a 1200px frame gives 0.02.
        val absoluteDelta = if (dx < 0)
            view.glObjects
                .maxByOrNull { it.target.right }
                .let {
                    val v = it?.target?.right ?: (0f + dx)
                    if (v < 1f - padding) return
                    dx
                }
        else
            view.glObjects
                .minByOrNull { it.target.left }.let {
                    val v = it?.target?.left ?: (0f + dx)
                    if (v > padding) return
                    dx
                }
        // Pixel delta becomes a normalized shift, because GL targets are fractions of the frame.
        val relativeDelta = absoluteDelta / frame.width().toFloat()
        view.glObjects.forEach {
            it.target.offset(relativeDelta, 0f)
        }
        view.syncGlObjects()
    }

    private fun pinActor() {
        val view = autoCamView ?: return
        val name = pinnedName ?: return
        val frame = getMultiViewFrame()
        val objects = view.glVideoSprites

        // Actors here are matched by "member" in the name; every other sprite is deactivated.
        val actors = objects.filter {
            it.name.contains("member")
        }.sortedBy { it.name == name }
        val other = objects.filter {
            it.name.contains("member").not()
        }

        val startEnds = mutableMapOf<String, Pair<RectF, RectF>>()
        val depths = mutableMapOf<String, Pair<Float, Float>>()
        val padding = 150.dpToPx(context) / frame.width().toFloat()
        var sign = -1
        // actors alternate left and right of the center; the pinned one comes last and lands in the middle
        actors.forEachIndexed { index, sprite ->
            val source = RectF(sprite.target.takeUnless { it.isEmpty } ?: sprite.source)
            // Scales each actor to full frame height; height works out to 1 and width keeps the
            // aspect, e.g. source 0.2 wide by 0.4 high gives 0.5 by 1.
            val ratio = 1f / source.height()
            val width = source.width() * ratio
            val height = ratio * source.height()
            // Actors are sorted so the pinned one comes last; (actors.size - index) / 2 is integer
            // division, so the last index gets 0 and lands centred. With 5 actors the offsets in
            // paddings run 2, 2, 1, 1, 0, and sign flips each step, so the pairs split left and
            // right.
            val x = (1f - width) / 2 + (actors.size - index) / 2 * padding * sign
            sign *= -1
            // The end depth uses the same integer step times 0.5, so 5 actors end at depths 1, 1,
            // 0.5, 0.5, 0 and the centred one sits in front.
            depths[sprite.name] = sprite.depth to (actors.size - index) / 2 * 0.5f
            startEnds[sprite.name] = source to createRectF(x, 0f, width, height)
            sprite.roundness = 0.1f
        }
        other.forEach {
            it.isActive = false
        }
        activeAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            addUpdateListener {
                val factor = it.animatedValue as Float
                startEnds.forEach { (startName, pair) ->
                    val (start, end) = pair
                    val sprite = view.glObjects.find { it.name == startName } ?: return@forEach
                    sprite.target.set(
                        lerp(start.left, end.left, factor),
                        lerp(start.top, end.top, factor),
                        lerp(start.right, end.right, factor),
                        lerp(start.bottom, end.bottom, factor)
                    )
                    if (sprite is GlRenderView.GlVideoSprite) {
                        // depths holds only the names from actors, and every startEnds key comes
                        // from the same loop, so this lookup always finds an entry.
                        val (startZ, endZ) = depths[startName]!!
                        sprite.depth = startZ * (1f - factor) + endZ * factor
                    }
                }
                view.syncGlObjects()
            }
        }
        animator.start()
        activeAnimator = animator
    }

    private fun onModeChanged(mode: Mode, previousMode: Mode) {
        Logger.error(TAG, "onModeChanged: $mode <- $previousMode")
        when (mode) {
            Mode.LIST -> {
                animateListLayout()
            }
            Mode.PIN -> {
                autoCamView?.glObjects?.apply {
                    // sortWith is stable and false sorts before true, so the pinned object moves
                    // to the end and the rest keep their order.
                    if (this.size > 1) {
                        sortWith { o1, o2 ->
                            compareValues(o1.name == pinnedName, o2.name == pinnedName)
                        }
                    }
                }
                pinActor()
            }
            else -> {
                restore()
            }
        }
    }

    private fun findAutoCamView() = findParentMatching { it.parent !is ViewGroup }?.let {
        it.findViewByClass(AutoCamView::class.java)
    }

    private fun createBackgroundDrawable(): Drawable {
        val strokeWidth = 2.dpToPx(context)
        val backgroundStrokeColor = Color.WHITE.withAlphaFactor(0.9f)
        val backgroundFillColor = Color.parseColor("#00de7b").withAlphaFactor(0.90f)
        return layerDrawable(
            rectDrawable(0, backgroundStrokeColor, strokeWidth),
            bottom = rectDrawable(0, backgroundFillColor, strokeWidth),
        )
    }

    private fun lerp(a: Float, b: Float, alpha: Float): Float {
        return a + alpha * (b - a)
    }

    private fun View.fadeView(factor: Float) {
        animate().apply {
            cancel()
            alpha(factor)
            start()
        }
    }
}
