package com.naver.zentemex.ui

/**
 * Video를 재생하기 위한 Ui를 제공하는 기능을 가진다.
 *
 */
interface ZenteMexUi {

    /**
     * [uiContext]에 UI를 붙인다.
     */
    fun onAttach(uiContext: PrismUiContext)

    /**
     * [uiContext]에서 UI를 떼어낸다.
     */
    fun onDetach(uiContext: PrismUiContext)
}
