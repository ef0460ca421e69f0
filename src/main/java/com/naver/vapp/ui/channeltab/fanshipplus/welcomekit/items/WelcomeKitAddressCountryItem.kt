package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemWelcomekitAddressCountryBinding
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel

class WelcomeKitAddressCountryItem(
    private val viewModel: WelcomeKitViewModel
) : SimpleBindableItem<ItemWelcomekitAddressCountryBinding>(R.layout.X8) {

    /**
     * Refreshed on every bind from the selected country. It is empty when nothing is selected.
     */
    var countryCode: String = ""

    override fun bind(viewBinding: ItemWelcomekitAddressCountryBinding, position: Int) {
        super.bind(viewBinding, position)
        countryCode = viewModel.selectedCountry.value?.countryCode ?: ""
        viewBinding.setModifyMode(viewModel.modifyMode)
        viewBinding.setCountryItem(viewModel.selectedCountry.value)
        viewBinding.rootLayout.setOnClickListener {
            // In modify mode the country is fixed, so the tap is ignored and no reset event fires.
            if (viewModel.modifyMode) {
                return@setOnClickListener
            }
            viewModel.resetEvent.clear()
        }
    }
}
