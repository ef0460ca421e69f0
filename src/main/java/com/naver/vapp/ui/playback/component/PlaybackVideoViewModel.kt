package com.naver.vapp.ui.playback.component

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.model.vfan.post.LiveViewType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Event
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.ba.PlaybackBA
import com.naver.vapp.ui.playback.model.Timeline
import com.naver.vapp.ui.playback.widget.DimLayout.DimType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * 비디오 UI에 필요한 요소를 담당하는 ViewModel.
 */
class PlaybackVideoViewModel @ViewModelInject constructor(
    private val pc: PlaybackContext
) : DisposableViewModel() {

    /**
     * Holds the last connection result pushed by refreshNetworkState().
     */
    private val networkStateSubject = BehaviorSubject.create<Boolean>()

    /** 네트워크 / 와이파이 연결 상태 이벤트 구독.
     */
    val wifiConnected = Observable
            .merge(
                    pc.networkConnected.observeWithCurrent(),
                    pc.wifiConnected
            )
            .map { pc.wifiConnected.get() }
            .toLiveData(this)
            .toEvent()

    /** 플레이어 스크린 뷰 슬라이드 이동 % 구독.
     */
    val playerSlideOffset = Observable.merge(
            pc.popupPlayerSlideOffset
                    .observeWithCurrent()
                    .debounce(150L, TimeUnit.MILLISECONDS, RxSchedulers.computation()),
            pc.slideOffsetRefresh,
            pc.layoutChanged,
            pc.playerModeChanges
    )
            .map { pc.popupPlayerSlideOffset.get() }
            .toLiveData(this)

    /** PlaybackContext.Action 구독.
     */
    val action = pc.actions()
            .toLiveData(this)
            .toEvent()

    /** 사용 가능한 비디오 트랙 리스트 구독.
     */
    val liveVideoTracks = pc.videoTracks
            .filter { it.isNotEmpty() }
            .toLiveData(this)
            .toEvent()

    /** 사용 가능한 자막 트랙 리스트 구독.
     */
    val liveSubtitleTracks = pc.subtitleTracks
            .filter { it.isNotEmpty() }
            .toLiveData(this)
            .toEvent()

    /** 광고 재생 중일 때에만 슬라이딩 이동 % 구독.
     */
    val adSlideOffset = pc.popupPlayerSlideOffset
            .observeWithCurrent()
            .filter {
                // Offsets emitted while not in AD are dropped. The LiveData keeps the last AD-time
                // value.
                pc.timeline.get() == Timeline.AD
            }
            .toLiveData(this)

    /** 뷰 변경 사항 구독.
     * 플레이어 UI에 영향을 끼치는 변경 요소들이 병합되어 처리되도록 합니다.
     */
    val viewChanges = Observable.merge(pc.playerState,
            pc.videoSize, pc.watchMode.observeWithCurrent(), pc.popupPlayerSlideOffset)
            .toLiveData(this)

    /** 네트워크 상태 변경 구독
     * 실시간 네트워크 정보에 변경이 있을 때 업데이트 해야 함 (ex. bitrate)
     */
    val bitrateAndDownstream = Observable.merge(pc.bitrate, pc.downstream)
            .toLiveData(this)

    /** 멀티뷰(분할화면)에서 슬라이드가 끝났을 때 전체화면 여부 구독.
     */
    val liveMainViewToFullView = pc.popupPlayerSlideOffset
            .filter { it == 0F || it == 1F }
            .map { it == 1F }
            .distinctUntilChanged()
            .filter {
                // Checked after distinctUntilChanged, so a change in view type does not reset the
                // de-duplication. One 0→1 edge in a non-multiview state is consumed and is not
                // replayed later.
                pc.videoModel()?.liveViewType == LiveViewType.MULTIVIEW
            }
            .toLiveData(this)

    private val reconnectTrigger = MutableLiveData<Unit>()

    /** 리컨넥션 이벤트 LiveData.
     */
    val reconnectEvent: LiveData<Event<Unit>> = reconnectTrigger.toEvent()

    private val messageTrigger = MutableLiveData<String>()

    /** 메시지 이벤트 LiveData.
     */
    val message: LiveData<Event<String>> = messageTrigger.toEvent()

    /** 팝업 재생 여부 구독.
     */
    val inPopupPlayerMode = pc.popupPlayerSlideOffset
            .observeWithCurrent()
            .debounce(150L, TimeUnit.MILLISECONDS, RxSchedulers.computation())
            .map { pc.isInPopupPlayerMode }
            .toLiveData(this)

    /** 컨트롤러 컴포넌트 표시 여부 (비디오 클릭 시 갱신).
     */
    private val isControllerComponentOn = BehaviorSubject.createDefault(false)

    /** 컴포넌트 상태에 따른 dimType 구독.
     * 플레이어 UI에 영향을 끼치는 변경 요소들이 병합되어 처리되도록 합니다.
     */
    @get:JvmName("getDimType2")
    val dimType = Observable.merge(
            listOf(
                    isControllerComponentOn,
                    pc.uiComponentChanges(PlaybackContext.UiComponent.ERROR, PlaybackContext.UiComponent.UPCOMING),
                    pc.watchMode,
                    pc.playbackFlag,
                    pc.visibilityChanges()
            )
    )
            .map {
                // Every merged source is only a trigger, and the emitted value is ignored. The dim
                // type is always recomputed from the current state, so any source can be added
                // without changing this mapping.
                getDimType()
            }
            .toLiveData(this)

    /** DimType에 따른 visible 여부와 애니메이션 시간.
     */
    private val dimTransform = dimType.map {
        it.computeDimVisibility()
    }

    /** DimType이 DIM_CLEAR_WITH_ANIM이면 false, 그 외는 true.
     */
    val dimVisible = dimTransform.map { it.first }

    /** 애니메이션 유지 시간을 지정.
     */
    val dimAnimDuration = dimTransform.map { it.second }

    init {
        pc.momentPickMode
                .filter { !it }
                .subscribe {
                    // Clears makeMoment when moment-pick mode turns off, before playback starts.
                    // That way the restarted source is not requested as a moment.
                    pc.playerSource.set(pc.playerSource.get().withMakeMomentMode(false))
                    pc.play()
                }
                .bind(this)

        networkStateSubject
                .subscribe { connected ->
                    val util = NetworkUtil.getInstance()
                    // Wi-Fi and connection flags are reread from NetworkUtil, not taken from the
                    // emitted value. The emitted value only decides whether a reconnect is
                    // triggered.
                    pc.wifiConnected.set(util.isWifiConnected())
                    pc.networkConnected.set(util.isNetworkAvailable())

                    if (!connected) {
                        // Only a disconnect fires the reconnect event. A connected state just
                        // refreshes the flags.
                        reconnectTrigger.value = Unit
                    }
                }
                .bind(this)

        // Unlike the other debounces, this one uses RxJava's default computation scheduler rather
        // than RxSchedulers.computation().
        pc.popupPlayerSlideOffset
                .debounce(150L, TimeUnit.MILLISECONDS)
                .filter { it == 0F || it == 1F }
                .subscribe {
                    if (pc.shouldPauseBeforeStart.get()) {
                        // Resumes playback that was held back only after the slide settles at 0 or
                        // 1, outside popup mode, with the player LOADED. The flag is reset only
                        // here, so it stays pending until all of these hold at once.
                        if (!pc.isInPopupPlayerMode && pc.playerState.get() == ZenteMex.State.LOADED) {
                            pc.play()
                            pc.shouldPauseBeforeStart.reset()
                        }
                    }
                }
        .bind(this)

        pc.popupPlayerSlideOffset
                .observeWithCurrent()
                .debounce(150L, TimeUnit.MILLISECONDS, RxSchedulers.computation())
                .filter { pc.isInPopupPlayerMode }
                .subscribe {
                    PlaybackBA.sendPipModeBA(pc)
                }
                .bind(this)

        pc
                .videoClickObservable()
                .subscribe {
                    // The latest click state is stored so getDimType() can read it synchronously.
                    // The subject is created with false, so value!! is never null.
                    isControllerComponentOn.onNext(it)
                }
                .bind(this)
    }

    /** 뷰에서 변경처리해야 되는 dimType에 따른 경우 & 애니메이션 처리 로직.
     */
    private fun DimType.computeDimVisibility() : Pair<Boolean, Long> {
        var visible = true
        var animDuration = 150L

        when (this) {
            // Only DIM_CLEAR_WITH_ANIM hides the dim, using a longer 300 ms fade. Every other type
            // stays visible with 150 ms.
            DimType.DIM_CLEAR_WITH_ANIM -> {
                visible = false
                animDuration = 300L
            }
            else -> Unit
        }

        LogManager.debug(TAG, "dimType: $this, visible: $visible, animDuration: $animDuration")

        return Pair(visible, animDuration)
    }

    /** 컴포넌트가 on/off 되는 경우에 대하여 dimType을 지정.
     */
    private fun getDimType(): DimType {
        // Order matters: the first matching branch wins. Upcoming beats error, and error beats
        // controller or full-dim. The four slide-dim cases apply only when none of those match.
        return when {
            // 업컴밍 화면일 때
            isUpcomingComponentOn() -> DimType.DIM_FULL_30
            // 에러 화면일 때
            isErrorComponentOn() && pc.isPlayerVisible() -> DimType.DIM_FULL_40
            // 컨트롤러 컴포넌트가 있을 때
            isControllerComponentOn.value!! || pc.isFullDimRequired() -> DimType.DIM_FULL_40
            isPopupAndVisible() && isPlaybackFlagOn() -> DimType.DIM_15_0_50
            isPopupAndVisible() && isPlaybackFlagOn().not() -> DimType.DIM_15_0_0
            isNotPopupAndVisible() && isPlaybackFlagOn() -> DimType.DIM_15_0_40
            isNotPopupAndVisible() && isPlaybackFlagOn().not() -> DimType.DIM_15_0_0
            // 그 외
            isControllerComponentOn.value!!.not() -> DimType.DIM_CLEAR_WITH_ANIM
            else -> DimType.DIM_CLEAR
        }
    }

    /** 현재 error 상태인지 참조하는 메소드.
     */
    private fun isErrorComponentOn() = pc.isUiComponentOn(PlaybackContext.UiComponent.ERROR)

    /** 팝업 / 리사이즈 모드가 아니고 보이는 상태일 때
     */
    private fun isNotPopupAndVisible() = !pc.isInPopupOrResizeMode() &&
            pc.isVideoViewShown() &&
            pc.isPlayerVisible()

    /** 팝업 / 리사이즈 모드이고 보이는 상태일 때
     */
    private fun isPopupAndVisible() = pc.isInPopupOrResizeMode() &&
            pc.isVideoViewShown() &&
            pc.isPlayerVisible()

    /** 재생 플래그 상태 참조하는 메서드.
     */
    private fun isPlaybackFlagOn() = pc.playbackFlag.get() == true

    /** 현재 업컴밍 화면인지 아닌지 참조하는 메서드.
     */
    private fun isUpcomingComponentOn() = pc.isUiComponentOn(PlaybackContext.UiComponent.UPCOMING)

    fun showMessage(reason: String) {
        messageTrigger.value = reason
    }

    fun refreshNetworkState() {
        // Offline sources do not depend on the network, so no state is pushed and no reconnect is
        // triggered.
        if (pc.playerSource()?.isOffline == true) {
            // 오프라인 재생일 경우, 네트워크 변화 이벤트 무시
            return
        }
        networkStateSubject.onNext(NetworkUtil.getInstance().isNetworkAvailable())
    }

    companion object {
        private val TAG = PlaybackVideoViewModel::class.java.simpleName
    }
}
