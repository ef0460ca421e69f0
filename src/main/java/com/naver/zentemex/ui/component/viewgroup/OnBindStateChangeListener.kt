package com.naver.zentemex.ui.component.viewgroup

import com.naver.zentemex.ui.PrismUiContext

/**
 * 뷰와 바인딩 여부를 전달합니다.
 *
 * @see onBindStateChanged
 */
interface OnBindStateChangeListener {
    /**
     * 바인딩 상태가 변경됨을 전달합니다.
     *
     * @param uiContext 바인딩된 [PrismUiContext]
     * @param bind 바인딩 여부
     */
    fun onBindStateChanged(uiContext: PrismUiContext, bind: Boolean) {
    }
}
