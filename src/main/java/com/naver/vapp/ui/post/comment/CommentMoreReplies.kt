package com.naver.vapp.ui.post.comment

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemCommentMoreRepliesBinding
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.shared.extension.setTextColorResId
import com.xwray.groupie.viewbinding.BindableItem

class CommentMoreReplies(
        private val commentCountSubtraction: Int,
        private val originComment: Comment,
        private val onCommentActionListener: OnCommentActionListener,
        darkTheme: Boolean = false
) : BindableItem<ItemCommentMoreRepliesBinding>() {

    private val isDarkTheme: Boolean = darkTheme

    override fun bind(viewBinding: ItemCommentMoreRepliesBinding, position: Int) {
        val context = viewBinding.root.context
        // Shows the replies not yet listed: the total minus the count already shown, e.g. 12 total
        // with 3 shown gives 9.
        val replyCount = originComment.commentCount - commentCountSubtraction
        viewBinding.tvCommentMoreReplies.text = context.getString(R.string.sn, replyCount)
        // The click hands over the parent comment, not this row, so the handler knows whose
        // replies to load.
        viewBinding.tvCommentMoreReplies.setOnClickListener { view: View ->
            onCommentActionListener.onCommentMenuClick(view, originComment)
        }
    }

    override fun initializeViewBinding(view: View): ItemCommentMoreRepliesBinding =
            ItemCommentMoreRepliesBinding.bind(view).apply {
                // The dark colour is set once when the binding is created rather than in bind,
                // since the theme is fixed per item.
                if (isDarkTheme) {
                    tvCommentMoreReplies.setTextColorResId(R.color.El)
                }
            }


    override fun getLayout(): Int = R.layout.l7
}
