package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.ReplayButtonType

/**
 * Image button that asks listeners for an error replay when it is clicked while attached.
 */
open class ErrorRetryButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ReactiveImageButton(context, attrs, defStyleAttr), ZenteMexUi {

    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    override fun onAttach(uiContext: PrismUiContext) {
        super.onAttach(uiContext)
        this.uiContext = uiContext
    }

    override fun onDetach(uiContext: PrismUiContext) {
        super.onDetach(uiContext)
        this.uiContext = null
    }

    override fun performClick(): Boolean = run {
        // The event is dispatched before the normal click handling, and only while attached; after
        // detach uiContext is null and no event is sent.
        uiContext?.dispatchEvent {
            onReplayButtonClick(true, ReplayButtonType.ERROR)
        }
        super.performClick()
    }
}
