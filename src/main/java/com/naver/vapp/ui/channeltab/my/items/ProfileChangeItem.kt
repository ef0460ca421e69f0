package com.naver.vapp.ui.channeltab.my.items

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemProfileChangeBinding
import com.naver.vapp.model.profile.Member

/**
 * isSelected is mutable so the sheet can change the selection without building a new item.
 */
class ProfileChangeItem(
    val member: Member,
    var isSelected: Boolean = false
) : BottomViewItem<ItemProfileChangeBinding>() {

    override fun getLayout(): Int = R.layout.item_profile_change

    override fun initializeViewBinding(view: View): ItemProfileChangeBinding {
        return ItemProfileChangeBinding.bind(view)
    }

    /**
     * Copies member and selection into the binding on each bind, and always uses the single-line
     * layout.
     */
    override fun bindItem(viewBinding: ItemProfileChangeBinding, position: Int) {
        viewBinding.apply {
            member = this@ProfileChangeItem.member
            setIsSelected(this@ProfileChangeItem.isSelected)
            hasSingleLine = true
        }
    }
}
