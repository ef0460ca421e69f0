package com.naver.vapp.ui.channeltab.celebstore.list.groupie

import android.view.View
import androidx.core.view.isVisible
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewCelebStoreItemLightStickBinding
import com.naver.vapp.shared.extension.setUnWordWrappedText
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreItem
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreLightStick
import com.naver.vapp.ui.globaltab.more.store.StoreUtils

/**
 * Binds only when the item is a CelebStoreLightStick. For other CelebStoreItem types the view
 * keeps whatever was bound before.
 */
class CelebStoreStickItem(
    private val item: CelebStoreItem,
    private val onItemSelect: (item: CelebStoreItem) -> Unit
) : BindableGroupItem<ViewCelebStoreItemLightStickBinding>() {

    override fun getLayout(): Int = R.layout.le

    override fun bindView(viewBinding: ViewCelebStoreItemLightStickBinding, position: Int) {
        if (item is CelebStoreLightStick) {
            viewBinding.stick = item.stick

            val stickTitle = item.stick.title

            // Sets the title through setUnWordWrappedText rather than assigning the text directly.
            viewBinding.stickTitle.setUnWordWrappedText(stickTitle)

            viewBinding.root.setOnClickListener {
                onItemSelect(item)
            }

            // The "new" badge is driven by the stick's openAt, passed to
            // StoreUtils.isWithinSevenDays.
            viewBinding.newIcon.isVisible = StoreUtils.isWithinSevenDays(item.stick.openAt)
        }
    }

    override fun initializeViewBinding(view: View): ViewCelebStoreItemLightStickBinding {
        return ViewCelebStoreItemLightStickBinding.bind(view)
    }

    override fun onViewCreated(binding: ViewCelebStoreItemLightStickBinding) {

    }
}
