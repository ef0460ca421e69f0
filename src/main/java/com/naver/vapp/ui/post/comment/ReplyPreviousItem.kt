package com.naver.vapp.ui.post.comment

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPreviousReplyBinding
import com.naver.vapp.shared.extension.setTextColorResId
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Header row above a reply list offering "previous replies" and "show first". Both clicks pass the
 * tapped view to the listener, which decides what to load.
 */
class ReplyPreviousItem(private val onCommentActionListener: OnCommentActionListener, private val themeDark: Boolean = false) : BindableItem<ItemPreviousReplyBinding>() {

    override fun bind(viewBinding: ItemPreviousReplyBinding, position: Int) {
        viewBinding.previous.setOnClickListener {
            onCommentActionListener.onPreviousReplyClick(it)
        }
        viewBinding.tvShowFirst.setOnClickListener {
            onCommentActionListener.onShowFirstClick(it)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_previous_reply
    }

    /**
     * Dark text colours are set once at inflation; themeDark is fixed for the item's life, so bind
     * need not repeat this.
     */
    override fun initializeViewBinding(view: View): ItemPreviousReplyBinding {
        val itemPreviousReplyBinding = ItemPreviousReplyBinding.bind(view)
        if (themeDark) {
            itemPreviousReplyBinding.previous.setTextColorResId(R.color.previous_reply_text_dark)
            itemPreviousReplyBinding.tvShowFirst.setTextColorResId(R.color.previous_reply_text_dark)
        }
        return itemPreviousReplyBinding
    }
}
