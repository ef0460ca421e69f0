package com.naver.vapp.ui.playback

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastOn
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetwork
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError
import com.naver.vapp.base.reallightstick.RealLightStickManager
import com.naver.vapp.base.util.isTrue
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.channel
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager
import com.naver.vapp.shared.extension.merge
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoList
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Event
import com.naver.vapp.shared.util.ModelComparators
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.moment.MomentEvent
import com.naver.vapp.ui.playback.ba.PlaybackBA
import com.naver.vapp.ui.playback.menu.PlaybackBottomMenu
import com.naver.vapp.ui.playback.menu.PlaybackMoreItem
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData
import com.naver.vapp.ui.playback.model.Timeline
import com.naver.vapp.ui.playback.widget.ScaleEventType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class PlaybackViewModel @ViewModelInject constructor(
    private val pc: PlaybackContext,
    private val authorLanguageFilterManager: AuthorLanguageFilterManager,
    private val playerManager: PlayerManager,
    private val playbackBottomMenu: PlaybackBottomMenu,
    val playbackEvent: PlaybackEvent
) : DisposableViewModel() {

    companion object {
        val TAG = PlaybackViewModel::class.java.simpleName
    }

    lateinit var liveLoginState: LiveData<Boolean>
    lateinit var liveImmersiveMode: LiveData<Boolean>
    lateinit var liveZoomable: LiveData<Boolean>

    var isLive = false

    var shareChecked = false

    /**
     * Emits only real videos (videoSeq > 0), and only when no timeline is active yet or the player
     * has reached LOADED, so observers never see a video that is still mid-load.
     */
    val liveVideoReady: LiveData<IVideoModel<*>> = pc.video
        .filter { it.videoSeq > 0 }
        .filter {
            pc.timeline.get() == Timeline.NONE ||
                    pc.playbackState.get() == ZenteMex.State.LOADED
        }
        .toLiveData(this)

    /**
     * Only a change of videoSeq counts as a new video: a fresh model object for the same seq is
     * dropped by the comparator, and seq 0 or below never passes.
     */
    val newVideoObservable: Observable<IVideoModel<*>> = pc.video.changes()
        .filter { it.videoSeq > 0 }
        .distinctUntilChanged { previous, current -> previous.videoSeq == current.videoSeq }

    val newVideo: LiveData<IVideoModel<*>> = newVideoObservable.toLiveData(this)

    /**
     * Each visibility item pairs a component with its visibility flag; this stream keeps only
     * "shown" items and asserts the component is non-null.
     */
    val liveShowOverlay: LiveData<PlaybackContext.UiComponent> = pc.visibilities()
        .filter { it.second }
        .map { it.first!! }
        .toLiveData(this)

    /**
     * Mirror of liveShowOverlay: keeps only "hidden" items, with the same non-null assertion on
     * the component.
     */
    val liveHideOverlay: LiveData<PlaybackContext.UiComponent> = pc.visibilities()
        .filter { !it.second }
        .map { it.first!! }
        .toLiveData(this)

    val liveVideoRatio: LiveData<Int> = pc.videoRatio.toLiveData(this)

    /**
     * RESIZE_SCREEN must carry a Boolean in obj; any other payload fails the cast.
     */
    val liveResizeScreen: LiveData<Event<Boolean>> = pc.actions(PlaybackContext.Action.RESIZE_SCREEN)
        .map { it.obj as Boolean }
        .toLiveData(this)
        .toEvent()

    /**
     * Top offset changes are debounced by 250 ms so a burst of layout passes yields one value; in
     * landscape the offset is always reported as 0.
     */
    val liveTopOffset: LiveData<Int> = Observable.merge<Any>(
        pc.maximized,
        pc.topOffset.changes().debounce(250L, TimeUnit.MILLISECONDS))
        .map { if (!pc.isLandscape()) pc.topOffset.get() else 0 }
        .toLiveData(this)

    /**
     * An orientation change alone re-reads maximized, so observers refresh even when maximized
     * itself did not change.
     */
    val liveMaximized: LiveData<Boolean> = Observable.merge(pc.maximized.changes(), pc.orientation)
        .map { pc.maximized.get() }
        .toLiveData(this)

    /**
     * Fires only while the slide offset leaves the player in popup mode; other offsets are
     * dropped.
     */
    val livePopupState: LiveData<Event<Unit>> = pc.popupPlayerSlideOffset
        .map { pc.isPopupMode() }
        .filter { it }
        .map { Unit }
        .toLiveData(this)
        .toEvent()

    /**
     * The error is re-read on every maximize change as well as on ERROR visibility changes, so the
     * current error is pushed again after a resize.
     */
    val liveError: LiveData<UiPlaybackError> = Observable.merge(
        pc.maximized,
        pc.visibilities(PlaybackContext.UiComponent.ERROR))
        .map { pc.playbackError() }
        .toLiveData(this)

    private val scaleEventSource = MutableLiveData<Pair<ScaleEventType, Float>>()

    val liveScaleEvent: LiveData<Event<Pair<ScaleEventType, Float>>> = scaleEventSource.toEvent()

    val overlayActions: LiveData<Event<PlaybackContext.Action>> =
        pc.actions(PlaybackContext.Action.EXIT).toLiveData(this).toEvent()

    val playerActions: LiveData<Event<PlaybackContext.Action>> =
        pc.actions(PlaybackContext.Action.OPEN).toLiveData(this).toEvent()

    val playerEvents: LiveData<Event<PlayerManager.Event>> =
        playerManager.events(2).toLiveData(this).toEvent()

    val debouncedActions: LiveData<Event<PlaybackContext.Action>> = pc.actions(PlaybackContext.Action.TRY_BACKGROUND_PLAYBACK)
        .debounce(250L, TimeUnit.MILLISECONDS)
        .toLiveData(this)
        .toEvent()

    /**
     * Only true values pass, so this never asks to hide the shutter; hiding has to come from
     * elsewhere.
     */
    val liveShowShutterWithThumbnail: LiveData<Boolean> = pc.visibilities(
        PlaybackContext.UiComponent.UPCOMING,
        PlaybackContext.UiComponent.ERROR,
        PlaybackContext.UiComponent.LIVE_END_OVERLAY)
        .mergeWith(pc.shutterVisible)
        .filter { it }
        .toLiveData(this)

    val liveOverlayViewVisible: LiveData<Event<Boolean>> = pc.overlayViewVisible
        .flatMap { visible -> Observable.just(visible) }
        .toLiveData(this)
        .toEvent()

    private val momentPickDismissSource = MutableLiveData<Unit>()

    val momentPickDismissEvents: LiveData<Event<Unit>> = momentPickDismissSource.toEvent()

    private val momentUploadSource = MutableLiveData<MomentEvent.MomentUploadDoneEvent>()

    val momentUploadDone: LiveData<Event<MomentEvent.MomentUploadDoneEvent>> = momentUploadSource.toEvent()

    val stickModeActive: LiveData<Boolean> = pc.isActiveStickMode.toLiveData(this)

    private val scrollDeltaSource = MutableLiveData<Pair<Int, Int>>()

    val scrollDelta: LiveData<Pair<Int, Int>> = scrollDeltaSource

    /**
     * Any pictureInPicture state other than the first enum constant counts as PIP, so this depends
     * on the enum's declaration order.
     */
    val isInPIPMode: LiveData<Boolean> = pc.pictureInPicture
        .map { it.ordinal != 0 }
        .distinctUntilChanged()
        .toLiveData(this)

    /**
     * After a 15 ms debounce, emits only when the offset crosses 0.87: with 0.5 then 0.9 then
     * 0.95, observers get false then true once.
     */
    val isPopUpTransitionOver87Per: LiveData<Boolean> = pc.popupPlayerSlideOffset.changes()
        .debounce(15L, TimeUnit.MILLISECONDS)
        .map { it > 0.87f }
        .distinctUntilChanged()
        .toLiveData(this)

    /**
     * Same as the 0.87 threshold but crossing at 0.6: with 0.5 then 0.7, observers get false then
     * true.
     */
    val isPopUpTransitionOver60Per: LiveData<Boolean> = pc.popupPlayerSlideOffset.changes()
        .debounce(15L, TimeUnit.MILLISECONDS)
        .map { it > 0.6f }
        .distinctUntilChanged()
        .toLiveData(this)

    private val liveIsVodTimeLine: LiveData<Event<Boolean>> = pc.timeline
        .map { it == Timeline.VOD }
        .distinctUntilChanged()
        .toLiveData(this)
        .toEvent()

    private val liveMomentPickMode: LiveData<Event<Boolean>> = pc.momentPickMode.toLiveData(this).toEvent()

    /**
     * Recomputed whenever the timeline, overlay visibility or moment pick mode changes. Moment
     * pick mode always disables interaction; otherwise only a 360 VOD with a hidden overlay
     * outside the popup is blocked.
     */
    val liveInteractionEnabled: LiveData<Boolean> =
        merge(liveIsVodTimeLine, liveOverlayViewVisible, liveMomentPickMode)
            .map {
                if (pc.momentPickMode.get()) {
                    false
                } else {
                    // a 360 VOD with hidden overlay outside the popup player takes no interaction
                    !(pc.video.get()?.is360Video.isTrue() &&
                            liveIsVodTimeLine.value?.peekContent().isTrue() &&
                            !pc.overlayViewVisible.get() &&
                            !pc.isPopupMode())
                }
            }
            .distinctUntilChanged()

    /**
     * A Single timer starts counting per subscription, so each subscriber gets its own 200 ms
     * delay.
     */
    private val animDelayObservable = Single.timer(200L, TimeUnit.MILLISECONDS)

    /**
     * -1 never matches a real seq, so the first video always triggers the read request and the
     * play log.
     */
    private var lastVideoSeq = -1L

    fun moreMenuItems(): List<BottomViewItem<*>>? = pc.currentVideo()?.let { playbackBottomMenu.getMoreItems(it) }

    fun captionMenuItems(): List<BottomViewItem<*>> = playbackBottomMenu.getCaptionMenuItems()

    fun chatLanguageMenuItems(): List<BottomViewItem<*>> = playbackBottomMenu.getChatLanguageItems()

    fun shareMenuItems(): List<BottomViewItem<*>> = playbackBottomMenu.sharePositionMenuItems { shareChecked = it }

    fun resolutionMenuItems(): List<BottomViewItem<*>> = playbackBottomMenu.getVideoTrackItems()

    fun videoListFragment(): Fragment = playbackBottomMenu.createVideoListFragment()

    fun speedMenuItems(): List<BottomViewItem<*>> = playbackBottomMenu.getPlaybackSpeedItems()

    fun latencyMenuItems(): List<BottomViewItem<*>> = playbackBottomMenu.getLatencyItems()

    /**
     * Prefers a non-empty channel code from a FanshipApiException in the current error, then the
     * video's code, and falls back to an empty string when both are missing.
     */
    val channelCode: String
        get() = pc.getError().cause.let {
            (it as? FanshipApiException)?.channel?.channelCode.takeUnless {
                    code -> code.isNullOrEmpty() }
                ?: pc.video.get()?.channelCode.orEmpty() }

    fun castDeviceMenuItems(): List<BottomViewItem<*>> = playbackBottomMenu.getCastDeviceItems()

    fun screenRatioMenuItems(): List<BottomViewItem<*>> = playbackBottomMenu.getRatioItems()

    fun init(initState: LiveData<GlobalViewModel.InitState>,
             orientation: Observable<Boolean>) {
        // Logged in means init has reached READY; every other init state maps to false.
        liveLoginState = Transformations.map(initState) { it == GlobalViewModel.InitState.READY }

        val immersive = Observable.merge<Any>(
                // keyboard
                pc.keyboardVisible.changes(),
                orientation,
                pc.maximized,
                pc.layoutChanged.filter { it })
            .map { isImmersiveMode() }
            .observeOn(RxSchedulers.ui())
        liveImmersiveMode = immersive.toLiveData(this)

        // Zoom needs all three: the config flag, landscape, and a controllable timeline. The flag
        // is read once here, so a later config change is not picked up.
        val zoom = V.Config.ZOOM_ENABLED.let { support ->
            Observable.merge<Any>(pc.maximized.changes(),
                pc.timeline,
                orientation)
                .observeOn(RxSchedulers.ui())
                .map current@{
                    return@current when {
                        !support -> false
                        !pc.isLandscape() -> false
                        !pc.timeline.get().isControllable() -> false
                        else -> true
                    }
                }
        }
        // Must run before observers read liveZoomable, because it is lateinit and is set only
        // inside init.
        liveZoomable = zoom.toLiveData(this)
    }

    fun initPlaybackContext(playerSource: PlayerSource<*>,
                            isPortrait: Boolean,
                            videoRatio: Int,
                            networkCheck: Observable<Boolean>,
                            orientation: Observable<Boolean>,
                            context: Context) {
        with(pc) {
            this.playerSource.set(playerSource)
            video.set(playerSource.video)
            this.orientation.set(isPortrait)
            this.videoRatio.set(videoRatio)
        }

        // Either a system connectivity change or an external check refreshes both Wi-Fi and
        // general connectivity, always read fresh from NetworkUtil.
        Observable.merge(NetworkUtil.getInstance().observeNetwork(),
            networkCheck.observeOn(RxSchedulers.ui()))
            .subscribe({
                with(pc) {
                    wifiConnected.set(NetworkUtil.getInstance().isWifiConnected())
                    networkConnected.set(NetworkUtil.getInstance().isNetworkAvailable())
                }
            }, { LogManager.error(TAG, "connectivity check error") })
            .bind(this)

        orientation.subscribe { pc.orientation.set(it) }.bind(this)

        // A tap closes the soft keyboard if it is open; taps are otherwise handled by the
        // watch-mode timer below.
        pc.events()
            .filter(PlaybackContext.Event.TAP::equals)
            .subscribe {
                with(pc) {
                    if (isKeyboardOpened()) {
                        hideKeyboard()
                    }
                }
            }
            .bind(this)

        // Leaves watch mode once it is no longer allowed. BUFFERING is skipped so a short stall
        // does not drop the user out of watch mode.
        with(pc) {
            Observable.merge<Any>(
                playbackState, timeline, maximized, displayMode
            ).filter { isWatchMode() && playbackState.get() != ZenteMex.State.BUFFERING }
                .subscribe {
                    if (!canEnterWatchMode()) {
                        watchMode.set(false)
                    }
                }
                .bind(this@PlaybackViewModel)
        }
        // Each tap restarts the 3-second debounce, so watch mode starts only after 3 seconds
        // without taps, and only in portrait when it is allowed and not already on.
        pc.events().filter { e -> e == PlaybackContext.Event.TAP }
            .debounce(3, TimeUnit.SECONDS)
            .observeOn(RxSchedulers.ui())
            .filter {
                !pc.isLandscape() && pc.canEnterWatchMode() && !pc.isWatchMode()
            }
            .subscribe {
                pc.watchMode.set(true)
            }
            .bind(this)
        pc.momentPickMode.subscribe {
            if (it) {
                pc.show(PlaybackContext.UiComponent.MOMENT_PICK)
            } else {
                pc.hide(PlaybackContext.UiComponent.MOMENT_PICK)
            }
        }.bind(this)

        // A negative duration is not known yet, so the position cannot be compared against the
        // end.
        pc.playbackPosition.subscribe {
            if (it.duration < 0) {
                return@subscribe
            }

            when {
                (pc.isPlaying() &&
                        V.Config.MOMENT_ENABLED &&
                        V.Preference.MOMENT_TAIL.get(context) &&
                        pc.video.get().isSupportMoment &&
                        pc.timeline.get() != Timeline.AD &&
                        !pc.momentPickMode.get() &&
                        !playerManager.isInCastPlayback() &&
                        pc.video.get().hasMoment) -> {
                    // the moment tail is shown within the last 10 seconds
                    when {
                        (it.position + 10000 >= it.duration &&
                                !pc.momentTailClosed.get() &&
                                pc.loggedIn.get() &&
                                !pc.isPopupMode()) -> {
                            pc.show(PlaybackContext.UiComponent.MOMENT_TAIL)
                        }

                        (it.position + 10000 < it.duration) -> {
                            pc.hide(PlaybackContext.UiComponent.MOMENT_TAIL)
                        }
                    }
                }
            }

            // For VOD, the light stick follows the playback position; live content is synced from
            // liveUtc instead.
            if (pc.isPlaying() &&
                !pc.video.get().isLive &&
                RealLightStickManager.from(context).isConnected.get()) {
                RealLightStickManager.from(context).setPlayerPosition(it.position)
            }

        }.bind(this)

        with(pc) {
            // Seeks are forwarded to the light stick only for VOD while it is connected; arg1
            // holds the seek target.
            actions(PlaybackContext.Action.SEEK_TO).filter {
                RealLightStickManager.from(context).isConnected.get() && !video.get().isLive
            }
                .subscribe { RealLightStickManager.from(context).setPlayerSeekTo(it.arg1) }
                .bind(this@PlaybackViewModel)

            // For live, the light stick gets liveUtc plus the correction offset, and nothing is
            // sent until liveUtc is positive. For VOD it gets the current playback position.
            playbackState.filter { RealLightStickManager.from(context).isConnected.get() }
                .subscribe {
                    when (it) {
                        ZenteMex.State.PLAYING -> {
                            if (pc.video.get()
                                    .isLive
                            ) {
                                if (pc.liveUtc.get() > 0) {
                                    RealLightStickManager.from(context)
                                        .setPlayerPlaying(pc.liveUtc.get() + pc.liveRealLightStickCorrectionMillis.get())
                                }
                            } else {
                                RealLightStickManager.from(context)
                                    .setPlayerPlaying(pc.playbackPosition.get().position)
                            }
                        }

                        ZenteMex.State.PAUSED -> {
                            if (pc.video.get()
                                    .isLive
                            ) {
                                if (pc.liveUtc.get() > 0) {
                                    RealLightStickManager.from(context)
                                        .setPlayerPaused(pc.liveUtc.get() + pc.liveRealLightStickCorrectionMillis.get())
                                }
                            } else {
                                RealLightStickManager.from(context)
                                    .setPlayerPaused(pc.playbackPosition.get().position)
                            }
                        }

                        ZenteMex.State.BUFFERING -> {
                            RealLightStickManager.from(context)
                                .setPlayerBuffering()
                        }

                        ZenteMex.State.FINISHED -> {
                            RealLightStickManager.from(context)
                                .setPlayerStopped()
                        }

                        else -> {
                        }
                    }
                }
                .bind(this@PlaybackViewModel)

            errors().filter { RealLightStickManager.from(context).isConnected.get() }
                .subscribe { RealLightStickManager.from(context).setPlayerError() }
                .bind(this@PlaybackViewModel)

            // Every positive UTC update during a live video moves the light stick to UTC plus the
            // correction. With UTC 1000000 and a correction of 300, it gets 1000300.
            liveUtc.filter {
                RealLightStickManager.from(context)
                    .isConnected.get() && it > 0 && pc.video.get().isLive
            }
                .subscribe {
                    LogManager.debug(
                        "RealLightStick",
                        "UTC=$it correctionMillis=${pc.liveRealLightStickCorrectionMillis.get()}"
                    )
                    RealLightStickManager.from(context)
                        .setPlayerPosition(it + pc.liveRealLightStickCorrectionMillis.get())
                }
                .bind(this@PlaybackViewModel)

            // Turning the light stick feature off while a stick is connected tears down the
            // connection and shows a toast.
            liveRealLightStickEnabled.filter {
                !it && RealLightStickManager.from(context).isConnected.get()
            }
                .subscribe {
                    disconnectRealLightStick(context)
                }
                .bind(this@PlaybackViewModel)

            // The LIKE overlay is re-evaluated whenever any input of isVisibleLikeOverlay changes.
            // Popup sliding is debounced by 150 ms to avoid churn during the drag. Nothing runs
            // while the timeline is NONE or LOADING.
            Observable.merge(
                listOf<Observable<out Any>>(
                    visibilities(
                        PlaybackContext.UiComponent.CONTINUE_OVERLAY,
                        PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
                        PlaybackContext.UiComponent.MOMENT_PICK
                    ),
                    maximized,
                    keyboardVisible,
                    networkConnected,
                    inputMode,
                    pictureInPicture,
                    chatVisible
                )
            )
                .mergeWith(
                    popupPlayerSlideOffset.debounce(
                        150,
                        TimeUnit.MILLISECONDS
                    )
                )
                .filter {
                    timeline.get() != Timeline.NONE &&
                            timeline.get() != Timeline.LOADING
                }
                .map { isVisibleLikeOverlay() }
                .subscribe { visible ->
                    if (visible) {
                        show(PlaybackContext.UiComponent.LIKE)
                    } else {
                        hide(PlaybackContext.UiComponent.LIKE)
                    }
                }
                .bind(this@PlaybackViewModel)

            // The subscription starts from the stored value and then follows changes to the
            // continuous-play preference.
            V.Preference.CONTINUOUS_PLAY.let { preference ->
                preference.observeWithDefault(true, preference.get(context))
                    .subscribe {
                        autoPlay.set(it)
                    }
                    .bind(this@PlaybackViewModel)
            }

            // Live end is handled on FINISHED or STOPPED in the LIVE timeline. A PIP change
            // re-runs the check, so the overlay is re-applied after leaving PIP.
            Observable.merge<Enum<*>>(
                playbackState.changes(),
                pictureInPicture.changes()
            )
                .filter {
                    playbackState.get() == ZenteMex.State.FINISHED ||
                            playbackState.get() == ZenteMex.State.STOPPED
                }
                .filter {
                    timeline.get() == Timeline.LIVE
                }
                .subscribe {
                    if (isLiveEndSuppressed()) {
                        hide(PlaybackContext.UiComponent.LIVE_END_OVERLAY)
                    } else {
                        // The popup is expanded before the live-end overlay is shown, so the
                        // overlay appears in the full player.
                        if (isPopupMode()) {
                            expandPopup()
                        }
                        show(PlaybackContext.UiComponent.LIVE_END_OVERLAY)
                    }
                }
                .bind(this@PlaybackViewModel)

            // The stored preference is restored first. The subscription below then writes every
            // later change back to the preference.
            isActiveStickMode.set(V.Preference.ACTIVE_STICK_MODE.get(context))
        }

        pc.isActiveStickMode.subscribe {
            V.Preference.ACTIVE_STICK_MODE.set(context, it)
        }.bind(this)

        // Subscribed last, so every other subscription is in place before the first timeline value
        // applies components.
        subscribeTimeline(context)
    }

    private fun subscribeTimeline(context: Context) {
        pc.timeline.subscribe {
            LogManager.debug(TAG, "timeline: $it")
            when (it) {
                Timeline.NONE -> {
                    // When ERROR is already visible, the reset keeps it so the error stays on
                    // screen.
                    if (pc.isVisible(PlaybackContext.UiComponent.ERROR)) {
                        pc.resetComponentsExceptError()
                    } else {
                        pc.resetComponents()
                    }
                }
                Timeline.LOADING -> {
                    // LOADING clears the moment tail so it does not carry over to the next video.
                    pc.hide(PlaybackContext.UiComponent.BUFFERING)
                    resetMomentTail()
                }
                Timeline.COMING_SOON -> {
                    with(pc) {
                        hide(PlaybackContext.UiComponent.BUFFERING)
                        show(PlaybackContext.UiComponent.UPCOMING)
                        show(PlaybackContext.UiComponent.CHAT)
                        show(PlaybackContext.UiComponent.LIKE)
                    }
                }
                Timeline.VOD -> {
                    with(pc) {
                        hide(PlaybackContext.UiComponent.UPCOMING)
                        show(PlaybackContext.UiComponent.VOD_OVERLAY)
                        hide(PlaybackContext.UiComponent.CHAT)
                        show(PlaybackContext.UiComponent.SEEK_OVERLAY)
                        show(PlaybackContext.UiComponent.THUMBNAIL_SEEK_OVERLAY)
                        if (isVisibleLikeOverlay()) {
                            show(PlaybackContext.UiComponent.LIKE)
                        }
                        // For a moment source, the seek to 0 is delayed by 300 ms on the UI
                        // thread, while play or pause follows the auto-play preference right away.
                        // Moment pick mode is then turned on, which shows MOMENT_PICK.
                        if (V.Config.MOMENT_ENABLED &&
                            currentSource()?.isMakeMoment == true) {
                            Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(RxSchedulers.ui())
                                .subscribe {
                                    seekTo(0L)
                                }
                                .bind(this@PlaybackViewModel)
                            if (V.Preference.MOMENT_AUTO_PLAY.get(context)) {
                                play()
                            } else {
                                pause()
                            }
                            setMomentPlayback(true)
                            momentPickMode.set(true)
                        }
                    }
                }
                Timeline.LIVE -> {
                    with(pc) {
                        // A live timeline always starts playback.
                        play()
                        hide(PlaybackContext.UiComponent.UPCOMING)
                        show(PlaybackContext.UiComponent.LIVE_OVERLAY)
                        show(PlaybackContext.UiComponent.CHAT)
                        if (isVisibleLikeOverlay()) {
                            show(PlaybackContext.UiComponent.LIKE)
                        }
                        // Seek overlays appear for live only in time-machine mode.
                        if (isTimeMachine.get()) {
                            show(PlaybackContext.UiComponent.SEEK_OVERLAY)
                            show(PlaybackContext.UiComponent.THUMBNAIL_SEEK_OVERLAY)
                        }
                    }
                }
                Timeline.AD -> {
                    with(pc) {
                        show(PlaybackContext.UiComponent.CHAT)
                        hide(PlaybackContext.UiComponent.VOD_OVERLAY)
                        hide(PlaybackContext.UiComponent.THUMBNAIL_SEEK_OVERLAY)
                        hide(PlaybackContext.UiComponent.MOMENT_TAIL)
                        hide(PlaybackContext.UiComponent.UPCOMING)
                        // This matches isVisibleLikeOverlay, which also hides LIKE for an ad in
                        // landscape.
                        if (isLandscape()) {
                            hide(PlaybackContext.UiComponent.LIKE)
                        } else {
                            show(PlaybackContext.UiComponent.LIKE)
                        }
                    }
                }
                Timeline.PREVIEW -> {
                    with(pc) {
                        hide(PlaybackContext.UiComponent.LIKE)
                        show(PlaybackContext.UiComponent.PREVIEW_OVERLAY)
                        show(PlaybackContext.UiComponent.CHAT)
                    }
                }
                Timeline.REHEARSAL -> {
                    with(pc) {
                        hide(PlaybackContext.UiComponent.LIKE)
                        hide(PlaybackContext.UiComponent.CHAT)
                        show(PlaybackContext.UiComponent.REHEARSAL_OVERLAY)
                    }
                }
                else -> {
                }
            }
        }.bind(this)
    }

    @VisibleForTesting
    fun isVisibleLikeOverlay(): Boolean = with(TAG) {
        LogManager.debug(
            this, "isVisibleLikeOverlay(), timeline: ${pc.timeline.get()}" +
                    ", isContinueOverlay: ${pc.isVisible(PlaybackContext.UiComponent.CONTINUE_OVERLAY)}" +
                    ", isCardBoardOverlay: ${pc.isVisible(PlaybackContext.UiComponent.CARDBOARD_OVERLAY)}" +
                    ", isWatchMode: ${pc.isWatchMode()}"
        )

        // The first matching case wins. Every case hides LIKE; LIKE shows only when none of them
        // applies.
        when {
            !pc.networkConnected.get() -> {
                false
            }
            pc.timeline.get() == Timeline.AD &&
                    pc.isLandscape() -> {
                false
            }
            pc.isKeyboardOpened() -> {
                false
            }
            pc.isVisible(PlaybackContext.UiComponent.CONTINUE_OVERLAY) &&
                    pc.isLandscape() -> {
                false
            }
            pc.isVisible(
                PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
                PlaybackContext.UiComponent.ERROR,
                PlaybackContext.UiComponent.MOMENT_PICK) -> {
                false
            }
            pc.isLiveEndSuppressed() -> {
                false
            }
            (!pc.isLandscape() &&
                    pc.isCommentInputActive()) ||
                    pc.isKeyboardOpened() -> {
                false
            }
            pc.chatVisible.get() == false &&
                    pc.isLandscape() &&
                    pc.hasLandscapeChat() -> {
                false
            }
            pc.currentVideo()?.isRehearsal == true -> {
                false
            }
            else -> {
                true
            }
        }
    }

    private fun resetMomentTail() {
        pc.hide(PlaybackContext.UiComponent.MOMENT_TAIL)
    }

    /**
     * Runs only after the focused player has FINISHED and repeat is off.
     */
    fun prepareNextSource(context: Context) {
        pc.playerSource.get()?.also { currentSource ->
            PlayerFocus.current?.also { videoFocus ->
                if (videoFocus.player?.state == ZenteMex.State.FINISHED &&
                    !pc.isRepeatMode()) {
                    playerManager.getNextSource(context, currentSource.video)?.also { nextSource ->
                        if ((nextSource.video.isPaidVideo ||
                                    nextSource.video.channelPlusPublicYn) &&
                            !LoginManager.isLoggedIn()) {
                            return
                        }
                        pc.nextSource.set(nextSource)
                        // nextSource is set even when the shutter hides the continue overlay.
                        if (!pc.shutterVisible.get()) {
                            pc.show(PlaybackContext.UiComponent.CONTINUE_OVERLAY)
                        }
                    }
                }
            }
        }
    }

    fun onMomentUploadDone(momentSeq: Long, channelSeq: Long) {
        momentUploadSource.value = MomentEvent.MomentUploadDoneEvent(momentSeq, channelSeq)
    }

    @VisibleForTesting
    fun isImmersiveMode() = when {
        pc.isKeyboardOpened() &&
                pc.isChatInputFocused() -> {
            false
        }
        pc.isLandscape() &&
                !pc.isPopupMode() -> {
            true
        }
        else -> {
            false
        }
    }

    /**
     * Returns true to consume the back press when MOMENT_PICK is visible; dismissing is left to
     * observers of momentPickDismissEvents.
     */
    fun onBackPressed(): Boolean {
        if (pc.isVisible(PlaybackContext.UiComponent.MOMENT_PICK)) {
            momentPickDismissSource.value = Unit
            return true
        }
        return false
    }

    fun clearPlayback() {
        pc.clear()
    }

    /**
     * Branches that return a lambda run it on the UI thread after animDelayObservable's 200 ms,
     * letting the menu close first. Branches that return null act immediately.
     */
    fun onBottomMenuSelected(moreItem: PlaybackMoreItem) {
        with(moreItem.item) {
            LogManager.debug(TAG, "onBottomMenuSelected: $this")
            when (desc) {
                R.string.Vp -> {
                    playbackEvent.postClickEvent(PlaybackClickEvent.RealLightStickItemClickEvent)
                    null
                }
                R.string.y00 -> {
                    playbackEvent.postClickEvent(PlaybackClickEvent.PinItemClickEvent)
                    null
                }
                R.string.Fu -> {
                    playbackEvent.postClickEvent(PlaybackClickEvent.MomentItemClickEvent)
                    null
                }
                R.string.WC -> {
                    { pc.show(PlaybackContext.UiComponent.PLAYBACK_SPEED_DIALOG) }
                }
                R.string.jv -> {
                    { pc.show(PlaybackContext.UiComponent.SCREEN_RATIO_DIALOG) }
                }
                R.string.EM -> {
                    {
                        pc.show(PlaybackContext.UiComponent.SHARE_DIALOG)
                        logMoreClick("Share")
                    }
                }
                R.string.HD -> {
                    playbackEvent.postClickEvent(
                        PlaybackClickEvent.BookmarkItemClickEvent(
                            pc.currentVideo()?.postId.orEmpty(),
                            true
                        )
                    )
                    logMoreClick("Bookmark")
                    null
                }
                R.string.LD -> {
                    playbackEvent.postClickEvent(
                        PlaybackClickEvent.BookmarkItemClickEvent(
                            pc.currentVideo()?.postId.orEmpty(),
                            false
                        )
                    )
                    null
                }
                R.string.M9 -> {
                    { pc.show(PlaybackContext.UiComponent.CHAT_LANGUAGE_DIALOG) }
                }
                R.string.W6 -> {
                    { pc.show(PlaybackContext.UiComponent.CAPTION_DIALOG) }
                }
                R.string.KS -> {
                    playbackEvent.postClickEvent(PlaybackClickEvent.CopyUrlItemClickEvent)
                    null
                }

                R.string.gv -> {
                    pc.show(PlaybackContext.UiComponent.CONNECT_REAL_LIGHT_STICK)
                    null
                }

                R.string.wM -> {
                    { pc.show(PlaybackContext.UiComponent.LATENCY_DIALOG) }
                }

                R.string.FI -> {
                    { pc.show(PlaybackContext.UiComponent.RESOLUTION_DIALOG) }
                }
                else -> null
            }
        }?.also { action ->
            animDelayObservable.observeOn(RxSchedulers.ui())
                .subscribe(Consumer {
                    action()
                })
                .bind(this)
        }
    }

    fun disconnectRealLightStick(context: Context) {
        RealLightStickManager.from(context)
            .destroy()
        ToastUtil.show(context, R.string.Wp)
    }

    /**
     * The position indexes trackIdCache. Picking the current track does nothing, and an empty id
     * turns subtitles off by passing null.
     */
    fun onCaptionSelected(position: Int) {

        pc.hide(PlaybackContext.UiComponent.CAPTION_DIALOG)

        PlaybackBottomMenu.CAPTION_IDS[position].also {
            if (it == pc.selectedSubtitleTrackId.get()) {
                return
            }

            pc.setSubtitleTrack(if (it.isNotEmpty()) {
                it
            } else {
                null
            })
        }
    }

    fun onCastDeviceSelected(position: Int) {
        pc.hide(PlaybackContext.UiComponent.CAST_DEVICE_DIALOG)

        // Position 0 passes null; any other position maps to list index position - 1.
        CastOn.selectDevice(

            when (position) {
                0 -> null
                else -> CastOn.devices?.get(position - 1)
            }
        )
    }

    /**
     * Position 0 maps to an empty code; other positions index getCboxLanguages at position - 1.
     * The code is set only when it differs.
     */
    fun onChatLanguageSelected(position: Int) {
        pc.hide(PlaybackContext.UiComponent.CHAT_LANGUAGE_DIALOG)
        pc.chatLanguageCode.get().also { language ->
            val languageCode = when (position) {
                0 -> ""
                else -> authorLanguageFilterManager.getCboxLanguages()[position - 1].languageCode
            }
            if (language != languageCode) {
                pc.chatLanguageCode.set(languageCode)
            }
        }
    }

    fun onLatencySelected(position: Int) {
        pc.hide(PlaybackContext.UiComponent.LATENCY_DIALOG)
        // The position is an index into Latency's declaration order; an out-of-range position
        // throws.
        pc.setLatency(PlaybackContext.Latency.values()[position])
    }

    fun onPlaylistItemSelected(data: PlaylistItemData) {
        val selectedVideo = data.video

        pc.currentVideo()
            ?.takeIf { currentVideo ->
                currentVideo.videoSeq != selectedVideo.videoSeq
            }
            ?.also { currentVideo ->
                val currentSource = pc.currentSource()
                var newSource = PlayerSource.createFromVideo(selectedVideo).let { source ->
                    currentSource?.playlistSeq
                        ?.let { playlistSeq ->
                            source.withPlaylistSeq(playlistSeq) } ?: source
                }
                    .withFromPlaylist(true)

                val videoList = VideoList.fromVideo(currentVideo)
                when (videoList.getType()) {
                    // List type 2 swaps the source in place and keeps the playback position when
                    // it is before the end. Position 30000 of 120000 resumes at 30000; a finished
                    // video restarts at 0.
                    2 -> {
                        val lastPosition = pc.playbackPosition.get()
                        newSource =
                            PlayerSource.createWithOptions(
                            selectedVideo,
                            currentSource?.playlistSeq ?: -1L,
                            if (lastPosition.duration > lastPosition.position) {
                                lastPosition.position
                            } else {
                                0L
                            }
                        ).withFromPlaylist(true)

                        pc.changeSource(newSource)
                    }

                    3 -> {
                        // A video not found in the list falls back to index 0.
                        val index = videoList.findIndex(selectedVideo, ModelComparators.VIDEO_SEQ)
                            .takeIf { i -> i >= 0 }
                            ?: 0
                        newSource = newSource
                            .withAutoPlayPrevVideoSeq(currentVideo.videoSeq)
                            .withRecommendationVideoIndex(index)
                            .withAutoPlay(true)
                            .withFromPlaylist(true)
                        playbackEvent.postClickEvent(PlaybackClickEvent.VideoClickEvent(newSource))
                    }

                    else -> {
                        playbackEvent.postClickEvent(PlaybackClickEvent.VideoClickEvent(newSource))
                    }
                }

                PlaybackBA.sendPlaylistContentBA(BAAction.CLICK, data.playlistMode, selectedVideo)
            }
    }

    fun onScreenRatioSelected(position: Int) {
        pc.hide(PlaybackContext.UiComponent.SCREEN_RATIO_DIALOG)
        // The raw position is compared with the stored ratio. Position 0 maps to 0 and every other
        // position to 2, applied with a 250 ms change.
        if (pc.videoRatio.get() != position) {
            val ratio = if (position == 0) {
                0
            } else {
                2
            }
            pc.videoRatio.set(ratio)
            pc.changeVideoRatio(ratio, 250L)
        }
    }

    /**
     * Picking the current resolution track does nothing; otherwise the track id from trackIdCache
     * is applied as is, even when empty.
     */
    fun onResolutionSelected(position: Int) {
        pc.hide(PlaybackContext.UiComponent.RESOLUTION_DIALOG)

        PlaybackBottomMenu.CAPTION_IDS[position].also {
            if (it != pc.selectedResolutionTrackId.get()) {
                pc.setResolutionTrack(it)
            }
        }
    }

    fun onShareSelected() {
        pc.hide(PlaybackContext.UiComponent.SHARE_DIALOG)
        playbackEvent.postClickEvent(PlaybackClickEvent.ShareItemClickEvent(shareChecked))
    }

    fun onPlaybackSpeedSelected(position: Int) {
        pc.hide(PlaybackContext.UiComponent.PLAYBACK_SPEED_DIALOG)

        (PlaybackBottomMenu.PLAYBACK_SPEEDS[position] * 100).toInt().also {
            if (it != pc.playbackSpeed.get()) {
                pc.setPlaybackSpeed(it)
            }
        }
    }

    /**
     * Clears the bottom menu when the view model goes away.
     */
    override fun onCleared() {
        super.onCleared()
        playbackBottomMenu.dispose()
    }

    private fun logMoreClick(moreType: String) {
        // Logs only for the VOD and LIVE timelines.
        if (pc.timeline.get() !in arrayOf(Timeline.VOD, Timeline.LIVE)) {
            return
        }

        (pc.timeline.get() == Timeline.LIVE)
            .let { live ->
                BALog().setSceneId(
                    if (live) {
                        "live_end"
                    } else {
                        "video_end"
                    }
                )
                    .setAction(BAAction.CLICK)
                    .setClassifier(
                        if (live) {
                            "live_more"
                        } else {
                            "video_more"
                        }
                    )
                    .putExtra("more_type", moreType)
                    .send()
            }
    }

    fun pause() {
        pc.pause()
    }

    private fun requestOfficialVideoRead(videoSeq: Long) {
        playerManager.api.addOfficialVideoPostRead(videoSeq)
            .subscribe(
                { },
                { LogManager.error(TAG, "requestOfficialVideoRead fail", it) }
            )
            .bind(this)
    }

    fun play() {
        pc.play()
    }

    /**
     * Repeated calls for the same videoSeq are ignored, so the read request and the play log
     * happen once per video change.
     */
    fun onVideoWillBePlayed(willBePlayedVideo: IVideoModel<*>) {
        willBePlayedVideo.videoSeq
            .also { seq ->
                if (lastVideoSeq == seq) {
                    return
                }
                requestOfficialVideoRead(seq)
                PlaybackBA.sendSceneEnterBA(willBePlayedVideo)
                lastVideoSeq = seq
            }
    }

    fun onTap() {
        pc.sendEvent(PlaybackContext.Event.TAP)
    }

    fun updateLoggedIn(loggedIn: Boolean) {
        pc.loggedIn.set(loggedIn)
    }

    fun onScaleEvent(event: Pair<ScaleEventType, Float>) {
        scaleEventSource.value = event
    }

    private val liveControllerVisible: LiveData<Boolean> = pc.overlayVisible.toLiveData(this)

    fun controllerVisible(): LiveData<Boolean> = liveControllerVisible

    /** The overlay (controller) view follows the controller visibility. */
    fun onControllerVisibilityChanged(visible: Boolean) {
        pc.overlayViewVisible.set(visible)
    }

    private val liveCollapseEvent: LiveData<Event<PlaybackContext.Action>> =
        pc.actions(PlaybackContext.Action.CLOSE).toLiveData(this).toEvent()

    /** A CLOSE action shrinks the player into the popup player. */
    fun collapseEvent(): LiveData<Event<PlaybackContext.Action>> = liveCollapseEvent

    /** The time bar is raised while the like button shows (see PlaybackContext.isTimeBarRaised). */
    private val liveTimeBarChanged: LiveData<Boolean> =
        pc.visibilities(PlaybackContext.UiComponent.LIKE_BUTTON).toLiveData(this)

    fun timeBarChanged(): LiveData<Boolean> = liveTimeBarChanged

    /** Coming back to the screen (for example from the login screen) refreshes the login and network state. */
    fun onResumed(context: Context) {
        updateLoggedIn(LoginManager.isLoggedIn())
        pc.networkConnected.set(NetworkUtil.getInstance().isNetworkAvailable())
    }

    fun onScrolled(dx: Int, dy: Int) {
        scrollDeltaSource.value = dx to dy
    }
}
