package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemSpecialEndVideoBinding

class SpecialMessageItemVideo(
    val viewModel: SpecialMessageVideoViewModel
) : SimpleBindableItem<ItemSpecialEndVideoBinding>(
    R.layout.F8
) {

    override fun bind(viewBinding: ItemSpecialEndVideoBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.thumbnailImageView.apply {
            // Width and height set the thumbnail's aspect ratio before the image is loaded from
            // the URL.
            setHorizontalRatio(viewModel.video.width)
            setVerticalRatio(viewModel.video.height)
            setUrl(viewModel.video.url)
            setOnClickListener { viewModel.emitVideoClick() }
        }
    }
}
