package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.comment.CommentModel

/**
 * neverShow tells the UI the user chose to suppress this notice.
 */
data class NoticeEvent(
    val comment: CommentModel?,
    val neverShow: Boolean
)
