package com.naver.vapp.ui.channeltab.channelhome.board.option.move

import androidx.databinding.BaseObservable
import com.naver.vapp.R
import com.naver.vapp.model.board.Board
import com.naver.vapp.ui.channeltab.channelhome.board.extension.getIconResource

class PostMoveBoardViewModel(
    val board: Board,
    val block: (selectedBoard: Board, isSelected: Boolean) -> Unit
) : BaseObservable() {
    val iconRes: Int
        get() = R.drawable.ic_post_move_board

    val boardTypeLabelRes: Int
        get() = board.boardType.getIconResource()

    /**
     * Every assignment, including setting false on an already unchecked item, calls block and then
     * notifies the binding.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            // The callback runs before notifyChange, so selection bookkeeping sees the new value
            // first.
            block.invoke(board, value)
            notifyChange()
        }
}
