package tv.vlive.ui.home.fanship.detail.viewholder

import android.content.Context
import android.view.View

import com.naver.vapp.databinding.ItemFanshipDetailTicketInfoBinding
import com.naver.vapp.model.v.Fanship

import tv.vlive.ui.home.fanship.detail.FanshipDetailTicketInfo
import tv.vlive.ui.home.fanship.detail.FanshipItem
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailDesc

/**
 * Description of a product package. Product package consists of the descriptions of the products.
 */
class FanshipDetailTicketInfoHolder(
    private val binding: ItemFanshipDetailTicketInfoBinding,
    private val requestScroll: (position: Int) -> Unit
) : FanshipDetailBaseHolder(binding) {

    private fun updateDescVisibility(item: FanshipDetailTicketInfo) {
        // GONE removes the space entirely, unlike the INVISIBLE used when there is no description.
        binding.layoutDesc.visibility = if (item.expanded) View.GONE else View.VISIBLE
    }

    private fun updateFoldImage(item: FanshipDetailTicketInfo) {
        // The arrow is rotated 180 degrees while the content is shown and 0 while it is hidden.
        binding.ivFoldDetailInfo.rotation = if (item.expanded) 0.0f else 180.0f
    }

    private fun clearDescViews() {
        binding.layoutDesc.removeAllViews()
    }

    private fun updateNoticeVisibility(item: FanshipDetailTicketInfo) {
        binding.layoutNotice.visibility = if (item.expanded) View.GONE else View.VISIBLE
    }

    override fun bind(fanshipItem: FanshipItem) {
        if (fanshipItem !is FanshipDetailTicketInfo) return
        val item = fanshipItem
        val pp = item.productPackage
        val productList = pp.productList

        // A null or empty product list returns before the click listener is set and before old
        // description views are cleared, so the holder keeps whatever it showed last.
        if (productList.isNullOrEmpty()) return

        val context = binding.root.context
        binding.touchLayer.setOnClickListener { onFoldClicked(item) }

        // Holders are recycled, so without this each bind would append another copy of the
        // descriptions.
        clearDescViews() // Remove desc views to prevent for duplicated layouts from being bound

        bindDesc(pp, context, item)
        bindNotice(pp, item)
        updateFoldImage(item)
    }

    private fun bindNotice(
        pp: Fanship.ProductPackage,
        item: FanshipDetailTicketInfo
    ) {
        updateNoticeVisibility(item)

        if (pp.type == Fanship.ProductPackageType.OFFICIAL) {
            binding.layoutNotice.official()
        } else {
            binding.layoutNotice.ongoing()
        }
    }

    private fun bindDesc(
        pp: Fanship.ProductPackage,
        context: Context,
        item: FanshipDetailTicketInfo
    ) {
        val desc = pp.desc

        if (desc.isNullOrEmpty()) {
            binding.layoutDesc.visibility = View.INVISIBLE // Should use INVISIBLE to occupy space
        } else {
            binding.layoutDesc.visibility = View.VISIBLE

            for (aDescription in desc) {
                val fanshipDetailDesc = FanshipDetailDesc(context, aDescription)
                fanshipDetailDesc.setFoldVisibility(false)
                fanshipDetailDesc.setTopMargin(20)
                binding.layoutDesc.addView(fanshipDetailDesc)
                // This runs once per description, but the outcome is the same: the description is
                // hidden whenever isExpanded is true.
                updateDescVisibility(item)
            }
        }
    }

    private fun onFoldClicked(item: FanshipDetailTicketInfo) {
        item.apply {
            // The flag lives on the item, so the fold state survives when this holder is rebound.
            expanded = !expanded
        }

        updateNoticeVisibility(item)
        updateFoldImage(item)
        updateDescVisibility(item)

        // Scrolling is requested only when isExpanded becomes false, which is when the notice and
        // descriptions become visible.
        if (!item.expanded) {
            requestScroll(adapterPosition)
        }
    }
}
