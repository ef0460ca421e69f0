package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import kotlin.jvm.JvmOverloads

open class PipBackButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ZenteMexUi {

    var uiContext: PrismUiContext? = null

    init {
        // Set explicitly so performClick runs and the click reaches the event dispatcher.
        isClickable = true
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // The -1 is passed as the click argument; with no attached context the click is not
        // reported.
        uiContext?.eventDispatcher?.notifyClick(this, -1)
        return super.performClick()
    }
}
