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
                this.fadeVisibility(View.VISIBLE, if (uiContext.enabled && this.visibility != View.VISIBLE) uiContext.controlHideDelay else 0)
            } else if (this.visibility == View.VISIBLE) {
                this.fadeVisibility(View.GONE, if (uiContext.enabled) uiContext.controlHideDelay else 0)
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }
}
