package com.naver.vapp.ui.live.fragments.items

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemBottomSelectBoardBodyBinding
import com.naver.vapp.model.board.Board

/**
 * Bottom-sheet row for one selectable board; the selection state and the board's expose flag both
 * drive the layout bindings.
 */
class BottomSelectBoardBodyItem(val body: SelectBoardBody, val board: Board) : BottomViewItem<ItemBottomSelectBoardBodyBinding>() {
    override fun getLayout(): Int = R.layout.b6

    override fun initializeViewBinding(view: View) = ItemBottomSelectBoardBodyBinding.bind(view)

    /**
     * Selection is applied both to the binding variable and to tvBody.isSelected, so selector
     * drawables and data-bound views agree.
     */
    override fun bindItem(viewBinding: ItemBottomSelectBoardBodyBinding, position: Int) {
        viewBinding.apply {
            this.selected = body.selected
            this.tvBody.apply {
                text = body.description
                isSelected = body.selected
            }
            this.expose = board.expose
        }
    }
}
