package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.fadeVisibility

class CompanionOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ZenteMexUi {

    override fun onAttach(uiContext: PrismUiContext) {
        uiContext.muted.subscribe {
            val shouldShown = it
            if (shouldShown) {
                // Fades in after controlHideDelay only when the context is enabled and the view is
                // not yet visible; otherwise at once.
                fadeVisibility(this, View.VISIBLE, if (uiContext.isEnabled && this.visibility != View.VISIBLE) uiContext.controlHideDelay else 0)
            } else if (this.visibility == View.VISIBLE) {
                fadeVisibility(this, View.GONE, if (uiContext.isEnabled) uiContext.controlHideDelay else 0)
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }
}
