package com.naver.vapp.ui.post.base

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPostHideFromStarBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Static list row: bind sets nothing, so the layout alone decides what is shown.
 */
class PostHideFromStar : BindableItem<ItemPostHideFromStarBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_post_hide_from_star
    }

    /**
     * Nothing is filled from data, so a recycled row needs no reset.
     */
    override fun bind(viewBinding: ItemPostHideFromStarBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): ItemPostHideFromStarBinding {
        return ItemPostHideFromStarBinding.bind(view)
    }

}
