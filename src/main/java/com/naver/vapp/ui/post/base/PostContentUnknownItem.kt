package com.naver.vapp.ui.post.base

import android.text.method.LinkMovementMethod
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemPostContentUnknownBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The view model is created once per item, so its cached text survives rebinding.
 */
class PostContentUnknownItem(linkClickEvent: SingleLiveEvent<Unit>) :
    BindableItem<ItemPostContentUnknownBinding>() {

    val viewModel = PostContentUnknownViewModel(linkClickEvent)

    override fun bind(viewBinding: ItemPostContentUnknownBinding, position: Int) {
        viewBinding.viewModel = viewModel
        with(viewBinding.tvUnknown) {
            // Without LinkMovementMethod the ClickableSpan in the text would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Applies the binding immediately so the text is set before the row is measured.
        viewBinding.executePendingBindings()
    }

    override fun getLayout(): Int = R.layout.item_post_content_unknown

    override fun initializeViewBinding(view: View): ItemPostContentUnknownBinding {
        return ItemPostContentUnknownBinding.bind(view)
    }
}
