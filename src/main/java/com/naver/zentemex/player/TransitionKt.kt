@file:JvmName("TransitionKt")

package com.naver.zentemex.player

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import com.naver.zentemex.logger.Logger

/**
 * 베이스 트랜지션을 생성합니다
 */
fun transitionOf(outEffect: Transition.Effect = Transition.defaultEffect(), inEffect: Transition.Effect = Transition.defaultEffect()): Transition = TransitionImpl(outEffect, inEffect)

/**
 * 여러 효과를 병렬적으로 실행하는 복합 효과를 생성합니다
 */
fun parallel(vararg effects: Transition.Effect): Transition.Effect = ParallelEffect(*effects)

/**
 * 여러 효과를 순차적으로 실행하는 복합 효과를 생성합니다
 */
fun sequence(vararg effects: Transition.Effect): Transition.Effect = SequentialEffect(*effects)

/**
 * 페이드 아웃과 페이드 인이 함께 이루어지는 트랜지션을 생성합니다
 */
fun crossfade(duration: Long = 500L, outInterpolator: Interpolator = AccelerateInterpolator(), inInterpolator: Interpolator = DecelerateInterpolator()) = transitionOf(fadeOut(duration, outInterpolator), fadeIn(duration, inInterpolator))

/**
 * 페이드 아웃 효과를 생성합니다
 */
fun fadeOut(duration: Long = 500L, interpolator: Interpolator = AccelerateInterpolator()): Transition.Effect = VolumeEffect(VolumeEffect.UNSET_VOLUME, 0f, duration, interpolator)

/**
 * 페이드 인 효과를 생성합니다
 */
fun fadeIn(duration: Long = 500L, interpolator: Interpolator = DecelerateInterpolator()): Transition.Effect = VolumeEffect(0f, 1f, duration, interpolator)

/**
 * 아무 효과도 가지지 않는 빈 효과를 생성합니다
 */
fun noEffect(duration: Long = 0): Transition.Effect = NoEffect(duration)

/**
 * 두 숫자를 주어진 비율로 보간합니다
 */
internal fun interpolate(factor: Float, from: Float, to: Float): Float =
        from + (to - from) * factor

/**
 * Tag shared by the transition classes in this package for log calls.
 */
private const val TAG = "Transition"

/**
 * The block is never invoked, so log calls here cost nothing and print nothing.
 */
@Suppress("UNUSED_PARAMETER")
internal fun log(block: Logger.(tag: String) -> Unit) {
    // 로그 출력은 비활성화되어 있음
}
