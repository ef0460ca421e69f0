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
 * 플레이어의 초기 로딩 상태와 재시작 시에 보이며, onLiveStatusChanged 이벤트에서
 * Live 상태가 STARTED가 아니면 숨겨진다.
 */
open class InitialLoadingLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi, EventListener {

    override fun onAttach(uiContext: PrismUiContext) {
        uiContext.playerState.subscribe {
            // Unlisted states leave visibility unchanged.
            when (it) {
                ZenteMex.State.IDLE,
                ZenteMex.State.LOADING,
                ZenteMex.State.INITIAL_BUFFERING -> visibility = View.VISIBLE
                ZenteMex.State.PLAYING,
                ZenteMex.State.PAUSED,
                ZenteMex.State.ERROR,
                ZenteMex.State.FINISHED -> visibility = View.GONE
                else -> {
                }
            }
        }

        // A replay shows the layout even after FINISHED; replaying turning false changes nothing,
        // so a later playerState emission hides it.
        uiContext.replaying.subscribe { replaying ->
            if (replaying) {
                visibility = View.VISIBLE
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {}

    override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
        // Only STARTED leaves visibility as it is; any other live status hides the layout, even
        // during initial buffering.
        if (status != LiveStatus.STARTED) {
            visibility = View.GONE
        }
    }
}
