package com.naver.vapp.ui.channeltab.writing.board

import android.view.View
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemWritingBoardToStarBinding
import com.naver.vapp.model.profile.Member

/**
 * Bottom-sheet row for choosing the member a post is addressed to.
 */
class StarListItem(
    val star: Member,
    private val selected: Boolean
) : BottomViewItem<ItemWritingBoardToStarBinding>() {

    val isSelected: Boolean
        get() = selected

    override fun getLayout(): Int =
        R.layout.item_writing_board_to_star

    override fun initializeViewBinding(view: View): ItemWritingBoardToStarBinding =
        ItemWritingBoardToStarBinding.bind(view)

    /**
     * Built once from officialName when the item is created and mutable, so a caller can replace
     * the text before binding.
     */
    var label = "To. ${star.officialName}"

    override fun bindItem(viewBinding: ItemWritingBoardToStarBinding, position: Int) = with(viewBinding) {
        // Sets the layout's data-binding variable before the plain view updates below.
        this.member = star

        val tvStarName = viewBinding.tvStarName
        val context = viewBinding.getContext()
        tvStarName.text = label
        tvStarName.setTextColor(
            ContextCompat.getColor(context, if (selected) R.color.item_selected else R.color.item_unselected)
        )
        viewBinding.btnCheckStarListItem.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
