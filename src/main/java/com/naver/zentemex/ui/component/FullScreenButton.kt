package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.listener.UiEventDispatcher

class FullScreenButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageButton(context, attrs, defStyleAttr), ZenteMexUi {
    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        // Disabled while casting, so full-screen clicks are not dispatched then.
        uiContext.castable.subscribe { isEnabled = !it }
        uiContext.streamType.combineSubscribe(uiContext.playerState) {
            val (streamType, playerState) = it
            // Hidden only while an ad is still running; once the ad's player state is FINISHED, or
            // for any other stream type, the button is shown again.
            visibility = if (streamType == StreamType.AD && playerState != ZenteMex.State.FINISHED) View.GONE
            else View.VISIBLE
        }
        uiContext.volume.subscribe {
            // Activated only at exactly full volume 1f; any lower level, including mute at 0f,
            // clears it.
            isActivated = (it == 1f)
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // Reports the click with id -2 before the normal click handling, and only while attached,
        // since uiContext is null after detach.
        uiContext?.eventDispatcher?.notifyClick(this, -2)
        return super.performClick()
    }
}
