package com.naver.vapp.ui.playback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.tracking.GaTracker
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.util.Event
import com.naver.vapp.ui.playback.PlaybackContext
import javax.inject.Inject

/**
 * Drives the continue overlay that offers or auto-plays the next video from the playback context.
 */
class ContinueOverlayViewModel @Inject constructor(pc: PlaybackContext): DisposableViewModel() {
    private val playbackContext = pc
    /**
     * Follows the context's next source, so title, channel name and thumbnail below update
     * whenever the next video changes.
     */
    private val nextVideo: LiveData<IVideoModel<*>> = playbackContext.nextSource.just().map { it.video }.toLiveData(this)
    private var autoNextSuppressed: Boolean = false

    private val playerSourceData = MutableLiveData<PlayerSource<*>>()
    private val cancelTrigger = MutableLiveData<Unit>()

    private val title: LiveData<String> = nextVideo.map { it.multinationalTitle }
    private val channelName: LiveData<String> = nextVideo.map { it.channelName }
    private val thumbUrl: LiveData<String> = nextVideo.map { it.thumb }
    private val maximized: LiveData<Boolean> = playbackContext.maximized.just().toLiveData(this)

    /**
     * Wrapped as events so each emitted source or cancel is handled once, not replayed to a new
     * observer.
     */
    private val playerSourceEvent = playerSourceData.toEvent()
    private val cancelEvents = cancelTrigger.toEvent()

    fun getChannelName(): LiveData<String> {
        return channelName
    }

    fun getCancelEvents(): LiveData<Event<Unit>> {
        return cancelEvents
    }

    fun getMaximized(): LiveData<Boolean> {
        return maximized
    }

    fun getPlayerSourceEvent(): LiveData<Event<PlayerSource<*>>> {
        return playerSourceEvent
    }

    fun getPlaybackContext(): PlaybackContext {
        return playbackContext
    }

    fun getThumbUrl(): LiveData<String> {
        return thumbUrl
    }

    fun getTitle(): LiveData<String> {
        return title
    }

    fun isOverlayShown(): Boolean {
        return playbackContext.hide(PlaybackContext.UiComponent.CONTINUE_OVERLAY)
    }

    fun isNextAvailable(): Boolean {
        return playbackContext.hasNext()
    }

    fun setCancelRequested() {
        playbackContext.isClickedCancelAutoPlay.emit(true)
    }

    fun playNextVideo() {
        // Nothing plays while auto-next is suppressed or playback is blocked, and no tracking
        // event is sent either.
        if (!autoNextSuppressed && !playbackContext.isPlaybackBlocked()) {
            GaTracker.getEvent().videoClickAutoplayPlay()
            val autoPlaySource: PlayerSource<*> = playbackContext.nextSource.get().withAutoPlay(true)
            val prevSource: PlayerSource<*>? = playbackContext.currentSource()
            // The previous video's seq is attached only when a current source exists; with none,
            // the auto-play source goes out unchanged.
            playerSourceData.value = if (prevSource != null) autoPlaySource.withAutoPlayPrevVideoSeq(prevSource.video.videoSeq) else autoPlaySource
            // Called for its effect of hiding the overlay; the returned flag is ignored.
            isOverlayShown()
        }
    }

    fun suppressAutoNext() {
        autoNextSuppressed = true
    }

    fun resumeAutoNext() {
        autoNextSuppressed = false
    }

    private fun onPlaybackCancelled() {
        cancelTrigger.value = Unit
        GaTracker.getEvent().videoClickAutoplayCancel()
        isOverlayShown()
    }

    init {
        // Turning continuous playback off while the overlay is showing cancels the auto play
        V.Preference.CONTINUOUS_PLAYBACK.observe().filter { !it && playbackContext.isShowing(PlaybackContext.UiComponent.CONTINUE_OVERLAY) }.subscribe { setCancelRequested() }.bind(this)
        // Only true values trigger the cancel, so emitting false never fires it.
        playbackContext.isClickedCancelAutoPlay.filter { it }.subscribe { onPlaybackCancelled() }.bind(this)
    }
}
