package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.Converter
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemSpecialEndPhotoBinding

class SpecialMessageItemPhoto(
    val viewModel: SpecialMessagePhotoViewModel
) : SimpleBindableItem<ItemSpecialEndPhotoBinding>(
    R.layout.D8
) {

    override fun bind(viewBinding: ItemSpecialEndPhotoBinding, position: Int) {
        super.bind(viewBinding, position)

        // Loads the image first, then routes taps on it to the shared photo click event.
        Converter.bindPhotoToUrlImageView(viewBinding.image, viewModel.photo)
        viewBinding.image.setOnClickListener { viewModel.emitPhotoClick() }
    }
}
