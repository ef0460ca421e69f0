package com.naver.vapp.base.widget.bottomsheet

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ItemBottomGroupTitleBinding

class SampleGroupTitleItem(
    override val groupId: Int,
    val header: Header
) : BottomViewItem<ItemBottomGroupTitleBinding>(), GroupDividedSelect {

    override fun initializeViewBinding(view: View): ItemBottomGroupTitleBinding {
        return ItemBottomGroupTitleBinding.bind(view)
    }

    /**
     * The title is left as is when both title and titleRes are missing.
     */
    override fun bindItem(viewBinding: ItemBottomGroupTitleBinding, position: Int) {

        // An empty title string falls through to titleRes.
        if (!header.title.isNullOrEmpty()) {
            viewBinding.tvTitle.text = header.title
        } else {
            header.titleRes?.let { res ->
                viewBinding.tvTitle.text = viewBinding.bindingContext.getString(res)
            }
        }
    }

    override fun getLayout() = R.layout.Y5


}
