package com.naver.vapp.ui.globaltab.more.store.main.groupie

import android.view.View

import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewStoreFanshipBinding
import com.naver.vapp.model.store.common.CelebStoreChannelBundle
import com.naver.vapp.shared.extension.removeWordWrap
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener
import com.naver.vapp.ui.globaltab.more.store.StoreUtils

class GlobalStoreMembershipItem(
    private val channelBundle: CelebStoreChannelBundle,
    private val listener: OnStoreItemClickListener,
) : BindableGroupItem<ViewStoreFanshipBinding>() {

    override fun getLayout(): Int = R.layout.view_store_fanship

    override fun initializeViewBinding(view: View): ViewStoreFanshipBinding = ViewStoreFanshipBinding.bind(view)

    override fun bindView(viewBinding: ViewStoreFanshipBinding, position: Int) {
        viewBinding.root.setOnClickListener {
            listener.onBundleSelected(channelBundle.bundleSeq)
        }

        viewBinding.data = GlobalStoreMembershipItemData(channelBundle)
    }

    override fun onViewCreated(binding: ViewStoreFanshipBinding) {
    }

    /**
     * Wraps the bundle for the data-binding layout; the getters are read by the layout.
     */
    data class GlobalStoreMembershipItemData(private val channelBundle: CelebStoreChannelBundle) {

        /**
         * Word-wrap markers are stripped from the name before display; a null name stays null.
         */
        fun getChannelName() = channelBundle.name?.removeWordWrap()

        fun getFandomName() = channelBundle.channel?.fandomName

        /**
         * Shown only when the fandom name is present and not blank and the bundle is an official
         * fan club.
         */
        fun getFanClubVisibility() =
            if (channelBundle.channel?.fandomName.isNullOrBlank() || !channelBundle.officialFanClub) {
                View.GONE
            } else {
                View.VISIBLE
            }

        fun getCoverImageUrl() = channelBundle.coverImg

        /**
         * The recruiting badge shows only while recruitingStartAt passes
         * StoreUtils.isWithinSevenDays.
         */
        fun getRecruitingVisibility() =
            if (StoreUtils.isWithinSevenDays(channelBundle.recruitingStartAt)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        fun getProfileImageUrl() = channelBundle.channel?.profileImage
    }
}
