package com.naver.vapp.ui.post.base

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPostToStarBinding
import com.xwray.groupie.viewbinding.BindableItem

class PostToStarItem(private val starName: String) : BindableItem<ItemPostToStarBinding>() {
    override fun bind(viewBinding: ItemPostToStarBinding, position: Int) {
        // executePendingBindings applies the new name at once, so a recycled row never shows the
        // old star name for a frame.
        viewBinding.starName = starName
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ItemPostToStarBinding =
        ItemPostToStarBinding.bind(view)

    override fun getLayout(): Int = R.layout.b8
}
