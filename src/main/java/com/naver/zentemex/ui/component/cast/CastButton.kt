package com.naver.zentemex.ui.component.cast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.VideoFinishBehavior

open class CastButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ZenteMexUi {

    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    private fun updateVisibility(uiContext: PrismUiContext) {
        val selectedRoutes = CastOn.devices
        val isExistsDevice = !selectedRoutes.isNullOrEmpty()
        val playerState = uiContext.playerState.value
        val finishBehavior = uiContext.finishBehavior.value
        val streamType = uiContext.streamType.value

        // Hidden when no cast device is known, while an ad plays (a finished ad keeps it), or
        // after playback finishes if the next video follows or nothing is being cast.
        visibility =
            if (!isExistsDevice || (streamType == StreamType.AD && playerState != ZenteMex.State.FINISHED)
                    // 종료 상태면서 다음 동영상으로 이동하도록 설정되어 있거나 선택되지 않았을 때
                    || (playerState == ZenteMex.State.FINISHED && (finishBehavior == VideoFinishBehavior.NEXT_VIDEO || !isSelected))) {
                View.GONE
            } else if (uiContext.hasAd.value && uiContext.liveStatus.value.liveStatus != LiveStatus.STARTED) {
                // 라이브가 시작되지 않은 상태일 때
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.streamType.subscribe {
            updateVisibility(uiContext)
        }
        uiContext.playerState.subscribe {
            updateVisibility(uiContext)
        }
        uiContext.finishBehavior.subscribe {
            updateVisibility(uiContext)
        }
        uiContext.liveStatus.subscribe {
            updateVisibility(uiContext)
        }
        uiContext.hasAd.subscribe {
            updateVisibility(uiContext)
        }

        // Seeds the selected state from the player before cast events arrive, since visibility
        // after FINISHED depends on it.
        isSelected = CastOn.isPlayerCasting(uiContext.player)

        // Passing false here presumably skips replaying the current event, so the value set just
        // above is not overwritten on attach.
        uiContext.castEvent.subscribe(false) {
            when (it) {
                is CastEvent.Connected -> isSelected = true
                is CastEvent.Disconnected -> isSelected = false
                is CastEvent.Unselected -> isSelected = false
                else -> {}
            }
            // Selection feeds the FINISHED rule, so visibility is recomputed after every cast
            // event.
            updateVisibility(uiContext)
        }

    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // Reports the click to the dispatcher with a fixed id before the normal click handling
        // runs.
        uiContext?.eventDispatcher?.notifyClick(this, -16)
        return super.performClick()
    }
}
