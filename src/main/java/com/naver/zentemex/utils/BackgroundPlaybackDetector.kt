package com.naver.zentemex.utils

import com.naver.zentemex.Lifecycle
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.service.PlaybackService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

/**
 * [ZenteMex]의 백그라운드 재생 상태를 [Lifecycle.isInBackground]와 [PlaybackService.anySessionWhere]의 결과를 조합하여 감지하는 옵저버.
 *
 * 호스트 앱이 백그라운드에 있고, 포그라운드이면서 persistent한 [PlaybackService] 세션이 하나도 없으면 백그라운드 상태로 판단한다.
 *
 * 이러한 백그라운드 상태의 변화를 [onBackgroundStateChanged] callback으로 전달받거나 [onBackgroundChanged] override를 통해
 * 감지 할 수 있습니다.
 *
 * ```
 * // Callback lambda로 처리
 * player.addAnalyticsListener(BackgroundPlaybackDetector { player, isInBackground, previousResult ->
 *     // do something
 * })
 *
 * // override를 통해 백그라운드 상태 변화를 감지.
 * player.addAnalyticsListener(object : BackgroundPlaybackDetector()  {
 *     override fun onBackgroundChanged(player: ZenteMex, inBackground: Boolean) {
 *          // do something
 *     }
 * })
 * ```
 *
 * - 백그라운드/포그라운드 전환, [PlayerFocus] 변화, timeline 변화 시 상태를 다시 계산합니다.
 * - [PlayerFocus] 변화를 감지하기 위해 [PlayerFocus.GlobalObserver]로 등록합니다.
 */
open class BackgroundPlaybackDetector(
    private val debounce: Long = defaultDebounce,
    private val onBackgroundStateChanged: ((player: ZenteMex, inBackground: Boolean, previousResult: Any?) -> Any?)? = null
) : AnalyticsListener, PlayerFocus.GlobalObserver {

    companion object {
        private const val TAG = "BackgroundDetector"
        const val defaultDebounce = 200L
    }

    /**
     * The player is held weakly so the detector does not keep it alive; once it is collected,
     * state changes are recorded without callbacks.
     */
    var playerRef: WeakReference<ZenteMex>? = null

    lateinit var snapshot: EventSnippet

    val player: ZenteMex?
        get() = playerRef?.get()

    /**
     * [invalidateNow]에서 마지막으로 계산된 백그라운드 상태. 아직 계산되지 않았으면 null.
     */
    private var isInBackground = null as Boolean?

    /**
     * 가장 최근 실행된 [onBackgroundStateChanged]가 리턴한 결과를 저장한다.
     */
    private var lastResult = null as Any?

    /**
     * [invalidate]의 reason을 [invalidateNow]로 전달하는 subject.
     */
    private val backgroundSubject = PublishSubject.create<String>()

    /**
     * [backgroundSubject] 구독을 담는 disposable 집합.
     */
    val disposables = CompositeDisposable()

    /**
     * 마지막으로 계산된 상태가 백그라운드이면 true.
     */
    val isInBackground2: Boolean
        get() = isInBackground == true

    /**
     * reason을 [backgroundSubject]로 전달하여 [invalidateNow]가 상태를 다시 계산하도록 한다.
     */
    private fun invalidate(
        reason: String
    ) {
        Logger.debug(TAG, "invalidate: reason=`$reason`")
        backgroundSubject.onNext(reason)
    }

    /**
     * 백그라운드 상태를 재계산하는 핵심 함수.
     *
     * [Lifecycle.isInBackground]가 true이고, 포그라운드이면서 persistent한 [PlaybackService] 세션이 없으면 백그라운드 상태로 판별합니다.
     * 상태가 바뀌었고 [player]가 남아 있으면 [onBackgroundStateChanged]와 [onBackgroundChanged]를 호출합니다.
     */
    private fun invalidateNow(
        reason: String
    ) {
        // Only an app in the background can count as background; in the foreground the result is
        // always false.
        val newIsInBackground = if (Lifecycle.currentLifecycle.isInBackground) {
            // 앱이 백그라운드여도 포그라운드로 유지되는 세션이 있으면 백그라운드로 보지 않는다.
            !PlaybackService.anySessionMatches { it.isForeground && it.isPersistent() }
        } else false

        // 변화가 없으면 pass
        if (isInBackground == newIsInBackground) return
        // The state is recorded even when the player is gone, so a later call with the same result
        // does not fire callbacks.
        isInBackground = newIsInBackground

        // player가 해제되어 있다면 무시.
        val player = player ?: return

        Logger.error(
            TAG,
            "isInBackground=${isInBackground2}, reason=`$reason`"
        )

        // 콜백 결과는 다음 호출에 previousResult로 전달된다.
        lastResult = onBackgroundStateChanged?.invoke(player, isInBackground2, lastResult)
        // The lambda runs before the override, and both see the same new state.
        onBackgroundChanged(player, isInBackground2)
    }

    /**
     * 백그라운드 상태가 바뀔 때 호출된다. 하위 클래스에서 override할 수 있다.
     */
    open fun onBackgroundChanged(player: ZenteMex, inBackground: Boolean) {}

    /**
     * [PlayerFocus]의 priority가 바뀌면 상태를 다시 계산한다.
     */
    override fun onPriorityChanged(priority: Int, previousPriority: Int) {
        invalidate("PlayerFocusChanged: $priority")
    }

    /**
     * 백그라운드로 전환되면 상태를 다시 계산한다.
     */
    override fun onBackground(eventSnippet: EventSnippet) {
        invalidate("onBackground")
    }

    /**
     * 포그라운드로 전환되면 상태를 다시 계산한다.
     */
    override fun onForeground(eventSnippet: EventSnippet) {
        invalidate("onForeground")
    }

    /**
     * timeline이 바뀌면 상태를 다시 계산한다.
     */
    override fun onTimelineChanged(
        oldEventSnippet: EventSnippet,
        newEventSnippet: EventSnippet
    ) {
        invalidate("onTimelineChanged: AD=${newEventSnippet.isAd}")
    }

    /**
     * 최신 [EventSnippet]을 [snapshot]에 저장합니다.
     */
    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        snapshot = eventSnippet
    }

    /**
     * [PlayerFocus] 등록과 구독을 해제하고 저장된 상태를 초기화합니다.
     */
    override fun onReset(eventSnippet: EventSnippet) {
        PlayerFocus.removeGlobalObserver(this)
        playerRef = null
        this.disposables.clear()
        // playerRef is already null here, so any recalculation this triggers updates no callbacks.
        invalidate("onReset")
        // Resetting to null makes the first calculation after the next onInit always count as a
        // change, so callbacks fire with the initial state.
        isInBackground = null
        // The next onBackgroundStateChanged call therefore receives null as previousResult, the
        // same as the very first call.
        lastResult = null
    }

    /**
     * [PlayerFocus]에 등록하고 [player]를 보관한 뒤 [backgroundSubject]를 구독합니다.
     */
    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        // Focus changes from any player will trigger a recalculation until onReset removes this
        // observer.
        PlayerFocus.addGlobalObserver(this)
        playerRef = WeakReference(player)

        // Invalidate 처리
        disposables += backgroundSubject.subscribe(::invalidateNow)

        // 초기 상태 계산
        invalidate("onInit")
    }
}
