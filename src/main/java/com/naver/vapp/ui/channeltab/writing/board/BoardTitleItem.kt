package com.naver.vapp.ui.channeltab.writing.board

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemBottomSheetBoardTitleBinding

/**
 * Section header in the board bottom sheet; the top spacer is on by default.
 */
class BoardTitleItem(
    val title: String,
    private val needTopSpace: Boolean = true
) : BottomViewItem<ItemBottomSheetBoardTitleBinding>() {

    val isNeedTopSpace: Boolean
        get() = needTopSpace


    override fun getLayout(): Int =
        R.layout.item_bottom_sheet_board_title


    override fun initializeViewBinding(view: View): ItemBottomSheetBoardTitleBinding =
        ItemBottomSheetBoardTitleBinding.bind(view)

    override fun bindItem(viewBinding: ItemBottomSheetBoardTitleBinding, position: Int) {
        // Pass needTopSpace false for a header that should sit flush, such as the first one in the
        // sheet.
        viewBinding.spaceTop.visibility = if (!needTopSpace) View.GONE else View.VISIBLE
        viewBinding.tvBottomBoardTitle.text = title
    }
}
