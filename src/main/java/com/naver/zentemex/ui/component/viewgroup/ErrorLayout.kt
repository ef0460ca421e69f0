package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

/**
 * 플레이어의 현재 상태를 보고 error 에러면 보인다.
 */
open class ErrorLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi, EventListener {

    override fun onAttach(uiContext: PrismUiContext) {
        uiContext.playerState.subscribe {
            // Every state except ERROR hides it.
            visibility = if (it == ZenteMex.State.ERROR) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }

    /**
     * Any live status change hides the layout, even while the player is still in ERROR; it shows
     * again only when playerState next emits ERROR.
     */
    override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
        visibility = View.GONE
    }
}
