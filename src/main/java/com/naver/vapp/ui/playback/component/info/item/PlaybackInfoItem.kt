package com.naver.vapp.ui.playback.component.info.item

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewPlaybackInfoItemBinding
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel
import com.naver.vapp.ui.playback.widget.BadgeViewModel
import com.naver.vapp.ui.playback.widget.CountBarViewModel

class PlaybackInfoItem(
    private val playbackInfoViewModel: PlaybackInfoViewModel,
    private val countBarViewModel: CountBarViewModel,
    private val badgeViewModel: BadgeViewModel
) : SimpleBindableItem<ViewPlaybackInfoItemBinding>(R.layout.lh) {

    override fun bind(viewBinding: ViewPlaybackInfoItemBinding, position: Int) {
        // All three view models are set before super.bind so the layout sees them together.
        viewBinding.setPlaybackInfoViewModel(playbackInfoViewModel)
        viewBinding.setCountBarViewModel(countBarViewModel)
        viewBinding.setBadgeViewModel(badgeViewModel)
        super.bind(viewBinding, position)
    }
}
