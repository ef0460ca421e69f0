package com.naver.zentemex.live

import com.naver.zentemex.player.Player

/**
 * VOD 형태로 제공되는 라이브의 Time Machine Mode를 지원하기 위해 VOD 형태의 Playback Time이 왜곡되는
 * 보정하기 위한 Adjuster
 */
interface TimeShiftAdjuster {
    /**
     * 현재 왜곡된 VOD 재생 시간과 실제 방송 시간의 차이값
     *
     * @return 방송 시간의 차이값
     */
    val timeShift: Long

    /**
     * Time Shift Adjust 시작
     *
     * @param positionProvider Playback Position Provider
     */
    fun start(positionProvider: PositionProvider)

    /**
     * Time Shift Adjust 중지
     */
    fun stop()

    /**
     * [Player.State] 변경
     *
     * @param state [Player.State]
     */
    fun onPlaybackStateChanged(state: Player.State) {}

    /**
     * Seek By가 호출되었을 경우 호출
     *
     * @param offset Seek from Current
     */
    fun onSeekBy(offset: Long) {}

    /**
     * 로드가 완료되었을 경우 호출
     */
    fun onLoadCompleted() {}

    /**
     * 방송이 종료되었을 경우 호출
     */
    fun onBroadcastEnded() {}

    /**
     * Position Discontinuity가 발생했을 경우 호출
     *
     * @param reason Discontinuity 사유
     */
    fun onPositionDiscontinuity(reason: Int) {}

    /**
     * Supplies the playback position and duration that the adjuster reads to work out the time
     * shift.
     */
    interface PositionProvider {
        val position: Long

        val duration: Long
    }
}
