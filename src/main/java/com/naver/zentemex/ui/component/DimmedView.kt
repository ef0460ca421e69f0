package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.fadeVisibility
import com.naver.zentemex.ui.listener.UiEventListener

/**
 * Dimming overlay that fades in while muted and fades out when unmuted.
 */
class DimmedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ZenteMexUi,
        UiEventListener {

    private var uiContext: PrismUiContext? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DimmedView).apply {
            // Default is black at about half alpha, with 0x80 as the alpha byte.
            setBackgroundColor(getColor(R.styleable.DimmedView_dimColor, Color.parseColor("#80000000")))
            recycle()
        }
    }

    override fun onAttach(context: PrismUiContext) {
        uiContext = context
        context.muted.subscribe { muted ->
            if (muted) {
                if (visibility != View.VISIBLE) {
                    // The fade waits controlHideDelay only while the context is enabled, otherwise
                    // it runs at once.
                    this.fadeVisibility(View.VISIBLE, if (context.enabled) context.controlHideDelay else 0)
                }
            } else {
                if (visibility == View.VISIBLE) {
                    this.fadeVisibility(View.GONE, if (context.enabled) context.controlHideDelay else 0)
                }
            }
        }
    }

    override fun onDetach(context: PrismUiContext) {
        uiContext = null
    }

    override fun onPlayerReset() {
        // The listener is cleared before cancelling, so a pending fade cannot change visibility
        // after the reset.
        animation?.setAnimationListener(null)
        animation?.cancel()
        visibility = View.VISIBLE
    }
}
