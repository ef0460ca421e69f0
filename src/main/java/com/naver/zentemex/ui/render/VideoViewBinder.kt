package com.naver.zentemex.ui.render

import android.view.TextureView
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.video.VideoView

internal class VideoViewBinder(
    val videoView: VideoView
) {

    private var uiContext: PrismUiContext? = null

    /**
     * Last accepted size, kept so bind can re-publish it; 0 means none measured yet.
     */
    private var width = 0
    private var height = 0

    init {
        // Sizes reported during a translation or scale change are skipped, so videoSize only gets
        // settled sizes.
        videoView.onSizeChangeCallback = { width, height, translationY, scaleY ->
            if (!translationY && !scaleY) {
                this.width = width
                this.height = height
                uiContext?.videoSize?.value = width to height
            }
        }
        videoView.scaleModeChangeCallback = {
            uiContext?.position?.value = it
        }
    }

    private val playerListener = object : EventListener {
        override fun onDimensionChanged(dimension: MediaDimension) {
            updateProperties()
        }
    }

    private fun updateProperties() {
        // Does nothing while unbound.
        val ui = uiContext ?: return
        ui.loading.value = videoView.isProjectionRendering
        // Visible only when a TextureView is found in videoView.
        ui.visible.value = videoView.findViewMatching { it is TextureView } != null
    }

    fun bind(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.position.subscribe { scaleMode ->
            if (videoView.scaleMode != scaleMode) {
                videoView.scaleMode = scaleMode
                uiContext.dispatchEvent { onScaleModeChanged(scaleMode) }
            }
        }
        uiContext.duration.subscribe {
            videoView.rotationMode = it
        }
        uiContext.bufferedPosition.subscribe {
            videoView.rotationDegree = it
        }
        // Re-publish a size that was measured before binding
        if (width != 0 && height != 0) {
            uiContext.videoSize.value = width to height
        }

        videoView.attachPlayer(uiContext.player)
        uiContext.player?.addListener(playerListener)

        // Sets the initial state before any dimension event arrives.
        updateProperties()
    }

    fun unbind() {
        uiContext?.player?.removeListener(playerListener)
        videoView.detachPlayer()
        // Cleared last, so removal above still reaches the bound player; later size callbacks only
        // update the cached size.
        uiContext = null
    }

}
