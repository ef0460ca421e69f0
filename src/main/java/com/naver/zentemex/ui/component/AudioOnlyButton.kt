package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton

import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

open class AudioOnlyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(
    context,
    attrs,
    defStyleAttr
), ZenteMexUi {
    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        // Shown only while replayVisible is true. GONE also frees its layout space.
        uiContext.replayVisible.subscribe {
            visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // -15: audio-only click
        uiContext?.eventDispatcher?.notifyClick(this, -15)
        return super.performClick()
    }
}
