package com.naver.zentemex.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import com.naver.zentemex.HdrType
import com.naver.zentemex.gl.ExtendedEGLConfigChooser
import com.naver.zentemex.gl.ExtendedEGLContextFactory
import com.naver.zentemex.gl.ExtendedEGLWindowSurfaceFactory
import com.naver.zentemex.gl.createOesTexture
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.video.omnidirection.ProjectionConfig
import com.naver.zentemex.video.omnidirection.ProjectionRenderer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import com.naver.zentemex.scheduler.runOnMainThread

/**
 * [VideoFilter]로 비디오 프레임을 그리는 뷰.
 * [GLSurfaceView]를 상속한다.
 */
class VideoFilterView(
    context: Context?,
    isHdr: Boolean = false,
    requireSecureContext: Boolean = false,
    videoFilter: VideoFilter = DefaultVideoFilter(false)
) :
    GLSurfaceView(context), RenderView.ProjectionRendererHolder, ProjectionRenderer {
    override val projectionRenderer: ProjectionRenderer
        get() = this

    private val videoRenderer: VideoRenderer = VideoRenderer(videoFilter)
    /**
     * This is a copy-on-write set, so it can be iterated on the main thread while callbacks are
     * added or removed.
     */
    private val surfaceCallbacks = CopyOnWriteArraySet<SurfaceCallback>()
    /**
     * HDR is used only when HDR is requested and the display supports HDR10. The same flag picks
     * both the EGL config and the window surface, so the two always agree.
     */
    private val hdrEnabled: Boolean = isHdr && isDisplayHdr

    init {
        setEGLContextClientVersion(2)
        setEGLContextFactory(ExtendedEGLContextFactory(requireSecureContext))
        setEGLConfigChooser(ExtendedEGLConfigChooser(hdrEnabled))
        setEGLWindowSurfaceFactory(ExtendedEGLWindowSurfaceFactory(hdrEnabled, requireSecureContext))
        setRenderer(videoRenderer)
        // The context is kept across pause, so the OES texture and SurfaceTexture created in
        // onSurfaceCreated can stay valid after resume.
        setPreserveEGLContextOnPause(true)
        // 새 프레임이 들어왔을 때만 그린다.
        setRenderMode(RENDERMODE_WHEN_DIRTY)
    }

    override var player: ZenteMex? = null
        set(value) {
            // Setting the same player again does nothing, so the renderer is never added as a
            // listener twice. The old player is detached before the new one is attached.
            if (field == value) return
            val oldPlayer = field
            field = value
            oldPlayer?.let { detachRenderer(it) }
            value?.let { attachRenderer(it) }
        }

    override fun pause() {
        onPause()
    }

    override fun release() {
        player = null
    }

    override fun resume() {
        onResume()
    }

    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    private var surfaceCallback: SurfaceCallback? = null
    private fun addSurfaceCallback(surfaceCallback: SurfaceCallback) {
        surfaceCallbacks.add(surfaceCallback)
    }

    private fun removeSurfaceCallback(surfaceCallback: SurfaceCallback) {
        surfaceCallbacks.remove(surfaceCallback)
    }

    /**
     * Only one external callback is registered at a time. Setting a new one removes the previous
     * one, and null just clears it.
     */
    override fun setSurfaceCallback(surfaceCallback: SurfaceCallback?) {
        this.surfaceCallback?.let { removeSurfaceCallback(it) }
        this.surfaceCallback = surfaceCallback
        surfaceCallback?.let { callback ->
            addSurfaceCallback(callback)
            surface?.let { callback.onSurfaceChanged(it) }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This only runs when a Surface exists. Callbacks hear onSurfaceDestroyed only after the
        // pair is released and the fields are cleared.
        surface?.let {
            releaseSurfaces(surfaceTexture, it)
            surfaceTexture = null
            surface = null
            surfaceCallbacks.forEach { callback ->
                callback.onSurfaceDestroyed()
            }
        }
    }

    override fun handleTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun init(baseView: View, projectionConfig: ProjectionConfig) {
    }

    /**
     * The view always reports that it is rendering, and the projection methods below do nothing.
     */
    override fun isRendering(): Boolean {
        return true
    }

    override fun setCameraMode(cameraMode: CameraMode): Boolean {
        return false
    }

    override fun setDisplayMode(displayMode: DisplayMode) {
    }

    private fun attachRenderer(player: ZenteMex) {
        player.addListener(videoRenderer)
    }

    private fun detachRenderer(player: ZenteMex) {
        player.removeListener(videoRenderer)
    }

    /**
     * This is called from the GL thread and handed to the main thread. The new Surface is
     * published before the previous pair is released, so callbacks only ever receive the live
     * Surface.
     */
    private fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture) {
        runOnMainThread {
            val oldSurfaceTexture = this.surfaceTexture
            val oldSurface = this.surface
            this.surfaceTexture = surfaceTexture
            val surface = Surface(surfaceTexture).also {
                this.surface = it
            }
            releaseSurfaces(oldSurfaceTexture, oldSurface)
            surfaceCallbacks.forEach {
                it.onSurfaceChanged(surface)
            }
        }
    }

    private fun onSurfaceTextureSizeChanged(width: Int, height: Int) {
        runOnMainThread {
            surface?.let {
                surfaceCallbacks.forEach { callback ->
                    callback.onSurfaceSizeChanged(it, width, height)
                }
            }
        }
    }

    interface VideoFilter {

        fun setViewportSize(width: Int, height: Int)

        fun initialize()

        fun drawFrame(frameTexture: Int, frameTimestampUs: Long, transformMatrix: FloatArray)
    }

    inner class VideoRenderer(private val videoFilter: VideoFilter) :
        GLSurfaceView.Renderer, EventListener {
        private var textureId = 0
        private var surfaceTexture: SurfaceTexture? = null
        private var initialized = false
        private val frameAvailable = AtomicBoolean()
        private var viewportWidth: Int = -1
        private var viewportHeight: Int = -1
        // 아직 프레임 시각이 없음
        private var timestamp = -9223372036854775807L
        private val transformMatrix = FloatArray(16)
        override fun onDrawFrame(gl: GL10) {
            if (!initialized) {
                videoFilter.initialize()
                initialized = true
            }
            // A new size is handed to the filter once, on the GL thread after initialize(). -1
            // means nothing is pending, so the size is not pushed again on every frame.
            if (viewportWidth != -1 && viewportHeight != -1) {
                videoFilter.setViewportSize(viewportWidth, viewportHeight)
                viewportWidth = -1
                viewportHeight = -1
            }
            // Only a pending frame is latched into the texture. Otherwise the last frame is
            // redrawn with the previous timestamp and matrix, so a viewport change alone still
            // repaints. The flag is set from the SurfaceTexture listener thread and cleared here
            // on the GL thread.
            if (frameAvailable.compareAndSet(true, false)) {
                checkNotNull(surfaceTexture).run {
                    updateTexImage()
                    this@VideoRenderer.timestamp = this.timestamp / 1000
                    getTransformMatrix(transformMatrix)
                }
            }
            videoFilter.drawFrame(textureId, timestamp, transformMatrix)
        }

        override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
            GLES20.glViewport(0, 0, width, height)
            viewportWidth = width
            viewportHeight = height
            // The size reaches callbacks only if a Surface already exists when the main-thread
            // task runs.
            onSurfaceTextureSizeChanged(width, height)
        }

        /**
         * This runs again whenever the EGL context is recreated. Each run makes a new texture and
         * SurfaceTexture, and the previous pair is released on the main thread by
         * onSurfaceTextureAvailable.
         */
        @Synchronized
        override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
            textureId = createOesTexture()
            surfaceTexture = SurfaceTexture(textureId).apply {
                setOnFrameAvailableListener(object :
                    SurfaceTexture.OnFrameAvailableListener {
                    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
                        frameAvailable.set(true)
                        requestRender()
                    }
                })
                this@VideoFilterView.onSurfaceTextureAvailable(this)
            }
        }
    }

    companion object {
        /**
         * This is checked once per process and shared by all instances.
         */
        private val isDisplayHdr: Boolean by lazy {
            HdrType.isSupported(HdrType.HDR10)
        }

        /**
         * [SurfaceTexture] 및 [Surface]를 해제한다.
         *
         * @param oldSurfaceTexture 해제할 [SurfaceTexture]
         * @param oldSurface 해제할 [Surface]
         */
        private fun releaseSurfaces(oldSurfaceTexture: SurfaceTexture?, oldSurface: Surface?) {
            oldSurfaceTexture?.release()
            oldSurface?.release()
        }
    }

}
