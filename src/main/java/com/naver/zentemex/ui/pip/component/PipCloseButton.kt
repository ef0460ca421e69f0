package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

/**
 * Close button for the picture-in-picture view; it reports clicks through the event dispatcher of
 * the attached UI context.
 */
open class PipCloseButton : AppCompatImageButton, ZenteMexUi {
    // Members
    // ---------------------------------------------------------------------------------------------
    private var uiContext: PrismUiContext? = null

    // Constructor
    // ---------------------------------------------------------------------------------------------
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    init {
        isClickable = true
    }

    // Interface - ZenteMexUi
    // ---------------------------------------------------------------------------------------------
    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // Only sent while attached; -10 is the id passed along with the click to the dispatcher.
        uiContext?.eventDispatcher?.notifyClick(this, -10)
        return super.performClick()
    }
}
