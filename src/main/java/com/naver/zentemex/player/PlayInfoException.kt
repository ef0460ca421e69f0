package com.naver.zentemex.player

/**
 * Play Info 오류가 발생한 경우 사용하는 [Exception]
 *
 * @property error [PlayInfoError]
 *
 * @see PlayInfoError
 */
class PlayInfoException(val error: PlayInfoError) : Exception("PlayInfo #${error.code} '${error.value}'")
