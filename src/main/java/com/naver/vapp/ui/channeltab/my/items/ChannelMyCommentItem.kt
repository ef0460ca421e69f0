package com.naver.vapp.ui.channeltab.my.items

import androidx.core.widget.TextViewCompat
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelMyCommentBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.comment.Comment

class ChannelMyCommentItem(
    var comment: Comment,
    isMyProfile: Boolean = false,
    goToComment: (Comment) -> Unit,
    goToBoard: (Board) -> Unit,
    showMore: SingleLiveEvent<Comment>,
    goToEnd: SingleLiveEvent<Comment>
) : SimpleBindableItem<ItemChannelMyCommentBinding>(
    layoutId = R.layout.t6,
    bindingVariablesMap = mapOf(
        BR.viewModel to ChannelMyCommentViewModel(comment, isMyProfile, goToComment, goToBoard, showMore, goToEnd)
    )
) {
    private fun applyBlindStyle(viewBinding: ItemChannelMyCommentBinding) {
        // A blinded comment, meaning any non-null blindType, gets a different text appearance. The
        // style is reapplied on every bind because views are recycled.
        TextViewCompat.setTextAppearance(viewBinding.commentTv, if (comment.blindType != null) R.style.u5 else R.style.r5)
    }

    /**
     * super.bind sets the binding variables first. The style is applied after that so it wins.
     */
    override fun bind(viewBinding: ItemChannelMyCommentBinding, position: Int) {
        super.bind(viewBinding, position)

        applyBlindStyle(viewBinding)
    }
}
