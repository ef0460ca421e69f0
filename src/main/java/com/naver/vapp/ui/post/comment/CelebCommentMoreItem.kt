package com.naver.vapp.ui.post.comment

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemCelebCommentMoreBinding
import com.naver.vapp.shared.extension.setTextColorResId
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Row that passes the tapped view to the listener's write-reply handler.
 */
class CelebCommentMoreItem(
    private val onCommentActionListener: OnCommentActionListener,
    private val themeDark: Boolean = false
) : BindableItem<ItemCelebCommentMoreBinding>(),
    CelebCommentGroupItem {

    override fun bind(viewBinding: ItemCelebCommentMoreBinding, position: Int) {
        viewBinding.celebCommentMoreContainer.setOnClickListener {
            onCommentActionListener.onWriteReplyViewClick(it)
        }
    }

    override fun initializeViewBinding(view: View): ItemCelebCommentMoreBinding {
        // Dark-theme colours and icon are applied once at binding creation; the light theme keeps
        // the layout defaults.
        return ItemCelebCommentMoreBinding.bind(view).apply {
            if (themeDark) {
                tvCelebCommentMore.setTextColorResId(R.color.El)
                ivMore.setImageResource(R.drawable.Np)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.i6
    }
}
