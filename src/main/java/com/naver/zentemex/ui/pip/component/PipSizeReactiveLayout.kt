package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

/**
 * Kept for existing layouts; new code should use ReactiveVisibilityLayout.
 */
@Deprecated(message = "Deprecated 2.11",
        replaceWith = ReplaceWith(expression = "ReactiveVisibilityLayout"))
class PipSizeReactiveLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi {

    override fun onAttach(uiContext: PrismUiContext) {
        // Visible only at full volume (1f or above); any lower volume hides the whole layout.
        uiContext.volume.subscribe { volume ->
            visibility = if (volume >= 1f) View.VISIBLE else View.GONE
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }
}
