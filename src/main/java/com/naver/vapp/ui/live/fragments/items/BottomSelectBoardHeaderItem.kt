package com.naver.vapp.ui.live.fragments.items

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.Header
import com.naver.vapp.databinding.ItemBottomSelectBoardHeaderBinding

class BottomSelectBoardHeaderItem(val header: Header, val isMarginTop: Boolean) : BottomViewItem<ItemBottomSelectBoardHeaderBinding>() {
    override fun getLayout(): Int = R.layout.c6

    override fun initializeViewBinding(view: View) = ItemBottomSelectBoardHeaderBinding.bind(view)

    override fun bindItem(viewBinding: ItemBottomSelectBoardHeaderBinding, position: Int) {
        viewBinding.apply {
            tvTitle.text = header.title
            // GONE rather than INVISIBLE, so the blank spacer takes no room unless a top margin is
            // requested.
            viewBlank.visibility = if (isMarginTop) View.VISIBLE else View.GONE
        }
        // Set on every bind, independent of the header's content.
        isSelectable = true
    }
}
