package com.naver.vapp.ui.playback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.naver.vapp.ui.playback.PlaybackContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Image button that reports itself disabled while the playback context's alpha is not exactly 0.
 */
@AndroidEntryPoint
class PlaybackImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    Hilt_PlaybackImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var playbackContext: PlaybackContext

    /**
     * The exact float comparison means any nonzero alpha, even during a fade, disables the view.
     */
    override fun isEnabled(): Boolean {
        return super.isEnabled() && playbackContext.alphaState.alpha == 0F
    }

    /**
     * Restores full image alpha (0xFF) whenever the view itself or an ancestor becomes visible;
     * super is not called.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == VISIBLE && imageAlpha != 0xFF) {
            imageAlpha = 0xFF
        }
    }
}
