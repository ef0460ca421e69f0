package com.naver.vapp.ui.post.base

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPostTitleBinding
import com.naver.vapp.model.vfan.post.Post
import com.xwray.groupie.viewbinding.BindableItem

class PostTitleItem(
    val post: Post
) : BindableItem<ItemPostTitleBinding>() {

    override fun bind(viewBinding: ItemPostTitleBinding, position: Int) {
        // Shows the translated title only while the translated view is on; otherwise the original
        // title.
        viewBinding.tvPostTitle.text = if (post.isTranslatedShowing) {
            post.translatedTitle
        } else {
            post.title
        }
    }

    override fun initializeViewBinding(view: View): ItemPostTitleBinding {
        return ItemPostTitleBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.a8
}
