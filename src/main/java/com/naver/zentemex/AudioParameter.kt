package com.naver.zentemex

import com.naver.zentemex.player.AudioNormalizer

/**
 * 플레이어의 오디오 트랙에 대한 부가 정보를 정의합니다.
 *
 * - [normalizerMode] : 볼륨 정규화 [AudioNormalizer.Mode] 값
 * - [targetLoudness] : 볼륨 정규화 기준이 되는 음량값
 * - [metadata] : 미디어 오디오 트랙의 메타 데이터
 *
 */
data class AudioParameter(
    val normalizerMode : AudioNormalizer.Mode = AudioNormalizer.Mode.NONE,
    val targetLoudness : Float = -16F,
    val metadata : ByteArray? = null
)
