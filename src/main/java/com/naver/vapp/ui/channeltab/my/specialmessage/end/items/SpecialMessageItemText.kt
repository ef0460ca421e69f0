package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import android.text.method.LinkMovementMethod
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemSpecialEndTextBinding
import com.naver.vapp.shared.extension.setMarginBottom

class SpecialMessageItemText(
    val viewModel: SpecialMessageTextViewModel
) : SimpleBindableItem<ItemSpecialEndTextBinding>(
    R.layout.E8
) {

    /**
     * Sets the rendered text and enables link taps; the bottom margin may have been zeroed by the
     * transformer.
     */
    override fun bind(viewBinding: ItemSpecialEndTextBinding, position: Int) {
        viewBinding.textView.apply {
            text = viewModel.renderedText
            // Without this movement method, clickable spans in the text would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()

            setMarginBottom(viewModel.textMarginBottomDp)
        }
    }
}
