package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.comment.ChannelCommentInfo
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.api.exception.VCommentApiException
import com.naver.vapp.shared.extension.isProhibitedComment
import io.reactivex.functions.Consumer

class SelfCommentCheck(private val model: CommentModel) : Consumer<ChannelCommentInfo> {
    override fun accept(info: ChannelCommentInfo) {
        // Throws inside the stream so the chain errors with code 5020 for a prohibited comment.
        if (info.isProhibitedComment(model)) {
            throw VCommentApiException(5020)
        }
    }
}
