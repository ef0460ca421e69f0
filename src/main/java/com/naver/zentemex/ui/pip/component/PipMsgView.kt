package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R

/**
 * Shows the end-of-playback message in the picture-in-picture window, driven by both player state
 * and live status.
 */
class PipMsgView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi {

    override fun onAttach(uiContext: PrismUiContext) {
        uiContext.playerState.subscribe {
            when (it) {
                ZenteMex.State.FINISHED -> {
                    visibility = View.VISIBLE
                    setText(R.string.b0)
                }
                else -> visibility = View.GONE
            }
        }
        // Live end only forces the message on; other live statuses leave visibility to the
        // player-state subscription above.
        uiContext.liveStatus.subscribe {
            when (it.liveStatus) {
                LiveStatus.ENDED, LiveStatus.STOPPED -> {
                    visibility = View.VISIBLE
                    setText(R.string.b0)
                }
                else -> {
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }
}
