package com.naver.zentemex.video

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import com.naver.zentemex.Frame
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.multiview.AutoCam
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * 하나의 디코더에서 출력한 비디오 프레임에서 다수의 프로젝션들을 추출하는 뷰
 * auto-camera를 위해 각각의 projection은 시간에 대한 serie로 timed-groundtruth가 주어진다.
 */

class AutoCamView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : GlRenderView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "MultiView"
    }

    private val disposables = CompositeDisposable()
    private var trace: Boolean = false

    private var player2: ZenteMex? = null

    private val projectionMode2 = GlRenderView.ProjectionMode.PERSPECTIVE

    private val glObjects2 = mutableListOf<GlRenderView.GlObject>()
    val autoCamList = mutableListOf<AutoCam>()

    /**
     * Setting the same player again is a no-op; a null player resets to a single plain video
     * sprite, and a player without media leaves the objects unchanged.
     */
    override var player: ZenteMex?
        get() = player2
        set(value) {
            if (player2 == value) {
                return
            }
            player2 = value
            if (player == null) {
                setup(null)
            } else {
                player?.media?.let {
                    setup(it)
                }
            }
        }

    override val projectionMode: GlRenderView.ProjectionMode
        get() = projectionMode2

    /**
     * While tracing is off, each read of glObjects pulls every named sprite's source rect from its
     * auto-cam at the current position; while tracing, the 30 ms poll does this instead.
     */
    override val glObjects: MutableList<GlRenderView.GlObject>
        get() {
            if (!trace) {
                player?.takeIf { true }?.run {
                    val currentPosition = this.currentPosition
                    glObjects2.forEach {
                        // Sprites with no matching auto-cam, or whose cam has no rect at this
                        // time, keep their previous source.
                        it.source.set(autoCamList.find { a -> a.name == it.name }?.rectAt(currentPosition) ?: return@forEach)
                    }
                }
            }
            return glObjects2
        }

    override fun onDimensionChanged(dimension: MediaDimension) {
        player?.run {
            media?.let {
                setup(it)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onGlObjectsChanged()
    }

    override fun onDetachedFromWindow() {
        setTrace(false)
        super.onDetachedFromWindow()
    }

    private fun runBlock(block: () -> Unit) {
    }

    /**
     * Tracing starts only when some sprite has a non-empty name and a non-empty target, so the
     * plain unnamed sprite alone never starts the poll.
     */
    override fun onGlObjectsChanged() {
        setTrace(when {
            glObjects.isEmpty() -> false
            glObjects.any { it.name.isNotEmpty() && !it.target.isEmpty } -> true
            else -> false
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun setup(media: Media?) {
        if (null == media) {
            glObjects.overwrite(listOf(
                GlRenderView.GlVideoSprite()
            ))
            syncGlObjects()
            return
        }
        // Media without an "autocam" list of the expected type leaves both autoCamList and the
        // current objects untouched.
        val list = media.extras["autocam"] as? List<AutoCam> ?: return
        autoCamList.clear()
        autoCamList.addAll(list)

        // The first sprite has no name and shows the whole frame; each projection follows, seeded
        // with its rect at the current position, or an empty rect if none is known yet.
        val sprites = mutableListOf(
            GlRenderView.GlVideoSprite()
        )
        val now = player?.currentPosition ?: 0L
        val projections = list.map {
            GlRenderView.GlVideoSprite(RectF(it.rectAt(now) ?: RectF()), RectF(), it.name)
        }
        sprites.addAll(projections)
        glObjects.overwrite(sprites)
        syncGlObjects()
    }

    /**
     * Maps a sub-frame into 0..1 coordinates of the outer frame, e.g. a 480x270 area at (480, 270)
     * in a 1920x1080 frame gives (0.25, 0.25, 0.5, 0.5).
     */
    private fun toNormalizedRect(frame: Frame, innerFrame: Frame): RectF {
        val w = frame.width.toFloat()
        val h = frame.height.toFloat()

        val left = innerFrame.x / w
        val top = innerFrame.y / h
        val right = innerFrame.width / w + left
        val bottom = innerFrame.height / h + top
        return RectF(left, top, right, bottom)
    }

    /**
     * Repeated calls with the same value do nothing, so at most one poll is subscribed at a time.
     */
    private fun setTrace(value: Boolean) {
        if (trace == value) {
            return
        }
        trace = value
        if (trace) {
            // poll the auto-cam rectangles on the main thread while tracing
            disposables += Observable.interval(30L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe { updateCameraSources() }
        } else {
            disposables.clear()
        }
    }

    private fun updateCameraSources() {
        // Rects are refreshed only while playing; paused or buffering video keeps the last
        // sources.
        if (player?.state != ZenteMex.State.PLAYING) {
            return
        }
        player?.run {
            val now = currentPosition
            var update = 0
            glObjects.forEach {
                val cam = autoCamList.find { a -> a.name == it.name } ?: return@forEach
                val rect = cam.rectAt(now) ?: return@forEach

                it.source.set(rect)
                update++
            }
            // The view is re-synced only if at least one source actually changed.
            if (update > 0) {
                syncGlObjects()
            }
        }
    }

    /**
     * Picking moves the named sprite to the end of the list, which presumably draws last and so on
     * top; a null, unknown or already-last name changes nothing in the order.
     */
    var pickedProjectionName: String? = null
        set(id) {
            if (field == id) return
            field = id

            if (id == null) return
            // re-prioritize
            val idx = glObjects.indexOfFirst { it.name == id }.takeIf { it >= 0 && it < glObjects.size - 1 } ?: return
            // Removing before adding keeps the size constant and places the picked sprite last.
            glObjects.add(glObjects.removeAt(idx))
            // invalidate
            syncGlObjects()
        }

    fun pickProjection(name: String?) {

        if (name == null) {
            glObjects.overwrite(listOf(
                GlRenderView.GlVideoSprite()
            ))
            syncGlObjects()
            return
        }

        val project = autoCamList.find { it.name == name }
        if (project != null) {
        }
    }
}
