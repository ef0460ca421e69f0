package com.naver.zentemex.videoadvertise.player

/**
 * 광고 미디어를 로드하고 재생하는 플레이어 인터페이스.
 */
interface VideoAdPlayer {
    /**
     * Options passed with each loadUrl call. Every field has a default, so LoadParams() means a
     * non-VR load with empty content type and encoding, no data, no loudness target and no extras.
     */
    data class LoadParams(
        val isVrContent: Boolean = false,
        val normalizerMode: String? = null,
        val contentType: String = "",
        val contentEncoding: String = "",
        val data: String? = null,
        val targetLoudness: Float? = null,
        val extras: Map<String, Any> = emptyMap()
    )

    /**
     * 지정한 URL에서 미디어 파일을 로드한다.<br></br>
     *
     * @param url 로드할 미디어의 URL
     * @param params 추가 파라미터
     */
    fun loadUrl(url: String, params: LoadParams)

    /**
     * 재생을 시작한다.
     */
    fun play()

    /**
     * 재생을 일시 중지한다.
     */
    fun pause()

    /**
     * 일시 중지된 재생을 재개한다.
     */
    fun resume()

    /**
     * Stops the ad playback; callbacks then receive onStop.
     */
    fun stop()

    /**
     * 현재 재생 진행 상황을 반환한다.
     *
     * @return [VideoProgressUpdate]
     */
    val videoProgress: VideoProgressUpdate

    /**
     * 지정한 위치로 이동한다.
     *
     * @param positionInMs 이동할 위치(밀리초)
     */
    fun seekTo(positionInMs: Long)

    /**
     * VideoAdPlayer의 이벤트를 수신하는 리스너
     */
    interface VideoAdPlayerCallback {
        // Callback methods have empty default bodies, so an implementer overrides only the events
        // it needs. percentVolume is an integer percentage.
        fun onVolumeChanged(percentVolume: Int) {}

        /**
         * 재생이 시작되었음을 알린다.
         */
        fun onPlay() {}

        /**
         * 재생이 재개되었음을 알린다.
         */
        fun onResume() {}

        /**
         * 재생이 일시 중지되었음을 알린다.
         */
        fun onPause() {}

        /**
         * 재생이 중지되었음을 알린다.
         */
        fun onStop() {}

        /**
         * 재생이 끝났음을 알린다.
         */
        fun onEnded() {}

        /**
         * 동영상이 버퍼링 상태로 진입했습니다.
         */
        fun onBuffering() {}

        /**
         * 재생 중 오류가 발생했음을 알린다.
         *
         * @param throwable 발생한 오류
         */
        fun onError(throwable: Throwable) {}
    }

    /**
     * [VideoAdPlayerCallback]을 등록한다.
     *
     * @param callback 등록할 콜백
     */
    fun addCallback(callback: VideoAdPlayerCallback)

    /**
     * 등록된 [VideoAdPlayerCallback]을 제거한다.
     *
     * @param callback 제거할 콜백
     */
    fun removeCallback(callback: VideoAdPlayerCallback)
}
