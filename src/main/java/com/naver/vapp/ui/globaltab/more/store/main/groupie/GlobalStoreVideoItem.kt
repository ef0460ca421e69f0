package com.naver.vapp.ui.globaltab.more.store.main.groupie

import android.annotation.SuppressLint
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ViewPanelPackageWideBinding
import com.naver.vapp.model.store.common.StoreVideo
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener
import com.naver.vapp.ui.globaltab.more.store.StoreUtils
import java.text.SimpleDateFormat
import java.util.Date

class GlobalStoreVideoItem(
    private val video: StoreVideo,
    private val listener: OnStoreItemClickListener,
) : BindableGroupItem<ViewPanelPackageWideBinding>() {

    override fun getLayout(): Int {
        return R.layout.dh
    }

    override fun onViewCreated(binding: ViewPanelPackageWideBinding) {
    }

    override fun initializeViewBinding(view: View): ViewPanelPackageWideBinding {
        return ViewPanelPackageWideBinding.bind(view)
    }

    private fun updateBadges(viewBinding: ViewPanelPackageWideBinding, video: StoreVideo) {
        if (video.startDate == null) {
            viewBinding.ivCelebStoreVlivePlusNew.visibility = View.GONE
            // With no start date, only the rental preview badge can appear.
            viewBinding.ivCelebStoreVlivePlusPreview.visibility = if (video.containsRental == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // The NEW badge checks startAt while the branch tests startDate; when it is shown, the
            // preview badge is always hidden, even for rentals.
            if (StoreUtils.isWithinSevenDays(video.startAt)) {
                viewBinding.ivCelebStoreVlivePlusNew.visibility = View.VISIBLE
                viewBinding.ivCelebStoreVlivePlusPreview.visibility = View.GONE
            } else {
                viewBinding.ivCelebStoreVlivePlusNew.visibility = View.GONE
                viewBinding.ivCelebStoreVlivePlusPreview.visibility = if (video.containsRental == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun bindView(viewBinding: ViewPanelPackageWideBinding, position: Int) {
        viewBinding.video = video

        updateBadges(viewBinding, video)
        val videoCount = video.videoCount
        // A null or zero count hides the label; for example, 3 is shown as 3 followed by the f5
        // string with no space between.
        if (videoCount != null && videoCount > 0) {
            viewBinding.ivCelebStoreVlivePlusReleatedCount.visibility = View.VISIBLE
            viewBinding.ivCelebStoreVlivePlusReleatedCount.text =
                "$videoCount${viewBinding.bindingContext.getString(R.string.f5)}"
        } else {
            viewBinding.ivCelebStoreVlivePlusReleatedCount.visibility = View.GONE
        }

        // Reset first, because recycled views keep the visibility from their previous item.
        viewBinding.tvNeedCode.visibility = View.GONE
        if (video.storeTicket?.containsRedeem == true) {
            viewBinding.tvNeedCode.visibility = View.VISIBLE
        }

        // Rentals show the ZL text instead of a date; all others show startAt as year.month, for
        // example 2021.03, in the device's default time zone.
        if (video.containsRental == true) {
            viewBinding.tvExtra.setText(R.string.ZL)
        } else {
            viewBinding.tvExtra.text = SimpleDateFormat("yyyy.MM").format(Date(video.startAt)).toString()
        }

        viewBinding.root.setOnClickListener {
            // Throws when storeTicket is null, and the same ticketId is passed as both arguments.
            video.storeTicket!!.ticketId.let {
                listener.onProductSelected(it, video.storeTicket!!.ticketId)
            }
        }
    }
}
