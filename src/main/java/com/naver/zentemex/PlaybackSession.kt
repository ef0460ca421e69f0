package com.naver.zentemex

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException

interface PlaybackSession {

    /**
     * [Media] 로딩이 완료됨
     */
    fun onMediaLoaded(player: ZenteMex, media: Media) {}

    /**
     * [ZenteMex]가 닫힘
     */
    fun onPlayerReleased(player: ZenteMex) {}

    /**
     * 플레이어 우선 순위 변경됨
     */
    fun onPriorityChanged(player: ZenteMex, priority: Int, previousPriority: Int) {}

    /**
     * [Source]를 해석할 수 있는 [Loader]를 생성함
     * @return [Loader] Source를 해석 불가시 null
     */
    fun createLoader(player: ZenteMex, source: Source): Loader? {
        return null
    }

    /**
     * [Media] 스트리밍이 시작됨
     */
    fun onMediaStarted(player: ZenteMex, media: Media) {}

    /**
     * [Media] 스트리밍이 종료됨
     */
    fun onMediaEnded(player: ZenteMex, media: Media) {}

    /**
     * [ZenteMex]에서 [ZenteMexException] 발생
     */
    fun onError(player: ZenteMex, error: ZenteMexException) {}

    interface Factory {
        /**
         * [Source]를 해석할 수 있는 [PlaybackSession]을 생성함
         */
        fun createSession(source: Source): PlaybackSession
    }
}
