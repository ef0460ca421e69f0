package com.naver.vapp.ui.post.comment

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPreviousCommentBinding
import com.naver.vapp.shared.extension.setTextColorResId
import com.xwray.groupie.viewbinding.BindableItem

/**
 * 이전 댓글 보기 아이템
 *
 * @property onCommentActionListener 이전 댓글, 처음부터 보기 클릭 리스너
 * @param themeDark 다크테마 사용 여부
 */
class CommentPreviousItem(
        private val onCommentActionListener: OnCommentActionListener,
        themeDark: Boolean = false
) : BindableItem<ItemPreviousCommentBinding>() {

    private val isDarkTheme: Boolean = themeDark

    override fun bind(viewBinding: ItemPreviousCommentBinding, position: Int) {
        // The previous-comments row reports through onWriteReplyViewClick, so that handler serves
        // both actions.
        viewBinding.previous.setOnClickListener { v -> onCommentActionListener.onWriteReplyViewClick(v) }
        // Shows the comments from the beginning.
        viewBinding.tvShowFirst.setOnClickListener { v -> onCommentActionListener.onShowFirstClick(v) }
    }

    override fun initializeViewBinding(view: View): ItemPreviousCommentBinding =
            ItemPreviousCommentBinding.bind(view).apply {
                // The dark colour is applied once when the binding is created; bind only sets
                // listeners, so it can run again on a recycled view.
                if (isDarkTheme) {
                    previous.setTextColorResId(R.color.El)
                    tvShowFirst.setTextColorResId(R.color.El)
                }
            }

    override fun getLayout(): Int = R.layout.f8
}
