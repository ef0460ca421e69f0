package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.R
import com.naver.vapp.model.comment.CommentModel

class CommentMenuAction(
    private val values: List<ChatBottomSheetItem>,
    private val fragment: ChannelHomeChatFragment,
    private val model: CommentModel
) : (Int) -> Unit {
    /**
     * itemIndex must be within values, otherwise this throws IndexOutOfBoundsException.
     */
    override fun invoke(itemIndex: Int) {
        // Dispatches on the item's string resource, not its position, so menu order can change
        // freely; unmatched resources do nothing.
        when (values[itemIndex].descRes) {
            R.string.de -> fragment.showDeleteDialog(model.commentNo)
            R.string.EO -> fragment.showSticker(model)
            R.string.zY -> fragment.showPhotoViewer(model)
            R.string.QL -> fragment.channelChatViewModel.handleCommentMenu(model.commentNo)
            R.string.la -> fragment.showCreateNoticeDialog(model)
            R.string.zU -> fragment.showReportDialog(model.commentNo)
            R.string.e00 -> fragment.retryUpload(model)
        }
    }
}
