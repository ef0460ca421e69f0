package com.naver.vapp.ui.post.base

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.Converter
import com.naver.vapp.databinding.ViewFeedItemSinglePhotoBinding
import com.naver.vapp.model.vfan.post.Photo
import com.xwray.groupie.viewbinding.BindableItem

/**
 * One photo row. The click listener is set again on every bind, so recycled views report the photo
 * of their current item.
 */
class PostPhotoItem(
    val photo: Photo,
    val listener: PostPhotoEventListener
) : BindableItem<ViewFeedItemSinglePhotoBinding>() {

    override fun bind(viewBinding: ViewFeedItemSinglePhotoBinding, position: Int) {
        Converter.bindPhotoToUrlImageView(viewBinding.itemImage, photo)
        viewBinding.root.setOnClickListener { listener.onPhotoClicked(photo) }
    }

    override fun initializeViewBinding(view: View): ViewFeedItemSinglePhotoBinding {
        return ViewFeedItemSinglePhotoBinding.bind(view)
    }

    override fun getLayout() = R.layout.view_feed_item_single_photo
}
