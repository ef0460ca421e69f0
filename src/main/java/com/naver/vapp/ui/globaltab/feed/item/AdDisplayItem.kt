package com.naver.vapp.ui.globaltab.feed.item

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.widget.ad.AdDisplayViewModel
import com.naver.vapp.databinding.ItemAdDisplayBinding

class AdDisplayItem(val viewModel: AdDisplayViewModel) :
	SimpleBindableItem<ItemAdDisplayBinding>(R.layout.item_ad_display) {

	override fun bind(viewBinding: ItemAdDisplayBinding, position: Int) {
		viewBinding.apply {
			adDisplayViewModel = viewModel
			// Apply the binding now so a recycled view shows this item's model at once.
			executePendingBindings()
		}
	}

	override fun getTag(): String {
		return "item_ad_display"
	}
}
