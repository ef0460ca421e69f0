package com.naver.vapp.ui.home

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.scheme.host.View
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.util.Event
import com.naver.vapp.vscheme.VScheme
import java.net.URI

/**
 * View 스킴이 처리되면 Feed 요청을 미뤄 두었다가, 요청 시 한 번 이벤트로 내보낸다.
 */
class FeedLazyRequest @ViewModelInject constructor(): DisposableViewModel() {

    /**
     * Set only by a parsed View scheme and cleared when the feed event is mapped, so a feed
     * request fires at most once per scheme.
     */
    private var feedRequested = false
    val isFeedRequested: Boolean
        get() = feedRequested

    /**
     * URI.create throws IllegalArgumentException on a malformed string, so callers must pass a
     * valid URI.
     */
    fun isViewScheme(scheme: String): Boolean = isViewParsed(VScheme.parse(URI.create(scheme)))
    private fun isViewParsed(parsedClass: Any?) = parsedClass is View

    fun markViewParsed(parsedClass: Any?) {
        if (!isViewParsed(parsedClass)) return
        feedRequested = true
    }

    private val feedNowTrigger = MutableLiveData<Unit>()

    /**
     * Mapping clears the pending flag as each event is produced, so a second trigger without a new
     * View scheme emits nothing.
     */
    val feedNowEvents: LiveData<Event<Unit>> = feedNowTrigger.toEvent { feedRequested = false }

    /**
     * Does nothing unless a View scheme was marked first.
     */
    fun triggerFeedNow() {
        if (feedRequested) feedNowTrigger.value = Unit
    }
}
