package com.naver.vapp.base.widget.bottomsheet

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemBottomGroupFooterBinding

/**
 * Closes a group; it binds no data, so its look comes only from the layout.
 */
class SampleGroupFooterItem(override val groupId: Int) : BottomViewItem<ItemBottomGroupFooterBinding>(), GroupDividedSelect {
    override fun initializeViewBinding(view: View): ItemBottomGroupFooterBinding {
        return ItemBottomGroupFooterBinding.bind(view)
    }

    override fun bindItem(viewBinding: ItemBottomGroupFooterBinding, position: Int) {

    }
    override fun getLayout() = R.layout.X5
}
