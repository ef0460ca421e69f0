package com.naver.vapp.base.groupie

import androidx.recyclerview.widget.RecyclerView

/**
 * 내부에 리사이클러뷰를 가진 경우 상태를 유지해주는 기능을 추가하기 위해 사용한다.
 */
interface KeepScrollStateItem {
    /**
     * Null means no nested list, so no state is saved or restored.
     */
    fun getLayoutManager(): RecyclerView.LayoutManager?
}
