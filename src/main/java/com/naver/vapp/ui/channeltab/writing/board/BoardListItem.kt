package com.naver.vapp.ui.channeltab.writing.board

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemBottomSheetBoardListItemBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.ui.channeltab.channelhome.board.extension.getIconResource

/**
 * Bottom-sheet row for one board; selection is fixed at construction, so changing it means
 * building a new item.
 */
class BoardListItem(
    val board: Board, private val selected: Boolean
) : BottomViewItem<ItemBottomSheetBoardListItemBinding>() {

    val isSelected: Boolean
        get() = selected

    override fun getLayout(): Int =
        R.layout.item_bottom_sheet_board_list_item

    override fun initializeViewBinding(view: View): ItemBottomSheetBoardListItemBinding =
        ItemBottomSheetBoardListItemBinding.bind(view)

    override fun bindItem(viewBinding: ItemBottomSheetBoardListItemBinding, position: Int) {

        val context = viewBinding.getContext()

        val color =
            ContextCompat.getColor(context, if (selected) R.color.item_selected else R.color.item_unselected)
        viewBinding.ivBoardListItem.apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    board.boardType?.getIconResource()!!
                )
            )
            // Icon and title share one colour, so a selected row tints both the same way.
            imageTintList = ColorStateList.valueOf(color)
        }

        viewBinding.tvBoardListItem.apply {
            text = board.title
            setTextColor(color)
        }

        with(viewBinding.ivBoardListItemLock) {
            // The lock shows for boards that are not exposed.
            visibility = if (!board.expose) View.VISIBLE else View.GONE
        }

        viewBinding.btnCheckBoardListItem.apply {
            visibility = if (!selected) View.GONE else View.VISIBLE
        }
    }
}
