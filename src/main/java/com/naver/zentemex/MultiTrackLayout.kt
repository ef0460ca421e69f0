package com.naver.zentemex

/***
 * 멀티 트랙 재생을 위한 프레임 클래스
 */
data class MultiTrackLayout(
    val composingFrame : Frame = Frame(),
    val composingLayout: List<Frame> = listOf(),
)
