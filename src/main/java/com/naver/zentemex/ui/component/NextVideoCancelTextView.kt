package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.VideoFinishBehavior

/**
 * 다음 동영상 자동재생 취소 텍스트 뷰.
 */
class NextVideoCancelTextView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attributes, defStyleAttr), ZenteMexUi {

    private var uiContext: PrismUiContext? = null

    init {
        text = context.resources.getString(R.string.d0)
        // Apply the default text size only when none was set
        if (AppCompatTextView(context).textSize == textSize) {
            textSize = 16.0f
        }
        setTextColor(Color.WHITE)
        isClickable = true
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    /**
     * Clicking while a replay is running only performs the normal click; otherwise playback is
     * marked finished and a click with code -6 is reported.
     */
    override fun performClick(): Boolean {
        uiContext?.let {
            if (it.replaying.value) {
                return super.performClick()
            }

            it.finished = true
            it.eventDispatcher.notifyClick(this, -6)

            // The replay view is shown only if the player has already reached FINISHED; in any
            // other state, only the finished flag and the click event change.
            if (it.player?.state == ZenteMex.State.FINISHED) {
                it.finishBehavior.value = VideoFinishBehavior.REPLAY_VIEW
                it.dispatchEvent {
                    onVideoFinishBehavior(VideoFinishBehavior.REPLAY_VIEW)
                }
            }
        }
        // With no attached context the click still goes to the base class, so click listeners keep
        // working.
        return super.performClick()
    }
}
