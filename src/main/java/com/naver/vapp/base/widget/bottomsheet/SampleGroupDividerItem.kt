package com.naver.vapp.base.widget.bottomsheet

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemBottomGroupDividerBinding

/**
 * Marks a group boundary; it binds no data, so its look comes only from the layout.
 */
class SampleGroupDividerItem(override val groupId: Int) : BottomViewItem<ItemBottomGroupDividerBinding>(),
    GroupDividedSelect {
        override fun getLayout() = R.layout.W5

    override fun initializeViewBinding(view: View): ItemBottomGroupDividerBinding {
        return ItemBottomGroupDividerBinding.bind(view)
    }

    override fun bindItem(viewBinding: ItemBottomGroupDividerBinding, position: Int) {

    }
}
