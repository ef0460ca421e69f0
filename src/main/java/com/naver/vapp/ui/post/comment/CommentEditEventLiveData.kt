package com.naver.vapp.ui.post.comment

import com.naver.vapp.base.util.SingleLiveEvent

/**
 * Groups one-shot edit signals so each tap is delivered once and not replayed to a new observer.
 */
class CommentEditEventLiveData {
    val startEditEvent = SingleLiveEvent<Unit>()
    val deleteEvent = SingleLiveEvent<Unit>()
    val cancelEvent = SingleLiveEvent<Unit>()
    val submitEvent = SingleLiveEvent<Unit>()
}
