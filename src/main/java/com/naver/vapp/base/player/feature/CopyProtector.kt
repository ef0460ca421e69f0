package com.naver.vapp.base.player.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.shared.log.LogManager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * CopyProtector는 본편 구간 동안 복사방지 API를 주기적으로 호출하는 기능의 구현체이다
 *
 * CopyProtector의 동작 플로우는 다음과 같다
 * 1. 본편 이벤트 수신
 * 2. 복사 방지 활성화
 * 2-1. 복사방지 API 검사 타이머 동작(@see PlaybackApi)
 *
 * 3. 광고구간 진입
 * 4. 복사 방지 비활성화
 * 4-1. 복사방지 API 타이머 동작 정지
 *
 * 5. 본편 구간 재진입
 * 6. 복사 방지 활성화
 * 6-1. 복사방지 API 타이머 동작
 *
 * API 호출이 실패하면 해당 에러를 플레이어에 전달한다
 */
class CopyProtector(val player: ZenteMex, val api: PlaybackApi) : AnalyticsListener {
    companion object {
        private const val logTag = "[PrismPlayer][Copy]"
        private const val initialDelayMillis = 0L
        private const val intervalMillis = 5000L
    }

    private var disposable: Disposable? = null

    private fun startProtecting() {
        // With an initial delay of zero the first check runs at once on subscribe, then every 5000
        // ms while the main content plays.
        disposable = Observable.interval(initialDelayMillis, intervalMillis, TimeUnit.MILLISECONDS)
                .flatMap {
                    // flatMap does not wait for a previous check, so a slow response can overlap
                    // the next tick.
                    api.checkSecurity()
                }
                .doOnNext {
                    LogManager.debug(logTag, "check copy protection!")
                }
                .doOnError {
                    LogManager.error(logTag, "copy protection error : ${it.message}")
                }
                .subscribe({ }, { player.postError(it) })
    }

    private fun stopProtecting() {
        LogManager.debug(logTag, "copy protecting dispose")
        disposable?.dispose()
    }

    override fun onReset(eventSnippet: EventSnippet) {
        stopProtecting()
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        // Disposing first keeps only one timer alive when timelines change back to back.
        stopProtecting()

        if (!newEventSnippet.isAd) {
            startProtecting()
        }
    }
}
