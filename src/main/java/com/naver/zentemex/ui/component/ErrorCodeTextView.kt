package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

/**
 * Single-line white label that shows the error code of the player's exception when the state
 * becomes ERROR.
 */
class ErrorCodeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi {

    init {
        maxLines = 1
        setTextSize(15F)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    override fun onAttach(uiContext: PrismUiContext) {
        // Other states leave the text untouched, so the last error code stays visible until a new
        // error replaces it.
        uiContext.playerState.subscribe { state ->
            when (state) {
                // Nothing is written if the player or its exception is null.
                ZenteMex.State.ERROR -> uiContext.player?.exception?.let { e ->
                    text = e.codeString
                }
                else -> {
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }
}
