package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.Lifecycle
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdEventImpl

/**
 * 스트림 타입과 [isAdShowable] 결과에 따라 서브클래스의 노출 여부를 조절하는 클래스.
 */
abstract class TextBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ZenteMexUi {

    /**
     * Decides whether the auto-hide timer closes the banner or folds it.
     */
    enum class HidePolicy {
        CLOSE, FOLD
    }

    private companion object {
        private const val TAG = "TextBannerAdView"
    }

    var uiContext: PrismUiContext? = null

    /**
     * True while this view owns the banner slot, whether it is shown or folded.
     */
    var preempted = false
    private var lifecycleHandle: Runnable? = null

    abstract val hidePolicy: HidePolicy

    open fun onRestore() {}

    /**
     * Runs when the display time in show expires.
     */
    private val hideRunnable = Runnable {
        if (hidePolicy == HidePolicy.CLOSE) {
            close()
        } else {
            fold(true)
        }
    }

    val state: TextAdState?
        get() = uiContext?.adContext?.viewState?.peekValue

    var linkButtonDrawable: Drawable? = null
    var closeButtonDrawable: Drawable? = null

    init {
        // The typed array must be recycled once the drawables are read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextBannerAdView)
        linkButtonDrawable = array.getDrawable(R.styleable.TextBannerAdView_linkButtonDrawable)
        closeButtonDrawable = array.getDrawable(R.styleable.TextBannerAdView_closeButtonDrawable)
        array.recycle()
    }


    abstract fun isAdShowable(uiContext: PrismUiContext?): Boolean

    private fun sendTrackingLogs(event: String) {
        uiContext?.adContext?.meta?.trackings?.filter {
            it.eventName == event
        }?.forEach {
            sendAdLog(it.trackingUrl)
        }
    }

    private fun sendAdLog(url: String) {
        uiContext?.player?.sendAction("SEND_AD_EVENT", AdEventImpl(
            type = AdEvent.AdEventType.LOG,
            adData = mapOf("adLogUrl" to url)))
    }


    /**
     * On load, a banner still in NONE only claims the slot; any other state means it was shown
     * before, so it is restored.
     */
    private val loadedAction: (Boolean) -> Unit = {
        if (it && uiContext != null) {
            if (isAdShowable(uiContext)) {
                val state = uiContext?.adContext?.viewState?.peekValue
                if (state == TextAdState.NONE) {
                    markPreempted()
                } else {
                    Logger.error(TAG, "loadedAction = restore call")
                    onRestore()
                }
            }
        }
    }

    private fun updateVisibility() {
        val uiContext = uiContext ?: return
        Logger.error(TAG, "takeOrYield : preempted = $preempted")

        if (isAdShowable(uiContext)) {
            // Without the slot, only the restore setup runs.
            if (!preempted) { // 선점중이 아닌 상태에선 설정만한다.
                onRestore()
            }
        } else {
            // Losing showability while holding the slot stops the timer so hideRunnable cannot
            // fire on a hidden view.
            if (preempted) { // 선점 상태에서 해재되는 ...
                stopTimer()
                preempted = false
            }
            visibility = View.GONE
        }
    }


    open fun hide() {
        preempted = false
        visibility = View.GONE
        // Cancels a pending auto-hide so it cannot close or fold the banner after it is gone.
        removeCallbacks(hideRunnable)
    }

    fun handleClick() {
        uiContext?.adContext?.meta?.clickTracking?.takeIf { it.isNotBlank() }
            ?.also { sendAdLog(it) }
        val clickThroughUri = uiContext?.adContext?.meta?.clickThrough?.takeIf { it.isNotBlank() }
        if (clickThroughUri != null) {
            // A blank or missing clickThrough2 sends no click event, though clickTracking2 is
            // still logged.
            uiContext?.eventDispatcher?.notifyClick(this, -9, clickThroughUri)
        }
    }


    open fun close() {
        uiContext?.adContext?.viewState?.value = TextAdState.CLOSED
        sendTrackingLogs("close")
        hide()
    }

    open fun fold(animate: Boolean = false) {
        preempted = true
        // Folding keeps the slot but cancels the pending auto-hide.
        removeCallbacks(hideRunnable)
        uiContext?.adContext?.viewState?.value = TextAdState.FOLDED
    }

    open fun onBackground() {
        Logger.error(TAG, "onBackground : ")
        // Only a banner that is open and owned has a running timer to stop.
        if (preempted && state == TextAdState.OPENED) {
            stopTimer()
        }
    }

    open fun onForeground() {
        Logger.error(TAG, "onForeground : ")
        if (preempted && state == TextAdState.OPENED) {
            onRestore()
        }
    }

    open fun markPreempted() {
        preempted = true
    }

    open fun show(animate: Boolean = false) {
        preempted = true
        removeCallbacks(hideRunnable)
        // Uses the remaining time from the clock so a resumed banner does not restart its full
        // duration; 4000 ms when no clock exists.
        val showDuration = uiContext?.adContext?.displayTimeClock?.remainingMs
            ?: TextAdContext.DEFAULT_SHOW_DURATION
        uiContext?.adContext?.viewState?.value = TextAdState.OPENED
        sendTrackingLogs("creativeView")
        Logger.error(TAG, "show : showDuration = $showDuration"
            + " isOuter ${this is OuterTextBannerAdView}")
        // Schedules close or fold according to hidePolicy.
        postDelayed(hideRunnable, showDuration)
    }

    open fun stopTimer() {
        uiContext?.adContext?.displayTimeClock?.pause()
        removeCallbacks(hideRunnable)
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.adContext.loaded.subscribe(onChange = loadedAction)
        uiContext.volume.combineSubscribe(uiContext.streamType) {
            // When a linear ad starts, an open or folded banner is closed and logged; anything
            // else is just hidden.
            if (it.second == StreamType.AD) {
                // contents -> ad로 변환
                if (preempted && (state == TextAdState.OPENED || state == TextAdState.FOLDED)) {
                    close() // 열려져 있는 텍스트 배너 광고를 닫음
                } else {
                    hide() // 노출되지 않은 광고들을 처리함
                }
            } else {
                // A CLOSED banner is never brought back for the rest of this load.
                if (uiContext.adContext.loaded.peekValue
                    && uiContext.adContext.viewState.peekValue != TextAdState.CLOSED
                ) {
                    updateVisibility()
                }
            }
        }
        uiContext.playerState.subscribe {
            // Both FINISHED and LOADING remove the banner.
            if (it == ZenteMex.State.FINISHED || it == ZenteMex.State.LOADING) {
                hide() // ad -> contents로 전환되거나 completed인 경우 배너를 제거함
            }
        }
        lifecycleHandle = Lifecycle.subscribe {
            // During a linear ad, lifecycle events only hide the banner.
            if (uiContext.streamType.peekValue == StreamType.AD) {
                hide()
                return@subscribe
            }
            if (it.isInBackground) {
                onBackground()
            } else if (it.isInForeground) {
                onForeground()
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        uiContext.adContext.loaded.unsubscribe(loadedAction)
        // Running the handle unsubscribes the lifecycle listener.
        lifecycleHandle?.run()
        this.uiContext = null
    }
}
