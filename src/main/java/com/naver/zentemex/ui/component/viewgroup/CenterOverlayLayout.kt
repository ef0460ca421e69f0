package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.UiEventListener

open class CenterOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener {
    private var uiContext: PrismUiContext? = null

    private var hiddenByUser = false

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext.apply {
            fullscreen.subscribe {
                // Fullscreen only hides the overlay; leaving fullscreen does not show it again
                // here.
                if (it) visibility = View.GONE
            }
            playerState.subscribe {
                when (it) {
                    ZenteMex.State.LOADING,
                    ZenteMex.State.INITIAL_BUFFERING ->
                        visibility = View.VISIBLE

                    ZenteMex.State.PLAYING,
                    ZenteMex.State.PAUSED -> {
                        // Playing or paused brings the overlay back only when not casting and the
                        // user has not hidden it.
                        if (!castable.value && !hiddenByUser)
                            visibility = View.VISIBLE
                    }

                    ZenteMex.State.FINISHED,
                    ZenteMex.State.ERROR ->
                        visibility = View.GONE

                    else -> Unit
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onControlsShown() {
        hiddenByUser = false
        if (uiContext?.playerState?.peekValue in arrayOf(ZenteMex.State.PAUSED,
                ZenteMex.State.PLAYING)

        ) {
            // Casting or fullscreen keeps the overlay hidden even when the controls are shown.
            if (uiContext?.run { castable.peekValue } == true) return
            if (uiContext?.run { fullscreen.peekValue } == true) return
            visibility = View.VISIBLE
        }
    }

    override fun onPlayerReset() {
        // The flag stays set until the controls are shown again.
        hiddenByUser = true
        visibility = GONE
    }
}
