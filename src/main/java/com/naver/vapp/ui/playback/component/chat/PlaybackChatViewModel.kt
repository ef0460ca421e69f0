package com.naver.vapp.ui.playback.component.chat

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.util.Null
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.dp
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.model.Timeline
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Exposes playback state from PlaybackContext as LiveData for the chat UI and tracks whether the
 * chat write view is open.
 */
class PlaybackChatViewModel @ViewModelInject constructor(
    val playbackContext: PlaybackContext
) : DisposableViewModel() {

    /**
     * Only videos other than the null placeholder and with a known screen orientation are
     * published, so the value stays null until a usable video arrives.
     */
    private val videoLiveData =
        playbackContext.video.just().filter { it != Null.nullVideoModel && it.screenOrientation != null }
            .toLiveData(this)

    private val maximizedLiveData = playbackContext.maximized.just().toLiveData(this)

    private var writing = false
    private var notifiedVisible = false
    private val timelineLiveData = playbackContext.timeline.just().toLiveData(this)
    private val actionLiveData =
        playbackContext.actions().filter { it.type == PlaybackContext.Action.HIDE_KEYBOARD }
            .toLiveData(this)
    private val likeStickLiveData = Observable.merge(
        playbackContext.observeVisibility(PlaybackContext.UiComponent.LIKE),
        playbackContext.chatStickMode.just()
    ).map {
        // Both sources only trigger the map; the pair is read fresh from PlaybackContext, so it
        // reflects current state rather than whichever value was emitted.
        val like = playbackContext.isVisible(PlaybackContext.UiComponent.LIKE)
        val stick = playbackContext.chatStickMode.get()

        return@map Pair(like, stick)
    }.toLiveData(this)

    /**
     * Debounced to 15 ms so rapid popup-progress updates settle before emitting; the offset scales
     * linearly, e.g. progress 0.5 gives 345 dp in pixels.
     */
    private val transitionYLiveData = playbackContext.popupPlayerSlideOffset
        .debounce(15L, TimeUnit.MILLISECONDS)
        .map { 690.dp() * it }.toLiveData(this)

    val channelCode: String
        get() = videoLiveData.value?.channelCode.orEmpty()
    val channelName: String
        get() = videoLiveData.value?.channelName.orEmpty()
    val postId: String
        get() = videoLiveData.value?.postId.orEmpty()

    val video: LiveData<IVideoModel<*>>
        get() = videoLiveData
    val maximized: LiveData<Boolean>
        get() = maximizedLiveData
    val timeline: LiveData<Timeline>
        get() = timelineLiveData
    val actions: LiveData<PlaybackContext.Action>
        get() = actionLiveData
    val likeStickState: LiveData<Pair<Boolean, Boolean>>
        get() = likeStickLiveData
    val transitionY: LiveData<Float>
        get() = transitionYLiveData

    /**
     * Falls back to videoSeq, which is -1 when no video is loaded yet.
     */
    val liveHistoryChatId: Any
        get() = videoLiveData.value?.liveHistoryChatId ?: videoSeq
    val channelSeq: Long
        get() = videoLiveData.value?.channelSeq ?: -1L
    val videoSeq: Long
        get() = videoLiveData.value?.videoSeq ?: -1L

    fun keyboardHeight(): Int {
        // With no video yet, portrait is assumed, so the keyboard offset is computed.
        val isPortrait = videoLiveData.value?.isPortrait ?: true
        // A maximized landscape video needs no keyboard offset.
        return if (maximizedLiveData.value == true
            && !isPortrait
        ) {
            0
        } else {
            Keyboard.getKeyboardHeightFor(
                V.context,
                playbackContext.chatStickMode.get() != Null.nullBoolean,
                maximizedLiveData.value == true
            )
        }
    }

    /** Whether the chat overlay is switched on; a false value hides the overlay. */
    val chatOverlayVisibility: LiveData<Boolean> = playbackContext.chatVisible.just().toLiveData(this)

    /** The current timeline carries a chat. */
    fun hasChat(): Boolean = playbackContext.timeline.get()?.chatAvailable == true

    fun multiWindow(): Boolean? = playbackContext.multiWindowMode.get()

    fun isChatOn(): Boolean = playbackContext.chatVisible.get()

    fun isCommentAllowed(): Boolean {

        return videoLiveData.value?.isCommentEnabled ?: false
    }

    fun isTimelineShown(): Boolean {
        return playbackContext.isTimelineShown()
    }

    fun isPlaybackReady(): Boolean {
        return playbackContext.isPlaybackReady()
    }

    fun isWriting(): Boolean {
        return writing
    }

    /** Records whether the comment list was last reported visible (scrolled to its top). */
    fun notifyVisible(visible: Boolean) {
        notifiedVisible = visible
    }

    fun isNotifiedVisible(): Boolean {
        return notifiedVisible
    }

    fun isFullScreen(): Boolean {
        return playbackContext.isFullScreen()
    }

    /**
     * Clears the shared chatWriting flag before the local flag; openWriteView sets them in the
     * reverse order.
     */
    fun closeWriteView() {
        playbackContext.chatWriting.set(false)
        writing = false
    }

    fun openWriteView() {
        writing = true
        playbackContext.chatWriting.set(true)
    }

    fun collapseChat() {
        playbackContext.collapseChat()
    }

    fun expandChat() {
        playbackContext.expandChat()
    }
}
