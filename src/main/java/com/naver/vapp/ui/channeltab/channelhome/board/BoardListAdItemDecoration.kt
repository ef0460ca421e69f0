package com.naver.vapp.ui.channeltab.channelhome.board

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.shared.extension.dpToPx
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardContentType
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.naver.vapp.ui.globaltab.feed.item.AdDisplayItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder

class BoardListAdItemDecoration(
    private val contentListAdapter: PagedListGroupAdapter<Group, GroupieViewHolder>,
    private val boardFilterLiveData: LiveData<BoardFilter>
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Spacing applies only under the VIDEO filter; with no filter set yet, no offset is added.
        if (boardFilterLiveData.value?.boardContentType != BoardContentType.VIDEO) return
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION is -1, for a view being removed or not yet bound, so it gets no offset.
        if (position >= 0) {
            val group = contentListAdapter.getItem(position)
            val item = (group as? AdDisplayItem) ?: return
            // Hidden ads get no gap, so they take no visible space.
            if (item.viewModel.isError()) return

            outRect.top = dpToPx(15)
        }
    }
}
