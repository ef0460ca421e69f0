package com.naver.zentemex.ui.component.cast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.component.VideoCoverView

class CastCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    VideoCoverView(context, attrs, defStyleAttr) {

    private var uiContext: PrismUiContext? = null

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.coverImage.subscribe {
            coverImageUri = it
        }
        uiContext.finishBehavior.subscribe {
            // Cover changes apply only when playback has already finished; other states leave the
            // cover alone.
            if (uiContext.playerState.value == ZenteMex.State.FINISHED) {
                when (it) {
                    VideoFinishBehavior.REPLAY_VIEW -> resetCover()
                    // Shows the next video's thumbnail so the finished cover previews what
                    // follows.
                    VideoFinishBehavior.NEXT_VIDEO -> loadCover(coverImageView, uiContext.nextVideo.value.thumbnailUrl)
                }
            }
        }

        // Initial visibility follows the current connection, since later cast events only report
        // changes.
        visibility = if (CastOn.isConnected()) View.VISIBLE else View.GONE
        uiContext.castEvent.subscribe {
            // Only Selected and Unselected change visibility; other cast events leave it as it is.
            if (it is CastEvent.Selected) {
                visibility = View.VISIBLE
            } else if (it is CastEvent.Unselected) {
                visibility = View.GONE
            }
        }
    }
    
    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null

    }
}
