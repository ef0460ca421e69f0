package com.naver.zentemex.player.audio

import androidx.annotation.UiThread
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.scheduler.checkMainThread
import com.naver.zentemex.scheduler.runOnMainThread

/**
 * Returns the first element that is a T, in iteration order; a null or empty receiver gives null.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : AudioEffectParams> Iterable<AudioEffectParams>?.findEffectParams(): T? {
    this?.forEach {
        if (it is T) return it
    }
    return null
}

/**
 * 오디오 뉴멀라이즈 모드로 문자열 반환
 *
 */
fun AudioNormalizeParams.Mode.aka(): String =
        when (this) {
            AudioNormalizeParams.Mode.DEFAULT -> "Default"
            AudioNormalizeParams.Mode.CLIENT -> "Client"
            AudioNormalizeParams.Mode.STRICT -> "Strict"
            AudioNormalizeParams.Mode.QUALITY_SECURE -> "QualitySecure"
            AudioNormalizeParams.Mode.TRANSPARENT -> "Transparent"
            AudioNormalizeParams.Mode.NONE -> "None"
        }

/**
 * 플레이어에 적용된 음량노멀라이저 파라미터를 조회하거나 설정합니다.
 *
 * null 을 설정하면 아무 것도 변경되지 않습니다.
 */
var ZenteMex.audioNormalizeParams: AudioNormalizeParams?
    @UiThread
    get() {
        checkMainThread()
        return audioEffects?.firstOrNull { it is AudioNormalizeParams } as? AudioNormalizeParams
    }
    @UiThread
    set(params) {
        if(params == null) return
        // The set is rebuilt on the main thread; the getter, by contrast, requires the caller to
        // already be on it.
        runOnMainThread {
            // A copy is always taken, so the player's own set is never mutated in place; null or
            // empty starts a new set.
            val effects = audioEffects?.takeIf { it.isNotEmpty() }?.toMutableSet() ?: mutableSetOf()
            effects.removeAll { it is AudioNormalizeParams }
            // Storing a copy keeps later changes to the caller's mutable fields out of the applied
            // effects.
            effects.add(params.copy())

            audioEffects = effects
        }
    }
