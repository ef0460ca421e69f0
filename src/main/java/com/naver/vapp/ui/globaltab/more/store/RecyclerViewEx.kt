package com.naver.vapp.ui.globaltab.more.store

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 첫번째로 보이는 아이템의 위치와 x 오프셋을 리턴한다. 첫번째 아이템이 지나가지 않았으면 (0, 0)을 리턴한다.
 */
fun RecyclerView.getScrollPositionWithOffset(): Pair<Int, Int> {
    val lm = this.layoutManager as? LinearLayoutManager

    lm?.apply {
        val fp = findFirstVisibleItemPosition()
        // Position 0 falls through to (0, 0) as well, so the item's x offset is reported only once
        // the first item has scrolled away.
        if (fp > 0) {
            val vh = findViewHolderForAdapterPosition(fp)
            if (vh != null) {
                return fp to vh.itemView.x.toInt()
            }
        }
    }

    return 0 to 0
}
