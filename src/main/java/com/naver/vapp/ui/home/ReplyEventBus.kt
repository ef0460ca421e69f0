package com.naver.vapp.ui.home

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.comment.Comment

/**
 * 답글 작성과 관련된 이벤트 모음
 */
class ReplyEventBus {
    /**
     * Every event is single-shot, so each value reaches one observer once and is not replayed on
     * resubscribe.
     */
    val replyDoneEvent = SingleLiveEvent<Unit>()
    val parentCommentEvent = SingleLiveEvent<Comment>()
    val mentionEvent = SingleLiveEvent<Member>()
    val keyboardVisibleEvent = SingleLiveEvent<Boolean>()
    val editStartEvent = SingleLiveEvent<Unit>()
    val editDoneEvent = SingleLiveEvent<Unit>()
    val deleteEvent = SingleLiveEvent<Unit>()
    val editCommentEvent = SingleLiveEvent<Comment>()
    val playbackActionEvent = SingleLiveEvent<Unit>()
    val collapsePlayerEvent = SingleLiveEvent<Unit>()
    val onBack = SingleLiveEvent<Unit>()
    val goToEditComment = SingleLiveEvent<Comment>()
    val goToChannelMy = SingleLiveEvent<Member>()
    val needRefreshComment = SingleLiveEvent<Unit>()
    val editedCommentEvent = SingleLiveEvent<Comment>()
    val maximizedChangedEvent = SingleLiveEvent<Unit>()
}
