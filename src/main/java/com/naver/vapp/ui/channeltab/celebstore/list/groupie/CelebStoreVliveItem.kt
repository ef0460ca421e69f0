package com.naver.vapp.ui.channeltab.celebstore.list.groupie

import android.annotation.SuppressLint
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ViewCelebStoreItemVlivePlusBinding
import com.naver.vapp.model.store.common.StoreVideo
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreItem
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreVlivePlus
import com.naver.vapp.ui.globaltab.more.store.StoreUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Row for a CelebStoreVlivePlus store entry; any other CelebStoreItem binds only the click
 * listener.
 */
class CelebStoreVliveItem(
    private val item: CelebStoreItem,
    private val onItemSelect: (CelebStoreItem) -> Unit
) : BindableGroupItem<ViewCelebStoreItemVlivePlusBinding>() {

    override fun getLayout(): Int = R.layout.re

    override fun initializeViewBinding(view: View): ViewCelebStoreItemVlivePlusBinding =
        ViewCelebStoreItemVlivePlusBinding.bind(view)

    @SuppressLint("SimpleDateFormat")
    override fun bindView(viewBinding: ViewCelebStoreItemVlivePlusBinding, position: Int) {
        (item as? CelebStoreVlivePlus)?.let {
            val video = it.video
            viewBinding.video = video

            bindBadges(viewBinding, video)

            // Null or non-positive counts hide the label, e.g. 3 shows "3" plus the suffix string,
            // 0 hides it.
            video.videoCount?.let { count ->
                if (count > 0) {
                    viewBinding.ivCelebStoreVlivePlusReleatedCount.visibility = View.VISIBLE
                    viewBinding.ivCelebStoreVlivePlusReleatedCount.text = "$count${bindingContext(viewBinding).getString(R.string.f5)}"
                } else {
                    viewBinding.ivCelebStoreVlivePlusReleatedCount.visibility = View.GONE
                }
            } ?: run {
                viewBinding.ivCelebStoreVlivePlusReleatedCount.visibility = View.GONE
            }

            // Reset first so a recycled row never keeps the label from an earlier ticket.
            viewBinding.tvNeedCode.visibility = View.GONE
            video.storeTicket?.let { ticket ->
                if (ticket.containsRedeem) {
                    viewBinding.tvNeedCode.visibility = View.VISIBLE
                }
            }

            // containsRental is nullable, so null is treated as not a rental and shows the start
            // month.
            if (video.containsRental == true) {
                viewBinding.tvExtra.setText(R.string.ZL)
            } else {
                // startAt is read as epoch milliseconds and shown as year and month, e.g.
                // "2021.03".
                viewBinding.tvExtra.text = SimpleDateFormat("yyyy.MM").format(Date(it.video.startAt))
            }
        }

        // Bound for every item type, so tapping always reports the item even when nothing else was
        // bound.
        viewBinding.root.setOnClickListener { onItemSelect(item) }
    }

    // Shows the "new" badge for recent videos, otherwise the preview badge for rentals.
    private fun bindBadges(viewBinding: ViewCelebStoreItemVlivePlusBinding, video: StoreVideo) {
        // startDate only gates the check; the seven-day test itself uses startAt. The new badge
        // wins over the preview badge.
        video.startDate?.let {
            if (StoreUtils.isWithinSevenDays(video.startAt)) {
                viewBinding.ivCelebStoreVlivePlusNew.visibility = View.VISIBLE
                viewBinding.ivCelebStoreVlivePlusPreview.visibility = View.GONE
            } else {
                viewBinding.ivCelebStoreVlivePlusNew.visibility = View.GONE
                viewBinding.ivCelebStoreVlivePlusPreview.visibility = if (video.containsRental == true) View.VISIBLE else View.GONE
            }
        } ?: run {
            viewBinding.ivCelebStoreVlivePlusNew.visibility = View.GONE
            viewBinding.ivCelebStoreVlivePlusPreview.visibility = if (video.containsRental == true) View.VISIBLE else View.GONE
        }
    }

    override fun unbindView(binding: ViewCelebStoreItemVlivePlusBinding) {}
}
