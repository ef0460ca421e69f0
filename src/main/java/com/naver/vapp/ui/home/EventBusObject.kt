package com.naver.vapp.ui.home

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.LanguageFilter

/**
 * Groups per-screen one-shot events; the two nested buses are built only on first access, so
 * screens that never touch them pay nothing.
 */
class EventBusObject {
    val visibilityEvent = SingleLiveEvent<Boolean>()
    val enabledEvent = SingleLiveEvent<Boolean>()

    val refreshEvent = SingleLiveEvent<Unit>()

    val languageFilterEvent = SingleLiveEvent<LanguageFilter>()

    val closeEvent = SingleLiveEvent<Unit>()
    val clearEvent = SingleLiveEvent<Unit>()
    val commentEditEventBus by lazy { CommentEditEventBus() }
    val replyEventBus by lazy { ReplyEventBus() }
}
