package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.video.VideoView

class PipView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {
    companion object {
        /**
         * States in which the screen is held on. PAUSED, IDLE and other states let the display
         * sleep.
         */
        private val keepScreenOnStates = listOf(
            ZenteMex.State.LOADING,
            ZenteMex.State.INITIAL_BUFFERING,
            ZenteMex.State.LOADED,
            ZenteMex.State.BUFFERING,
            ZenteMex.State.PLAYING
        )
    }

    val videoView = VideoView(context)

    private var player: ZenteMex? = null

    private val playerEventListener = object : EventListener {

        override fun onStateChanged(state: ZenteMex.State) {
            keepScreenOn = keepScreenOnStates.contains(state)
        }
    }

    init {
        // Adding the video view triggers onViewAdded, so the view starts GONE until a player is
        // attached.
        addView(videoView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Only the video view's own addition hides the container; other children leave visibility
        // unchanged.
        if (child == videoView) {
            visibility = View.GONE
        }
    }

    fun attachPlayer(player: ZenteMex?) {
        // Below Android O the call does nothing: no listener is added, nothing is bound and the
        // view stays hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // Any previously attached player is not detached here, so detachPlayer should be called
        // before attaching another.
        this.player = player
        this.player?.addListener(playerEventListener)
        videoView.attachPlayer(player)
        visibility = View.VISIBLE
        // A state change may have happened before the listener was added, so the current state is
        // applied once here. A null player gives false.
        keepScreenOn = keepScreenOnStates.contains(player?.state)
    }

    fun detachPlayer() {
        this.player?.removeListener(playerEventListener)
        this.player = null
        videoView.detachPlayer()
        visibility = View.GONE
        // Cleared explicitly because no further state callbacks arrive once the listener is
        // removed.
        keepScreenOn = false
    }

    fun getSourceRect(): Rect {
        return videoView.sourceRect
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!![id] ?: run { findViewById<View>(id)?.also { viewCache!![id] = it } }
    }
}
