package com.naver.vapp.ui.playback.menu

import android.view.View
import androidx.core.view.isGone
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SelectableItem
import com.naver.vapp.databinding.ItemCaptionMenuBinding

class CaptionMenuItem(val body: CaptionItemBody) : BottomViewItem<ItemCaptionMenuBinding>(),
    SelectableItem {

    override fun initializeViewBinding(view: View) = ItemCaptionMenuBinding.bind(view)

    override fun getLayout() = R.layout.item_caption_menu

    override fun bindItem(viewBinding: ItemCaptionMenuBinding, position: Int) {
        viewBinding.root.isSelected = body.selected
        viewBinding.tvBody.text = body.captionData.description
        viewBinding.fanName.text = body.captionData.subDescription
        // Hides the second line when subDescription is empty, so captions without one take a
        // single line.
        viewBinding.fanName.isGone = body.captionData.subDescription.isEmpty()
        // The checkmark is shown only for the selected row; root.isSelected drives its background
        // state.
        viewBinding.imgSelected.isGone = !body.selected
        viewBinding.executePendingBindings()
    }

    override fun isSelected() = body.selected
}
