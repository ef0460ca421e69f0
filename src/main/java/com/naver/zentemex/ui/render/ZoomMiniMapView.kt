package com.naver.zentemex.ui.render

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.fadeVisibility
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.video.VideoView
import com.naver.zentemex.ui.utils.dpToPx

class ZoomMiniMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ZenteMexUi, EventListener, UiEventListener {
    companion object {
        private const val ANIMATION_DURATION = 250L
    }

    private var uiContext: PrismUiContext? = null
    private var miniMapSize = 72.dpToPx(context)
    private var backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.zoom_mini_map_background)
    private val viewportView = View(context)

    init {

        context.obtainStyledAttributes(attrs, R.styleable.ZoomMiniMapView).also {
            miniMapSize = it.getDimensionPixelSize(R.styleable.ZoomMiniMapView_miniMapSize, miniMapSize)

            // Without this attribute the default drawable stays.
            if (it.hasValue(R.styleable.ZoomMiniMapView_miniMapBackground)) {
                backgroundDrawable = it.getDrawable(R.styleable.ZoomMiniMapView_miniMapBackground)
            }

        }.recycle()

        viewportView.background = backgroundDrawable

        addView(viewportView)
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        uiContext.subtitleOn.subscribe {
            // muted is read only when subtitleOn changes.
            visibility = if (it && !uiContext.muted.value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    // Mirrors the video view's zoom pivot and scale onto the viewport rectangle of the mini map.
    fun syncWithVideoView(targetVideoView: VideoView) {
        // Maps the video pivot to viewport pixels: pivot 960 of width 1920 on a 128-px viewport
        // gives 64. Relies on sizes set in onVideoSizeChanged.
        viewportView.pivotX = targetVideoView.pivotX / targetVideoView.width * viewportView.layoutParams.width
        viewportView.pivotY = targetVideoView.pivotY / targetVideoView.height * viewportView.layoutParams.height

        // Inverse of the video zoom, capped at 1, so zooming in shrinks the viewport (scale 2
        // gives 0.5) and zooming out never grows it past the map.
        viewportView.scaleX = (1f / targetVideoView.scaleX).coerceAtMost(1f)
        viewportView.scaleY = (1f / targetVideoView.scaleY).coerceAtMost(1f)


    }

    // Fits the mini map to the video's aspect ratio, using miniMapSize for the shorter side.
    override fun onVideoSizeChanged(
        width: Int, height: Int, unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // For 1920x1080 the ratio is 0.5625, so the width is miniMapSize / 0.5625. A square video
        // takes the landscape branch.
        val ratio = height.toFloat() / width
        val isLandscapeMovie = ratio <= 1

        val isPortraitMovie = ratio > 1

        if (isLandscapeMovie) {
            layoutParams.height = miniMapSize
            layoutParams.width = (layoutParams.height / ratio).toInt()
        } else if (isPortraitMovie) {
            layoutParams.width = miniMapSize
            layoutParams.height = (layoutParams.width * ratio).toInt()
        }
        // The viewport matches the map so it fills it at scale 1.
        viewportView.layoutParams.height = layoutParams.height
        viewportView.layoutParams.width = layoutParams.width
    }

    override fun onSettingsVisibilityChanged(visible: Boolean) {
        // With subtitles off the map is left as is; otherwise it hides while settings show.
        if (uiContext?.subtitleOn?.value == false) {
            return
        }

        this.fadeVisibility(if (visible) View.GONE else View.VISIBLE, ANIMATION_DURATION)
    }
}
