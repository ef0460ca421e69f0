package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

/**
 * Frame layout that is shown only while the volume value is at least 1.0.
 */
class ReactiveVisibilityLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi {

    override fun onAttach(uiContext: PrismUiContext) {
        uiContext.volume.subscribe(false) {
            // GONE rather than INVISIBLE, so the hidden layout takes up no space in its parent.
            visibility = if (it >= 1.0f) View.VISIBLE else View.GONE
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }
}
