package com.naver.vapp.ui.playback.widget

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.naver.logrider.android.ba.BAAction
import com.naver.vapp.R
import com.naver.vapp.base.util.Null
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.merge
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug
import com.naver.vapp.shared.rx.ButteredLong
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.support.util.Clock
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.ba.PlaybackBA
import com.naver.vapp.ui.playback.model.Timeline
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

class CountBarViewModel @ViewModelInject constructor(
    private val playbackContext: PlaybackContext,
    @CountBarDefaultString private val defaultStickText: String
) : DisposableViewModel() {
    private var lifecycleOwner: LifecycleOwner? = null
    private var started: Boolean = false
    private var autoHideMs: Long = 0L
    private var timeline: Timeline = Timeline.NONE
    private var timelineChanged: Boolean = false
    val stickDrawables = intArrayOf(
        R.drawable.ic_lightstick_frame_1,
        R.drawable.ic_lightstick_frame_2,
        R.drawable.ic_lightstick_frame_3
    )

    // region visibility
    val countBarVisible = MutableLiveData(false)
    val visibilityLiveData: LiveData<Int> =
        merge(countBarVisible, playbackContext.observeUiComponents(PlaybackContext.UiComponent.ERROR).toLiveData(this))
            .map {
                // Order matters: any suppression or a shown error wins over countBarVisible and
                // yields GONE, while a merely hidden bar stays INVISIBLE and keeps its layout
                // space.
                when {
                    playbackContext.isCountBarSuppressed() -> View.GONE
                    playbackContext.isOverlaySuppressed() -> View.GONE
                    playbackContext.isUiComponentShown(PlaybackContext.UiComponent.ERROR) -> View.GONE
                    countBarVisible.value != true -> View.INVISIBLE
                    else -> View.VISIBLE
                }
            }
    // endregion

    // region count bars
    val playCountText = MutableLiveData("1")
    val purchaseHintVisible = ObservableBoolean(false)

    val chatCountText = MutableLiveData("0")
    val chatCountVisible = ObservableBoolean(false)
    val likeCountText = MutableLiveData("0")
    val likeCountVisible = ObservableBoolean(true)
    val cheerCountText = MutableLiveData(defaultStickText)
    val lightStickVisible = ObservableBoolean(true)
    val stickIconRes: MutableLiveData<Int> = MutableLiveData(R.drawable.ic_lightstick_frame_1)
    // endregion

    // region count bridges
    private val playCount: ButteredLong = configureBridge(ButteredLong())
    private val chatCount: ButteredLong = configureBridge(ButteredLong())
    private val likeCount: ButteredLong = configureBridge(ButteredLong())
    private val cheerCount: ButteredLong = configureBridge(ButteredLong())

    // endregion

    private val disposables = CompositeDisposable()

    // region constructor
    init {
        // Runs before the subscriptions below so every bridge starts from its baseline (play count
        // 1, others 0) with the bar hidden.
        reset()
        bindCountBridges()
        subscribeTimelineChanges()
        observeTimeline()
    }
    // endregion

    // region observeTimeline
    private fun observeTimeline() {
        playbackContext.timeline
            .just()
            .doOnNext {
                LogManager.d(TAG, "timeline: ${playbackContext.timeline.value}")
            }
            .subscribe {
                // Reads the current value rather than the emitted item, so the branch always
                // follows the latest timeline even if emissions arrive late.
                when (playbackContext.timeline.value) {
                    Timeline.AD -> startCounting()
                    Timeline.COMING_SOON,
                    Timeline.LIVE,
                    Timeline.VOD,
                    Timeline.PREVIEW -> {
                        // PREVIEW goes through here too, but updateVisibility keeps the bar hidden
                        // for it because it is not among the visible timelines.
                        restartOnChange()
                    }
                    Timeline.NONE -> {
                        reset()
                    }
                    else -> stopCounting()
                }
            }.bind(this)
    }

    /**
     * PREVIEW is absent here, so switching to or from it never marks the timeline as changed.
     */
    private fun isActiveTimeline(timeline: Timeline?): Boolean = when (timeline) {
        Timeline.AD,
        Timeline.COMING_SOON,
        Timeline.LIVE,
        Timeline.VOD -> true

        else -> false
    }
    // endregion

    // region reset
    private fun reset() {
        LogManager.i(TAG, "reset")
        // reset countBar
        stopCounting()
        resetBridges()

        countBarVisible.value = false
        purchaseHintVisible.set(true)
        likeCountVisible.set(true)
        chatCountVisible.set(false)
        lightStickVisible.set(false)
        // Drops every subscription that startCounting added; the bound observeTimeline and bridge
        // subscriptions stay alive.
        disposables.clear()
    }

    private fun resetBridges() {
        chatCount.animateTo(0L, 0L)
        likeCount.animateTo(0L, 0L)
        // Play count resets to 1, matching the initial "1" text, while the other counts reset to
        // 0.
        playCount.animateTo(1L, 0L)
        cheerCount.animateTo(0L, 0L)
    }

    private fun configureBridge(butteredLong: ButteredLong): ButteredLong {
        return butteredLong
            .setDefaultDuration(DURATION)
            .setJump(DEFAULT_DURATION, SLOWDOWN_AMOUNT.toLong())
    }
    // endregion

    private fun bindCountBridges() {
        val numberFormat = NumberFormat.getInstance()
        playCount
            .subscribe {
                // FRACTION is 1 unless the debug flag inflates counts, in which case each value is
                // multiplied by 100,000,000,000 to test large-number formatting.
                playCountText.value = numberFormat.format(it * FRACTION)
            }
            .bind(this)
        chatCount
            .subscribe {
                chatCountText.value = numberFormat.format(it * FRACTION)
            }
            .bind(this)
        likeCount
            .subscribe {
                likeCountText.value = numberFormat.format(it * FRACTION)
            }
            .bind(this)
        cheerCount
            .subscribe {
                // Zero cheers shows the default stick text instead of a formatted "0".
                val text = if (it == 0L) defaultStickText else {
                    NumberFormat.getInstance().format(it * FRACTION)
                }
                cheerCountText.value = text
            }.bind(this)
    }

    /**
     * Counts animate only while the bar is shown; when hidden they jump straight to the new value
     * so nothing animates off screen.
     */
    private fun displayDuration(): Long = if (countBarVisible.value == true) {
        autoHideMs
    } else {
        0L
    }

    // region start
    private fun startCounting() {
        if (started) {
            return
        }
        started = true
        LogManager.i(TAG, "start()")
        disposables.add(
            Observable.merge(
                listOf(
                    playbackContext.timeline.just(),
                    playbackContext.playerModeChanges,
                    playbackContext.overlayChanges,
                    playbackContext.observeUiComponents(
                        PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
                        PlaybackContext.UiComponent.MOMENT_PICK
                    ),
                    playbackContext.windowModeChanges,
                    playbackContext.layoutChanges,
                    playbackContext.keyboardChanges.debounce(150L, TimeUnit.MILLISECONDS)
                )
            )
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe {
                    updateVisibility()
                }
        )

        disposables.add(playbackContext.video
            .just()
            .filter { it != Null.nullVideoModel }
            .subscribe {
                // The purchase hint shows only for free, non channel-plus videos and never while
                // the timeline is COMING_SOON.
                purchaseHintVisible.set(
                    !it.isPaidVideo && !it.channelPlusPublicYn &&
                        playbackContext.timeline.value != Timeline.COMING_SOON
                )
            })
        // Set before the count streams below subscribe, so their first emissions already use the
        // four-second value when the bar is visible.
        autoHideMs = TimeUnit.SECONDS.toMillis(4)

        disposables.addAll(
            playbackContext.playCount.just()
                .subscribe {
                    updatePlayCount(it, displayDuration())
                },
            playbackContext.chatCount.just()
                .subscribe {
                    updateChatCount(it, displayDuration())
                },
            playbackContext.likeCount.just()
                .subscribe {
                    updateLikeCount(it, displayDuration())
                },
            playbackContext.stickList.just()
                .map { it.totalCount }
                .subscribe {
                    updateCheerCount(it, displayDuration())
                },
            playbackContext.video.just().subscribe {
                // A null current video skips this branch and still shows the light stick
                // indicator, since only an explicit false hides it.
                if (playbackContext.currentVideo()?.hasLightStick() == false) {
                    lightStickVisible.set(false)
                    return@subscribe
                }
                lightStickVisible.set(true)
                val model = playbackContext.currentVideo()
                val productId = model?.productId ?: ""
                PlaybackBA.sendStickBA(BAAction.EXPOSURE, "lightstick_indicator", productId, playbackContext)
            }
        )
        // Animated frames and the one-second bridge duration are both limited to Lollipop and
        // above.
        if (V.Config.lollipopOrAbove) {
            disposables.add(
                Clock.ticks(100L)
                    .filter {
                        countBarVisible.value == true
                    }
                    .subscribe {
                        // advance the light stick icon to the next frame
                        for (drawableRes in stickDrawables) {
                            if (drawableRes == stickIconRes.value) {
                                // Wraps to the first frame after the last, for example frame 3 at
                                // index 2 goes to (2 + 1) % 3 = 0. If the current icon is not in
                                // the array, no frame changes.
                                stickIconRes.value = stickDrawables[(stickDrawables.indexOf(drawableRes) + 1) % stickDrawables.size]
                                break
                            }
                        }
                    }
            )
        }
    }
    // endregion

    private fun restartOnChange() {
        LogManager.d(TAG, "startOrStop(), isTimelineChanged: $timelineChanged, prevTimeline: $timeline")
        // On a real timeline change the bridges are zeroed and started is cleared first, so the
        // startCounting call below does not return early and resubscribes for the new content.
        if (timelineChanged) {
            stopCounting()
            resetBridges()
            started = false
        }
        startCounting()
    }

    private fun stopCounting() {
        if (!started) {
            return
        }
        // Cleared before the early return check can matter again, so a later startCounting
        // subscribes afresh.
        started = false
        LogManager.i(TAG, "stop()")
        disposables.clear()

        countBarVisible.value = false
    }

    private fun updateVisibility() {
        // Starts from the timeline and then forces false for overlays, blocking, popup mode or a
        // maximized watch mode that disallows the bar.
        countBarVisible.value = when (playbackContext.timeline.value) {
            Timeline.AD,
            Timeline.COMING_SOON,
            Timeline.LIVE,
            Timeline.VOD -> true

            else -> false
        }

        if (
            playbackContext.isUiComponentShown(
                PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
                PlaybackContext.UiComponent.MOMENT_PICK
            ) ||
            playbackContext.isCountBarBlocked() ||
            playbackContext.isInPopupPlayerMode() ||
                (playbackContext.isWatchMode() && playbackContext.isMaximized() && !playbackContext.isCountBarAllowedWhenMaximized())
        ) {
            countBarVisible.value = false
        }
        LogManager.i(
            TAG,
            "countBarVisibility: ${countBarVisible.value}, timeline: ${
                playbackContext.timeline.value
            }, watch-mode: ${
                playbackContext.isWatchMode()
            }, keyboard: ${
                playbackContext.isKeyboardShown()
            }, isInPopupPlayerMode: ${
                playbackContext.isInPopupPlayerMode()
            }, isMaximized: ${
                playbackContext.isMaximized()
            }"
        )
    }

    private fun updateLikeCount(likeCountValue: Long, duration: Long) {
        // Only increases are applied; a lower incoming value is ignored so the shown count never
        // goes down.
        val delta = likeCountValue - likeCount.targetValue
        if (delta > 0L) {
            // Small steps of one or two jump at once instead of animating, for example a change
            // from 10 to 12 has delta 2 and uses zero duration.
            val effectiveDuration = if (delta < 3) 0L else duration
            likeCount.animateTo(likeCountValue, effectiveDuration)
        }
    }

    private fun updateCheerCount(cheerCountValue: Long, duration: Long) {
        val delta = cheerCountValue - cheerCount.targetValue
        if (delta > 0L) {
            val effectiveDuration = if (delta < 3) 0L else duration
            cheerCount.animateTo(cheerCountValue, effectiveDuration)
        }
    }

    private fun updateChatCount(chatCountValue: Long, duration: Long) {
        if (chatCount.targetValue < chatCountValue) {
            chatCount.animateTo(chatCountValue, duration)
        }
    }

    private fun updatePlayCount(playCountValue: Long, duration: Long) {
        if (playCount.targetValue < playCountValue) {
            playCount.animateTo(playCountValue, duration)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        LogManager.d(TAG, "onCleared()")
        disposables.clear()
    }

    // region timeline fun
    private fun subscribeTimelineChanges() {
        playbackContext.timeline.subscribe {
            if (isActiveTimeline(it)) {
                // The change flag is set only when an active timeline differs from the previous
                // one and the previous one was not AD, so leaving an ad for the content keeps the
                // counts instead of resetting them.
                timelineChanged = (it != timeline && timeline != Timeline.AD)
                LogManager.d(TAG, "prevTimeLine: $timeline, changedTimeLine: $it")
                timeline = it
            } else {
                timelineChanged = false
            }
        }.bind(this)
    }
    // endregion

    fun onLightStickClicked() {
        val model = playbackContext.currentVideo()
        val productId = model?.productId ?: ""
        PlaybackBA.sendStickBA(BAAction.CLICK, "lightstick_indicator", productId, playbackContext)

        playbackContext.hideOverlays()

        playbackContext.showUiComponent(PlaybackContext.UiComponent.STICK_LIST)
    }

    fun getLifecycleOwnerValue(): LifecycleOwner? = lifecycleOwner

    fun setLifecycleOwnerValue(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    fun getIsStarted(): Boolean = started

    fun setIsStarted(start: Boolean) {
        started = start
    }

    fun getIsTimelineChanged(): Boolean = timelineChanged

    fun setIsTimelineChanged(changed: Boolean) {
        timelineChanged = changed
    }

    companion object {
        private val TAG = CountBarViewModel::class.java.simpleName

        /**
         * Zero duration on older platforms makes every count update jump without animation.
         */
        val DURATION = if (V.Config.lollipopOrAbove) TimeUnit.SECONDS.toMillis(1) else 0L
        const val DEFAULT_DURATION = 2500L
        const val SLOWDOWN_AMOUNT = 5
        const val MILLION = 1_000_000L

        val FRACTION = if (PlaybackDebug.inflateCounts) 100_000_000_000L else 1L

        fun scaleByMillion(number: Long): Long = number * MILLION
    }
}
