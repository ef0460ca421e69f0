package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemPostalBinding
import com.naver.vapp.model.myfanship.welcomekit.Address
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel

/**
 * One search result row. Tapping it passes this address to the view model as the chosen address.
 */
class PostalInnerItem(
    private val viewModel: WelcomeKitViewModel,
    private val address: Address
) : SimpleBindableItem<ItemPostalBinding>(R.layout.c8) {

    override fun bind(viewBinding: ItemPostalBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.setAddress(address)
        viewBinding.rootLayout.setOnClickListener {
            viewModel.modifyAddress(address)
        }
    }
}
