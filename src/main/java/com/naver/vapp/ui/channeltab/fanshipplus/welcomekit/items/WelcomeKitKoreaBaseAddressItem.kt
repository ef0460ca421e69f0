package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.contextOf
import com.naver.vapp.databinding.ItemWelcomekitKoreaBaseAddressBinding
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel

class WelcomeKitKoreaBaseAddressItem(
    private val viewModel: WelcomeKitViewModel
) : SimpleBindableItem<ItemWelcomekitKoreaBaseAddressBinding>(R.layout.c9) {
    /**
     * Placeholder shown when the first address line is empty.
     */
    @StringRes
    private val stringResId: Int = R.string.AE
    override fun bind(viewBinding: ItemWelcomekitKoreaBaseAddressBinding, position: Int) {
        super.bind(viewBinding, position)
        viewModel.getFieldValue(WelcomeKitViewModel.DeliveryInfoKey.ADDRESS1).let { address ->
            if (address.isBlank()) {
                viewBinding.textView.setText(stringResId)
            } else {
                viewBinding.textView.text = address
            }
            // Blank addresses use the same dimmed placeholder color as the input rows' hint.
            viewBinding.textView.setTextColor(ContextCompat.getColor(viewBinding.contextOf(), if (address.isBlank()) R.color.ia else R.color.V9))
        }
    }
}
