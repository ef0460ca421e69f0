package com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewPurchasesVliveplusAllItemBinding
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class PurchasesVlivePlusTicketItem(
    model: ItemPurchaseV2,
    private val viewModel: PurchasesVlivePlusViewModel
) : BindableItem<ViewPurchasesVliveplusAllItemBinding>(), ExpandableItem {

    val item: ItemPurchaseV2 = model

    /**
     * Groupie sets this before binding; bind reads it, so binding before setExpandableGroup
     * throws.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(viewBinding: ViewPurchasesVliveplusAllItemBinding, position: Int) {
        viewBinding.itemPurchase = item
        viewBinding.viewModel = viewModel
        // The activated state of the more button mirrors whether the group is expanded, letting
        // the layout swap its look.
        viewBinding.moreButton.isActivated = expandableGroup.isExpanded
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View) = ViewPurchasesVliveplusAllItemBinding.bind(view)

    override fun getLayout() = R.layout.view_purchases_vliveplus_all_item

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }
}
