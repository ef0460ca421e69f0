package com.naver.vapp.ui.channeltab.channelhome.board.drawer

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemBoardDrawerTitleBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Board drawer title item (group title)
 * 게시판 서랍 패널 타이틀 아이템 (그룹 타이틀)
 */
class BoardDrawerTitleItem(
    /** Group title string */
    private val groupTitle: String
) : BindableItem<ItemBoardDrawerTitleBinding>() {

    /** Layout resource */
    override fun getLayout(): Int = R.layout.G5

    /** Create the binding from the view */
    override fun initializeViewBinding(view: View): ItemBoardDrawerTitleBinding {
        return ItemBoardDrawerTitleBinding.bind(view)
    }

    override fun bind(viewBinding: ItemBoardDrawerTitleBinding, position: Int) {
        // The title is set directly rather than through a data binding variable, so no
        // executePendingBindings call is needed.
        viewBinding.tvGroupTitle.text = groupTitle
    }
}
