package com.naver.vapp.ui.channeltab.celebstore.list.groupie

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewCelebStoreItemStickerPackBinding
import com.naver.vapp.shared.extension.setUnWordWrappedText
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreItem
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreSticker
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreStickerPack
import com.naver.vapp.ui.globaltab.more.store.StoreUtils

/**
 * Row showing two stickers side by side; the pack must hold at least two stickers or binding
 * throws.
 */
class CelebStoreStickerPackItem(
    private val item: CelebStoreItem,
    private val onItemSelect: (CelebStoreItem) -> Unit
) : BindableGroupItem<ViewCelebStoreItemStickerPackBinding>() {

    override fun getLayout(): Int = R.layout.oe

    override fun bindView(viewBinding: ViewCelebStoreItemStickerPackBinding, position: Int) {
        // Items other than a sticker pack bind nothing.
        val stickerPack = (item as? CelebStoreStickerPack) ?: return
        with(viewBinding) {
            // Indexing fails with an out-of-bounds error when the pack has fewer than two
            // stickers; any beyond the second are not shown.
            val firstSticker = stickerPack.stickers[0]
            val secondSticker = stickerPack.stickers[1]
            setStickerFirst(firstSticker)
            setStickerSecond(secondSticker)

            tvStickerFreeFirst.visibility = if (firstSticker.storeProduct?.policyPrice == 0L) View.VISIBLE else View.GONE
            tvStickerFreeSecond.visibility = if (secondSticker.storeProduct?.policyPrice == 0L) View.VISIBLE else View.GONE
            tvStickerTitleFirst.setHorizontallyScrolling(false)
            // Titles are re-set from the text already in the view, so they must have been filled
            // by the bound stickers before this runs.
            tvStickerTitleFirst.setUnWordWrappedText(tvStickerTitleFirst.text.toString())
            tvStickerTitleSecond.setUnWordWrappedText(tvStickerTitleSecond.text.toString())

            // Each half reports its own sticker wrapped as a single-sticker item, not the whole
            // pack.
            layoutStickerFirst.setOnClickListener { onItemSelect(CelebStoreSticker(firstSticker)) }
            layoutStickerSecond.setOnClickListener { onItemSelect(CelebStoreSticker(secondSticker)) }

            // A missing sale start falls back to 0, as in the single-sticker row.
            ivNewFirst.visibility = if (StoreUtils.isWithinSevenDays(stickerPack.stickers[0].storeProduct?.saleStartAt ?: 0)) View.VISIBLE else View.GONE
            ivNewSecond.visibility = if (StoreUtils.isWithinSevenDays(stickerPack.stickers[1].storeProduct?.saleStartAt ?: 0)) View.VISIBLE else View.GONE
        }
    }

    override fun initializeViewBinding(view: View): ViewCelebStoreItemStickerPackBinding {
        return ViewCelebStoreItemStickerPackBinding.bind(view)
    }

    override fun unbindView(binding: ViewCelebStoreItemStickerPackBinding) {
    }
}
