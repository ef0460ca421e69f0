package com.naver.zentemex.videoadvertise.player

/**
 * 콘텐츠 플레이어의 변경 사항을 관찰할 수 있도록 [VideoAdPlayer.VideoAdPlayerCallback]을 추가한다.
 */
interface ObservableContentPlayer : ContentProgressProvider {
    /**
     * [VideoAdPlayer.VideoAdPlayerCallback]을 ObservableContentPlayer에 추가한다.
     *
     * @param videoAdPlayerCallback 추가할 콜백
     */
    fun addCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback)

    /**
     * [VideoAdPlayer.VideoAdPlayerCallback]을 ObservableContentPlayer에서 제거한다.
     *
     * @param videoAdPlayerCallback 제거할 콜백
     */
    fun removeCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback)
}
