package com.naver.vapp.ui.playback.component.cardboard

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.video.DisplayMode
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.model.Timeline

/**
 * Drives the cardboard overlay for one playback: hides the regular overlays while it shows,
 * restores them when it closes, and closes it on finish or ad start.
 */
class CardboardViewModel @ViewModelInject constructor(
    private val pc: PlaybackContext
) : DisposableViewModel() {

    private val mutableHideEvent = MutableLiveData<Unit>()
    val hideEvent: LiveData<Unit>
        get() = mutableHideEvent

    /**
     * Read once at construction, so the restore branch below uses the timeline current when this
     * model was created.
     */
    private val timeline = pc.timeline.get()

    fun initialize() {
        // 카드보드 UI보이는 중 전화, 스트리밍 종료, 강제종료 팝업 노출,
        // data재요청으로 인한 컴포넌트 UI change등으로 cardboard가 숨겨지는 경우
        // 별도의 처리없이 null상태, 혹은 모든 컴포넌트 UI가 안나온 상태로 노출될 수 있어
        // UI상태값에 따라 별도 처리
        pc.visibilities(PlaybackContext.UiComponent.CARDBOARD_OVERLAY)
            .filter { !pc.isVisible(PlaybackContext.UiComponent.CONTINUE_OVERLAY) }
            .filter { !it }
            .subscribe {
                // Only VOD and LIVE restore components; any other timeline leaves them hidden.
                when (timeline) {
                    Timeline.VOD -> {
                        pc.overlayVisible.set(false)
                        pc.show(PlaybackContext.UiComponent.VOD_OVERLAY)
                        pc.hide(PlaybackContext.UiComponent.CHAT)
                        pc.show(PlaybackContext.UiComponent.LIKE)
                        pc.show(PlaybackContext.UiComponent.SEEK_OVERLAY)
                    }
                    Timeline.LIVE -> {
                        pc.overlayVisible.set(false)
                        pc.show(PlaybackContext.UiComponent.LIVE_OVERLAY)
                        pc.show(PlaybackContext.UiComponent.CHAT)
                        pc.show(PlaybackContext.UiComponent.LIKE)
                    }
                    else -> {}
                }

            }.bind(this)

        // Runs after the subscription is bound, so these hides cannot trigger a restore; only a
        // later false visibility of the cardboard overlay does.
        pc.hide(PlaybackContext.UiComponent.LIVE_OVERLAY)
        pc.hide(PlaybackContext.UiComponent.VOD_OVERLAY)
        pc.hide(PlaybackContext.UiComponent.CHAT)
        pc.hide(PlaybackContext.UiComponent.LIKE)
        pc.hide(PlaybackContext.UiComponent.SEEK_OVERLAY)

        // 스트리밍 종료, 강제종료 시 cardboard 종료
        pc.playbackState.just()
            .filter { it == ZenteMex.State.FINISHED }
            .subscribe { onHide() }
            .bind(this)

        // 광고 시작 시 cardboard 종료
        pc.timeline.just()
            .filter { it == Timeline.AD }
            .subscribe { onHide() }
            .bind(this)
    }

    /**
     * Hiding this component emits false on its visibility stream, which starts the restore in
     * initialize().
     */
    fun hideCardboardOverlay() {
        pc.hide(PlaybackContext.UiComponent.CARDBOARD_OVERLAY)
    }

    /**
     * Hides the overlay and also tells the view to close, unlike hideCardboardOverlay() alone.
     */
    fun onHide() {
        hideCardboardOverlay()
        mutableHideEvent.value = Unit
    }

    /**
     * The overlay's back button closes the cardboard view like a finish does.
     */
    fun onBackButtonClick() {
        onHide()
    }

    /**
     * Hides only when visible, avoiding a redundant restore pass, then always returns the display
     * to normal mode.
     */
    fun onCardboardExit() {
        if (pc.isVisible(PlaybackContext.UiComponent.CARDBOARD_OVERLAY)) {
            hideCardboardOverlay()
        }
        pc.changeDisplayMode(DisplayMode.NORMAL)
    }
}
