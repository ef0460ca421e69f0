package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.translateY
import com.naver.zentemex.videoadvertise.StreamDisplayContainer
import com.naver.zentemex.ui.utils.dpToPx

/**
 * 광고뷰 최상위 컨테이너
 */
class StreamAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ZenteMexUi {

    override fun onAttach(uiContext: PrismUiContext) {
        // Registers this view as the ad display container; onDetach clears it with null so the
        // player drops its reference to this view.
        uiContext.player?.streamDisplayContainer = StreamDisplayContainer(this)
        // Muted slides the layout by 41dp one way and unmuted slides it back, both using
        // controlHideDelay.
        uiContext.muted.subscribe {
            if (it) {
                this.translateY(false, resources.displayMetrics.dpToPx(41f).toFloat(), uiContext.controlHideDelay)
            } else {
                this.translateY(true, resources.displayMetrics.dpToPx(41f).toFloat(), uiContext.controlHideDelay)
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // Clears the container registered in onAttach.
        uiContext.player?.streamDisplayContainer = null
    }
}
