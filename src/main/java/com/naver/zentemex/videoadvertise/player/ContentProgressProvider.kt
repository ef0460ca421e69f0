package com.naver.zentemex.videoadvertise.player

/**
 * 콘텐츠 진행 상황에 대한 정보를 제공하는 인터페이스를 정의한다.
 */
interface ContentProgressProvider {
    /**
     * 현재 콘텐츠 시간 및 재생 시간을 포함하는 [VideoProgressUpdate]를 반환한다.
     */
    val contentProgress: VideoProgressUpdate
}
