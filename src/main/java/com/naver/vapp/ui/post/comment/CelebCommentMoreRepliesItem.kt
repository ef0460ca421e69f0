package com.naver.vapp.ui.post.comment

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemCelebCommentMoreRepliesBinding
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.shared.extension.setTextColorResId
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Row that shows the comment's reply count through a format string and hands the comment to the
 * listener on tap.
 */
class CelebCommentMoreRepliesItem(
    private val comment: Comment,
    private val onCommentActionListener: OnCommentActionListener,
    private val darkTheme: Boolean = false
) : BindableItem<ItemCelebCommentMoreRepliesBinding>(),
    CelebCommentGroupItem {

    override fun bind(viewBinding: ItemCelebCommentMoreRepliesBinding, position: Int) {
        val context = viewBinding.root.context
        // commentCount fills the format argument of the string resource.
        viewBinding.tvCelebCommentMoreReplies.text = context.getString(R.string.sn, comment.commentCount)

        viewBinding.root.setOnClickListener {
            onCommentActionListener.onCommentDeleteClick(comment)
        }
    }

    override fun initializeViewBinding(view: View): ItemCelebCommentMoreRepliesBinding {
        return ItemCelebCommentMoreRepliesBinding.bind(view).apply {
            // Only dark theme changes the text colour; otherwise the layout default stays.
            if (darkTheme) {
                tvCelebCommentMoreReplies.setTextColorResId(R.color.El)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.j6
    }
}
