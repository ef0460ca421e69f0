package com.naver.vapp.ui.channeltab.celebstore.list.groupie

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewCelebStoreItemStickerBinding
import com.naver.vapp.shared.extension.setUnWordWrappedText
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreItem
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreSticker
import com.naver.vapp.ui.globaltab.more.store.StoreUtils

/**
 * Row for a single sticker; the item is typed as the general store item, so a non-sticker is bound
 * as an empty row.
 */
class CelebStoreStickerItem(
    private val item: CelebStoreItem,
    private val onItemSelect: (CelebStoreItem) -> Unit
) : BindableGroupItem<ViewCelebStoreItemStickerBinding>() {

    override fun getLayout(): Int = R.layout.ne

    override fun bindView(viewBinding: ViewCelebStoreItemStickerBinding, position: Int) {
        // Any item that is not a sticker, or has a null sticker, leaves the views untouched.
        val sticker = (item as? CelebStoreSticker)?.sticker ?: return
        with(viewBinding) {
            this.sticker = sticker
            ivNew.visibility = View.GONE
            // Only an exact price of zero shows the free label; a missing store product hides it.
            tvStickerFree.visibility = if (sticker.storeProduct?.policyPrice == 0L) View.VISIBLE else View.GONE
            tvStickerTitle.setUnWordWrappedText(sticker.title)
            root.setOnClickListener { onItemSelect(item) }
            // A missing sale start time falls back to 0, which is passed to the seven-day check in
            // place of a real start.
            ivNew.visibility = if (StoreUtils.isWithinSevenDays(sticker.storeProduct?.saleStartAt ?: 0)) View.VISIBLE else View.GONE
        }

    }

    override fun initializeViewBinding(view: View): ViewCelebStoreItemStickerBinding {
        return ViewCelebStoreItemStickerBinding.bind(view)
    }

    override fun unbindView(binding: ViewCelebStoreItemStickerBinding) {
    }
}
