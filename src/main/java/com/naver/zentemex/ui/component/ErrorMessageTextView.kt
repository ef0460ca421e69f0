package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.utils.dpToPx

/**
 * Up to three lines of white error text with the error icon drawn above it, spaced 10dp apart.
 */
open class ErrorMessageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi {

    init {
        maxLines = 3
        setTextSize(15F)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        compoundDrawablePadding = resources.displayMetrics.dpToPx(10F)
        // The icon goes in the top slot, so it sits above the centered message.
        setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.error_message_icon), null, null)
    }

    override fun onAttach(uiContext: PrismUiContext) {
        // Only ERROR updates the text; it is never cleared here, so an earlier message remains
        // while other states come and go.
        uiContext.playerState.subscribe { state ->
            when (state) {
                // The message comes from the exception's string resource, so it is localized
                // through resources.
                ZenteMex.State.ERROR -> uiContext.player?.exception?.let { e ->
                    text = resources.getString(e.errorStringRes)
                }
                else -> {
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }
}
