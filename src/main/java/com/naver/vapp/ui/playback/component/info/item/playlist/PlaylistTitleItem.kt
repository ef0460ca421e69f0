package com.naver.vapp.ui.playback.component.info.item.playlist

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewPlaylistTitleItemBinding

class PlaylistTitleItem(
    private val titleText: String
) : SimpleBindableItem<ViewPlaylistTitleItemBinding> (R.layout.vh) {
    /**
     * The title is set before the base bind runs.
     */
    override fun bind(viewBinding: ViewPlaylistTitleItemBinding, position: Int) {
        viewBinding.setTitle(titleText)
        super.bind(viewBinding, position)
    }
}
