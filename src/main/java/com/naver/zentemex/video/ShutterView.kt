package com.naver.zentemex.video

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import java.lang.ref.SoftReference

/**
 * 1) 정지 -> 재생 간 화면에 검정색으로 처리되지 않도록하기 위한 View.
 * 2) FINISHED 걸 최대한 뷰가 있는 곳에서 처리해보기 위함.
 *
 * @see notifyStateChanged
 */
class ShutterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), EventListener {

    private var windowFocused = true
    private var player: ZenteMex? = null

    internal var renderView: RenderView? = null

    /**
     * A null state, as when no player is attached, falls into the else branch and hides the view.
     */
    private fun notifyStateChanged(state: ZenteMex.State?) {
        when (state) {
            ZenteMex.State.PAUSED,
            ZenteMex.State.FINISHED -> {
                // On FINISHED a frame is captured first, so the branch below can show it at once.
                if (state == ZenteMex.State.FINISHED) {
                    // Guarantee app would keep a last frame image
                    if (player?.lastFrame()?.get() == null) {
                        saveLastFrame()
                    }
                }
                // Without window focus the frame is only kept, not shown. A later focus change
                // runs this check again.
                if (windowFocused && player?.lastFrame()?.get() != null) {
                    // hold previous video frame in foreground.
                    setImageBitmap(player?.lastFrame()?.get())
                    visibility = VISIBLE
                    return
                }
                // Keep a last frame image while it is not shown.
                if (player?.lastFrame()?.get() == null) {
                    saveLastFrame()
                }
            }
            else -> removeLastFrame()
        }
    }

    /**
     * The frame is kept in the player's extras rather than in this view. The soft reference lets
     * the collector reclaim it, so every use checks get() for null again.
     */
    private fun ZenteMex.lastFrame(): SoftReference<Bitmap>? = extras["shutter.lastFrame"] as? SoftReference<Bitmap>

    private fun ZenteMex.lastFrame(value: SoftReference<Bitmap>?) =
        value?.let { extras["shutter.lastFrame"] = value } ?: run { extras.remove("shutter.lastFrame") }

    private fun removeLastFrame() {
        player?.lastFrame(null)
        visibility = INVISIBLE
    }

    private fun saveLastFrame() {
        // A null capture removes the key instead of storing an empty reference.
        player?.lastFrame(renderView?.captureFrame()?.let { SoftReference(it) })
    }

    override fun onStateChanged(state: ZenteMex.State) {
        notifyStateChanged(state)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        windowFocused = hasWindowFocus
        notifyStateChanged(player?.state)
        super.onWindowFocusChanged(hasWindowFocus)
    }

    fun attachPlayer(player: ZenteMex?) {
        this.player = player
        player?.addListener(this)
        notifyStateChanged(player?.state)
    }

    fun detachPlayer() {
        player?.removeListener(this)
    }

    companion object {

        private fun ignorePlayer(player: ZenteMex) {
            // ignore
        }
    }

}
