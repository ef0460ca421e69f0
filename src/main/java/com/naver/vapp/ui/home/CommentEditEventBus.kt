/*
 * Carries an edited Comment and four payload-free signals, close, done, back and delete, between
 * the comment edit screen and its observers.
 */
package com.naver.vapp.ui.home

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.comment.Comment

/**
 * 댓글 수정 화면과 관련된 이벤트 모음
 */
class CommentEditEventBus {
    val commentChangedEvent = SingleLiveEvent<Comment>()
    val closeEvent = SingleLiveEvent<Unit>()
    val doneEvent = SingleLiveEvent<Unit>()
    val backEvent = SingleLiveEvent<Unit>()
    val deleteEvent = SingleLiveEvent<Unit>()
}
