package com.naver.zentemex.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import com.naver.zentemex.Lifecycle
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.gl.compileFragmentShader
import com.naver.zentemex.gl.compileVertexShader
import com.naver.zentemex.gl.deleteProgram
import com.naver.zentemex.gl.deleteShaders
import com.naver.zentemex.gl.linkProgram
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.SharedSurface
import com.naver.zentemex.ui.decrementRefCount
import com.naver.zentemex.video.omnidirection.ProjectionConfig
import com.naver.zentemex.video.omnidirection.ProjectionRenderer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import com.naver.zentemex.scheduler.runOnMainThread

open class GlRenderView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RenderView.ProjectionRendererHolder {
	companion object {
		private const val TAG = "GlRenderView"

		private const val VERTEX_STRIDE_BYTES = 3 * Float.SIZE_BYTES
		private const val VERTEX_COMPONENT_COUNT = 3
	}

	/** ZenteMex 인스턴스 */
	override var player: ZenteMex? = null
		set(value) {
			if (field != value) {
				val old = field
				field = value
				old?.run { onPlayerDetached(old) }
				value?.run { onPlayerAttached(value) }
			}
		}

	/** 화면전환 API 지원 객체 */
	override val projectionRenderer: ProjectionRenderer = ProjectionRendererImpl()

	private var lifecycleSubscription: Runnable? = null

	private var viewCache: HashMap<Int, View?>? = null

	internal open val glObjects: MutableList<GlObject> = mutableListOf()

	/** The video sprites among the GL objects. */
	val glVideoSprites: List<GlVideoSprite>
		get() = glObjects.filterIsInstance<GlVideoSprite>()

	open val projectionMode: ProjectionMode = ProjectionMode.ORTHOGONAL

	private val lock = Object()

	//render thread에서 사용할 객체 리스트
	private val activeGlObjects = mutableListOf<GlObject>()

	private var captureCallback: ((Bitmap?) -> Unit)? = null

	private var attached = false
		set(value) {
			if (field != value) {
				field = value
				applyPlaybackState()
			}
		}

	/** 간편 재생, 일시정지 설정 */
	private var paused = false
		set(value) {
			if (field != value) {
				field = value
				applyPlaybackState()
			}
		}

	private fun applyPlaybackState() {
		Logger.debug(TAG, "${if (paused) "Pause" else "Play"} Renderer. attached=$attached")
		// Every dirty flag is set, so buffers are rebuilt after a resume. While paused, reset has
		// dropped the program, and the GL context may be recreated.
		renderer.markDirty(true, true)

		if (attached && !paused) {
			// GLSurfaceView runs only while the view is attached and the app is in the foreground;
			// any other state pauses it and releases the program and surface.
			glSurfaceView.onResume()
		} else {
			glSurfaceView.onPause()
			renderer.reset()
		}
	}

	private val surfaceCallbacks = CopyOnWriteArraySet<SurfaceCallback>()
	fun addSurfaceCallback(callback: SurfaceCallback) {
		surfaceCallbacks.add(callback)
	}

	fun removeSurfaceCallback(callback: SurfaceCallback) {
		surfaceCallbacks.remove(callback)
	}

	private fun notifySurfaceChanged(surface: Surface, width: Int, height: Int) {
		runOnMainThread {
			Logger.debug(TAG, "notifySurfaceChanged: ${width}x${height}")
			surfaceCallbacks.forEach { it.onSurfaceSizeChanged(surface, width, height) }
		}
	}

	private fun notifyFrameCaptured(bitmap: Bitmap?) {
		runOnMainThread {
			// The callback is used once; any capture requested before this runs replaces it.
			captureCallback?.invoke(bitmap)
			captureCallback = null
		}
	}

	private fun notifySurfaceCreated(surface: Surface) {
		runOnMainThread {
			Logger.debug(TAG, "notifySurfaceCreated")
			surfaceCallbacks.forEach { it.onSurfaceChanged(surface) }
		}
	}

	public override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		attached = true
		applyLifecycle(Lifecycle.currentLifecycle)
		// Calling the returned Runnable unsubscribes, which onDetachedFromWindow does.
		lifecycleSubscription = Lifecycle.subscribe { lifecycle ->
			// 생명주기 이벤트 전달
			applyLifecycle(lifecycle)
		}
	}

	open fun applyLifecycle(lifecycle: Lifecycle) {
		paused = lifecycle.isInBackground
	}

	public override fun onDetachedFromWindow() {
		lifecycleSubscription?.run()
		lifecycleSubscription = null
		attached = false
		super.onDetachedFromWindow()
	}

	/** GL 렌더 대상 GlObjects 반환 */
	open fun getGlObjects(): List<GlObject> {
		return glObjects
	}

	/**
	 * 현재 업데이트된 GlObjects 반환 (GL 쓰레드에서 사용)
	 */
	fun getActiveGlObjects(): List<GlObject> {
		return activeGlObjects
	}

	/** Asks the GL thread to draw a frame. */
	fun requestRender() {
		glSurfaceView.requestRender()
	}

	fun onPaused() {
	}

	fun onResumed() {
	}

	override fun invalidate() {
		super.invalidate()
		syncGlObjects()
	}

	// region projection interface

	override fun onDimensionChanged(dimension: MediaDimension) {
		super.onDimensionChanged(dimension)
	}

	// endregion

	open fun onPlayerDetached(player: ZenteMex) {
	}

	open fun onFrameTimestamp(timestampUs: Long) {
	}

	open fun clearViewCache() {
		viewCache?.clear()
	}

	open fun getCachedView(id: Int): View? {
		// A null result is cached as well, so a missing id is looked up with findViewById only
		// once.
		return (viewCache ?: HashMap<Int, View?>().also { viewCache = it })[id]
				?: findViewById<View>(id).also { viewCache?.set(id, it) }
	}

	open fun onPlayerAttached(player: ZenteMex) {
	}

	open fun onGlObjectsChanged() {
	}

	open fun canRender(): Boolean {
		return true
	}

	/** GL 객체들의 속성들을 위한 정보들이 저장되어 있음(OpenGL Program의 내부 index)*/
	enum class GlLocations(val shaderValueName: String) {
		Matrix("uMatrix"),
		StMatrix("uSTMatrix"),
		Alpha("uAlpha"),
		Roundness("uRoundness"),
		ScreenRect("uScreenRect"),
		Dimed("uDimed"),
		CenterColorRate("uCenterColorRate"),
		DimedAngle("uDimedAngle"),
		DimedStartColor("uDimedStartColor"),
		DimedCenterColor("uDimedCenterColor"),
		DimedEndColor("uDimedEndColor"),
		ShadowSize("uShadowSize"),
		ShadowRadius("uShadowRadius"),
		TintColor("uTintColor"),
		TintColorRate("uTintColorRate"),
		BlurSize("uBlurSize"),
		BlurStepSize("uBlurStepSize"),
		TextureWidth("uTextureWidth"),
		TextureHeight("uTextureHeight");
	}

	enum class ProjectionMode {
		ORTHOGONAL, PERSPECTIVE
	}

	interface GlObject {
		companion object {
			const val NONE = 0
			const val INVALID = -1
			const val TARGET_CHANGED = 0x01
			const val SOURCE_CHANGED = 0x02
			const val DEPTH_CHANGED = 0x04
			const val ATTRIBUTES_CHANGED = 0x08
		}

		val name: String
		val source: RectF
		val target: RectF
		var isActive: Boolean
		val depth: Float

		fun diff(o: GlObject): Int
		fun deepCopy(): GlObject

		fun isFullSource(): Boolean {
			return source.width() == 1f && source.height() == 1f
		}

		// 가로와 세로 길이 비교
		fun isPortrait(): Boolean {
			return source.width() <= source.height()
		}
	}

	// 그라디언트 dim 영역을 그리는 GlObject
	data class GlDim(
		override val source: RectF = RectF(0f, 0f, 1f, 1f),
		override val target: RectF = RectF(0f, 0f, 1f, 1f),
		override val name: String = "",
		override var isActive: Boolean = true,
		override var depth: Float = 0f,
		@FloatRange(from = 0.0, to = 360.0) var dimAngle: Float = 0f,
		var dimStartColor: Int = Color.BLACK,
		var dimCenterColorRate: Float = 0f,
		var dimCenterColor: Int = Color.GRAY,
		var dimEndColor: Int = Color.WHITE,
		@FloatRange(from = 0.0, to = 1.0) var dimForce: Float = 0.5f
	) :
		GlObject {
		override fun diff(o: GlObject): Int {
			if (o is GlDim) {
				if (name != o.name)
					// Objects are matched by name, so a different name means a different object
					// and the caller rebuilds everything.
					return GlObject.INVALID

				var ret = GlObject.NONE
				if (source != o.source) {
					// The source and target rects are updated in place. This GlDim therefore
					// becomes equal to o, and the returned flags say which parts changed.
					source.set(o.source)
					ret = ret or GlObject.SOURCE_CHANGED
				}

				if (target != o.target) {
					target.set(o.target)
					ret = ret or GlObject.TARGET_CHANGED
				}

				if (depth != o.depth) {
					depth = o.depth
					ret = ret or GlObject.DEPTH_CHANGED
				}

				if (isActive != o.isActive
					|| dimAngle != o.dimAngle
					|| dimStartColor != o.dimStartColor
					|| dimCenterColorRate != o.dimCenterColorRate
					|| dimCenterColor != o.dimCenterColor
					|| dimEndColor != o.dimEndColor
					|| dimForce != o.dimForce
				) {
					isActive = o.isActive
					dimAngle = o.dimAngle
					dimStartColor = o.dimStartColor
					dimCenterColorRate = o.dimCenterColorRate
					dimCenterColor = o.dimCenterColor
					dimEndColor = o.dimEndColor
					dimForce = o.dimForce
					ret = ret or GlObject.ATTRIBUTES_CHANGED
				}
				return ret
			}

			return GlObject.INVALID
		}

		override fun deepCopy(): GlObject {
			// The rects are copied because diff changes them in place; a shallow copy would share
			// them between lists.
			return copy(source = RectF(source), target = RectF(target))
		}
	}

	/**
	 * GlObject 중 영상을 표시할때 사용하는 속성들과 OpenGL Uniform을 저장한다.
	 * tintColor 는 영상의 각 픽셀의 color와 Uniform color를 Mix하는 역할을 한다.
	 */
	data class GlVideoSprite(
		override val source: RectF = RectF(0f, 0f, 1f, 1f),
		override val target: RectF = RectF(0f, 0f, 1f, 1f),
		override val name: String = "",
		override var isActive: Boolean = true,
		@FloatRange(from = 0.0, to = 1.0)
		override var depth: Float = 0f,
		@FloatRange(from = 0.0, to = 1.0)
		var alpha: Float = 1f,
		@FloatRange(from = 0.0, to = 0.5)
		var roundness: Float = 0f,
		@FloatRange(from = 0.0, to = 0.5)
		var shadowSize: Float = 0f,
		var tintColor: Int = Color.BLACK,
		@FloatRange(from = 0.0, to = 1.0)
		var tintColorRate: Float = 0f,
		var blurSize: Int = 0,
		var blurStepSize: Float = 0f
	) :
		GlObject {
		override fun diff(o: GlObject): Int {
			if (o is GlVideoSprite) {
				if (name != o.name)
					return GlObject.INVALID

				var ret = GlObject.NONE

				if (source != o.source) {
					source.set(o.source)
					ret = ret or GlObject.SOURCE_CHANGED
				}

				// The shadow size changes the quad's outer size, so it is reported as a target
				// change rather than as an attribute.
				if (target != o.target
					|| shadowSize != o.shadowSize
				) {
					target.set(o.target)
					shadowSize = o.shadowSize
					ret = ret or GlObject.TARGET_CHANGED
				}

				if (depth != o.depth) {
					depth = o.depth
					ret = ret or GlObject.DEPTH_CHANGED
				}

				if (alpha != o.alpha
					|| roundness != o.roundness
					|| tintColor != o.tintColor
					|| tintColorRate != o.tintColorRate
					|| isActive != o.isActive
					|| blurSize != o.blurSize
					|| blurStepSize != o.blurStepSize
				) {
					alpha = o.alpha
					roundness = o.roundness
					tintColor = o.tintColor
					tintColorRate = o.tintColorRate
					isActive = o.isActive
					blurSize = o.blurSize
					blurStepSize = o.blurStepSize
					ret = ret or GlObject.ATTRIBUTES_CHANGED
				}
				return ret
			}
			return GlObject.INVALID
		}

		override fun deepCopy(): GlObject {
			return copy(source = RectF(source), target = RectF(target))
		}
	}

	fun updateGlObjects(glObjects: List<GlObject>, callback: (() -> Unit)? = null) {
		// On the main thread the object list is overwritten directly. The duplicate-name check and
		// the render thread's copy are left for the next syncGlObjects, for example one triggered
		// by invalidate.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			this.glObjects.overwrite(glObjects)
			callback?.invoke()
			return
		}
		var tempList = glObjects
			.distinctBy {
				it.name
			}
		// Names key the vertex buffer maps, so a duplicate name would make two objects share one
		// buffer.
		if (tempList.size != glObjects.size) {
			throw Exception("code error = Duplicate GlObject name. The name property must be unique in list.")
		}
		// This is set before activeGlObjects is written, so a syncGlObjects running meanwhile does
		// not copy the old main-thread list back over the new one. The posted block clears it.
		pendingUpdate.set(true)
		synchronized(lock) {
			//GL 쓰레드에서 사용할 객체 업데이트
			activeGlObjects.overwrite(glObjects)
		}
		renderer.markDirty(true, true)

		runOnMainThread {
			this.glObjects.overwrite(glObjects)
			pendingUpdate.set(false)
			syncGlObjects()
			callback?.invoke()
		}
	}

	fun syncGlObjects() {
		// Sync is skipped while an off-main update is in flight, because getGlObjects still holds
		// the old values at that point.
		if (pendingUpdate.get()) {
			return
		}
		var isSourceChanged = false
		var isTargetChanged = false
		var isDepthChanged = false
		var isAttrChanged = false
		var isCloned = true
		synchronized(lock) {
			val tempList = activeGlObjects
				.distinctBy {
					it.name
				}
			if (tempList.size != activeGlObjects.size) {
				throw Exception("code error = Duplicate GlObject name. The name property must be unique in list.")
			}

			// The diff is done by position, so reordering objects with the same names changes
			// nothing, while a different name at the same index yields INVALID and a full rebuild.
			// diff also copies the new values into activeGlObjects.
			if (getGlObjects().size == activeGlObjects.size) {
				var i = 0
				for (glObject in getGlObjects()) {
					val result = activeGlObjects[i].diff(glObject)
					if (result == GlObject.INVALID) {
						isSourceChanged = true
						isTargetChanged = true
						isDepthChanged = true
						break
					}
					if (result isFlagSet GlObject.TARGET_CHANGED) {
						isTargetChanged = true
					}
					if (result isFlagSet GlObject.SOURCE_CHANGED) {
						isSourceChanged = true
					}
					if (result isFlagSet GlObject.ATTRIBUTES_CHANGED) {
						isAttrChanged = true
					}
					if (result isFlagSet GlObject.DEPTH_CHANGED) {
						// A depth change forces every buffer to be rebuilt, and the list is copied
						// again so that the new order is picked up.
						isSourceChanged = true
						isTargetChanged = true
						isDepthChanged = true
					}
					i++
				}
				// isCloned stays true on a size change or INVALID, so the whole list is copied
				// over activeGlObjects.
				if (!isDepthChanged) {
					isCloned = false
				}
			} else {
				isSourceChanged = true
				isTargetChanged = true
				isDepthChanged = true
				isAttrChanged = true
			}

			if (isCloned) {
				activeGlObjects.overwrite(getGlObjects())
			}
		}
		renderer.markDirty(isTargetChanged, isSourceChanged, isAttrChanged)

		if (isTargetChanged || isSourceChanged || isAttrChanged) {
			onGlObjectsChanged()
		}
	}

	/**
	 * UI Thread에서 resize될 때 사용한 값.
	 * GLThread에서 Draw시 view의 width와 height를 사용한다.
	 */
	private val viewSize = Point(-1, -1)

	private val pendingUpdate = AtomicBoolean(false)


	private val glSurfaceView: GLSurfaceView = GLSurfaceView(context)
	private val renderer: GlRenderView.Renderer = Renderer()

	/**
	 * surface 의 크기
	 */
	private val surfaceSize = Point(-1, -1)

	init {
		glSurfaceView.setEGLContextClientVersion(2)
		glSurfaceView.setRenderer(renderer)
		addView(glSurfaceView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
	}

	public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		synchronized(viewSize) {
			viewSize.set(w, h)
		}
		renderer.markDirty()
	}

	// GLThread에서 FrameBuffer의 값을 읽어온다.
	fun captureFrame(callback: (Bitmap?) -> Unit) {
		// 현재 surfaceView draw thread의 frame buffer 의 값을 Bitmap으로 반환
		captureCallback = callback
		renderer.captureRequested.set(true)
	}

	//GLThread에서 처리
	inner class Renderer() : GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

		private var vertexShader = 0
		private var fragmentShader = 0
		private var program = 0
		private var textureId = 0
		private var positionLocation = 0
		private var texCoordLocation = 0
		private var surfaceTexture: SurfaceTexture? = null
		private var surface: Surface? = null

		private val frameAvailable = AtomicBoolean(false)

		private val sourceDirty = AtomicBoolean(false)
		private val targetDirty = AtomicBoolean(false)
		private val attributesDirty = AtomicBoolean(false)

		val captureRequested = AtomicBoolean(false)

		private val uniformLocations: Array<Int> = Array(GlLocations.values().size) { 0 }

		// It needs 3 matrices for OpenGL Matrix transformation
		private val perspectiveMatrix = FloatArray(16)
		private val viewMatrix = FloatArray(16)
		private val mvpMatrix = FloatArray(16)

		private val stMatrix = FloatArray(16)

		private val drawList = mutableListOf<GlObject>()
		private val sourceVertexBuffers = linkedMapOf<String, FloatBuffer?>()
		private val targetVertexBuffers = linkedMapOf<String, FloatBuffer?>()

		private val bufferPool = LinkedList<FloatBuffer>()
		private val vertexScratch = FloatArray(4 * VERTEX_COMPONENT_COUNT)

		// rectangle drawing
		private val indices = shortArrayOf(0, 1, 2, 1, 2, 3)
		private val indexBuffer = ByteBuffer.allocateDirect(indices.size * 2)	//sizeof(short)
			.order(ByteOrder.nativeOrder())
			.asShortBuffer()
			.put(indices)
			.also { it.position(0) }

		private fun readBitmap(x: Int, y: Int, w: Int, h: Int, gl: GL10): Bitmap? {
			return try {
				val bitmapBuffer = IntArray(w * h)
				val bitmapSource = IntArray(w * h)
				val intBuffer = IntBuffer.wrap(bitmapBuffer)
				intBuffer.position(0)
				gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer)
				var offset1: Int
				var offset2: Int

				var i = 0
				while (i < h) {

					offset1 = i * w
					// Rows are written in reverse because GL rows start at the bottom and Bitmap
					// rows start at the top.
					offset2 = (h - i - 1) * w
					for (j in 0 until w) {
						val texturePixel = bitmapBuffer[offset1 + j]
						// glReadPixels returns RGBA bytes, which a little-endian int holds as
						// ABGR. The red and blue bytes are swapped to get the ARGB that Bitmap
						// expects.
						val blue = texturePixel shr 16 and 0xff
						val red = texturePixel shl 16 and 0x00ff0000
						val pixel = texturePixel and 0xff00ff00.toInt() or red or blue
						bitmapSource[offset2 + j] = pixel
					}
					i++
				}
				Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888)
			} catch (ex: Throwable) {
				null
			}
		}

		private fun Int.blueComponent() = Color.blue(this).toFloat() / 255f
		private fun Int.greenComponent() = Color.green(this).toFloat() / 255f
		private fun Int.redComponent() = Color.red(this).toFloat() / 255f

		private fun initLocations() {
			GLES20.glEnable(GLES20.GL_BLEND)
			GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
			this.positionLocation = GLES20.glGetAttribLocation(program, "aPosition")
			this.texCoordLocation = GLES20.glGetAttribLocation(program, "aTexCoord")
			GlLocations.values().forEach { location ->
				uniformLocations[location.ordinal] = GLES20.glGetUniformLocation(program, location.shaderValueName)
			}
		}

		private fun compileProgram() {
			//Vertex, Fragment shader ID
			vertexShader = compileVertexShader("""
                attribute vec4 aPosition;//Vertex Position
                attribute vec4 aTexCoord;//S T texture coordinates
                varying vec2 vTexCoord;
                uniform mat4 uMatrix;
                uniform mat4 uSTMatrix;
              
                void main() {
                    vTexCoord = (uSTMatrix * aTexCoord).xy;
                    gl_Position = uMatrix*aPosition;
                }
            """)

			if (vertexShader == 0) {
				Logger.error(TAG, "Failed to create Vertex Shader")
				return
			}
			fragmentShader = compileFragmentShader("""
                #extension GL_OES_EGL_image_external : require
                precision mediump float;
                varying vec2 vTexCoord;
                uniform samplerExternalOES sTexture;
                
                uniform float uAlpha;
                uniform float uRoundness;
                uniform vec4 uScreenRect;   //left, bottom, right, top
                
                uniform float uDimed;
                uniform float uDimedAngle;
                uniform vec3 uDimedStartColor;
                uniform float uCenterColorRate;
                uniform vec3 uDimedCenterColor;
                uniform vec3 uDimedEndColor;
                
                uniform float uShadowSize;
                uniform float uShadowRadius;
                
                uniform int uBlurSize;
                uniform float uBlurStepSize;
                uniform float uTextureWidth;
                uniform float uTextureHeight;
                
                uniform float uTintColorRate;
                uniform vec3 uTintColor;
                
                //라운드에 넣을 알파를 계산하는 함수
                float getRoundnessAlpha(){
                    //0이면 불필요한 연산을 피하기 위해 리턴한다.
                    if(uRoundness == 0.0) 
                        return 1.0;
                    
                    //기준점이 될 거리. 
                    float radius = (uScreenRect[2] - uScreenRect[0]) * uRoundness;
                
                    vec2 vertices[4];
                    vec2 vertexOrigin[4];
                    
                    //네 귀퉁의의 좌표와 
                    vertices[0] = vec2(uScreenRect[0], uScreenRect[1]); //left top
                    vertices[1] = vec2(uScreenRect[0], uScreenRect[3]); //left bottom
                    vertices[2] = vec2(uScreenRect[2], uScreenRect[1]); //right top
                    vertices[3] = vec2(uScreenRect[2], uScreenRect[3]); //right bottom
                    
                    //프래그먼트 포지션과 거리를 계산할, 기준점. 네 귀퉁이로부터 (R , R)만큼 안쪽 방향으로 떨어져 있다
                    vertexOrigin[0] = vec2(vertices[0].x + radius, vertices[0].y + radius);
                    vertexOrigin[1] = vec2(vertices[1].x + radius, vertices[1].y - radius);
                    vertexOrigin[2] = vec2(vertices[2].x - radius, vertices[2].y + radius);
                    vertexOrigin[3] = vec2(vertices[3].x - radius, vertices[3].y - radius);
                    
                    //네 귀퉁이로부터 r / r 안에 들어와있고
                    //기준점으로 부터 거리가 r보다 크면 alpha = 0, 그 외에는 1
                    for(int i = 0 ; i < 4 ; ++i){
                        if(abs(gl_FragCoord.x - vertices[i].x) < radius 
                           && abs(gl_FragCoord.y - vertices[i].y) < radius 
                           && (gl_FragCoord.x - vertexOrigin[i].x) * (gl_FragCoord.x - vertexOrigin[i].x) 
                            + (gl_FragCoord.y - vertexOrigin[i].y) * (gl_FragCoord.y - vertexOrigin[i].y) 
                            > radius * radius)
                            return 0.0;
                    }
                
                    return 1.0;
                }
                
                //dim에 사용할 그라디언트 및 딤의 회전 각도 계
                vec3 getGradientColor(){
                    //0도의 기준점
                    vec2 center = (uScreenRect.zw - uScreenRect.xy) * 0.5;
                    float radian = radians(uDimedAngle);
                    float radius = center.x;
                
                    float xRate = cos(radian);
                    float yRate = sin(radian);
                
                    vec2 rotatedGradientOrigin = vec2(xRate * radius, yRate * radius);
                    vec2 start = center - rotatedGradientOrigin;
                    vec2 end = center + rotatedGradientOrigin;
                    
                    float screenWidth = (uScreenRect[2] - uScreenRect[0]);
                    float gradientLength = (gl_FragCoord.x - start.x) * xRate + (gl_FragCoord.y - start.y) * yRate;
                    float gradientRate = gradientLength / screenWidth;
                
                    if(uCenterColorRate == 0.0){
                        return mix(uDimedEndColor,uDimedStartColor, gradientRate );
                    }		    
                    else{
                
                        if(gradientRate < 0.5)
                            return mix(uDimedStartColor,uDimedCenterColor, gradientRate * 2.0 +  uCenterColorRate);
                        else
                            return mix(uDimedCenterColor,uDimedEndColor,  (gradientRate - 0.5) * 2.0 - uCenterColorRate);
                    }
                } 
                
                //영상 일부를 쉐도우로 대체. 
                vec4 getShadowColor(){
 
                    float radius = uShadowRadius * 0.5; 
                    float ratio = (uScreenRect[2] - uScreenRect[0]) / (uScreenRect[3] - uScreenRect[1]) ; 
            
                    float intensityX = 1.0;
                    float intensityY = 1.0;
            
                    if(gl_FragCoord.x < uScreenRect[0] + radius){
                        intensityX = 1.0 - (uScreenRect[0] + radius - gl_FragCoord.x) / radius;
                    }
                    if(gl_FragCoord.x > uScreenRect[2] - radius){
                        intensityX = 1.0 - (gl_FragCoord.x - (uScreenRect[2] - radius)) / radius;
                    }
                    if(gl_FragCoord.y < uScreenRect[1] + radius){
                        intensityY = 1.0 - (uScreenRect[1] + radius - gl_FragCoord.y) / radius;	
                    }
                    if(gl_FragCoord.y > uScreenRect[3] - radius){
                        intensityY = 1.0 - (gl_FragCoord.y - (uScreenRect[3] - radius)) / radius;  
                    }
                    
                    if(intensityX == 1.0 && intensityY == 1.0)
                        return vec4(texture2D(sTexture, vTexCoord).xyz,1);
                    else
                        return vec4(0.0,0.0,0.0, (intensityX + intensityY)* 0.25);   
                }
                
                //필터의 컬러 계산. 현재 블러만 적용 중.
                vec4 getFilterColor(){
                    
                    float stepX = uBlurStepSize / uTextureWidth;
                    float stepY = uBlurStepSize / uTextureHeight;
                    
                    float rate = 1.0 / float( uBlurSize * 8 + 1);
                        
                    vec4 color = texture2D(sTexture, vTexCoord) * rate;
                    
                    for(int i = 1 ; i <= uBlurSize ; i++)
                    {
                        float index = float(i);
                        color += texture2D(sTexture, vec2(vTexCoord.x + stepX * index, vTexCoord.y)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x - stepX * index, vTexCoord.y)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x, vTexCoord.y - stepY * index)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x, vTexCoord.y + stepY * index)) * rate;
                        
                        color += texture2D(sTexture, vec2(vTexCoord.x + stepX * index, vTexCoord.y + stepY * index)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x + stepX * index, vTexCoord.y - stepY * index)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x - stepX * index, vTexCoord.y + stepY * index)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x - stepX * index, vTexCoord.y - stepY * index)) * rate;
                    }
                    
                    return color;
                    
                }
                
                void main() {

                    //GlDim 렌더링
                    if(uDimed > 0.0){
                        vec3 gradientColor = getGradientColor();
                        gl_FragColor = vec4(gradientColor.xyz, uDimed);
                    } 
                    //GlVidoeSprite 렌더링
                    else{
                        float alpha = min(getRoundnessAlpha(), uAlpha);
                        vec4 color;
                        
                        if(uShadowSize > 0.0){
                            color = getShadowColor(); 
                        }
                        else{
                            color = getFilterColor();  
                        }
                        
                        gl_FragColor = vec4(color.xyz * (1.0 - uTintColorRate) + uTintColor * uTintColorRate, color.a * alpha);
                    } 
                }
                
            """)
			// If fragment compilation fails, the vertex shader is deleted so no half-built program
			// state is left behind.
			fragmentShader = fragmentShader.also {
				if (it == 0) {
					Logger.error(TAG, "Failed to create Fragment Shader")
					GLES20.glDeleteShader(vertexShader)
					vertexShader = 0
					return
				}
			}
			program = linkProgram(vertexShader, fragmentShader)
			program = program.also {
				if (it == 0) {
					Logger.error(TAG, "Failed to create Program")
					GLES20.glDeleteShader(vertexShader)
					vertexShader = 0
					GLES20.glDeleteShader(fragmentShader)
					fragmentShader = 0
					return
				}
			}
			GLES20.glUseProgram(program)

		}

		private fun createSurfaceTexture() {

			val textures = IntArray(1)
			GLES20.glGenTextures(1, textures, 0)
			textureId = textures[0]
			GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
			GLES20.glTexParameterf(
				GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
				GLES20.GL_TEXTURE_MIN_FILTER,
				GLES20.GL_NEAREST.toFloat()
			)
			GLES20.glTexParameterf(
				GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
				GLES20.GL_TEXTURE_MAG_FILTER,
				GLES20.GL_LINEAR.toFloat()
			)

			surfaceTexture = SurfaceTexture(textureId).also {
				it.setOnFrameAvailableListener(this)
				// The previous shared surface is released before a new one replaces it, so a
				// recreated GL context does not keep the old surface's reference.
				surface?.let { s -> s.decrementRefCount("projection surface changed!") }
				surface = SharedSurface(it, true, this@GlRenderView.javaClass.simpleName)
				notifySurfaceCreated(surface!!)
			}
		}

		private fun bindTexCoords(source: FloatBuffer) {
			source.position(0)
			GLES20.glEnableVertexAttribArray(texCoordLocation)
			GLES20.glVertexAttribPointer(
				texCoordLocation,
				VERTEX_COMPONENT_COUNT,
				GLES20.GL_FLOAT,
				false,
				VERTEX_STRIDE_BYTES,
				source
			)
		}

		private fun bindPositions(target: FloatBuffer) {
			target.position(0)
			GLES20.glEnableVertexAttribArray(positionLocation)
			GLES20.glVertexAttribPointer(
				positionLocation,
				VERTEX_COMPONENT_COUNT,
				GLES20.GL_FLOAT,
				false,
				VERTEX_STRIDE_BYTES,
				target
			)
		}

		fun markDirty(isTargetChanged: Boolean = false, isSourceChanged: Boolean = false, isAttrChanged: Boolean = false) {
			if (isTargetChanged) targetDirty.set(true)
			if (isSourceChanged) sourceDirty.set(true)
			if (isAttrChanged) attributesDirty.set(true)
		}

		override fun onDrawFrame(gl: GL10) {
			var surfaceWidth = 0f
			var surfaceHeight = 0f
			synchronized(surfaceSize) {
				surfaceWidth = surfaceSize.x.toFloat()
				surfaceHeight = surfaceSize.y.toFloat()
			}

			var dimWidth = 0
			var dimHeight = 0
			synchronized(viewSize) {
				dimWidth = viewSize.x
				dimHeight = viewSize.y
			}

			// Drawing is skipped until both the GL surface size and the view size are known. Both
			// start at -1 until onSurfaceChanged and onSizeChanged have run.
			if (surfaceWidth <= 0f || surfaceHeight <= 0f || dimWidth <= 0 || dimHeight <= 0)
				return

			// compareAndSet consumes one frame notification at a time, so updateTexImage is called
			// only when the producer has queued a new frame.
			if (frameAvailable.compareAndSet(true, false)) {
				surfaceTexture?.let {
					it.updateTexImage()
					val timestamp = it.timestamp
					it.getTransformMatrix(stMatrix)
					onFrameTimestamp(timestamp)
				}
			}

			// The texture is still latched before canRender is checked, so frames keep being
			// consumed even when nothing is drawn.
			if (!canRender())
				return

			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
			GLES20.glUniformMatrix4fv(getUniformLocation(GlLocations.Matrix), 1, false, mvpMatrix, 0)
			GLES20.glUniformMatrix4fv(getUniformLocation(GlLocations.StMatrix), 1, false, stMatrix, 0)

			GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
			GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)

			synchronized(lock) {
				// Source buffers go back to the pool before they are rebuilt, so the pool feeds
				// new source and target buffers in the same frame. Target buffers are overwritten
				// in the map without being recycled, so their old buffers are not reused.
				val sourceChanged = sourceDirty.compareAndSet(true, false)
				if (sourceChanged) {
					recycleBuffers(sourceVertexBuffers)
				}
				val targetChanged = targetDirty.compareAndSet(true, false)
				val attrChanged = attributesDirty.compareAndSet(true, false)
				if (sourceChanged || targetChanged || attrChanged) {
					// drawList is refreshed from activeGlObjects only while holding lock, because
					// updateGlObjects writes activeGlObjects from other threads under the same
					// lock.
					drawList.overwrite(getActiveGlObjects())
					if (sourceChanged) {
						for (o in drawList) {
							if (o is GlVideoSprite) {
								sourceVertexBuffers[o.name] = makeRectBuffer(o.source, target = false)
							}
						}
					}
					if (targetChanged) {
						for (o in drawList) {
							targetVertexBuffers[o.name] = when (o) {
								is GlVideoSprite -> {
									// Depth is stored inverted, so a higher GlObject.depth becomes
									// a smaller z. The shadow margin widens the quad by
									// shadowSize, split across both sides.
									makeRectBuffer(o.target, target = true, scale = 1f + o.shadowSize, depth = 1f - o.depth)
								}
								else -> {
									makeRectBuffer(o.target, target = true)
								}
							}
						}
					}
				}
			}

			// A missing buffer means makeRectBuffer got an empty RectF, so that object is skipped
			// instead of drawing with stale or null vertices.
			for (o in drawList) {
				val targetBuffer = targetVertexBuffers[o.name] ?: continue
				if (o.isActive) {
					when (o) {
						is GlVideoSprite -> {
							// A GlDim has no source buffer because it does not sample the video
							// texture; only a GlVideoSprite needs texture coordinates.
							val sourceBuffer = sourceVertexBuffers[o.name] ?: continue
							drawVideoSprite(o, sourceBuffer, targetBuffer, surfaceWidth, surfaceHeight)
						}
						is GlDim -> {
							drawDim(o, targetBuffer, surfaceWidth, surfaceHeight)
						}
					}
					// Six indices make two triangles, (0,1,2) and (1,2,3), over the four corners
					// that makeVertexData writes in the order right-bottom, left-bottom,
					// right-top, left-top.
					GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.size, GLES20.GL_UNSIGNED_SHORT, indexBuffer)
				}

			}

			// The capture reads the framebuffer after all objects are drawn, using the view size
			// rather than the surface size.
			if (captureRequested.compareAndSet(true, false)) {
				notifyFrameCaptured(readBitmap(0, 0, dimWidth, dimHeight, gl))
			}

		}

		private fun drawDim(o: GlDim, targetBuffer: FloatBuffer, surfaceWidth: Float, surfaceHeight: Float) {
			bindPositions(targetBuffer)
			setDimUniforms(o, surfaceWidth, surfaceHeight)
		}

		private fun drawVideoSprite(
			o: GlVideoSprite,
			sourceBuffer: FloatBuffer,
			targetBuffer: FloatBuffer,
			surfaceWidth: Float,
			surfaceHeight: Float
		) {
			bindPositions(targetBuffer)
			setSpriteUniforms(o)
			GLES20.glUniform1f(getUniformLocation(GlLocations.ShadowSize), o.shadowSize)
			// The shadow radius is in pixels. For example, shadowSize 0.1 on a 1000-pixel surface
			// with a target width of 0.5 gives 50 pixels, which the shader halves.
			GLES20.glUniform1f(getUniformLocation(GlLocations.ShadowRadius), o.shadowSize * surfaceWidth * o.target.width())
			GLES20.glUniform1i(getUniformLocation(GlLocations.BlurSize), o.blurSize)
			GLES20.glUniform1f(getUniformLocation(GlLocations.BlurStepSize), o.blurStepSize)
			// This is the pixel width the full texture would have at the sprite's scale. For
			// example, a target width of 0.5 on 1000 pixels showing a source width of 0.5 gives
			// 1000. The shader divides the blur step by it to get texture units. A zero-width
			// source divides by zero here.
			GLES20.glUniform1f(
				getUniformLocation(GlLocations.TextureWidth),
				o.target.width() * surfaceWidth / o.source.width()
			)
			GLES20.glUniform1f(
				getUniformLocation(GlLocations.TextureHeight),
				o.target.height() * surfaceHeight / o.source.height()
			)

			GLES20.glUniform3f(
				getUniformLocation(GlLocations.TintColor), o.tintColor.redComponent(),
				o.tintColor.greenComponent(), o.tintColor.blueComponent()
			)

			GLES20.glUniform1f(getUniformLocation(GlLocations.TintColorRate), o.tintColorRate)

			setSpriteGeometry(o, surfaceWidth, surfaceHeight)
			bindTexCoords(sourceBuffer)
		}

		private fun getUniformLocation(location: GlLocations): Int {
			return uniformLocations[location.ordinal]
		}

		// rectangle drawing을 위해 필요한 4개의 coordinate 정보를 가진 float buffer
		private fun makeVertexData(nx: Float, ny: Float, px: Float, py: Float, target: Boolean, depth: Float = 1f): FloatBuffer {
			// y축을 뒤집고, target 이면 0..1 좌표를 -1..1 좌표로 변환한다
			val left = if (target) 2f * nx - 1f else nx
			val top = if (target) 2f * (1f - ny) - 1f else 1f - ny
			val right = if (target) 2f * px - 1f else px
			val bottom = if (target) 2f * (1f - py) - 1f else 1f - py

			vertexScratch[0] = right
			vertexScratch[1] = bottom
			vertexScratch[2] = depth
			vertexScratch[3] = left
			vertexScratch[4] = bottom
			vertexScratch[5] = depth
			vertexScratch[6] = right
			vertexScratch[7] = top
			vertexScratch[8] = depth
			vertexScratch[9] = left
			vertexScratch[10] = top
			vertexScratch[11] = depth

			val vertexBuffer = if (bufferPool.isNotEmpty()) {
				// Direct buffers are reused from the pool so redrawing after a geometry change
				// does not allocate a new native buffer each frame; pooled buffers always hold 12
				// floats, so the full scratch array overwrites any old contents.
				bufferPool.poll()!!
			} else {
				ByteBuffer.allocateDirect(vertexScratch.size * 4)	//sizeof(float)
					.order(ByteOrder.nativeOrder())
					.asFloatBuffer()
			}
			vertexBuffer.put(vertexScratch)
			vertexBuffer.position(0)
			return vertexBuffer
		}

		private fun makeRectBuffer(segment: RectF, target: Boolean, scale: Float = 1f, depth: Float = 1f): FloatBuffer? {
			if (segment.isEmpty) return null
			// The scale grows the rect evenly on all sides. With scale 1.2 and a rect of 0.2..0.8,
			// diff is 0.1, which gives 0.1..0.9. This leaves room for the shadow drawn around a
			// sprite.
			val diff = (scale - 1f) * 0.5f
			val nx = segment.left - diff
			val py = segment.bottom + diff
			val px = segment.right + diff
			val ny = segment.top - diff
			return makeVertexData(nx, ny, px, py, target = target, depth = depth)
		}

		private fun recycleBuffer(buffer: FloatBuffer) {
			bufferPool.add(buffer)
		}

		private fun recycleBuffers(buffers: MutableMap<String, FloatBuffer?>) {
			buffers.values.forEach {
				if (it != null) {
					recycleBuffer(it)
				}
			}
			buffers.clear()
		}

		// region uniform setters
		private fun setSpriteUniforms(sprite: GlVideoSprite) {
			// This is the view's own alpha times the sprite alpha, so fading the whole view also
			// fades each sprite.
			GLES20.glUniform1f(getUniformLocation(GlLocations.Alpha), alpha * sprite.alpha)
			// Dimed is reset to zero because uniforms persist across draws. Otherwise a GlDim
			// drawn before this sprite would make the shader take the dim branch.
			GLES20.glUniform1f(getUniformLocation(GlLocations.Dimed), 0f)
		}

		private fun setDimUniforms(dim: GlDim, width: Float, height: Float) {

			// Screen coordinates are flipped so that y counts from the bottom, which is how
			// gl_FragCoord counts. The shader reads these as left, bottom, right, top.
			GLES20.glUniform4f(getUniformLocation(GlLocations.ScreenRect),
				dim.target.left * width,
				(1f - dim.target.bottom) * height,
				dim.target.right * width,
				(1f - dim.target.top) * height
			)

			GLES20.glUniform1f(getUniformLocation(GlLocations.Dimed), dim.dimForce)
			GLES20.glUniform1f(getUniformLocation(GlLocations.DimedAngle), dim.dimAngle)
			GLES20.glUniform1f(getUniformLocation(GlLocations.CenterColorRate), dim.dimCenterColorRate)
			GLES20.glUniform3f(getUniformLocation(GlLocations.DimedStartColor), dim.dimStartColor.redComponent(), dim.dimStartColor.greenComponent(), dim.dimStartColor.blueComponent())
			GLES20.glUniform3f(getUniformLocation(GlLocations.DimedCenterColor), dim.dimCenterColor.redComponent(), dim.dimCenterColor.greenComponent(), dim.dimCenterColor.blueComponent())
			GLES20.glUniform3f(getUniformLocation(GlLocations.DimedEndColor), dim.dimEndColor.redComponent(), dim.dimEndColor.greenComponent(), dim.dimEndColor.blueComponent())
		}

		private fun setSpriteGeometry(sprite: GlVideoSprite, surfaceWidth: Float, surfaceHeight: Float) {
			// Roundness
			GLES20.glUniform1f(getUniformLocation(GlLocations.Roundness), sprite.roundness)

			GLES20.glUniform4f(getUniformLocation(GlLocations.ScreenRect),
				sprite.target.left * surfaceWidth,
				(1f - sprite.target.bottom) * surfaceHeight,
				sprite.target.right * surfaceWidth,
				(1f - sprite.target.top) * surfaceHeight
			)

		}
		// endregion

		override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
			frameAvailable.set(true)
			// This listener can be called from any thread, so it only sets a flag and wakes the GL
			// thread. updateTexImage has to run on the thread that owns the GL context.
			glSurfaceView.requestRender()
		}

		override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
			Logger.debug(TAG, "Renderer.onSurfaceChanged(${width}x${height})")
			synchronized(surfaceSize) {
				surfaceSize.set(width, height)
			}
			if (projectionMode == ProjectionMode.ORTHOGONAL) {
				// Surface 의 좌상단을 (0,0)으로, 우하단을 (1,1)로 사용
				Matrix.orthoM(mvpMatrix, 0, -1f, 1f, -1f, 1f, -1f, 1f)
			} else if (projectionMode == ProjectionMode.PERSPECTIVE) {
				// This is a 90-degree field of view with aspect ratio 1, looking from z = 2 at the
				// origin.
				Matrix.perspectiveM(perspectiveMatrix, 0, 90f, 1f, 0f, 2f)
				Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 2f, 0f, 0f, 0f, 0f, 1f, 0f)
				Matrix.multiplyMM(mvpMatrix, 0, perspectiveMatrix, 0, viewMatrix, 0)
			}
			GLES20.glViewport(0, 0, width, height)

			// Listeners are told only once a surface exists; onSurfaceCreated runs
			// createSurfaceTexture before this.
			surface?.let { notifySurfaceChanged(it, width, height) }
		}

		override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
			Logger.debug(TAG, "Renderer.onSurfaceCreated()")
			// The order matters. initLocations reads from the linked program, and texture creation
			// notifies listeners with the new Surface.
			compileProgram()
			initLocations()
			createSurfaceTexture()
		}

		fun reset() {
			// program is zero when it is already reset or when compilation failed, so the reset is
			// idempotent.
			if (program == 0) return
			Logger.debug(TAG, "Renderer.reset()")
			deleteProgram(program)
			deleteShaders(vertexShader, fragmentShader)
			program = 0
			vertexShader = 0
			fragmentShader = 0
			surface?.let { it.decrementRefCount("GlRenderView.Renderer.reset()") }
			surface = null
		}

	}

	// Projection 전용 클래스
	inner class ProjectionRendererImpl : ProjectionRenderer {
		private var surfaceCallback: SurfaceCallback? = null

		override fun init(baseView: View, projectionConfig: ProjectionConfig) {
		}

		override fun setSurfaceCallback(surfaceCallback: SurfaceCallback?) {
			this.surfaceCallback?.let {
				this@GlRenderView.removeSurfaceCallback(it)
			}
			this.surfaceCallback = surfaceCallback
			surfaceCallback?.let {
				this@GlRenderView.addSurfaceCallback(it)
			}
		}

		override fun release() {
			this@GlRenderView.player = null
		}

		override fun setDisplayMode(displayMode: DisplayMode) {
		}

		override fun setCameraMode(cameraMode: CameraMode): Boolean {
			return false
		}

		override fun resume() {
			onResumed()
		}

		override fun pause() {
			onPaused()
		}

		override fun handleTouchEvent(event: MotionEvent?): Boolean {
			return false
		}

		/**
		 * 항상 True 를 리턴하도록 한다.
		 */
		override fun isRendering() = true
	}

}
