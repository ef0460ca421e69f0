package com.naver.vapp.ui.channeltab.my.items

import android.content.Context
import androidx.annotation.DrawableRes
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.comment.decodeXSSFilter
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentDataType
import com.naver.vapp.model.vfan.share.BlindType

class ChannelMyCommentViewModel(
    var comment: Comment,
    val isMyProfile: Boolean = false,
    private val goToComment: ((Comment) -> Unit),
    private val goToBoard: ((Board) -> Unit),
    private val showMore: SingleLiveEvent<Comment>,
    private val goToEnd: SingleLiveEvent<Comment>
) {
    @DrawableRes
    fun getBlindIcon(): Int = if (comment.blindType == BlindType.NOT_PERMITTED) R.drawable.tl else R.drawable.jr

    fun getBoardTitle(context: Context): String {
        // Schedule roots show a fixed label. Other roots show their board title, or "" when it is
        // missing.
        return if (comment.root?.type == CommentDataType.SCHEDULE) {
            context.getString(R.string.a9)
        } else {
            comment.root?.data?.board?.title ?: ""
        }
    }

    fun getBodyText(context: Context): String {
        val stickerTag = "(${context?.getString(R.string.FO)})"
        val body = comment.body
        val sticker = comment.sticker
        // A sticker is shown as a bracketed tag. The tag stands alone when the body is blank and
        // is space-separated otherwise, for example "hi (tag)".
        val bodyTextBuilder = if (sticker != null && !sticker.isEmpty()) {
            body + if (comment.body.isBlank()) stickerTag else " $stickerTag"
        } else {
            body
        }
        // The combined text is decoded after the sticker tag is added.
        return decodeXSSFilter(bodyTextBuilder)
    }

    fun isBlinded(): Boolean = comment.blindType != null

    fun isBoardBlinded(): Boolean = (comment.root?.data?.blindType != null)

    fun openBoard() {
        // Does nothing when the root has no board.
        comment.root?.data?.board?.let {
            goToBoard(it)
        }
    }

    fun openComment() {
        goToComment(comment)
    }

    fun requestShowMore() {
        showMore.value = comment
    }

    fun requestGoToEnd() {
        goToEnd.value = comment
    }
}
