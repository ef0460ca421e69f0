package com.naver.zentemex.player

/**
 * Each code is a single-letter tag, for example LOAD is 'L'.
 */
@Deprecated("ZenteMexException 에 정의된 상수 사용")
enum class ErrorType(val code: Char) {
    LOAD('L'),
    PLAYER('P'),
    AD('A'),
    DEV('D'),
    LIVE('V'),
    UNKNOWN('U')
}
