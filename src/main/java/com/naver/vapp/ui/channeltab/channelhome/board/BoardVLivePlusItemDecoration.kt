package com.naver.vapp.ui.channeltab.channelhome.board

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.shared.extension.dpToPxInt
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder

class BoardVLivePlusItemDecoration(
    private val contentListAdapter: PagedListGroupAdapter<Group, GroupieViewHolder>,
    private val board: Board
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only VLIVE_PLUS boards get extra spacing; other board types keep zero offsets.
        if (board.boardType != BoardType.VLIVE_PLUS) return
        when (parent.getChildAdapterPosition(view)) {
            // Only the last adapter item gets a 12dp bottom gap; a detached view has position -1
            // and matches only when the adapter is empty.
            contentListAdapter.itemCount - 1 -> {
                outRect.bottom = 12.dpToPxInt()
            }
        }
    }
}
