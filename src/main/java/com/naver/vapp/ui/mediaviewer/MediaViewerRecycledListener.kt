package com.naver.vapp.ui.mediaviewer

/**
 * ViewPager 양옆의 fragment 상태감지를 위한 listener
 */
interface MediaViewerRecycledListener {

    /**
     * ViewPager로 부터 멀어진 fragment가 recycled 된 시점에 호출.
     */
    fun onRecycled()
}
