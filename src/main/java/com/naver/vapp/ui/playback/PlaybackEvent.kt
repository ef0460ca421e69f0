package com.naver.vapp.ui.playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.Event
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * One instance per activity, so every screen part in that activity posts to and observes the same
 * streams.
 */
@ActivityScoped
class PlaybackEvent
@Inject
constructor() {

    companion object {
        private val TAG = PlaybackEvent::class.java.simpleName
    }

    private val clickEventSource = MutableLiveData<PlaybackClickEvent>()
    // Each click is wrapped once so an observer that resubscribes, as after rotation, does not
    // handle the same click again.
    val clickEvents: LiveData<Event<PlaybackClickEvent>> =
        clickEventSource.toEvent()

    private val bookmarkSource = MutableLiveData<Boolean>()

    // Read-only view of the bookmark state
    val bookmarked: LiveData<Boolean> = bookmarkSource.map { it }

    fun setBookmarkSource(bookmark: Boolean) {
        bookmarkSource.value = bookmark
    }

    // Sets the value directly, so this must be called on the main thread.
    fun postClickEvent(event: PlaybackClickEvent) {
        LogManager.log(TAG, "onEvent: $event")
        clickEventSource.value = event
    }
}
