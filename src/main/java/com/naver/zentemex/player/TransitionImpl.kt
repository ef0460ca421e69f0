package com.naver.zentemex.player

import android.os.SystemClock
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

private const val TAG = "Transition"

/**
 * 나가는 효과와 들어오는 효과를 동시에 실행하는 기본 트랜지션
 */
internal class TransitionImpl(private val outEffect: Transition.Effect = Transition.defaultEffect(), private val inEffect: Transition.Effect = Transition.defaultEffect()) : Transition {

    /**
     * 실행중인 효과들의 상태를 가지는 래퍼 클래스
     */
    class RunningEffect(val effect: Transition.Effect, val player: Player) {
        /**
         * Starts at -1 so the first update always applies, even when the first fraction is 0.
         */
        private var lastFraction: Float = -1f

        /**
         * 이 효과가 종료되었는지 여부
         */
        var isFinished = effect.duration <= 0L

        /**
         * 효과를 적용한다
         */
        fun update(elapsedTime: Long): Boolean {
            if (isFinished) return true

            // Long.MAX_VALUE is the forced-finish signal from stop, completion or dispose, so it
            // jumps straight to fraction 1.
            val currentFraction = if (elapsedTime == Long.MAX_VALUE || elapsedTime >= effect.duration) {
                // 애니메이션 종료
                isFinished = true
                1f
            } else {
                // 애니메이션 중
                elapsedTime.toFloat() / effect.duration
            }

            // 끝났더라도 fraction이 변했어도 업데이트
            if (currentFraction != lastFraction) {
                lastFraction = currentFraction
                // Applied only when the fraction changes, so repeated ticks at the end do not
                // reapply 1 to the player.
                effect.apply(player, currentFraction)
            }

            return isFinished
        }
    }

    private val runningEffects = ArrayList<RunningEffect>()
    private val disposables = CompositeDisposable()

    private var startTime: Long = 0
    private var onEnd: Runnable? = null

    override fun start(prevPlayer: Player, nextPlayer: Player, onTransitionEnd: ((Player, Player) -> Unit)?) {
        // A second start while running is ignored, so effects and the end callback are never
        // doubled.
        if (isRunning) return
        // A nonzero start time is what marks the transition as running.
        startTime = SystemClock.elapsedRealtime()
        log { Logger.debug(TAG, "start()") }

        runningEffects.add(RunningEffect(outEffect, prevPlayer))
        runningEffects.add(RunningEffect(inEffect, nextPlayer))

        onEnd = Runnable {
            log { Logger.debug(TAG, "onTransitionEnd()") }
            onTransitionEnd?.invoke(prevPlayer, nextPlayer)
        }

        // Applying 0 first lets zero-duration effects end here and fire the end callback before
        // any tick.
        applyEffects(0L)
        // The stream stops after the longest effect duration; completion and dispose both force
        // every effect to fraction 1.
        disposables += Observable.interval(TICK_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .take(runningEffects.map { it.effect.duration }.maxOrNull() ?: 0L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnNext { applyEffects(SystemClock.elapsedRealtime() - startTime) }
                .doOnComplete { applyEffects(Long.MAX_VALUE) }
                .doOnDispose { applyEffects(Long.MAX_VALUE) }
                .subscribe()
    }

    override fun stop() {
        if (!isRunning) return
        // Reset before applying, so the transition is no longer running while the final fractions
        // are applied.
        startTime = 0
        log { Logger.debug(TAG, "stop()") }
        applyEffects(Long.MAX_VALUE)
        runningEffects.clear()
        // Clearing disposes the interval, which runs the forced finish again; finished effects are
        // skipped by then.
        disposables.clear()
    }

    private val isRunning
        get() = startTime > 0L

    /**
     * 모든 효과에 elapsedTime을 적용한다
     */
    private fun applyEffects(elapsedTime: Long) {
        runningEffects.forEach { runningEffect ->
            if (!runningEffect.isFinished && runningEffect.update(elapsedTime)) {
                log { Logger.error(it, "completed: ${runningEffect.effect}") }
            }
        }

        // With an empty list this is true, and onEnd is still guarded by the null check.
        if (runningEffects.all(RunningEffect::isFinished)) {
            onEnd?.let {
                // Cleared before running so the end callback fires at most once, even if
                // applyEffects is called again.
                onEnd = null
                startTime = 0
                runningEffects.clear()
                it.run()
            }
        }
    }

    companion object {
        private const val TICK_INTERVAL_MS = 50L
    }

}
