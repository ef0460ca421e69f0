package com.naver.vapp.ui.post.reply

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.comment.Comment

/**
 * One-shot reply screen signals, each carrying the comment or member it concerns; none replays on
 * resubscribe.
 */
class ReplyEventLiveData {
    val refreshEvent = SingleLiveEvent<Unit>()
    val replyCommentEvent = SingleLiveEvent<Comment>()
    val memberEvent = SingleLiveEvent<Member>()
}
