package com.naver.zentemex.ui

/**
 * 사용자가 설정한 동영상 반복 재생 모드
 *
 */
enum class RepeatMode {
    /** 반복재생하지 않는다 */
    NONE,
    /** 한 개의 동영상을 반복재생 */
    ONE,
    /** 재생목록에 존재하는 동영상의 반복재생 */
    ALL
}
