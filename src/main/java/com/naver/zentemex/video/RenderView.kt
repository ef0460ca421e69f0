package com.naver.zentemex.video

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.Sensor
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.naver.zentemex.Feature
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaDimensionType
import com.naver.zentemex.MediaProjectionType
import com.naver.zentemex.MediaStereoMode
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.hasFeature
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.video.omnidirection.newProjectionRenderer
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.SharedSurface
import com.naver.zentemex.ui.sharedSurface
import com.naver.zentemex.utils.DisplayUtils
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.utils.forEachView
import com.naver.zentemex.utils.siblings
import com.naver.zentemex.video.omnidirection.InteractionSensor
import com.naver.zentemex.video.omnidirection.Pinch
import com.naver.zentemex.video.omnidirection.ProjectionConfig
import com.naver.zentemex.video.omnidirection.ProjectionRenderer
import com.naver.zentemex.video.omnidirection.createGLTextureView

import kotlin.properties.Delegates
import android.graphics.Matrix
import android.graphics.RectF
import androidx.annotation.IntRange

@Suppress("LeakingThis")
class RenderView @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr), EventListener {
    private var scaleAnimator = AnimatorSet()

    private var videoSize: Pair<Int, Int> = Pair(0, 0)

    var scaleAnimateDurationMs = DEFAULT_ANIMATE_DURATION_MS
    /**
     * Only a false-to-true change cancels the running size animation, so a manual scale gesture
     * takes over from it.
     */
    var isScaling by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue) {
            scaleAnimator.cancel()
        }
    }
    var gravity: Int = Gravity.CENTER
    private var targetScaleMode = 3
    var minHeight = Integer.MAX_VALUE
    var maxHeight = Integer.MIN_VALUE

    var maxX: Float = 0f
    var maxY: Float = 0f
    var displayMode: DisplayMode = DisplayMode.NORMAL
        set(value) {
            field = value
            projectionRenderer?.let {
                it.setDisplayMode(value)
            }
            AnalyticsProperties.propertiesOf(player).displayMode = value
        }

    var videoWidth = 0
        private set
    var videoHeight = 0
        private set
    var videoAspectRatio = 1f

    /**
     * Without hardware decode support this always reads and stores true, so a SurfaceView is used.
     */
    var surfaceViewEnabled = false
        get() = if (DisplayUtils.isHwDecodeSupported) field else true
        set(value) {
            field = if (DisplayUtils.isHwDecodeSupported) value else true
        }
    internal var shutterEnabled = false
        set(value) {
            field = value
            if (value && shutterView == null) {
                shutterView = ShutterView(context).apply {
                    renderView = this@RenderView
                    visibility = View.INVISIBLE
                }
            }
        }
    private var shutterView: ShutterView? = null
    var disableScaleMode: Boolean = false
    /**
     * Rotation applies only in rotationMode 1 and only to landscape video (aspect ratio above 1);
     * otherwise 0.
     */
    private val resolvedRotationDegree
        get() = if (rotationMode == 1 && videoAspectRatio > 1) {
            rotationDegree
        } else {
            0
        }

    private var currentView: View? = null
    private var projectionRenderer: ProjectionRenderer? = null
    private var surface: Surface? = null
    private val surfaceHolderCallback = object : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            Logger.error(TAG, "surfaceChanged: ${Integer.toHexString(hashCode())}, width = $width, height = $height")
        }

        override fun surfaceCreated(holder: SurfaceHolder?) {
            Logger.error(TAG, "surfaceCreated: ${Integer.toHexString(hashCode())}")
            holder?.surface?.let {
                setPlayerSurface(it)
                surface = it
            } ?: Logger.warn(TAG, "surfaceCreated : holder is null", IllegalStateException("surfaceHolder is null"))
        }

        override fun surfaceDestroyed(holder: SurfaceHolder?) {
            Logger.error(TAG, "surfaceDestroyed: ${Integer.toHexString(hashCode())}")
            setPlayerSurface(null)
            // The player is detached from the surface before the surface is released, so it never
            // renders into a released surface.
            surface?.release()
            surface = null
        }
    }
    private val projectionRendererSurfaceCallback = object : SurfaceCallback {
        override fun onSurfaceChanged(surface: Surface?) {
            // A null surface is ignored here, so the player keeps its previous surface until
            // another callback replaces it.
            if (surface != null) {
                this@RenderView.surface = surface
                setPlayerSurface(surface)
            }
        }

        override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {
        }

        override fun onSurfaceDestroyed() {
        }
    }
    private val textureViewCallback = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture?) {
        }

        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture?, width: Int, height: Int) {
            Logger.error(TAG, "onSurfaceTextureAvailable: ${Integer.toHexString(hashCode())}")
            if (surfaceTexture != null) {
                // The texture is wrapped in a SharedSurface so its lifetime is reference counted
                // rather than tied to this view alone.
                val sharedSurface = SharedSurface(surfaceTexture, true, "TextureView")
                setPlayerSurface(sharedSurface)
                surface = sharedSurface
            } else {
                Logger.warn(TAG, "onSurfaceTextureAvailable : surfaceTexture is null", IllegalStateException("surfaceTexture is null"))
            }
        }

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture?): Boolean {
            Logger.error(TAG, "onSurfaceTextureDestroyed: ${Integer.toHexString(hashCode())}")
            setPlayerSurface(null)
            surface = null
            // Returning false keeps the SurfaceTexture alive when a SharedSurface still holds it
            // and drops one reference instead; true lets the TextureView release a texture nobody
            // shares.
            return surfaceTexture?.sharedSurface()?.let {
                it.decrementRefCount2("onSurfaceTextureDestroyed")
                false
            } ?: true
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
            Logger.error(TAG, "onSurfaceTextureSizeChanged: ${Integer.toHexString(hashCode())} width = $width, height = $height")
        }

    }

    private val viewportSize = Point(0, 0)

    var cameraMode: CameraMode = CameraMode.NORMAL
        private set
    internal var player: ZenteMex? = null
    private var mediaDimension: MediaDimension? = null
    private var attached = false;
    private var animateOnNextLayout = false
    private var pendingMeasure = false
    var currentWidth = 0
    var currentHeight = 0
    var onSizeChangeCallback: ((Int, Int, Boolean, Boolean) -> Unit)? = null
    var scaleModeChangeCallback: ((Int) -> Unit)? = null
    var onBindRenderViewCallback: (() -> Unit)? = null
    private fun setPlayerSurface(surface: Surface?) {
        surface?.let {
            player?.surface = it
        } ?: run {
            player?.surface = null
        }
    }

    private fun addRenderView(renderView: View) {
        Logger.error(TAG, "add RenderView : childCount = $childCount")
        // Only one render view exists at a time; the previous view and the shutter are removed
        // before the new one is added at index 0.
        removeCurrentViews()

        val webLayoutFrame = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        webLayoutFrame.gravity = gravity
        currentView = renderView
        renderView.scaleX = when (mirrorEnabled) {
            true -> -1f
            else -> 1f
        }
        addView(renderView, 0, webLayoutFrame)
        (layoutParams as? LayoutParams)?.also {
            it.gravity = gravity
        }
        // The shutter is added after the render view so it is drawn on top of it.
        shutterView?.let {
            addView(
                it,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
        }

        // Reapplying the size pushes the stored video dimensions into a fresh ResizableSurfaceView
        // and requests layout.
        setVideoSize(videoWidth, videoHeight)
    }

    private fun addMultiView() {
        val controller = findMultiViewController(this@RenderView)
        if (controller == null) {
            Logger.error(TAG, "No MultiView.Controller. Add PLAIN surface.")
            addTextureOrSurfaceView()
            return
        }
        Logger.error(TAG, "add MultiView: Controller=${controller.javaClass.simpleName}")
        val glRenderView =
            if (player != null && player?.media?.extras?.containsKey("autocam") == true)
                AutoCamView(context)
            else MultiView(context)
        projectionRenderer = glRenderView.projectionRenderer
        projectionRenderer?.setSurfaceCallback(projectionRendererSurfaceCallback)
        addRenderView(glRenderView)
        glRenderView.player = player
    }

    private fun addTextureOrSurfaceView() {
        val copyProtected = mediaDimension?.copyProtected ?: false
        val isHdr = mediaDimension?.hdrType?.isHdr ?: false

        @Suppress("RemoveRedundantQualifierName")
        val textureView = if (!copyProtected && !isHdr && !surfaceViewEnabled) {
            Logger.error(TAG, "add TextureView")
            TextureView(context).apply {
                this.surfaceTextureListener = textureViewCallback
            }
        } else {
            Logger.error(TAG, "add SurfaceView: copyProtected=$copyProtected, isHdr=$isHdr")
            ResizableSurfaceView(context).also {
                it.holder.addCallback(surfaceHolderCallback)
                if (copyProtected) {
                    // A secure SurfaceView keeps protected frames out of screenshots and
                    // non-secure displays.
                    it.setSecure(true)
                }
            }
        }
        addRenderView(textureView)
    }

    private fun addVideoFilterView(mediaDimension: MediaDimension) {
        Logger.error(TAG, "add VideoFilterView")
        val videoFilterView = VideoFilterView(context, mediaDimension.hdrType.isHdr, mediaDimension.copyProtected)
        projectionRenderer = videoFilterView.projectionRenderer
        projectionRenderer?.setSurfaceCallback(projectionRendererSurfaceCallback)
        addRenderView(videoFilterView)
        videoFilterView.player = player
    }

    private fun applyProjection(stereoMode: MediaStereoMode, projection: MediaProjectionType) {
        // Any existing renderer is paused and released before a new view is chosen, so two
        // renderers never run at once.
        clearProjectionRenderer()
        when (projection) {
            MediaProjectionType.PROJECTION_PLAIN -> {
                if (player?.features?.contains(Feature.VIDEO_FILTER) == true)
                    addVideoFilterView(mediaDimension ?: MediaDimension())
                else
                    addTextureOrSurfaceView()
            }
            MediaProjectionType.PROJECTION_MULTIVIEW -> {
                addMultiView()
            }
            else -> {
                val projectionRenderer = createProjectionRenderer(projection)
                if (projectionRenderer != null) {
                    this.projectionRenderer = projectionRenderer

                    @Suppress("RemoveRedundantQualifierName")
                    val view = if (surfaceViewEnabled) {
                        Logger.error(TAG, "add GLSurfaceView")
                        GLSurfaceView(context)
                    } else {
                        Logger.error(TAG, "add GLTextureView")
                        // Falls back to a GLSurfaceView when a GL TextureView cannot be created.
                        createGLTextureView(context) ?: GLSurfaceView(context)
                    }
                    addRenderView(view)

                    // The surface callback is set after the view is added and before init, so the
                    // surface from init reaches the player.
                    projectionRenderer.setSurfaceCallback(projectionRendererSurfaceCallback)
                    val pinch = Pinch(
                        enable = false,
                        min = 1.0f,
                        max = 8.0f,
                        default = 1.0f
                    )
                    val interactiveSensor = getInteractiveSensor()
                    projectionRenderer.init(
                        view, ProjectionConfig(
                            stereoMode = stereoMode,
                            projection = projection,
                            interaction = interactiveSensor,
                            pinch = pinch,
                            displayMode = displayMode
                        )
                    )
                } else {
                    addTextureOrSurfaceView()
                }
            }
        }
        onBindRenderViewCallback?.invoke()
    }

    private fun clearProjectionRenderer() {
        Logger.error(TAG, "clearProjectionRenderer:")

        projectionRenderer?.also {
            // The field is cleared before pause and release so nothing reaches the renderer
            // through it while it is being released.
            projectionRenderer = null
            it.pause()
            it.release()
        }
    }

    private fun getInteractiveSensor(): InteractionSensor {
        return if (DisplayUtils.hasSensor(context, Sensor.TYPE_GAME_ROTATION_VECTOR)) {
            InteractionSensor.ROTATION_VECTOR
        } else {
            InteractionSensor.ACCEL_GYRO
        }
    }

    private fun removeCurrentViews() {
        if (childCount > 0) {
            currentView?.let {
                currentView = null
                removeView(it)
            }
            shutterView?.let {
                removeView(it)
            }
        }
    }

    private fun createProjectionRenderer(projectionType: MediaProjectionType): ProjectionRenderer? {
        return when (projectionType) {
            MediaProjectionType.PROJECTION_PLAIN,
            MediaProjectionType.PROJECTION_MULTIVIEW -> null
            else -> context.newProjectionRenderer()
        }
    }

    /**
     * The search climbs up to seven parent levels, checking the view and then its siblings'
     * subtrees at each level; the first controller found wins.
     */
    private fun findMultiViewController(root: View, depth: Int = 0, maxDepth: Int = 7): MultiView.Controller? {
        val parent = root.parent as? ViewGroup
        return if (depth < maxDepth) {
            if (root is MultiView.Controller) root
            else root.siblings
                .mapNotNull {
                    it.findViewMatching { v -> v is MultiView.Controller } as? MultiView.Controller
                }
                .firstOrNull() ?: parent?.let { findMultiViewController(it, depth + 1, maxDepth) }
        } else null
    }

    fun resumeProjection() {
        projectionRenderer?.resume()
    }

    fun handleTouchEvent(event: MotionEvent?): Boolean = when (displayMode) {
        DisplayMode.NORMAL -> projectionRenderer?.handleTouchEvent(event) ?: true
        else -> true
    }

    fun requestLayoutAnimated(animate: Boolean = false) {
        animateOnNextLayout = animate
        requestLayout()
        shutterView?.requestLayout()
    }

    private var scaleFactorSet = false
    private var scaleFactor = 0f

    fun setScale(factor: Float, targetScaleMode: Int) {
        // Projected video ignores zoom requests, leaving the scale state unchanged.
        if (isProjectionRendering) {
            // does not support scale of projected video
            return
        }
        this.scaleFactorSet = factor != 0f
        this.scaleFactor = factor
        this.targetScaleMode = targetScaleMode
        requestLayout()
    }

    fun setCameraMode(cameraMode: CameraMode): Boolean {
        return if (hasFeature(Feature.VR_PERSPECTIVE, player?.features) && projectionRenderer?.isRendering() == true) {
            projectionRenderer?.setCameraMode(cameraMode)?.also {
                if (it) {
                    this.cameraMode = cameraMode
                }
            } ?: false
        } else false
    }

    fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        forEachView {
            if (it is ResizableSurfaceView) {
                it.videoWidth = videoWidth
                it.videoHeight = videoHeight
            }
        }
        requestLayout()
    }

    fun getCurrentFrame(): Bitmap? = captureFrame()

    fun getCurrentFrame2(width: Int): Bitmap? = captureFrame(width)

    @JvmOverloads
    fun captureFrame(width: Int = 0, height: Int = 0): Bitmap? {
        val textureView = findViewMatching { it is TextureView } as? TextureView
        var bitmap: Bitmap? = null
        if (textureView != null) {
            // A width or height of zero or less falls back to this view's own size.
            val w = if (width <= 0) this.width else width
            val h = if (height <= 0) this.height else height
            if (w > 0 && h > 0) {
                // The bitmap is a third of the requested size in each dimension, e.g. 1080x608
                // gives 360x202; null is returned without a TextureView or with an empty size.
                bitmap = Bitmap.createBitmap(
                    resources.displayMetrics, w / 3, h / 3,
                    Bitmap.Config.ARGB_8888
                )
                textureView.getBitmap(bitmap)
            }
        }
        return bitmap
    }

    fun captureFrameInto(bitmap: Bitmap): Bitmap? {
        val textureView = findViewMatching { it is TextureView } as? TextureView
        return textureView?.getBitmap(bitmap)
    }

    /**
     * Plain and multiview content never counts as projected, even if a renderer is running.
     */
    val isProjectionRendering: Boolean
        get() = if (mediaDimension?.projectionType == MediaProjectionType.PROJECTION_PLAIN
            || mediaDimension?.projectionType == MediaProjectionType.PROJECTION_MULTIVIEW) false else projectionRenderer?.isRendering() == true

    fun releaseProjection() {
        clearProjectionRenderer()
    }

    fun pauseProjection() {
        projectionRenderer?.pause()
    }

    fun attachPlayer(player: ZenteMex?) {
        Logger.error(TAG, "attach player:")

        this.player = player

        AnalyticsProperties.propertiesOf(player).displayMode = displayMode

        forEachView {
            if (it is SurfaceView)
                it.visibility = View.VISIBLE
        }

        player?.also {
            it.addListener(this)
            // Asking for the dimension makes the player call onDimensionChanged, which builds the
            // render view for this player.
            it.sendAction("DIMENSION_REQUIRE", null, true)
        }
        attached = true
        shutterView?.attachPlayer(player)
        resumeProjection()
    }

    fun detachPlayer() {
        Logger.error(TAG, "detach player:")

        pauseProjection()
        if (scaleAnimator.isStarted) {
            scaleAnimator.cancel()
        }
        player?.removeListener(this)
        setPlayerSurface(null)
        forEachView {
            if (it is SurfaceView)
                it.visibility = View.GONE
        }
        shutterView?.detachPlayer()

        // A running renderer is released and mediaDimension cleared, so the next dimension event
        // rebuilds the view instead of being treated as unchanged.
        projectionRenderer?.let {
            if (it.isRendering()) {
                mediaDimension = null
                clearProjectionRenderer()
            }
        }

        player = null
        attached = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingMeasure) {
            requestLayoutAnimated()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // On a configuration change the height range resets: minHeight starts over and maxHeight
        // starts at the parent's height.
        minHeight = Integer.MAX_VALUE

        maxHeight = (parent as? View)?.height ?: Integer.MIN_VALUE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        projectionRenderer?.pause()
    }

    override fun onDimensionChanged(dimension: MediaDimension) {

        Logger.error(TAG, "onDimensionChanged: this.mediaDimension  = $mediaDimension mediaDimension = $dimension")
        // Scale modes are disabled while content is playing, as reported by the player at this
        // event.
        disableScaleMode = player?.isContentPlaying == true

        // An empty dimension tears down the renderer and the views but keeps the dimension so an
        // equal later event is seen as a change.
        if (dimension.type == MediaDimensionType.DIMENSION_EMPTY) {
            clearProjectionRenderer()
            removeCurrentViews()
            mediaDimension = dimension
        } else if (mediaDimension != dimension) {
            mediaDimension = dimension

            applyProjection(dimension.stereoMode, dimension.projectionType)
        } else {
            (currentView as? ProjectionRendererHolder)?.onDimensionChanged(dimension)

            // Same dimension: the view is kept, and the last surface is handed back if the player
            // lost it.
            if (player?.surface == null) {
                setPlayerSurface(surface)
            }
        }

    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // The ratio includes pixel aspect; e.g. 1440x1080 with ratio 1.333 gives 1.777. A zero
        // height falls back to 1.
        videoAspectRatio = if (height == 0) {
            1f
        } else {
            width * pixelWidthHeightRatio / height
        }
        setVideoSize(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The running maximum of position is updated only while no animation or scaling moves the
        // view.
        if (!scaleAnimator.isStarted && !isScaling) {
            maxY = maxOf(maxY, y)
            maxX = maxOf(maxX, x)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val videoWidth = videoWidth
        val videoHeight = videoHeight

        // Without a known video size or a parent there is nothing to fit, so the default measure
        // is used and pendingMeasure asks for a relayout once attached.
        if (videoWidth <= 0 || videoHeight <= 0 || parent == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // The viewport is reported even here, clamped to zero, so the player always receives a
            // size.
            viewportSize.set(width.coerceAtLeast(0), height.coerceAtLeast(0))
            player?.sendAction("VIEWPORT_SIZE_CHANGED", viewportSize)
            pendingMeasure = true
            return
        }

        pendingMeasure = false

        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // disableScaleMode forces mode 0, and projected video always uses mode 1 regardless of the
        // chosen scaleMode.
        val scaleMode =
            if (disableScaleMode) 0 else
                when (isProjectionRendering) {
                    true -> 1
                    else -> scaleMode
                }
        // Rotation is passed only for rotationMode 1 with a landscape ratio, the same rule as
        // resolvedRotationDegree, so the measured box and the applied rotation agree.
        videoSize = computeScaledSize(
            widthSize, heightSize, videoWidth, videoHeight,
            videoAspectRatio, scaleMode,
            if (rotationMode == 1 && videoAspectRatio > 1) rotationDegree else 0
        )

        // Override videoSize when zooming
        if (scaleFactorSet && scaleMode != targetScaleMode) {
            val targetVideoSize = computeScaledSize(
                widthSize, heightSize, videoWidth, videoHeight,
                videoAspectRatio, targetScaleMode,
                if (rotationMode == 1 && videoAspectRatio > 1) rotationDegree else 0
            )
            val width: Int
            val height: Int
            when {
                // Both branches compute the same linear blend; the split only picks the sign of
                // the difference, keyed on width alone.
                targetVideoSize.first < videoSize.first -> {
                    width = (videoSize.first - ((videoSize.first - targetVideoSize.first) * scaleFactor)).toInt()
                    height = (videoSize.second - ((videoSize.second - targetVideoSize.second) * scaleFactor)).toInt()
                }
                else -> {
                    width = (videoSize.first + ((targetVideoSize.first - videoSize.first) * scaleFactor)).toInt()
                    height = (videoSize.second + ((targetVideoSize.second - videoSize.second) * scaleFactor)).toInt()
                }
            }
            videoSize = Pair(width, height)
        }

        // The flag is consumed here so only the next measure starts an animation; later measures
        // from the animator's own requestLayout calls do not restart it.
        if (animateOnNextLayout) {
            animateOnNextLayout = false
            val fromXValues = currentWidth
            val fromYValues = currentHeight
            val toXValues = videoSize.first
            val toYValues = videoSize.second

            // Each animation step writes currentWidth or currentHeight and asks for layout; the
            // measure below then uses these in-flight values instead of videoSize.
            val animateWidth = ValueAnimator.ofInt(fromXValues, toXValues).apply {
                addUpdateListener {
                    currentWidth = it.animatedValue as Int
                    requestLayout()
                }
            }
            val animateHeight = ValueAnimator.ofInt(fromYValues, toYValues).apply {
                addUpdateListener {
                    currentHeight = it.animatedValue as Int
                    requestLayout()
                }
            }

            scaleAnimator.cancel()
            scaleAnimator = AnimatorSet()
            scaleAnimator.playTogether(animateWidth, animateHeight)
            scaleAnimator.interpolator = AccelerateDecelerateInterpolator()
            scaleAnimator.duration = scaleAnimateDurationMs
            scaleAnimator.start()
        }

        // While animating or pinch-scaling, currentWidth and currentHeight belong to the animator
        // or the caller, so they are not overwritten with the target size here.
        if (!scaleAnimator.isStarted && !isScaling) {
            currentWidth = videoSize.first
            currentHeight = videoSize.second
            // minHeight and maxHeight track the extremes seen at rest; they start at MAX_VALUE and
            // MIN_VALUE so the first settled measure sets both.
            minHeight = minOf(minHeight, currentHeight)
            maxHeight = maxOf(maxHeight, currentHeight)
        }
        viewportSize.set(currentWidth.coerceAtLeast(0), currentHeight.coerceAtLeast(0))
        player?.sendAction("VIEWPORT_SIZE_CHANGED", viewportSize)

        onSizeChangeCallback?.invoke(currentWidth, currentHeight, isScaling, scaleAnimator.isStarted)
        // The mode of each incoming spec is kept but its size is replaced, so the frame takes the
        // computed video box rather than the parent's offer.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(currentWidth, View.MeasureSpec.getMode(widthMeasureSpec)),
            View.MeasureSpec.makeMeasureSpec(currentHeight, View.MeasureSpec.getMode(heightMeasureSpec))
        )

        // Rotation is posted so it runs after this measure pass has finished.
        if (rotationMode != 0) {
            (findViewMatching { it is TextureView } as? TextureView)?.let { textureView ->
                post {
                    rotateTextureView(textureView, resolvedRotationDegree)
                }
            }
        }

    }

    var scaleMode = 0
        set(scaleMode) {
            field = scaleMode
            // A new scale mode drops any pending zoom factor so the interpolation in onMeasure
            // stops applying.
            scaleFactorSet = false

            // The change animates only when attached, a duration is set, a TextureView path is in
            // use and a prior size exists; otherwise it jumps straight to the new size.
            requestLayoutAnimated((attached && scaleAnimateDurationMs > 0 && !surfaceViewEnabled && currentWidth != 0 && currentHeight != 0))

            scaleModeChangeCallback?.invoke(scaleMode)
        }

    var rotationMode = 0
        set(rotationMode) {
            field = rotationMode
            requestLayout()
            (findViewMatching { it is TextureView } as? TextureView)?.let { textureView ->
                post {
                    // rotating the texture view yields a new texture whose surface is handed to the player
                    rotateTextureView(textureView, resolvedRotationDegree)?.let { surfaceTexture ->
                        val sharedSurface = SharedSurface(surfaceTexture, false, "RotateTextureView")
                        setPlayerSurface(sharedSurface)
                        this@RenderView.surface = sharedSurface
                    }
                }
            }
        }

    /**
     * Any change of degree also switches rotationMode to 1, which triggers the relayout and
     * texture rotation in that setter.
     */
    var rotationDegree = 0
        set(value) {
            if (field != value) {
                field = value
                rotationMode = 1
            }
        }

    var mirrorEnabled: Boolean = false
            set(value) {
                field = value

                currentView?.let {
                    it.scaleX = when (value) {
                        true -> -1f
                        else -> 1f
                    }
                }
            }

    override fun onPrivateEvent(action: String, data: Any?) {
        when (action) {
            "INVALIDATE_SURFACE" -> {
                mediaDimension?.let {
                    if (it.type != MediaDimensionType.DIMENSION_EMPTY) {
                        applyProjection(it.stereoMode, it.projectionType)
                    }
                }
            }
            else -> {
                /* ignore the rest */
            }
        }
    }

    companion object {
        private const val TAG: String = "RenderView"
        const val DEFAULT_ANIMATE_DURATION_MS = 200L
    }

    interface ProjectionRendererHolder {
        var player: ZenteMex?
        val projectionRenderer: ProjectionRenderer
        fun onDimensionChanged(dimension: MediaDimension) = Unit
    }

}

/**
 * Returns null while the view's SurfaceTexture is not yet available; the transform is applied
 * either way.
 */
fun getRotatedSurfaceTexture(
    view: TextureView,
    @IntRange(from = 0, to = 359)
    rotation: Int
) = rotateTextureView(view, rotation)

private fun rotateTextureView(
    textureView: TextureView,
    @IntRange(from = 0, to = 359)
    textureViewRotation: Int
): SurfaceTexture? {
    val transform = Matrix()
    val viewWidth = textureView.width.toFloat()
    val viewHeight = textureView.height.toFloat()

    // 회전이 아닌 경우 돌리지 않음
    if (viewWidth == 0F || viewHeight == 0F || (textureViewRotation % 360) == 0) {
        textureView.setTransform(null)
        return textureView.surfaceTexture
    }

    var newWidth: Float = viewWidth
    var newHeight: Float = viewHeight

    if (viewWidth != 0F && viewHeight != 0F && textureViewRotation != 0) {
        val pivotX = newWidth / 2
        val pivotY = newHeight / 2

        transform.postRotate(textureViewRotation.toFloat(), pivotX, pivotY)
        val textureRectF = RectF(0f, 0f, newWidth, newHeight)
        val previousRotation = RectF()
        transform.mapRect(previousRotation, textureRectF)
        newWidth = previousRotation.width()
        newHeight = previousRotation.height()

        // Stretches the rotated bounding box back to the view size, a non-uniform scale. For a
        // 1920x1080 view at 90°, the box is 1080x1920, so x scales by 1920/1080 ≈ 1.78 and y by
        // 1080/1920 = 0.5625.
        transform.postScale(viewWidth / newWidth, viewHeight / newHeight, pivotX, pivotY)
    }
    textureView.setTransform(transform)
    return textureView.surfaceTexture
}

/**
 * 영상의 실제 너비, 높이 정보와 비율( [ScaleMode] ) 정보를 이용하여 화면을 채우거나 위치시킬 영상의 scaled size 를 계산한다.
 *
 * @param parentWidth   영상을 위치시키는 부모 view 의 너비
 * @param parentHeight  영상을 위치시키는 부모 view 의 높이
 * @param videoWidth    재생하려는 원본 영상의 너비
 * @param videoHeight   재생하려는 원본 영상의 높이
 * @param videoAspectRatio    영상의 너비/영상의 높이
 * @param scaleMode     영상을 화면에 얼마나 채울 것인지에 대한 비율           에 대한 정보 ( 영상을 화면에 꽉채울 것인가? 그렇게 되었을 때 영상의 일부가 짤릴 수 있으니 감안할 것, 영상을 화면에 딱 맞춘 상태로 비율을 유지한채 꽉채울 것인가?, 원본 그대로 사이즈를 만할 것인가? )
 * @param degree        회전되었을 경우, 기울어진 정도에 대한 정보
 *
 * @return width 와 height 로 구성된 pair 형식의 계산된 크기.
 */
fun computeScaledSize(
    parentWidth: Int,
    parentHeight: Int,
    videoWidth: Int,
    videoHeight: Int,
    videoAspectRatio: Float,
    @ScaleMode scaleMode: Int,
    @IntRange(from = 0, to = 359)
    degree: Int
): Pair<Int, Int> {
    var scaledWidth: Int? = null
    var scaledHeight: Int? = null
    // At 90° and 270°, the parent's axes are swapped against the video's. Both ratios are only
    // evaluated in mode 2.
    val boxingModeRatio = {
            if (isVerticalDegree(degree)) parentHeight / videoWidth.toDouble()
            else parentWidth / videoWidth.toDouble()
        } to
            {
                if (isVerticalDegree(degree)) parentWidth / videoHeight.toDouble()
                else parentHeight / videoHeight.toDouble()
            }

    when (scaleMode) {
        0 -> {
            // Compares aspect ratios by cross-multiplying. For a 720x1280 video in a 1920x1080
            // parent, 720*1080 < 1920*1280, so the width becomes 1080*720/1280 = 607 and the
            // height stays 1080.
            if (videoWidth * parentHeight < parentWidth * videoHeight) {
                // when the boundary is wider than the view
                scaledWidth = if (isVerticalDegree(degree)) {
                    (parentHeight.toDouble() * videoHeight / videoWidth).toInt()
                } else {
                    (parentHeight.toDouble() * videoWidth / videoHeight).toInt()
                }
            } else if (videoWidth * parentHeight > parentWidth * videoHeight || isVerticalDegree(degree)) {
                // when the boundary is taller than the view, or as wide as the view for a rotated video
                val viewRatio = kotlin.runCatching { videoHeight.toDouble() / videoWidth }
                    .getOrDefault(1.0)
                if (isVerticalDegree(degree)) {
                    if (parentWidth.toDouble() / parentHeight.toDouble() > 1.0) {
                        // 가로로 넓은 부모: 높이 기준으로 너비를 맞춤
                        scaledWidth = (parentHeight.toDouble() * viewRatio).toInt()
                    } else {
                        // 세로로 긴 부모: 너비 기준으로 높이를 맞춤
                        scaledHeight = (parentWidth.toDouble() * (1.0 / viewRatio)).toInt()
                    }
                } else {
                    // For a 1280x720 video in a 1080x1920 parent, viewRatio is 0.5625, giving
                    // 1080x607.
                    scaledHeight = (parentWidth * viewRatio).toInt()
                }
            }
        }
        2 -> {
            val widthRatio = boxingModeRatio.first.invoke()
            val heightRatio = boxingModeRatio.second.invoke()
            // The larger ratio is applied, so one axis overflows the parent. For a 1280x720 video
            // in a 1080x1920 parent, heightRatio 2.67 beats widthRatio 0.84, giving 3413x1920.
            if (isVerticalDegree(degree)) {
                if (widthRatio > heightRatio) {
                    scaledWidth = (videoHeight * widthRatio).toInt()
                } else {
                    scaledHeight = (videoWidth * heightRatio).toInt()
                }
            } else if (widthRatio > heightRatio) {
                scaledHeight = (videoHeight * widthRatio).toInt()
            } else {
                scaledWidth = (videoWidth * heightRatio).toInt()
            }
        }
        3 -> {

            val fRatio1 = parentWidth.toDouble() / videoWidth
            val fRatio2 = parentHeight.toDouble() / videoHeight

            if ((videoAspectRatio < 1.0f) == ((parentWidth.toDouble() / parentHeight) < 1.0f)) {
                if (fRatio1 > fRatio2) {
                    scaledHeight = (videoHeight * fRatio1).toInt()
                } else {
                    scaledWidth = (videoWidth * fRatio2).toInt()
                }
            } else {
                // orientation of the video differs from the parent: parent width and height are swapped
                if (fRatio1 > fRatio2) {
                    scaledWidth = parentHeight
                    scaledHeight = (videoHeight * (parentHeight.toDouble() / videoWidth)).toInt()
                } else {
                    scaledWidth = (videoWidth * (parentWidth.toDouble() / videoHeight)).toInt()
                    scaledHeight = parentWidth
                }
            }
        }
        else -> {
            // keeps the parent size
        }
    }

    // Any axis a mode left unset keeps the parent's size.
    return (scaledWidth ?: parentWidth) to (scaledHeight ?: parentHeight)
}

/**
 * Only exact quarter turns count as vertical; every other angle is treated as unrotated.
 */
private fun isVerticalDegree(@IntRange(from = 0, to = 359) degree: Int) =
    degree == 90 || degree == 270
