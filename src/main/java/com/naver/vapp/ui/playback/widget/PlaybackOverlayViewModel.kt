package com.naver.vapp.ui.playback.widget

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.naver.logrider.android.ba.BAAction
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.video.DisplayMode
import com.naver.vapp.R
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.util.isTrue
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.merge
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.log.logOrInvoke
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Event
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackContext.UiComponent
import com.naver.vapp.ui.playback.ba.PlaybackBA
import com.naver.vapp.ui.playback.model.Timeline
import com.naver.vapp.ui.playback.viewmodel.TimeBarViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PlaybackOverlayViewModel @ViewModelInject constructor(
    private val playbackContext: PlaybackContext,
    val timeBarViewModel: TimeBarViewModel,
    private val playerManager: PlayerManager
) : DisposableViewModel() {

    /** 타이머에 의한 오버레이 표시 취소를 위한 [Disposable] */
    private var visibilityDisposable: Disposable? = null

    /** 타이머에 의한 메뉴 닫힘을 위한 [Disposable] */
    private var menuDismissDisposable: Disposable? = null

    val vodFinishedObservable: Observable<Boolean> =
        playbackContext.vodFinished()

    private val liveVodVisible =
        playbackContext.videoClicked()
            .toLiveData(this)

    /** 1초 debounce 된 버퍼링 컴포넌트 가시성 */
    private val liveBuffering =
        bufferingDebounced()
            .toLiveData(this)

    /**
     * Every merged source only acts as a trigger; the emitted value is discarded and the whole
     * condition is recomputed from current state on each emission.
     */
    private val liveOverlayCombined =
        Observable.merge(
            listOf(
                playbackContext.visibility(UiComponent.CONTINUE_OVERLAY),
                playbackContext.timeline,
                playbackContext.maximized,
                vodFinishedObservable,
                playbackContext.overlayVisible
            )
        )
            .map {
                isContinueOrControlsVisibleForAll()
            }
            .toLiveData(this)

    private val liveContinueOverlay = merge(liveVodVisible, vodFinishedObservable.toLiveData(this))
        .map {
            isContinueOverlayVisible(it)
        }

    /**
     * Starts with true so the bottom menu shows before MOMENT_PICK first emits; after that it is
     * hidden while moment pick is visible.
     */
    private val liveBottomMenu =
        Observable.merge(
            // 기본은 보이게.
            Observable.just(true),
            playbackContext.visibility(UiComponent.MOMENT_PICK).map { it.not() }
        )
            .toLiveData(this)

    private val liveCountComponent =
        Observable.merge(
            playbackContext.maximized,
            playbackContext.count
                .map { it == 0 },
            playbackContext.videoClicked(),
            vodFinishedObservable
        )
            .map {
                isNoticeVisible(it)
            }
            .toLiveData(this)

    private val liveMenuVisible = merge(liveVodVisible, vodFinishedObservable.toLiveData(this))
        .map {
            isMenuVisibleValue(it)
        }

    /**
     * Moment picking contributes only true values, and casting always maps to true, so either can
     * force a recompute as visible but never hide the time bar by itself.
     */
    private val liveTimeBarMerged =
        merge(
            playbackContext.momentPicking
                .filter { it }
                .toLiveData(this),
            liveVodVisible,
            vodFinishedObservable.toLiveData(this),
            playbackContext.mediaCasting
                .map { true }
                .toLiveData(this)
        )

    private val liveTimeBarVisible =
        liveTimeBarMerged
            .map {
                isControlsVisible(it)
            }

    private val liveTimeBarHidden =
        liveTimeBarVisible
            .map {
                // A visible time bar is reported as hidden only while time machine is off; a
                // non-visible value passes through as false.
                if (it) {
                    !isTimeMachine()
                } else {
                    it
                }
            }

    private val liveTimeBarControls =
        merge(
            liveTimeBarMerged,
            playbackContext.timeline
                .map { it.isControllable() }
                .toLiveData(this),
            playbackContext.maximized
                .map {
                    if (!it) {
                        true
                    } else {
                        // When maximized, this reuses the last merged visibility value instead of
                        // forcing true; before any emission it falls back to false.
                        liveTimeBarMerged.value ?: false
                    }
                }.toLiveData(this),
            playbackContext.isTimeMachine
                .map {
                    if (it) {
                        !playbackContext.isMaximized
                    } else {
                        it
                    }
                }
                .toLiveData(this)
        )
            .map {
                // Outside maximized mode every emission is treated as visible, so the controls
                // then depend only on the other checks in isControlsVisible.
                isControlsVisible(it || !playbackContext.isMaximized)
            }

    /**
     * 타임 머신 flag.
     */
    private val liveTimeMachine = playbackContext.isTimeMachine.toLiveData(this)

    /**
     * 최대화 여부에 따른 translation 값.
     */
    private val liveTimeBarTranslationToBottom =
        playbackContext.maximized
            .just()
            .map {
                if (it) {
                    2
                } else {
                    0
                }
            }
            .toLiveData(this)

    private val liveBottomMenuFlag =
        merge(liveVodVisible, vodFinishedObservable.toLiveData(this))
            .map {
                isLivePlaylistVisible(it)
            }

    private val liveMenuButtonFlag =
        merge(liveVodVisible, vodFinishedObservable.toLiveData(this))
            .map {
                isMenuEnabled(it)
            }

    private val liveNoticeVisible =
        merge(
            liveVodVisible,
            vodFinishedObservable.toLiveData(this),
            playbackContext.timeline
                .map {
                    !it.isBeforePlaying() && liveVodVisible.value.isTrue()
                }
                .toLiveData(this)
        )
            .map {
                isTimeBarVisible(it)
            }

    private val liveMenuDismissable =
        liveVodVisible
            .map {
                isMenuEnabledVisible(it)
            }

    private val liveMaximized = playbackContext.maximized.just().toLiveData(this)

    private val liveMaximizedIconRes =
        liveMaximized
            .map {
                if (it) {
                    R.drawable.ic_maximized
                } else {
                    R.drawable.ic_normal
                }
            }

    /**
     * Only finish transitions become events; wrapping in Event keeps the finish from being handled
     * again after rotation.
     */
    private val liveVodFinishedEvent =
        vodFinishedObservable
            .filter { it }
            .toLiveData(this).toEvent()

    private val liveUpcomingComponent = playbackContext.visibility(UiComponent.CONTINUE_OVERLAY).toLiveData(this)
    private val runningCountEffect = playbackContext.runningCountEffect.toLiveData(this)

    private val liveCountEffectVisible =
        runningCountEffect
            .map {
                isCountEffectVisible(it)
            }

    // 프리뷰 인트로 가시성.
    private val livePreviewVisible =
        merge(
            liveVodVisible,
            playbackContext.playbackState
                .filter { it == ZenteMex.State.IDLE }
                .map { false }
                .toLiveData(this)
        )
            .map {
                isPreviewOverlayVisible(it)
            }

    private val livePreviewText =
        playbackContext.playbackState
            .just()
            .map {
                if (it == ZenteMex.State.FINISHED) {
                    R.string.preview_finished
                } else {
                    R.string.previewing
                }
            }
            .toLiveData(this)

    // 에러 컴포넌트 가시성
    private val liveErrorComponent = playbackContext.visibility(UiComponent.ERROR).toLiveData(this)

    private val liveMenuTranslation =
        playbackContext.maximized
            .just()
            .map { if (it) 1 else 0 }
            .toLiveData(this)

    private val translationPair = MutableLiveData<Pair<Int, Int>>()

    private val liveTopTranslation = translationPair.map { it.first }
    private val liveBottomTranslation = translationPair.map { it.second }
    /**
     * Both sources only trigger recomputation; maximized mode uses the latest bottom translation
     * or 0 when none has been set yet, and normal mode always uses 0.
     */
    private val liveTimeBarBottomTranslation =
        merge(
            liveBottomTranslation,
            playbackContext.maximized
                .just()
                .map { 0 }
                .toLiveData(this)
        )
            .map {
                if (playbackContext.isMaximized) {
                    // Reads the mapped bottom translation, which stays empty until setTranslation
                    // has been called at least once.
                    getLiveBottomTranslation().value ?: 0
                } else {
                    0
                }
            }

    private val overlayClickTrigger = MutableLiveData<Unit>()

    private val liveOverlayClicked = overlayClickTrigger.toEvent()

    private val popupPlayerViewModel = PopupPlayerOverlayView.ViewModel(playbackContext, playerManager)

    /** 플레이리스트 이동을 위한 [PlayerSource] */
    private val playerSourceLiveData = MutableLiveData<PlayerSource<*>>()

    private val playerSourceEvent = playerSourceLiveData.toEvent()

    private val playbackClickTrigger = MutableLiveData<Unit>()

    private val playbackClickEvent = playbackClickTrigger.toEvent()

    private val timelineObservable = playbackContext.timeline.just()

    /**
     * [Timeline.AD] 상태를 관찰하는 [LiveData].
     */
    val liveAdTimeline = timelineObservable
        .filter { it == Timeline.AD }
        .toLiveData(this)

    private val actionIconViewModel =
        PlaybackActionIconView.ViewModel(
            playbackContext,
            PlaybackActionIconView.ResourceType.END
        )

    /**
     * Must run at construction so the BUFFERING component tracks playback state before any view
     * observes liveBuffering.
     */
    init {
        setupBufferingSubscription()
    }

    private fun isLoadingTimeline() = playbackContext.timeline.get() == Timeline.LOADING

    private fun canShowPlaylistNext(): Boolean {
        return playbackContext.videoModel()?.isPlaylistable == true
                && hasNextSource()
                && !hasErrorState()
                && !isRehearsalModeOrUpcoming()
                && !isPlaybackLocked()
    }

    private fun canShowPlaylistPrev(): Boolean {
        return playbackContext.videoModel()?.isPlaylistable == true
                && hasPrevSource()
                && !hasErrorState()
                && !isRehearsalModeOrUpcoming()
                && !isPlaybackLocked()
    }

    private fun isRehearsalMode(): Boolean {
        return playbackContext.videoModel()?.isRehearsal == true
    }

    private fun isTimeMachine() = playbackContext.isTimeMachine.get()

    private fun isRehearsalModeOrUpcoming(): Boolean {
        return playbackContext.isVisible(UiComponent.UPCOMING)
    }

    private fun hasNothing(): Boolean {
        return playbackContext.hasNothing()
    }

    /**
     * The next source is always recorded; the continue overlay is shown only if neither the skip
     * flag nor shouldSkipContinueOverlay() suppresses it.
     */
    private fun applySource(nextSource: PlayerSource<*>) {
        playbackContext.nextSource.set(nextSource)
        if (!playbackContext.skipContinueOverlay.get() && !playbackContext.shouldSkipContinueOverlay()) {
            playbackContext.show(UiComponent.CONTINUE_OVERLAY)
        }
    }

    /**
     * Maps the player states that mean "not ready to render yet" onto the BUFFERING component;
     * every other state, including PLAYING, PAUSED and errors, hides it. The subscription is bound
     * to this ViewModel so it ends when the ViewModel is cleared.
     */
    private fun setupBufferingSubscription() {
        playbackContext.playbackState
            .map { state ->
                state == ZenteMex.State.BUFFERING ||
                        state == ZenteMex.State.LOADING ||
                        state == ZenteMex.State.LOADED ||
                        state == ZenteMex.State.INITIAL_BUFFERING
            }
            .subscribe { isBufferingState ->
                if (isBufferingState) {
                    playbackContext.show(UiComponent.BUFFERING)
                } else {
                    playbackContext.hide(UiComponent.BUFFERING)
                }
            }
            .bind(this)
    }

    private fun setOverlayVisibleValue(visible: Boolean) {
        playbackContext.overlayVisible.set(visible)
    }

    /**
     * Writes the flag only when it actually changes, and entering watch mode also requires
     * canEnterWatchMode(), so repeated emissions from the timers cause no redundant updates.
     */
    private fun setWatchModeValue(isWatchMode: Boolean) {
        if (isWatchMode) {
            if (playbackContext.canEnterWatchMode() && !playbackContext.isWatchMode()) {
                playbackContext.watchMode.set(isWatchMode)
            }
        } else if (playbackContext.isWatchMode()) {
            playbackContext.watchMode.set(isWatchMode)
        }
    }

    private fun isContinueOverlayVisible(overlayVisible: Boolean): Boolean {
        return overlayVisible || playbackContext.isVisible(UiComponent.CONTINUE_OVERLAY) || hasNothing()
    }

    /**
     * CONTINUE_OVERLAY, hasNothing() and the popup-player and non-maximized checks apply
     * regardless of overlay visibility; COMING_SOON, stopped and error states count only while the
     * overlay is shown.
     */
    private fun isContinueOrControlsVisibleForAll(): Boolean {
        val overlayVisible = playbackContext.overlayVisible.get() == true
        return playerManager.isSupportPopupPlayer(playbackContext.videoModel()) &&
                !playbackContext.maximized.get() &&
                (playbackContext.isVisible(UiComponent.CONTINUE_OVERLAY) ||
                        playbackContext.timeline.get() == Timeline.COMING_SOON && overlayVisible ||
                        playbackContext.isStopped() && overlayVisible ||
                        playbackContext.isVisible(UiComponent.ERROR) && overlayVisible ||
                        playbackContext.isVisible(UiComponent.CONTINUE_OVERLAY) ||
                        hasNothing())
    }

    private fun isLivePlaylistVisible(overlayVisible: Boolean): Boolean {
        return if (overlayVisible) {
            canShowPlaylistNext()
        } else {
            canShowPlaylistNext() && hasNothing()
        }
    }

    private fun getNextSource(): PlayerSource<*>? {
        return playerManager.getNextSource(playbackContext.videoModel(), true)
    }

    private fun isMenuEnabled(overlayVisible: Boolean): Boolean {
        return if (overlayVisible) {
            canShowPlaylistPrev()
        } else {
            canShowPlaylistPrev() && hasNothing()
        }
    }

    private fun getPrevSource(): PlayerSource<*>? {
        return playerManager.getPrevSource(playbackContext.videoModel(), true)
    }

    /**
     * overlayVisible is checked here and again inside isPlaybackStateValid; the preview overlay
     * shows only on the PREVIEW timeline.
     */
    private fun isPreviewOverlayVisible(overlayVisible: Boolean): Boolean {
        return overlayVisible && isPlaybackStateValid(overlayVisible) && playbackContext.timeline.get() == Timeline.PREVIEW
    }

    private fun isTimeBarVisible(overlayVisible: Boolean): Boolean {
        return if (overlayVisible) {
            (!playbackContext.isPlaybackLocked() &&
                    !playbackContext.timeline.get().isBeforePlaying()) ||
                    hasErrorState()
        } else {
            playbackContext.isVisible(UiComponent.CONTINUE_OVERLAY) ||
                    hasNothing()
        }
    }

    /**
     * player controls visible check.
     */
    private fun isControlsVisible(overlayVisible: Boolean): Boolean {
        // When the overlay is hidden, controls show only for hasNothing(). When shown, a
        // time-machine-capable stream needs time machine on and no casting, and maximized mode
        // additionally needs the latest merged time-bar value to be true.
        return if (overlayVisible) {
            !hasNoNetworkError() &&
                    !isRehearsalModeOrUpcoming() &&
                    !isRehearsalMode() &&
                    !isLoadingTimeline() &&
                    !playbackContext.isInteractionBlocked() &&
                    !playbackContext.isVisible(UiComponent.CONTINUE_OVERLAY) &&
                    (!playbackContext.isTimeMachineAvailable() ||
                            (playbackContext.isTimeMachineAvailable() &&
                                    playbackContext.isTimeMachine.get() &&
                                    !playbackContext.mediaCasting.get())) &&
                    // 컨트롤이 가능한 상태인지 검사함
                    playbackContext.timeline.get().isControllable() &&
                    (!playbackContext.isMaximized ||
                            playbackContext.isMaximized && liveTimeBarMerged.value == true)
        } else {
            hasNothing()
        }
    }

    /**
     * 최대화 상태의 플레이리스트 재생이면 현재 재생 위치와 자동 재생을 적용한다.
     */
    private fun applyPlaylistSource(source: PlayerSource<*>): PlayerSource<*> =

        if (playbackContext.isMaximized && playbackContext.videoModel()?.isPlaylistable == true) {
            (playbackContext.currentSource()?.positionMs?.takeIf { it > 0 }?.let {
                // currentSource() is read a second time here, so the position applied is the one
                // read at this moment, not necessarily the value that passed takeIf.
                source.copyWith<IVideo> { it.copy(positionMs = playbackContext.currentSource()!!.positionMs) }
            } ?: source).withAutoPlay(true)
        } else {
            source
        }

    private fun isPlaybackStateValid(overlayVisible: Boolean): Boolean {
        return overlayVisible &&
                !hasNoNetworkError() &&
                !isRehearsalModeOrUpcoming() &&
                !playbackContext.isTimeMachineAvailable() &&
                !isRehearsalMode() &&
                !isLoadingTimeline() &&
                !playbackContext.isVisible(UiComponent.CONTINUE_OVERLAY)
    }

    /**
     * 버퍼링 컴포넌트 가시성을 1초 debounce 한다.
     */
    private fun bufferingDebounced(): Observable<Boolean> {
        // The one-second debounce keeps short buffering blips from flashing the indicator;
        // distinctUntilChanged drops repeats so observers see only real transitions.
        return playbackContext.visibility(UiComponent.BUFFERING)
            .debounce(1, TimeUnit.SECONDS)
            .distinctUntilChanged()
    }

    /**
     * True only for live videos whose timeline is LIVE or COMING_SOON; the boolean is also logged
     * under TAG on each call.
     */
    private fun checkLiveTimeline(): Boolean {
        return playbackContext.videoModel()?.isLive == true &&
                (
                        playbackContext.timeline.get()
                            .let {
                                it == Timeline.LIVE ||
                                        it == Timeline.COMING_SOON
                            }
                            .logOrInvoke(TAG, "checkLiveTimeline()"))
    }

    private fun isMenuEnabledVisible(overlayVisible: Boolean): Boolean =
        overlayVisible && !isRehearsalModeOrUpcoming() && !hasErrorState() && is360Playback()

    private fun isMenuVisibleValue(overlayVisible: Boolean): Boolean {
        return if (overlayVisible) {
            (
                    !hasNoNetworkError() &&
                            !isRehearsalModeOrUpcoming() &&
                            !isRehearsalMode() &&
                            !isLoadingTimeline() &&
                            !playbackContext.isVisible(UiComponent.CONTINUE_OVERLAY)) &&
                    (!isTimeMachineOn() ||
                            (isTimeMachineOn() && playbackContext.isTimeMachine.get()))
        } else {
            hasNothing()
        }
    }

    private fun hasErrorState() =
        playbackContext.isVisible(UiComponent.ERROR)

    /**
     * 네트워크 상태 체크
     */
    private fun hasNoNetworkError(): Boolean =
        !playbackContext.networkConnected.get() && playbackContext.isVisible(UiComponent.ERROR)

    /**
     * Outside maximized mode, or when the notice is hidden, this is always false whatever the
     * overlay state.
     */
    private fun isNoticeVisible(overlayVisible: Boolean): Boolean {
        return if (playbackContext.isMaximized && !playbackContext.isNoticeHidden()) {
            checkLiveTimeline() ||
                    hasNothing() ||
                    (overlayVisible &&
                            playbackContext.overlayVisible.get() == true &&
                            !playbackContext.isVisible(UiComponent.CONTINUE_OVERLAY, UiComponent.MOMENT_PICK, UiComponent.ERROR) &&
                            !isRehearsalMode())
        } else {
            false
        }
    }

    private fun hasNextSource(): Boolean = getNextSource() != null

    /**
     * The count effect needs an active, unfinished effect in maximized mode, and never shows over
     * the continue overlay or in rehearsal.
     */
    private fun isCountEffectVisible(countEffect: PlaybackContext.CountEffect): Boolean {
        return countEffect.isActive() &&
                !countEffect.isFinished() &&
                playbackContext.isMaximized &&
                !playbackContext.isVisible(UiComponent.CONTINUE_OVERLAY) &&
                !isRehearsalMode()
    }

    private fun hasPrevSource(): Boolean = getPrevSource() != null

    // public api
    fun getLiveTimeBarControls(): LiveData<Boolean> = liveTimeBarControls

    fun getLiveTimeBarBottomTranslation(): LiveData<Int> = liveTimeBarBottomTranslation

    fun getLiveMenuVisible(): LiveData<Boolean> = liveMenuVisible

    /** VR button visibility: shown with the menu, for 360 playback only. */
    fun getLiveVrComponent(): LiveData<Boolean> = liveMenuVisible.map { it && is360Playback() }

    fun isLiveUpcomingVisible(): LiveData<Boolean> = liveUpcomingComponent

    fun isPlaybackLocked(): Boolean = playbackContext.isPlaybackLocked()

    fun getLiveBottomMenu(): LiveData<Boolean> = liveBottomMenu

    fun getLiveBuffering(): LiveData<Boolean> = liveBuffering

    fun getLiveTimeMachine(): LiveData<Boolean> = liveTimeMachine

    fun getLiveCountComponent(): LiveData<Boolean> = liveCountComponent

    fun getLiveBottomTranslation(): LiveData<Int> = liveBottomTranslation

    fun is360Playback(): Boolean =
        playbackContext.videoModel()?.is360Video == true &&
                playbackContext.playbackState.get() != ZenteMex.State.FINISHED

    fun getLiveErrorComponent(): LiveData<Boolean> = liveErrorComponent

    fun getLiveTopTranslation(): LiveData<Int> = liveTopTranslation

    fun getLiveOverlayClicked(): LiveData<Event<Unit>> = liveOverlayClicked

    fun getLiveMaximized(): LiveData<Boolean> = liveMaximized

    /**
     * playbackClickTrigger fires before the state switch, so observers get the click event even in
     * states that do nothing, such as IDLE or LOADING.
     */
    fun onPlaybackStateChanged() {
        if (playbackContext.isPlaybackToggleBlocked()) return

        playbackClickTrigger.value = Unit
        when (playbackContext.playbackState.get()) {
            ZenteMex.State.PAUSED -> {
                playbackContext.resume()
            }
            // BUFFERING counts as playing here, so a tap while buffering pauses playback.
            ZenteMex.State.PLAYING, ZenteMex.State.BUFFERING -> {
                playbackContext.pause()
            }
            ZenteMex.State.FINISHED ->
                playbackContext.replay()
            else -> {
            }
        }
    }

    fun getLiveNoticeVisible(): LiveData<Boolean> = liveNoticeVisible

    fun switchToVrMode() =
        playbackContext.setDisplayMode(DisplayMode.VR)

    fun getLiveMaximizedIconRes(): LiveData<Int> = liveMaximizedIconRes

    /**
     * The same next source is stored in nextSource and also emitted as a one-shot event, after the
     * playlist position and auto-play rules are applied.
     */
    fun playNextSource() {
        getNextSource()?.let {
            playbackContext.nextSource.set(it)
            playerSourceLiveData.value = applyPlaylistSource(it)
        }
    }

    fun getPlayerSourceEvent(): LiveData<Event<PlayerSource<*>>> = playerSourceEvent

    fun resetPlayback() = playbackContext.reset()

    fun getLiveMenuButtonFlag(): LiveData<Boolean> = liveMenuButtonFlag

    fun playPrevSource() {
        getPrevSource()?.let {
            playbackContext.prevSource.set(it)
            playerSourceLiveData.value = applyPlaylistSource(it)
        }
    }

    fun getLiveOverlayCombined(): LiveData<Boolean> = liveOverlayCombined

    /**
     * Marks the overlay click as an event, then restarts playback from the beginning.
     */
    fun dismissOverlay() {
        overlayClickTrigger.value = Unit
        playbackContext.replay()
    }

    fun getLiveButtonFlag(): LiveData<Boolean> = liveBottomMenuFlag

    fun toggleMaximized() {
        PlaybackBA.sendViewModeChangeBA(BAAction.CLICK, playbackContext)
        playbackContext.setMaximized(!playbackContext.maximized.get())
    }

    fun getLivePreviewVisible(): LiveData<Boolean> = livePreviewVisible

    /**
     * Sets playNextRequested before looking up a source, so the request stays recorded even when
     * no next source exists or there is no video model.
     */
    fun playNextAutomatically() {
        if (playbackContext.isInteractionBlocked()) return

        playbackContext.playNextRequested.set(true)

        playbackContext.videoModel()?.let {
            playerManager
                .getNextSource(true, it)
                ?.let(::applySource)
        }
    }

    fun getLivePreviewText(): LiveData<Int> = livePreviewText

    fun getPlaybackClickEvent(): LiveData<Event<Unit>> = playbackClickEvent

    fun setTranslation(topTranslation: Int, bottomTranslation: Int) {
        translationPair.value = topTranslation to bottomTranslation
    }

    fun toggleOverlayVisible() {
        // Taps are ignored while the debounced buffering indicator is showing, so the overlay
        // cannot be toggled over the spinner.
        if (liveBuffering.value == true) return
        setOverlayVisible(!playbackContext.overlayVisible.get())
    }

    fun getLiveTimeBarVisible(): LiveData<Boolean> = liveTimeBarVisible

    fun getLiveTimeBarHidden(): LiveData<Boolean> = liveTimeBarHidden

    fun getLiveTranslationToBottom(): LiveData<Int> = liveTimeBarTranslationToBottom

    fun getLiveVodFinishedEvent(): LiveData<Event<Boolean>> = liveVodFinishedEvent

    fun getLiveMenuDismissable(): LiveData<Boolean> = liveMenuDismissable

    fun isTimeMachineOn(): Boolean = playbackContext.isTimeMachineAvailable()

    fun getAutoHideDelay(overlayVisible: Boolean): Long =
        if (overlayVisible) SHOW_DELAY_MILLIS else HIDE_DELAY_MILLIS

    /**
     * 유저 터치 이벤트에 의한 오버레이 표시와 타이머에 의한 오버레이 감춤을 모두 처리하는 통합된 함수.
     *
     * @param overlayVisible 오버레이 가시성
     */
    fun setOverlayVisible(overlayVisible: Boolean) {
        // 사용자 조작에 의해 발생하는 setVisible마다 가시성 변화를 체크하고 일정 주기 후 자동으로 오버레이를 닫아줌

        // 사용자 조작에 의한 가장 마지막 가시성 변화를 감지한다.
        val visibilityChangesObservable = Observable.just(overlayVisible)
            .debounce(SHOW_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .concatWith(
                if (overlayVisible) {
                    // Shown overlays hide themselves: after the 150 ms debounce this timer emits
                    // false 3,150 ms later, so a tap that shows the overlay hides it about 3.3 s
                    // after the last call. A hide request has no follow-up, so the stream ends
                    // after its single false.
                    Observable.timer(3_150L, TimeUnit.MILLISECONDS)
                        .map { false }
                } else {
                    Observable.empty()
                }
            )

        // 가시성 변화 이벤트를 구독하여 오버레이 가시성 플래그에 값을 전달
        visibilityDisposable?.dispose()
        // Disposing the previous subscription before starting a new one is what makes repeated
        // calls restart the auto-hide timer; without it an older timer could hide an overlay the
        // user just reopened.
        visibilityDisposable = visibilityChangesObservable
            .observeOn(RxSchedulers.mainThread())
            .subscribe { visible ->
                setOverlayVisibleValue(visible)
            }

        // 가시성 변화 이벤트를 구독하여, 메뉴에 표시됐아 감춰지는 경우 watchMode 플래그에 값을 전달
        menuDismissDisposable?.dispose()
        // This subscribes to the same cold observable a second time, so it runs its own debounce
        // and timer independently of the visibility subscription. Watch mode is entered only 300
        // ms after the overlay hides (about 3,150 + 300 ms after the debounce for a shown overlay)
        // and is left as soon as it shows.
        menuDismissDisposable = visibilityChangesObservable
            .flatMap { visible ->
                if (visible) {
                    Observable.just(visible)
                } else {
                    // The extra HIDE_DELAY_MILLIS lets the overlay finish hiding before watch mode
                    // turns on; a visible value passes through at once so watch mode is left
                    // without delay.
                    Observable.timer(HIDE_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                        .map { visible }
                }
            }
            .observeOn(RxSchedulers.mainThread())
            .subscribe { visible ->
                setWatchModeValue(visible.not())
            }
    }

    fun getLiveContinueOverlay(): LiveData<Boolean> = liveContinueOverlay

    fun getLiveCountEffectVisible(): LiveData<Boolean> = liveCountEffectVisible

    fun getLiveMenuTranslation(): LiveData<Int> = liveMenuTranslation

    /**
     * Each call builds a new merged LiveData; callers should keep the returned instance rather
     * than calling this on every bind. Conditions are checked in order, so an explicitly hidden
     * VOD overlay wins over the maximized and live branches.
     */
    fun getLiveNoticeDescVisible(liveNoticeDesc: LiveData<Boolean>): LiveData<Boolean> =
        merge(
            playbackContext.maximized.toLiveData(this),
            liveVodVisible,
            vodFinishedObservable.toLiveData(this)
        )
            .map {
                when {
                    // Only an explicit false hides here; a value that is still unset falls through
                    // to the later branches.
                    liveVodVisible.value == false -> false
                    playbackContext.maximized.get() == true -> {
                        liveNoticeDesc.value == true &&
                                !isPlaybackLocked() &&
                                !hasErrorState()
                    }
                    checkLiveTimeline() || hasNothing() -> {
                        liveNoticeDesc.value == true
                    }
                    else -> false
                }
            }

    fun getActionIconViewModel(): PlaybackActionIconView.ViewModel = actionIconViewModel

    fun getPlaybackContext(): PlaybackContext = playbackContext

    fun getPopupPlayerViewModel(): PopupPlayerOverlayView.ViewModel = popupPlayerViewModel

    /**
     * The child ViewModels are created or injected here and are not cleared by the framework, so
     * they are cleared explicitly with this one.
     */
    override fun onCleared() {
        super.onCleared()
        popupPlayerViewModel.onCleared()
        timeBarViewModel.onCleared()
    }

    /**
     * SHOW_DELAY_MILLIS is the debounce before an overlay change takes effect; HIDE_DELAY_MILLIS
     * is the extra wait before watch mode is entered after hiding.
     */
    companion object {
        // 오버레이 가시성 변경 지연 시간
        const val SHOW_DELAY_MILLIS = 150L
        const val HIDE_DELAY_MILLIS = 300L

        val TAG = PlaybackOverlayViewModel::class.java.simpleName
    }
}
