package com.naver.vapp.ui.playback.widget

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.model.Timeline
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class BadgeViewModel @ViewModelInject constructor(
    val pc: PlaybackContext,
    private val playerManager: PlayerManager
) : DisposableViewModel() {

    var lifecycleOwner: LifecycleOwner? = null
    private lateinit var viewRxLifecycle: LifecycleProvider<Lifecycle.Event>
    private var subscribed = false
    private var playbackDisposable: Disposable? = null

    private val TAG = BadgeViewModel::class.java.simpleName

    private val badgeTypeLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val badgeType: LiveData<Int> = badgeTypeLiveData
    private val badgeVisibilityLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val badgeVisibility: LiveData<Boolean> = badgeVisibilityLiveData
    /**
     * This reads badgeVisibility.value again instead of the mapped argument. It only recomputes
     * when visibility changes, not when the maximized state changes alone.
     */
    val badgeShown = Transformations.map(badgeVisibility) {
        badgeVisibility.value == true && pc.isMaximized()
    }

    private fun logPlaybackState() {
        LogManager.debug(
            TAG, "timeline: ${pc.timeline.get()}, " +
                    "isMaximized: ${pc.isMaximized()}, " +
                    "isKeyboardOpened: ${pc.isKeyboardOpened()}, " +
                    "isWatchMode: ${pc.isWatchMode()}"
        )
    }

    // Badge types: 0 none, 1 live, 2 coming soon, 3 replay, 4 low latency
    private fun computeBadgeType(video: IVideoModel<*>, timeline: Timeline): Int =
        when {
            // Coming soon wins unless the timeline is already LIVE. Low latency applies only when
            // the player supports it and the mode asks for it. Otherwise the badge is the plain
            // live badge.
            video.isComingSoon && timeline != Timeline.LIVE -> 2
            playerManager.isSupportLowLatency(video) &&
                    pc.latencyMode.get().isLowLatency() -> 4
            else -> 1
        }

    /**
     * This is true unless the player is maximized while the keyboard is open.
     */
    private fun isVisibleInLayout(): Boolean = !pc.isMaximized() || (pc.isMaximized() && !pc.isKeyboardOpened())

    private fun getReplayBadgeType(video: IVideoModel<*>): Int {
        return if (video.isReplay) 3 else 0
    }

    /**
     * A replay badge shows when the player is not maximized, or when it is maximized outside watch
     * mode with the keyboard closed.
     */
    private fun isReplayVisible(video: IVideoModel<*>): Boolean {
        return video.isReplay && (
                !pc.isMaximized() ||
                        (!pc.isWatchMode() && (pc.isMaximized() && !pc.isKeyboardOpened()))
                )
    }

    private fun observeTimelineAndBadges() {
        // The flag is cleared because attaching may have dropped the previous playback
        // subscription through clearDisposables, so the next active timeline must subscribe again.
        subscribed = false
        pc.timeline.just().subscribe { timeline: Timeline? ->
            when (timeline) {
                Timeline.AD, Timeline.LIVE, Timeline.VOD, Timeline.COMING_SOON, Timeline.PREVIEW, Timeline.LOADING -> subscribeToPlayback()
                else -> unsubscribeFromPlayback()
            }
        }.bind(this)
        if (V.Config.isDev) {
            // lifecycleOwner must be set before this runs. attachToLifecycle assigns it first.
            badgeVisibility.observe(lifecycleOwner!!) {
                LogManager.debug(TAG, "badgeVisibility: $it")
                logPlaybackState()
            }
            badgeType.observe(lifecycleOwner!!) {
                LogManager.debug(TAG, "badgeType: $it")
            }
        }
    }

    private fun updateBadgeType(timeline: Timeline) {
        pc.currentVideo()?.let { video ->
            val type = when (timeline) {
                // During ads and loading the badge follows the kind of video: live videos get the
                // live rules, others get the replay rules.
                Timeline.AD,
                Timeline.LOADING -> if (video.isLive) computeBadgeType(video, timeline) else getReplayBadgeType(video)
                Timeline.LIVE -> computeBadgeType(video, timeline)
                Timeline.VOD -> getReplayBadgeType(video)
                Timeline.COMING_SOON -> if (video.isLive) 2 else 0
                else -> 0
            }
            // The value starts at 0 and is written only when the type changes, so observers are
            // not notified again for the same badge.
            if (badgeTypeLiveData.value == null || badgeTypeLiveData.value != type) {
                badgeTypeLiveData.value = type
            }
        }
    }

    private fun updateBadgeVisibility(timeline: Timeline) {
        pc.currentVideo()?.let { video ->
            val isVisible = when (timeline) {
                Timeline.LIVE -> isVisibleInLayout()
                Timeline.VOD -> isReplayVisible(video)
                Timeline.COMING_SOON -> {
                    video.isLive && (
                            !pc.isMaximized() ||
                                    (!pc.isWatchMode() && (pc.isMaximized() && !pc.isKeyboardOpened()))
                            )
                }
                // A maximized preview never shows a badge. Otherwise a live video shows it only if
                // it is coming soon, and a non-live video only if it is a replay.
                Timeline.PREVIEW -> {
                    if (pc.isMaximized()) false else {
                        if (video.isLive) {
                            video.isComingSoon
                        } else {
                            if (video.isReplay) true else false
                        }
                    }
                }
                Timeline.AD,
                Timeline.LOADING -> {
                    if (video.isLive) isVisibleInLayout() else isReplayVisible(video)
                }
                else -> false
            }
            badgeVisibilityLiveData.value = isVisible
        }
    }

    private fun subscribeToPlayback() {
        // Every merged stream can fire many times, but this flag keeps a second timeline event in
        // an active state from adding a second merged subscription.
        if (subscribed) return else subscribed = true
        val disposable =
            Observable.merge(pc.timeline.just(), pc.videoChanges)
                .mergeWith(pc.maximizedChanges)
                .mergeWith(pc.keyboardChanges)
                .mergeWith(pc.watchModeChanges)
                .mergeWith(pc.latencyMode)
                .mergeWith(
                    pc.uiComponentChanges(
                        PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
                        PlaybackContext.UiComponent.MOMENT_PICK
                    )
                )
                .compose(viewRxLifecycle.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe {
                    // Any merged event only triggers a recompute, so its payload is ignored and
                    // the timeline is always reread from pc.
                    updateBadgeType(pc.timeline.get())
                    updateBadgeVisibility(pc.timeline.get())
                }
        playbackDisposable = disposable.bind(this)
    }

    private fun unsubscribeFromPlayback() {
        if (!subscribed) return else subscribed = false
        playbackDisposable?.dispose()
        // When the timeline leaves the active states, the badge resets to type 0 and is hidden.
        badgeTypeLiveData.value = 0
        badgeVisibilityLiveData.value = false
    }

    fun attachToLifecycle(viewLifecycleOwner: LifecycleOwner) {
        // A new provider is built and old disposables are cleared only when the owner changes, so
        // subscriptions never outlive the view they were bound to.
        if (lifecycleOwner == null || lifecycleOwner != viewLifecycleOwner) {
            lifecycleOwner = viewLifecycleOwner
            viewRxLifecycle = AndroidLifecycle.createLifecycleProvider(viewLifecycleOwner)
            clearDisposables()
        }
        observeTimelineAndBadges()
    }
}
