package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.ui.listener.UiEventListener

/**
 * Action object that tells a listener the multiview layout switched to GRID.
 */
internal object SelectGridLayout : (UiEventListener) -> Unit {
    override fun invoke(target: UiEventListener) {
        target.onMultiViewLayoutChanged(MultiViewLayout.Type.GRID)
    }
}
