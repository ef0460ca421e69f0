package com.naver.vapp.ui.playback.widget

import android.util.Patterns
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.util.IntentUtil
import com.naver.vapp.base.util.MultiSpannableStringBuilder
import com.naver.vapp.base.util.Null
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.merge
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.NoticesDBManager
import com.naver.vapp.ui.playback.PlaybackClickEvent
import com.naver.vapp.ui.playback.PlaybackEvent
import com.naver.vapp.ui.playback.PlaybackContext

class PlaybackInfoViewModel @ViewModelInject constructor(
    val playbackContext: PlaybackContext,
    private val noticeManager: NoticesDBManager
) : DisposableViewModel() {
    lateinit var event: PlaybackEvent
    /**
     * Only videos that are loaded and have an orientation reach the info views, so titles are not
     * computed from the placeholder video.
     */
    private val videoReadyObservable = playbackContext.video.filter { videoModel ->
        videoModel != Null.VIDEO && videoModel.screenOrientation != null
    }

    private val videoReadyLiveData = videoReadyObservable.toLiveData(this)
    val multinationalTitle = videoReadyLiveData.map { it.multinationalTitle }
    val channelName = videoReadyLiveData.map { it.channelName }

    // Empty once the notice has been closed
    val noticeDesc : LiveData<CharSequence> = videoReadyObservable.flatMap {
        // With no notice, seq 0 is looked up; a stored entry for 0 would hide the notice,
        // otherwise the missing label yields "".
        noticeManager.hasPlaybackNotice(it.notice?.seq ?: 0)
            .map<CharSequence> { contained ->
                if (contained) {
                    ""
                } else {
                    // Web URLs inside the label become tappable links opened with the application
                    // context.
                    it.notice?.label?.let { label ->
                        MultiSpannableStringBuilder(label,
                            Patterns.WEB_URL.pattern(),
                            R.color.notice_link
                        ) { link ->
                            IntentUtil.openUrl(VApplication.getContext(), link)
                        }
                    } ?: ""
                }
            }.toObservable()
    }.toLiveData(this)

    private val noticeClosed = MutableLiveData<Unit>()

    /**
     * Emits true or false from the notice text; once the notice is closed, it emits false.
     */
    val noticeContainerVisible: LiveData<Boolean> = merge(
        noticeDesc.map { it.isNotEmpty() },
        noticeClosed.map { false }
    )

    /**
     * The merged values are ignored; each emission from any source only triggers a fresh
     * evaluation of the current state.
     */
    val infoVisible: LiveData<Boolean> = merge(
        playbackContext.maximized.just().toLiveData(this),
        playbackContext.pictureInPictureState.map { playbackContext.isInPictureInPictureMode }.toLiveData(this),
        noticeContainerVisible
    ).map { evaluateInfoVisible() }

    val noticeExpanded = MutableLiveData<Boolean>()

    // Shown only while maximized, not in picture-in-picture, not in rehearsal and with an open, non-empty notice
    private fun evaluateInfoVisible(): Boolean {
        if (!playbackContext.isMaximized) return false
        // Any value at all means the notice was closed during this view model's lifetime.
        if (noticeClosed.value != null) return false
        val desc = noticeDesc.value
        // A null description means it has not loaded yet; that does not hide the info.
        if (desc != null && desc.isEmpty()) return false
        if (playbackContext.video.value.isRehearsal) return false
        return !playbackContext.isInPictureInPictureMode
    }

    fun updateEvent(playbackEvent: PlaybackEvent) {
        event = playbackEvent
    }

    fun onChannelClick() {
        event.postClickEvent(PlaybackClickEvent.ChannelClickEvent)
    }

    fun onNoticeClick() {
        event.postClickEvent(PlaybackClickEvent.NoticeClickEvent)
        noticeExpanded.value = true
    }

    fun onNoticeCloseClick() {
        event.postClickEvent(PlaybackClickEvent.NoticeCloseClickEvent)
        // The notice is hidden only after the database insert succeeds; on error it stays visible
        // and only a log entry is written.
        playbackContext.currentVideo?.notice?.let {
            noticeManager.insertPlaybackNotice(it.seq, it.label).subscribe(
                {
                    noticeClosed.value = Unit
                }, {
                    LogManager.error("PlaybackInfo", "notice insert error")
                }).bind(this)
        }
    }
}
