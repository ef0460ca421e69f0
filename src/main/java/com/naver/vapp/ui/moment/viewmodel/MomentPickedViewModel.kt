package com.naver.vapp.ui.moment.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableInt
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.analytics.tracking.GaTracker

import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.R
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.ui.moment.MomentEvent
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackLayoutType

import java.io.File

import kotlin.jvm.JvmStatic

class MomentPickedViewModel @ViewModelInject constructor(
        private val pc: PlaybackContext
) : DisposableViewModel() {

    private var finished: Boolean = false
    val recordTime: ObservableInt = ObservableInt(0)

    private val pickedStartTimeBridge = ObservableValue(0L)
    var pickStartPosition = -1L
        private set
    var pickEndPosition = -1L
        private set
    private val pickFinishedSource = MutableLiveData<Unit>()
    private val messageSource = MutableLiveData<Int>()
    val messageEvent = messageSource.toEvent()
    val pickFinishedEvent = pickFinishedSource.toEvent()

    /**
     * Frames captured outside moment pick mode are dropped.
     */
    val capturedFrameEvent = pc.capturedFrame.filter {
        pc.isInMomentPickMode
    }.toLiveData(this).toEvent()

    private val startTrigger = MutableLiveData<Unit>()
    val startEvent = startTrigger.toEvent()
    val previewingEvent = pc.momentPreviewing.toLiveData(this).toEvent()
    val pickStarted = SingleLiveEvent<Unit>()

    private val previewUri = MutableLiveData<Uri>()
    val previewUriEvent = previewUri.toEvent()

    private val pickedTimeSource = MutableLiveData<Int>()
    val pickedTime: LiveData<Int> = pickedTimeSource.map {
        it
    }

    private val tutorialTrigger = MutableLiveData<Unit>()
    val tutorialEvent = tutorialTrigger.toEvent()

    init {
        if (pc.isFullScreen().not()) {
            pc.setFullScreen(true)
        }
        GaTracker.screen().showMomentPick(
                pc.channel.get().name,
                pc.channel.get().channelSeq,
                pc.video.get().title,
                pc.video.get().videoSeq
        )
        pc.onHide(PlaybackContext.UiComponent.MOMENT_PICK)
                .subscribe(
                        {
                            // An error screen replacing the pick UI keeps the normal overlays
                            // hidden.
                            if (pc.isShowing(PlaybackContext.UiComponent.ERROR)) return@subscribe
                            GaTracker.sendCurrentScreenIf("Moment_pick"::equals)
                            pc.uiLocked.set(false)
                            pc.show(PlaybackContext.UiComponent.VOD_OVERLAY)
                            pc.show(PlaybackContext.UiComponent.SEEK_OVERLAY)
                        },
                        {
                            MomentEvent.logError("MomentPickedOverlayFragment", it)
                        }
                )
                .bind(this)

        pc.playbackSpeed.set(100)
        pc.uiLocked.set(false)
        pc.hide(PlaybackContext.UiComponent.LIVE_OVERLAY)
        pc.hide(PlaybackContext.UiComponent.VOD_OVERLAY)
        pc.hide(PlaybackContext.UiComponent.LIKE)
        pc.hide(PlaybackContext.UiComponent.MOMENT_TAIL)

        pc.playbackState.just()
                .map {
                    it
                }
                .subscribe(
                        { state ->
                            if (state == ZenteMex.State.FINISHED && !finished) {
                                finished = true
                                pc.currentSource()?.withMakeMomentMode(false)
                                pc.momentMode.set(false)
                            }
                        },
                        {
                            MomentEvent.logError("MomentPickedOverlayFragment", it)
                        }
                )
                .bind(this)

        pc.momentPicking
                .subscribe(
                        { state ->
                            if (state) {
                                pc.startRecording(
                                        pc.videoSize.get().width,
                                        pc.videoSize.get().height
                                )
                            } else {
                                // When picking turns false, from submit, the 30-second limit or
                                // the end-of-video stop, the finish event fires and playback
                                // returns to the start for preview.
                                pickFinishedSource.value = Unit
                                // If picking is switched off before any start was set, this seeks
                                // to -1.
                                pc.seekTo(pickStartPosition)
                                pc.momentPreviewing.set(true)
                            }
                        },
                        {
                            MomentEvent.logError("MomentPickedOverlayFragment", it)
                        }
                )
                .bind(this)

        pc.playbackPosition
                .subscribe(
                        { position ->
                            if (pc.momentPicking.get() && position.current >= pickStartPosition) {
                                pickedStartTimeBridge.set(position.current)
                            }
                            // The preview check keeps the replay after a pick (which seeks back to
                            // the start) from ending the pick again near the video's end.
                            if (pc.momentPicking.get() && !pc.momentPreviewing.get() &&
                                    position.current >= position.duration - 600) { // stop shortly before the end of the video
                                pc.pause()
                                pickEndPosition = pc.playbackPosition.get().current
                                pc.momentPicking.set(false)
                            }
                        },
                        {
                            MomentEvent.logError("MomentPickedOverlayFragment", it)
                        }
                )
                .bind(this)

        pickedStartTimeBridge
                .subscribe(
                        {
                            // Milliseconds since pick start, truncated to whole seconds; e.g.
                            // start 12000 and current 15500 give 3. A position earlier than the
                            // start yields a negative value and is ignored below.
                            val diff = (it.toInt() - pickStartPosition).toInt() / 1000
                            if (diff >= 0) {
                                pickedTimeSource.value = diff
                                recordTime.set(diff)

                                // picking stops after 30 seconds
                                if (diff >= 30) {
                                    pickEndPosition = pc.playbackPosition.get().current
                                    pc.momentPicking.set(false)
                                }
                            }
                        },
                        {
                            MomentEvent.logError("MomentPickedOverlayFragment", it)
                        }
                )
                .bind(this)
    }

    fun isPreviewing(): Boolean {
        return pc.momentPreviewing.get()
    }

    fun setPreviewing(preview: Boolean) {
        pc.momentPreviewing.set(preview)
    }

    fun setPicking(pick: Boolean) {
        pc.momentMode.set(pick)
    }

    fun onMomentUploadDone(event: MomentEvent.MomentUploadDoneEvent) {
        pc.hide(PlaybackContext.UiComponent.MOMENT_PICK)
        pc.momentMode.set(false)
        pc.momentPreviewing.set(false)
        pc.play()
    }

    fun submitPick() {
        // Returns early if no pick is running, so no end position is stored and no done event is
        // sent.
        if (!pc.momentPicking.get()) return
        pickEndPosition = pc.playbackPosition.get().current
        pc.momentPicking.set(false)
        GaTracker.event().momentNewClickStop(
                pc.channel.get().name,
                pc.channel.get().channelSeq,
                pc.video.get().title,
                pc.video.get().videoSeq,
                (pickStartPosition.toInt() / 1000).toLong()
        )
    }

    fun startPick() {
        // A pick cannot start while the time bar is being dragged or the player is inactive.
        if (pc.isTimeBarScrubbing.get()) return
        if (PlaybackUtils.isActiveState(pc.playbackState.get()).not()) return

        val position = pc.currentPosition()
        // Refuses to start with less than 5000 ms left; e.g. at 56000 of 60000 the message is
        // posted and nothing changes.
        if (position.current + 5000 > position.duration) {
            messageSource.value = R.string.Pu
            return
        }

        if (pc.isPlaying().not()) {
            pc.play()
        }
        startTrigger.value = Unit
        pc.hide(PlaybackContext.UiComponent.VOD_OVERLAY)
        pc.hide(PlaybackContext.UiComponent.SEEK_OVERLAY)
        // The start must be set before momentPicking turns true, because the picking observer and
        // the position handler both read it.
        pickStartPosition = position.current
        pickedStartTimeBridge.set(position.current)
        // Setting this true makes the momentPicking observer start recording at the current video
        // size.
        pc.momentPicking.set(true)
        pickStarted.value = Unit
    }

    fun passToPreview(uri: Uri) {
        LogManager.debug("TEST2", "passToPreview(): uri: $uri")
        previewUri.value = uri
        pc.hide(PlaybackContext.UiComponent.VOD_OVERLAY)
    }

    fun pausePreview() {
        pc.pause()
    }

    fun resumePlayback() {
        pc.play()
    }

    fun resetPickState() {
        pc.momentPicking.set(false)
        pc.momentMode.set(false)
        pc.momentPreviewing.set(false)
    }

    fun seekToPickStart() {
        // The -1 before any pick and the 0 after reset() both skip the seek.
        if (pickStartPosition > 0) pc.seekTo(pickStartPosition)
    }

    fun pauseIfPlaying() {
        if (pc.isInMomentPickMode) pc.pause()
    }

    fun getLayoutType(): PlaybackLayoutType {
        return pc.layoutType()
    }

    fun reset() {
        finished = false
        // Reset sets positions to 0, not the initial -1.
        pickStartPosition = 0L
        pickEndPosition = 0L
        pickedStartTimeBridge.set(0L)
        pc.show(PlaybackContext.UiComponent.SEEK_OVERLAY)
    }

    fun onPickCompleted() {
        pc.currentSource()?.let {
            pc.playerSource.set(it.withMakeMomentMode(false))
        }
        GaTracker.event().momentNewClickMomentclose(pc.video.get())
    }

    fun showTutorialIfNeeded(context: Context) {
        // The tutorial is shown only when the preference is not yet set.
        if (V.Preference.momentTutorial.get(context)) return
        tutorialTrigger.value = Unit
        pc.show(PlaybackContext.UiComponent.MOMENT_TUTORIAL)
    }

    fun deletePreviewFile() {
        // Any failure to resolve or delete the file is swallowed.
        runCatching {
            previewUri.value?.path?.let {
                File(it).delete()
            }
        }
    }

    companion object {
        @BindingAdapter("recordTime")
        @JvmStatic
        @SuppressLint("DefaultLocale")
        fun bindRecordTime(textView: TextView, recordTime: Int) {
            // Negative times display as 0:00.
            val time = if (recordTime < 0) 0 else recordTime
            // Seconds 0-9 show as "0:0N", e.g. 7 gives "0:07".
            val strTime = if (time < 10)
                String.format("%s%d", "0:0", time)
            else if (time > 60) {
                if (time % 60 < 10)
                    String.format("%d:0%d", time / 60, time % 60)
                else
                    String.format("%d:%d", time / 60, time % 60)
            } else
                String.format("%s%d", "0:", time)

            textView.text = strTime
        }
    }
}
