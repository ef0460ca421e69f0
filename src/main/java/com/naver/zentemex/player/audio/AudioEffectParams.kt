package com.naver.zentemex.player.audio

/**
 * 음향 관련 효과 파라미터를 담는 상위 인터페이스입니다.
 *
 */
interface AudioEffectParams
