package com.naver.vapp.ui.playback.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.view.doOnLayout
import com.naver.zentemex.Frame
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.dimension
import com.naver.zentemex.ui.extensions.distanceTo
import com.naver.zentemex.ui.extensions.fadeTo
import com.naver.zentemex.ui.extensions.overlapBias
import com.naver.zentemex.ui.extensions.resize
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.listener.VideoGestureDetector
import com.naver.zentemex.ui.utils.dpToPx
import com.naver.zentemex.ui.utils.layerDrawable
import com.naver.zentemex.ui.utils.roundRectDrawable
import com.naver.zentemex.ui.extensions.withAlphaFactor
import com.naver.zentemex.ui.utils.ExtendedGestureDetector
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.video.GlRenderView
import com.naver.zentemex.video.MultiView
import com.naver.vapp.R
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.shared.api.moshi.fromJson
import com.naver.vapp.shared.extension.inflateView
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.model.MultiViewCameraData
import com.naver.vapp.ui.playback.model.Timeline
import com.squareup.moshi.JsonClass
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class VLiveMultiViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_VLiveMultiViewLayout(context, attrs, defStyleAttr),
    ZenteMexUi,
    EventListener,
    UiEventListener,
    MultiView.Listener,
    MultiView.Controller,
    VideoGestureDetector.VideoGestureListener
{
    @Keep
    @JsonClass(generateAdapter = true)
    data class MultiviewGuide(
        val grid: Boolean = false,
        val full: Boolean = false,
        val maximizedGrid: Boolean = false,
        val maximizeFull: Boolean = false
    )

//region [properties]
    class Area(var id: String) : RectF() {
        companion object {
            private val EMPTY = Area("EMPTY")

            fun empty(): Area = EMPTY
        }
    }

    data class MultiViewScreen(
        val isFullScreen: Boolean = false,
        val fullScreenByDrag: Boolean = false
    )

    class Camera(val name: String) {
        val target = RectF()
        val displayRect = RectF()
        val startRect = RectF()
        var animator: ValueAnimator? = null

        var alpha = 1f
        var targetAlpha = alpha
        var shadow = 0f
        var targetShadow = shadow

        var startAlpha = 1f
        var startShadow = 0f

        var area = Area.empty()

        val isAnimating get() = animator?.isRunning == true
    }

    class MultiViewCameraSnapshot {
        fun clear() {
            cameras.clear()
            mainCamera = null
            fullCamera = null
        }

        fun save(cameras: List<Camera>, fullCamera: Camera?, mainCamera: Camera?) {
            this.cameras.addAll(cameras)
            this.mainCamera = mainCamera
            this.fullCamera = fullCamera
        }

        val cameras = mutableListOf<Camera>()

        var mainCamera: Camera? = null
            private set

        var fullCamera: Camera? = null
            private set
    }

    @Inject lateinit var pc: PlaybackContext

    private var uiContext: PrismUiContext? = null
    private val multiViewFrame: Rect
        get() {
            // With no MultiView bound, an empty rect is returned. Normalizing against it divides
            // by zero.
            val multiView = multiView ?: run {
                frameRect.set(0, 0, 0, 0)
                return frameRect
            }

            multiView.getLocationInWindow(locationBuffer)
            val x = locationBuffer[0]
            val y = locationBuffer[1]
            getLocationInWindow(locationBuffer)

            // Both locations are window coordinates, so subtracting this layout's own position
            // gives the MultiView's offset in this layout's coordinate space, which is the space
            // the margins of the child views use.
            val left = x - locationBuffer[0]
            val top = y - locationBuffer[1]

            frameRect.set(left, top, left + multiView.width, top + multiView.height)
            return frameRect
        }
    private var frameRect = Rect()
    private val locationBuffer = intArrayOf(0, 0)
    var defaultAnimationDurationMs = -1L
    // A non-negative defaultAnimationDurationMs overrides the context value. The default of -1
    // falls back to the UI context, or to 0 when there is none.
    private val animationDuration: Long
        get() = defaultAnimationDurationMs.takeIf { it >= 0 } ?: uiContext?.controlHideDelay ?: 0L

    private val player get() = uiContext?.player

    private val areas = mutableListOf<Area>()
    private var mainArea = Area("MultiView.main")
    private val fullScreenArea = Area("MultiView.fullScreen")
    private val fullButtonArea = Area("MultiView.fullButton")
    private val cameras = mutableListOf<Camera>()
    private val gestureHandler = DefaultGestureHandler()
    private val gestureDetector: ExtendedGestureDetector

    private val disposables = CompositeDisposable()
    private var subscription: Disposable? = null

    private var multiView: MultiView? = null
    private val scaledSize = PointF()
    private var currentMainCamera: Camera? = null
    private var currentFullCamera: Camera? = null

    private val autoMaximize: Boolean

    private var currentView: View? = null
    private var maximizedView: View? = null
    private var gridView: View? = null
    private var backgroundView: View? = null

    private var screenListener: ((Boolean) -> Unit)? = null
    private var screen: MultiViewScreen = MultiViewScreen()

    private val snapshot = MultiViewCameraSnapshot()
//endregion

//region [initializer / properties]
    init {
        gestureDetector = ExtendedGestureDetector(context, gestureHandler)
        val array = context.obtainStyledAttributes(attrs, R.styleable.VLiveMultiViewLayout, defStyleAttr, 0)
        autoMaximize = array.getBoolean(0, false)
        array.recycle()
    }
//endregion

//region [methods]
    private fun createCameraBackground(): Drawable {
        val margin = 2.dpToPx(context)
        val ring = roundRectDrawable(0, 0, margin)
        val ring2 = roundRectDrawable(0, Color.parseColor("#a672f7").withAlphaFactor(0.9f), margin)
        return layerDrawable(
            ring,
            null,
            null,
            ring2
        )
    }

    private fun View.applyLayoutParams(block: (FrameLayout.LayoutParams) -> Unit): FrameLayout.LayoutParams {
        val params = layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(0, 0)
        block(params)
        layoutParams = params
        return params
    }

    private fun View.createLayoutParams(bounds: RectF, frame: Rect): FrameLayout.LayoutParams {
        val viewRect = bounds.toViewBounds(frame = frame)
        return applyLayoutParams {
            it.leftMargin = viewRect.left
            it.topMargin = viewRect.top
            it.width = viewRect.width()
            it.height = viewRect.height()
        }
    }

    private fun Camera.fadeCamera(
        targetAlpha: Float,
        animationDurationMs: Long = animationDuration
    ): Camera {
        // A camera whose display rect was never set first takes its area's bounds, so the snap
        // below does not animate toward an empty rect.
        if (displayRect.isEmpty) {
            resetDisplayRect(area)
        }
        // The snap runs only when the target alpha actually changes. A repeated fade to the same
        // value does not restart a running animation.
        val hasChanged = this.targetAlpha != targetAlpha
        this.targetAlpha = targetAlpha
        if (hasChanged) {
            snap(animationDurationMs)
        }
        return this
    }

    private fun Camera.setCameraTarget(x: Float, y: Float, w: Float, h: Float): Camera {
        target.set(x, y, x + w, y + h)
        return this
    }

    private fun Camera.snap(
        animationDurationMs: Long = animationDuration,
        interpolator: Interpolator = AccelerateDecelerateInterpolator(),
        onEnd: (() -> Unit)? = null
    ) {
        animator?.cancel()
        animator = null
        // A zero or negative duration jumps straight to the end state. In that case target copies
        // displayRect, but alpha and shadow are left as they are, and onEnd runs at once.
        if (animationDurationMs <= 0) {
            target.set(displayRect)
            syncCameraToGl()
            onEnd?.invoke()
            return
        }

        // The animation starts from the current target, not the old displayRect. A camera that is
        // snapped again in the middle of an animation therefore continues from where it is on
        // screen.
        startRect.set(target)
        startAlpha = alpha
        startShadow = shadow

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.interpolator = interpolator
            duration = animationDurationMs
            addUpdateListener {
                val ratio = it.animatedValue as Float
                this@snap.setCameraTarget(
                    lerp(startRect.left, displayRect.left, ratio),
                    lerp(startRect.top, displayRect.top, ratio),
                    lerp(startRect.width(), displayRect.width(), ratio),
                    lerp(startRect.height(), displayRect.height(), ratio)
                )
                this@snap.alpha = lerp(startAlpha, targetAlpha, ratio)
                this@snap.shadow = lerp(startShadow, targetShadow, ratio)
                this@snap.syncCameraToGl()
            }
            if (onEnd != null) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                })
            }
            start()
        }
    }

    private fun Camera.resetDisplayRect(area: Area) {
        displayRect.set(area)
    }

    private fun Camera.moveBy(dx: Int, dy: Int, frame: Rect = multiViewFrame): Camera {
        // The pixel delta is converted to normalized units. For example, dx = 54 in a frame 1080
        // pixels wide moves the camera by 0.05. A frame with zero width or height gives Infinity
        // or NaN.
        val left = dx / frame.width().toFloat()
        val top = dy / frame.height().toFloat()
        if (isAnimating) {
            // while animating only the animation destination moves
            displayRect.offset(left, top)
        } else {
            target.offset(left, top)
            displayRect.set(target)
        }
        return this
    }

    private fun lerp(start: Float, end: Float, ratio: Float): Float = start + (end - start) * ratio

    // Normalized 0..1 bounds are mapped into the frame and truncated to whole pixels. For example,
    // left 0.5 and width 0.25 in a frame at x = 100 with a width of 800 give left 500 and width
    // 200.
    private fun RectF.toViewBounds(out: Rect = Rect(), frame: Rect = multiViewFrame): Rect {
        val viewLeft = frame.left + (left * frame.width()).toInt()
        val viewTop = frame.top + (top * frame.height()).toInt()
        val viewWidth = (width() * frame.width()).toInt()
        val viewHeight = (height() * frame.height()).toInt()
        return out.apply {
            set(
                viewLeft,
                viewTop,
                viewLeft + viewWidth,
                viewTop + viewHeight
            )
        }
    }

    private fun updateFullButtonArea(expanded: Boolean): Area {
        return fullButtonArea.apply {
            if (expanded) {
                resize(0.13f, 0.15f, 0.5f, 0.5f)
            } else {
                resize(0.19f, 0.21f, 0.48f, 0.5f)
            }
        }
    }

    private fun scaleSelectedView(scale: Boolean) {
        val view = currentView ?: return
        val targetScale = when {
            // 0 is used as the "no change" marker, so nothing animates when the scale is already
            // where it should be.
            scale && view.scaleX != SCALE_SELECTED -> SCALE_SELECTED
            !scale && view.scaleX == SCALE_SELECTED -> 1f
            else -> 0f
        }
        if (targetScale == 0f) return
        view.animate().cancel()
        view.animate()
            .scaleX(targetScale)
            .scaleY(targetScale)
            .alpha(1f)
            .setDuration(SCALE_ANIMATION_MS)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    private fun updateCurrentView() {
        val isUpdated = pc.isMultiViewMaximized()
        currentView = if (isUpdated) {
            maximizedView
        } else {
            gridView
        }
        currentView?.let { view ->
            view.layoutParams = view.createLayoutParams(updateFullButtonArea(isUpdated), multiViewFrame)
            view.requestLayout()
        }
    }

    private fun setup(multiView: MultiView) {
        val player = player ?: return
        val media = player.media ?: return
        val multiTracks = media.multiTrackSet?.multiTracks
        val track = (multiTracks?.find { it.defaultTrack }
            ?: multiTracks?.firstOrNull())?.copy()
        val sprites = buildVideoSprites(media)

        Logger.info(TAG, "setup MultiView")
        multiView.fillEmptySegments = true
        multiView.setupSprites(sprites, track?.id)
    }

    private fun findMultiView(): MultiView? {
        return this.findParentMatching { it is ZenteMexView }
            ?.findViewMatching { it is MultiView } as? MultiView
    }

    private fun initMultiView(multiView: MultiView, reason: String) {
        Logger.debug(TAG, "init: `$reason`")

        multiView.addListener(this)
        setup(multiView)

        clearViews()
        initCameras(multiView)
    }

    private fun clearViews() {
        // clear cameras
        setMainCamera(null)
        setFullCamera(null)
        screenListener = null

        // clear views
        maximizedView?.let {
            currentView = null
            removeView(it)
        }
        gridView?.let {
            gridView = null
            removeView(it)
        }
        currentView = null
        backgroundView?.let {
            backgroundView = null
            removeView(it)
        }
        cameras.clear()
    }

    private fun initCameras(multiView: MultiView) {
        areas.clear()
        areas.addAll(multiView.initialGlVideoSprites.map { Area(it.name).apply { set(it.target) } })
        // The main area is the one with the largest dimension(). When maxByOrNull finds nothing,
        // the previous main area is kept.
        mainArea = areas.maxByOrNull { it.dimension() } ?: mainArea
        fullScreenArea.set(0f, 0f, 1f, 1f)
        fullButtonArea.set(fullScreenArea)
        fullButtonArea.resize(0.15f, 0.15f, 0.5f, 0.5f)
        val frame = multiViewFrame

        // A snapshot saved on unbind is restored instead of being rebuilt from the GL objects.
        // Snapping each camera with a duration of 0 puts its sprite back at its stored rect.
        if (snapshot.cameras.isEmpty()) {
            multiView.glObjects.forEachIndexed { index, camera ->
                Camera(camera.name).apply {
                    target.set(camera.target)
                    if (camera is GlRenderView.GlVideoSprite) {
                        alpha = camera.alpha
                        shadow = camera.shadowSize
                    }
                    displayRect.set(target)
                    targetAlpha = alpha
                }.also {
                    cameras.add(it)
                    if (it.name == mainArea.id) {
                        setMainCamera(it)
                    }
                    // A sprite whose target covers the whole frame (width and height of 1) is
                    // taken as the zoomed-in camera and gets the full screen area instead of the
                    // nearest grid area.
                    if (camera.target.width() == 1f && camera.target.height() == 1f) {
                        setFullCamera(it)
                        it.area = fullScreenArea
                    } else {
                        it.area = areas.minByOrNull { area ->
                            area.distanceTo(it.target)
                        } ?: Area.empty()
                    }

                    Logger.info(TAG, "camera #$index `${it.name}`, layout=${it.area.id}")
                }
            }

            Logger.info(TAG, "main camera `${currentMainCamera?.name}`")
        } else {
            cameras.addAll(snapshot.cameras)
            snapshot.mainCamera?.let { setMainCamera(it) }
            snapshot.fullCamera?.let { setFullCamera(it) }
            cameras.forEach { it.snap(0) }
        }

        backgroundView = View(context).apply {
            background = createCameraBackground()
            alpha = 0f
            // The indices 0, 1 and 2 keep the background below the maximized view, and the
            // maximized view below the grid view, in child order.
            addView(this@apply, 0, createLayoutParams(fullScreenArea, frame))
        }
        maximizedView = R.layout.layout_multiview_full_maximized.inflateView(context).apply {
            alpha = 0f
            addView(this@apply, 1, createLayoutParams(updateFullButtonArea(true), frame))
        }
        gridView = R.layout.layout_multiview_full_grid.inflateView(context).apply {
            alpha = 0f
            addView(this@apply, 2, createLayoutParams(updateFullButtonArea(false), frame))
        }
        screenListener = listener@{
            if (pc.isMinimized()) return@listener
            if (pc.isInPictureInPicture()) return@listener

            val isFullScreen = it
            doOnLayout { showMultiviewGuide(isFullScreen) }
        }
        // When the current track has no multi-view layout, the camera whose name matches the
        // current track id is shown full screen right away, with no animation.
        val layout = player?.currentMultiTrack?.layout
        if (layout == null) {
            val currentId = player?.currentMultiTrack?.id
            cameras.find { it.name == currentId }?.let {
                it.raiseCamera()
                zoomIn(it, false, 0)
            }
        }
    }

    private fun showMultiviewGuide(isFullScreen: Boolean) {
        if (pc.isMinimized()) return
        if (pc.isInPictureInPicture() && !pc.isMultiViewType()) return

        val multiviewGuide = try {
            V.Preference.multiviewGuide.get(context)?.let { MoshiUtil.DEFAULT.fromJson<MultiviewGuide>(it) }
                ?: MultiviewGuide()
        } catch (e: Exception) {
            MultiviewGuide()
        }

        val isFullButtonExpaned = pc.isMultiViewMaximized()
        val isShowWithThisContext = when {
            (isFullScreen && isFullButtonExpaned) -> multiviewGuide.maximizeFull
            (isFullScreen && !isFullButtonExpaned) -> multiviewGuide.full
            (!isFullScreen && isFullButtonExpaned) -> multiviewGuide.maximizedGrid
            else -> multiviewGuide.grid
        }

        Logger.info(TAG, "multiviewGuide: $multiviewGuide, shownGuide: $isShowWithThisContext")

        // Each of the four screen modes shows its guide only once. Once the guide is removed,
        // whether by minimizing, by picture-in-picture or after 3 seconds, that mode's flag is
        // saved.
        if (isShowWithThisContext) return
        val text = context.getString(if (isFullScreen) R.string.multiview_guide_01 else R.string.multiview_guide_02)
        val root = R.layout.layout_multiview_guide.inflateView(context)

        root.apply {
            val height = 40.dpToPx(context)

            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                height
            ).also {
                val adjustTopMargin = 20.dpToPx(context)
                it.setMargins(it.leftMargin, adjustTopMargin, it.rightMargin, it.bottomMargin)
                it.gravity = Gravity.CENTER_HORIZONTAL
            }

            this@VLiveMultiViewLayout.addView(this, lp)
        }

        val tvText = root.findViewById<TextView>(R.id.text_guide)
        @Suppress("DEPRECATION")
        tvText.text = Html.fromHtml(text)

        val d = Observable.merge(
            pc.minimizeProgress.filter { pc.isMinimized() },
            pc.pictureInPictureState.filter { pc.isInPictureInPicture() },
            Observable.timer(3000, TimeUnit.MILLISECONDS)
        )
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                this.removeView(root)

                saveMultiviewGuide(multiviewGuide, isFullScreen, isFullButtonExpaned)
            }, Functions.emptyConsumer())

        disposables += d
    }

    private fun saveMultiviewGuide(multiviewGuide: MultiviewGuide, isFullScreen: Boolean, isFullButtonExpaned: Boolean) {
        val newMultiviewGuide = when {
            (isFullScreen && isFullButtonExpaned) -> multiviewGuide.copy(maximizeFull = true)
            (isFullScreen && !isFullButtonExpaned) -> multiviewGuide.copy(full = true)
            (!isFullScreen && isFullButtonExpaned) -> multiviewGuide.copy(maximizedGrid = true)
            else -> multiviewGuide.copy(grid = true)
        }
        Logger.info(TAG, "updateMultiviewGuide: $newMultiviewGuide")
        V.Preference.multiviewGuide.set(context, MoshiUtil.toJson(newMultiviewGuide))
    }

    private fun Camera.raiseCamera(): Camera {
        // Removing and then re-adding moves the camera to the end of the list. findCameraAt walks
        // the list in reverse, so the raised camera is hit first.
        cameras.remove(this)
        cameras.add(this)

        val multiView = multiView ?: return this

        val glObjects = multiView.glObjects
        val index = glObjects.indexOfFirst { it.name == name }
        // The last index is excluded because that sprite is already on top. A miss (-1) is
        // excluded too, so only a sprite that is found and lower down gets moved to the end, which
        // draws it last.
        if (index in 0..glObjects.size-2) {
            glObjects.removeAt(index).let {
                glObjects.add(it)
            }
        }

        return this
    }

    // moves the camera to the first area no camera occupies, if there is one
    private fun assignUnusedArea(camera: Camera) {
        // Nothing happens when every area already holds a camera, and in that case the full camera
        // is not cleared either.
        val unusedArea = areas.firstOrNull { area -> cameras.none { it.area == area } } ?: return
        cameras.filter { it != camera }.forEach {
            it.fadeCamera(1f)
        }
        camera.area = unusedArea
        setFullCamera(null)
    }

    private fun Camera.syncCameraToGl() {
        val multiView = multiView ?: return
        val sprite = multiView.glObjects.firstOrNull { it.name == name } ?: return
        sprite.target.set(target)
        if (sprite is GlRenderView.GlVideoSprite) {
            sprite.alpha = alpha
            sprite.shadowSize = shadow
        }
        multiView.requestRender()
    }

    private fun findHighQualityTrack(id: String, gridOnly: Boolean = false): String? {
        val tracks = player?.media?.multiTrackSet?.multiTracks ?: return null
        // With gridOnly the direct-name match is skipped. Otherwise a track named id without a
        // layout wins. The fallback picks the track whose layout frame for id has the largest width
        // * height product, and tracks without such a frame score 0.
        return if (gridOnly) null else {
            tracks.find { it.id == id && it.layout == null }
        }?.id ?: tracks.maxByOrNull { track ->
            track.layout?.composingLayout?.find { it.id == id }?.let { it.width * it.height } ?: 0
        }?.id
    }

    private fun setFullCamera(value: Camera?) {
        // Nothing is reported when the value is unchanged. On clear, the previous camera's name is
        // reported with false.
        if (currentFullCamera == value) return
        val preCamera = currentFullCamera
        currentFullCamera = value

        val notify = value ?: preCamera
        notify?.name?.let { name ->
            onFullscreenChanged(name, value != null)
        }
    }

    private fun setMainCamera(value: Camera?) {
        if (currentMainCamera == value) return
        val preCamera = currentMainCamera
        currentMainCamera = value
        value?.name?.let {
            onMainCameraChanged(it, preCamera?.name)
        }
    }

    private fun invalidateMultiView(reason: String) {
        val hasContext = uiContext != null
        val state = player?.state
        val isStatePlayable = when (state) {
            ZenteMex.State.INITIAL_BUFFERING,
            ZenteMex.State.PLAYING,
            ZenteMex.State.PAUSED,
            ZenteMex.State.BUFFERING,
            ZenteMex.State.FINISHED -> true
            else -> false
        }
        val isCasting = CastOn.isConnected
        val isMultiViewType = pc.isMultiViewType()
        Logger.debug(TAG, "invalidateMultiView: `${reason}`, bind=${hasContext}, state=${state}, casting=${isCasting}, isMultiViewType: $isMultiViewType")
        // Binding needs all four conditions. If any one of them fails, a bound MultiView is reset,
        // for example when casting starts.
        if (hasContext && isStatePlayable && isMultiViewType && !isCasting) {
            // bind
            if (multiView == null) {
                multiView = findMultiView()
                multiView?.let {
                    initMultiView(it, reason)
                }
            }

            if (state == ZenteMex.State.PLAYING) {
                if (pc.timeline.value == Timeline.LIVE && autoMaximize) {
                    screenListener?.invoke(screen.isFullScreen)
                }
            }
        } else {
            // unbind
            multiView?.let { mv ->
                multiView = null
                resetMultiView(mv, reason)
            }
        }
    }

    private fun resetMultiView(multiView: MultiView, reason: String) {
        Logger.debug(TAG, "[reset]: `$reason`, state: ${player?.state}")
        snapshot.clear()
        // A snapshot is kept only for the reason "unbind". Any other reset leaves it empty, so the
        // next init rebuilds the cameras from the GL objects.
        if (reason == "unbind" && cameras.isNotEmpty()) {
            snapshot.save(cameras, currentFullCamera, currentMainCamera)

            currentMainCamera?.let {
                pc.multiViewCamera.setValue(MultiViewCameraData(pc.videoModel()?.videoSeq ?: 0L, it.name))
            }
        }
        multiView.removeListener(this)
        clearViews()
    }

    // region: zoomIn / fullViewToMainView
    private fun zoomIn(
        camera: Camera,
        byDrag: Boolean = true,
        animationDurationMs: Long = animationDuration
    ) {
        Logger.verbose(TAG, "-> ZOOM-IN `${camera.name}`, animationDurationMs: $animationDurationMs")

        cameras.filter { it != camera }.forEach {
            it.fadeCamera(0f, if (byDrag) animationDurationMs else animationDuration)
        }

        camera.area = fullScreenArea
        camera.resetDisplayRect(camera.area)
        camera.snap(animationDurationMs)
        screen = MultiViewScreen(isFullScreen = true, fullScreenByDrag = byDrag)
        setFullCamera(camera)
    }

    fun mainViewToFullView(targetCameraName: String = "", animation: Boolean = true){
        // This does nothing if full screen is already on. An empty or unknown name falls back to
        // the main camera.
        if(screen.isFullScreen) return
        Logger.info(TAG, "mainViewToFullView, screenState: $screen, isLayLout: $isInLayout, isRequest: $isLayoutRequested")
        cameras.find { it.name == targetCameraName && targetCameraName.isNotEmpty() }?.let {
            zoomIn(it, false, animationDuration.takeIf { animation } ?: 0)
        } ?: currentMainCamera?.let { zoomIn(it, false, animationDuration.takeIf { animation } ?: 0) }
    }

    fun fullViewToMainView(animation: Boolean = true) {
        // Only a full screen entered without a drag is reverted here. A full screen entered by
        // dragging is left alone.
        if (screen.isFullScreen && !screen.fullScreenByDrag) {
            currentFullCamera?.let { camera ->
                assignUnusedArea(camera)
                camera.resetDisplayRect(mainArea)
                camera.snap(if (animation) animationDuration else 0L, onEnd = { setMainCamera(camera) })
                Logger.info(TAG, "fullViewToMainView")
            }
        }
    }
    // endregion

    override fun onFullscreenChanged(id: String, fullscreen: Boolean) {
        Logger.info(TAG, "onFullscreenChanged: `$id` full? $fullscreen")
        if (fullscreen && autoMaximize) screenListener?.invoke(true)

        val trackId = when {
            fullscreen -> findHighQualityTrack(id)
            else -> {
                screen = MultiViewScreen()
                currentMainCamera?.name?.let { findHighQualityTrack(it, true) }
                    ?: multiView?.defaultProjectionName
            }
        }
        Logger.verbose(TAG, "change track (by full): `$trackId` current=${player?.currentMultiTrack?.id}")
        player?.let {
            it.currentMultiTrack = it.multiTracks.find { track ->
                track.id == trackId
            }
        }
    }

    override fun onMainCameraChanged(id: String, previousId: String?) {
        // Nothing happens unless at least two tracks carry a multi-view layout.
        if ((player?.multiTracks?.count { it.layout != null } ?: 0) <= 1) return

        Logger.info(TAG, "onMainCameraChanged: `${id}` ${previousId?.let { " <- $it" }.orEmpty()}")
        val trackId = findHighQualityTrack(id, true)
        if (trackId != null) {
            Logger.verbose(TAG, "change track (by main): `$trackId` current=${player?.currentMultiTrack?.id}")
            player?.let {
                it.currentMultiTrack = it.multiTracks.find { track ->
                    track.id == trackId
                }
            }
        }
    }

    override fun buildVideoSprites(media: Media): List<GlRenderView.GlVideoSprite> {
        val multiTracks = media.multiTrackSet?.multiTracks
        val track = (multiTracks?.find { it.defaultTrack }
            ?: multiTracks?.firstOrNull())?.copy() ?: return emptyList()
        val layout = track.layout
            ?: return listOf(GlRenderView.GlVideoSprite(name = track.id))
        val layoutWidth = layout.composingFrame.width
        val layoutHeight = layout.composingFrame.height
        // A positive "multiview-count" caps how many layout frames are used. A missing, non-Int or
        // zero value keeps them all.
        val frames = (media.extras["multiview-count"] as? Int)
            ?.takeIf { it > 0 }
            ?.let { layout.composingLayout.take(it) }
            ?: layout.composingLayout
        if (frames.isEmpty()) return emptyList()

        fun frameAt(index: Int): Frame = frames[index]

        // sprite of the frame at [index], placed on the bounds (in layout pixels) set by [bounds]
        fun sprite(index: Int, bounds: Rect.() -> Unit): GlRenderView.GlVideoSprite {
            val frame = frameAt(index)
            val base = layout.composingFrame
            val target = Rect().apply(bounds)
            return GlRenderView.GlVideoSprite(
                MultiView.computeInnerRect(base, frame),
                RectF(
                    target.left.toFloat() / base.width,
                    target.top.toFloat() / base.height,
                    target.right.toFloat() / base.width,
                    target.bottom.toFloat() / base.height
                ),
                frame.id
            )
        }

        return when (frames.size) {
            2 -> {
                val halfWidth = layoutWidth / 2
                val halfHeight = layoutHeight / 2
                listOf(
                    sprite(0) {
                        set(0, (layoutHeight - halfHeight) / 2, halfWidth, (layoutHeight - halfHeight) / 2 + halfHeight)
                    },
                    sprite(1) {
                        set(halfWidth, (layoutHeight - halfHeight) / 2, halfWidth * 2, (layoutHeight - halfHeight) / 2 + halfHeight)
                    }
                )
            }
            3 -> {
                val halfWidth = layoutWidth / 2
                val halfHeight = layoutHeight / 2
                listOf(
                    sprite(0) {
                        set((layoutWidth - halfWidth) / 2, 0, (layoutWidth - halfWidth) / 2 + halfWidth, halfHeight)
                    },
                    sprite(1) { set(0, halfHeight, halfWidth, halfHeight * 2) },
                    sprite(2) { set(halfWidth, halfHeight, halfWidth * 2, halfHeight * 2) }
                )
            }
            4 -> {
                val halfWidth = layoutWidth / 2
                val halfHeight = layoutHeight / 2
                listOf(
                    sprite(0) { set(0, 0, halfWidth, halfHeight) },
                    sprite(1) { set(halfWidth, 0, halfWidth * 2, halfHeight) },
                    sprite(2) { set(0, halfHeight, halfWidth, halfHeight * 2) },
                    sprite(3) { set(halfWidth, halfHeight, halfWidth * 2, halfHeight * 2) }
                )
            }
            5 -> {
                val halfWidth = layoutWidth / 2
                val halfHeight = layoutHeight / 2
                val thirdWidth = layoutWidth / 3
                val thirdHeight = layoutHeight / 3
                // The two rows together are half plus a third of the height, and the rest is split
                // above and below. For example, a height of 1080 gives 540 + 360 and a padding of
                // 90.
                val padding = (layoutHeight - halfHeight - thirdHeight) / 2
                listOf(
                    sprite(0) { set(0, padding, halfWidth, padding + halfHeight) },
                    sprite(1) { set(halfWidth, padding, halfWidth * 2, padding + halfHeight) },
                    sprite(2) {
                        set(0, padding + halfHeight, thirdWidth, padding + halfHeight + thirdHeight)
                    },
                    sprite(3) {
                        set(thirdWidth, padding + halfHeight, thirdWidth * 2, padding + halfHeight + thirdHeight)
                    },
                    sprite(4) {
                        set(thirdWidth * 2, padding + halfHeight, thirdWidth * 3, padding + halfHeight + thirdHeight)
                    }
                )
            }
            else -> frames.map { frame ->
                GlRenderView.GlVideoSprite(
                    MultiView.computeInnerRect(layout.composingFrame, frame),
                    MultiView.computeInnerRect(layout.composingFrame, frame),
                    frame.id
                )
            }
        }
    }
//endregion

//region [view Override]

    override fun onAttach(uiContext: PrismUiContext) {
        Logger.debug(TAG, "bind")
        this.uiContext = uiContext
        invalidateMultiView("bind")
    }

    override fun onDetach(uiContext: PrismUiContext) {
        Logger.debug(TAG, "unbind")
        this.uiContext = null
        invalidateMultiView("unbind")
    }

    override fun onTrackChanged(trackId: String) {
        Logger.debug(TAG, "onTrackChanged: $trackId")
    }

    override fun onViewSizeChanged(width: Int, height: Int) {
        Logger.info(TAG, "onViewSizeChanged: width = $width, height = $height")
        updateCurrentView()
    }

    override fun onRawTouchEvent(ev: MotionEvent) {
        val uiContext = uiContext ?: return
        // Gestures are handled only when the context's muted value is exactly false. A null result
        // skips them as well.
        if (uiContext.muted.value != false) return
        gestureDetector.onTouch(ev)
        // The last up also ends a press that a pinch left, as a pinch gives no tap.
        if (ev.actionMasked == MotionEvent.ACTION_CANCEL || ev.actionMasked == MotionEvent.ACTION_UP) {
            gestureHandler.reset()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!autoMaximize) return
        subscription = pc.multiViewStateChanges
            .filter { pc.isMultiViewType() }
            .filter { !pc.isMinimized() }
            .filter { !pc.isInPictureInPicture() }
            .subscribe {
                screenListener?.invoke(screen.isFullScreen)
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
        subscription?.dispose()
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        invalidateMultiView("MediaDimension changed")
    }

    override fun onStateChanged(state: ZenteMex.State) {
        invalidateMultiView("Player.$state")
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!hasWindowFocus) {
            gestureHandler.reset()
        }
    }

    override fun onCastEvent(castEvent: CastEvent) {
        when (castEvent.what) {
            6 -> {
                val name = (castEvent.obj as? CastProvider.CastDevice)?.name
                invalidateMultiView("$name selected")
            }
            8 -> {
                val name = (castEvent.obj as? CastProvider.CastDevice)?.name
                invalidateMultiView("$name un-selected")
            }
            else -> {
            }
        }
    }
//endregion

//region [VideoGestureHandler]
    inner class DefaultGestureHandler : ExtendedGestureDetector.GestureAdapter() {
        private var hoverArea: Area? = null

        private var pressedCamera: Camera? = null
        private var dragCamera: Camera? = null

        private val pressedPosition = PointF()
        private val scratchPoint = PointF()
        private val longPressTimeoutMs = ViewConfiguration.getLongPressTimeout().toLong()
            .takeIf { it > 0 } ?: 1000L

        private var dragX: Float = 0f
        private var dragY: Float = 0f
        private val disposables = CompositeDisposable()

        override fun onDown(ev: MotionEvent) {
            // skip pressing event if a camera is already pressed or dragged
            if (pressedCamera != null || dragCamera != null) return
            val frame = multiViewFrame
            pressedPosition.normalize(ev, frame)
            findCameraAt(ev, frame)?.let {
                pressedCamera = it
                Logger.debug(TAG, "-> PRESSED: ${it.name}")
                disposables += RxSchedulers.mainScheduler.scheduleDirect({
                    onLongPressed()
                }, longPressTimeoutMs, TimeUnit.MILLISECONDS)
            }
        }

        private fun onLongPressed(pressedPosition: PointF = this.pressedPosition) {
            pc.onUserInteraction()
            pressedCamera?.let {
                // cancel the press
                pressedCamera = null

                if (dragCamera != null) return

                val frame = multiViewFrame
                dragCamera = it

                // The lifted size depends on the source: 30% from full screen, 60% from an area
                // wider than 0.3, and 70% otherwise.
                val factor = if (it.area == fullScreenArea) 0.3f
                    else       if (it.area.width() > 0.3f) 0.6f else 0.7f
                scaledSize.set(it.area.width() * factor, it.area.height() * factor)

                Logger.debug(TAG, "-> SELECTED: ${it.name}, camera.area: ${it.area}, width: ${it.area.width()}, ratio: $factor")

                // bring it to the top of the children
                it.raiseCamera()
                currentView?.fadeTo(1f)
                currentView?.createLayoutParams(fullButtonArea, frame)

                // send the zoomed-in cam back to the grid, if possible
                if (currentFullCamera == it) {
                    assignUnusedArea(it)
                }

                // A zero pressed position is the value cancelPress leaves behind, so the lifted
                // camera is centered in the frame.
                if (pressedPosition.x == 0f && pressedPosition.y == 0f) {
                    it.displayRect.resize(scaledSize.x, scaledSize.y, 0.5f, 0.5f)
                } else {
                    val dx = pressedPosition.x - scaledSize.x * 0.5f
                    // The touch point sits horizontally centered on the lifted camera and 80% of
                    // the way down it, so the finger does not cover most of the picture.
                    val dy = pressedPosition.y - scaledSize.y * 0.8f
                    it.displayRect.set(
                        dx,
                        dy,
                        dx + scaledSize.x,
                        dy + scaledSize.y
                    )
                }
                it.targetShadow = 0.01f
                it.snap(animationDuration / 2) {
                    updateSelection(it)
                }
            }
        }

        private fun PointF.normalize(ev: MotionEvent, area: Rect = multiViewFrame): PointF {
            x = (ev.x - area.left) / area.width()
            y = (ev.y - area.top) / area.height()
            return this
        }

        override fun onScroll(ev: MotionEvent, dx: Int, dy: Int) {
            val frame = multiViewFrame
            pressedCamera?.let { camera ->
                if (camera != findCameraAt(ev, frame)) {
                    cancelPress()
                } else {
                    pressedPosition.normalize(ev, frame)
                }
                return
            }

            dragCamera?.let { camera ->
                if (camera == currentFullCamera) return

                camera.moveBy(dx, dy, frame).syncCameraToGl()

                // update hover area
                updateSelection(camera, frame)
            }
        }

        private fun updateSelection(camera: Camera, frame: Rect = multiViewFrame) {
            val (area, factor) = findBestArea(camera.target)

            val previousArea = hoverArea
            // hovering the full button area
            if (area == fullButtonArea) {
                hoverArea = area

                if (previousArea != area) {
                    currentView?.isSelected = true
                    scaleSelectedView(true)
                    backgroundView?.isSelected = true
                    backgroundView?.createLayoutParams(fullScreenArea, frame)
                    backgroundView?.fadeTo(1f)
                    cameras.filter { it != camera && it.targetAlpha != DIM_ALPHA }.forEach {
                        it.fadeCamera(DIM_ALPHA)
                    }
                }
            } else when {
                // hovering a grid area other than the camera's own
                factor > 0 && camera.area != area -> {
                    currentView?.isSelected = false
                    scaleSelectedView(false)
                    backgroundView?.isSelected = true
                    backgroundView?.createLayoutParams(area, frame)
                    hoverArea = area.takeIf { factor >= AREA_THRESHOLD }
                    if (previousArea != hoverArea) {
                        backgroundView?.fadeTo(if (hoverArea != null) 1f else 0f)
                        val fade = if (hoverArea == null) 1f else DIM_ALPHA
                        cameras.filter { it != camera }.forEach {
                            if (it.area == area) {
                                it.fadeCamera(fade)
                            } else {
                                it.fadeCamera(1f)
                            }
                        }
                    }
                }
                // hovering no area, hide the background
                else -> {
                    currentView?.isSelected = false
                    scaleSelectedView(false)
                    if (hoverArea != null) {
                        hoverArea = null
                        backgroundView?.fadeTo(0f)
                        cameras.filter { it.targetAlpha != 1f }.forEach {
                            it.fadeCamera(1f)
                        }
                    }
                }
            }
        }

        // `ev` is not used, the drop is decided by the hovered area
        override fun onScrollEnd(ev: MotionEvent) {
            dragCamera?.let { camera ->
                dragCamera = null
                currentView?.fadeTo(0f)
                backgroundView?.fadeTo(0f)
                val area = hoverArea
                hoverArea = null
                camera.targetShadow = 0f
                camera.targetAlpha = 1f
                dragX = 0f
                dragY = 0f

                if (area == fullButtonArea) {
                    Logger.verbose(TAG, "-> ZOOM-IN `${camera.name}`")
                    zoomIn(camera)
                } else {
                    val areaCamera = area?.let { cameras.firstOrNull { cam -> cam.area == it } }
                    cameras.filter { cam -> cam != camera }.forEach { cam ->
                        if (areaCamera != null && areaCamera == cam) {
                            val prevArea = areaCamera.area
                            areaCamera.area = camera.area
                            areaCamera.targetAlpha = 1f
                            areaCamera.resetDisplayRect(camera.area)
                            camera.area = prevArea
                            areaCamera.snap()
                        } else {
                            cam.fadeCamera(1f)
                        }
                    }
                    camera.resetDisplayRect(camera.area)
                    camera.snap()
                    // The main camera is updated when either camera of a swap ends up in the main
                    // area.
                    when {
                        camera.area == mainArea -> setMainCamera(camera)
                        areaCamera?.area == mainArea -> setMainCamera(areaCamera)
                    }
                }
            }
        }

        // returns the top-most camera that contains the touch point, null otherwise
        private fun findCameraAt(ev: MotionEvent, frame: Rect = multiViewFrame): Camera? {
            scratchPoint.normalize(ev, frame).let { p ->
                cameras.asReversed().forEach { camera ->
                    if (camera.target.contains(p.x, p.y)) {
                        return camera
                    }
                }
                return null
            }
        }

        // returns the area overlapping the rect the most, with its overlap factor
        private fun findBestArea(bounds: RectF): Pair<Area, Float> {
            // The full button area is checked before the grid areas and wins whenever the overlap
            // is above zero, even if a grid area overlaps more.
            val factor = fullButtonArea.overlapBias(bounds)
            if (factor > 0) {
                return fullButtonArea to factor
            }
            return areas.map {
                it to it.overlapBias(bounds)
            }.maxByOrNull { it.second } ?: (Area.empty() to 0f)
        }

        fun cancelPress() {
            pressedPosition.set(0f, 0f)
            pressedCamera = null
            disposables.clear()
        }

        fun reset() {
            cancelPress()
            (dragCamera)?.let {
                dragCamera = null
                hoverArea = null
                currentView?.fadeTo(0f)
                backgroundView?.fadeTo(0f)
                cameras.filter { it.targetAlpha != 1f }.forEach {
                    it.fadeCamera(1f)
                }
                it.targetShadow = 0f
                it.targetAlpha = 1f
                it.resetDisplayRect(it.area)
                it.snap()
            }
        }

        /**
         * A tap after a long press has started a drag drops the camera the same way a lift does.
         */
        override fun onSingleTapConfirmed(ev: MotionEvent) {
            cancelPress()
            onScrollEnd(ev)
        }
    }
//endregion

//region [Helpers...]
    companion object {
        private const val TAG = "[VLiveMultiViewLayout]"

        /**
         * A hovered grid area counts as a drop target only once it covers at least two thirds of
         * what the overlap function returns; below that the background stays hidden and the other
         * cameras are not dimmed.
         */
        private const val AREA_THRESHOLD = 2f/3f
        private const val DIM_ALPHA = 0.4f

        private const val SCALE_ANIMATION_MS = 150L
        private const val SCALE_SELECTED = 1.1f
    }
//endregion
}
