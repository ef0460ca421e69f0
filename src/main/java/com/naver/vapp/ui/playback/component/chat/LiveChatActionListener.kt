package com.naver.vapp.ui.playback.component.chat

import android.view.View
import com.naver.vapp.model.comment.CommentModel

/**
 * Click callbacks for a single chat comment row.
 */
interface LiveChatActionListener {
    fun onCommentClick(v: View, comment: CommentModel)
    fun onCommentLongClick(v: View, comment: CommentModel)
}
