package com.naver.zentemex.ui.component.viewgroup

import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

/**
 * Reports bind and unbind to the listener, passing true on attach and false on detach.
 */
interface AutoBindLayout : ZenteMexUi {

    var bindStateChangeListener: OnBindStateChangeListener?

    override fun onAttach(uiContext: PrismUiContext) {
        bindStateChangeListener?.onBindStateChanged(uiContext, true)
    }

    override fun onDetach(uiContext: PrismUiContext) {
        bindStateChangeListener?.onBindStateChanged(uiContext, false)
    }
}
