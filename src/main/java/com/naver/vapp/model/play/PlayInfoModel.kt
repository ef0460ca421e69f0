package com.naver.vapp.model.play

/**
 * Shared play data for live and VOD sources; secureParam differs by type, a URL query suffix for
 * live and a DRM license URL for VOD.
 */
interface PlayInfoModel: VideoQualityInfo {
    /**
     * 화질 타이틀
     */
    val qualityName: String?

    /**
     * 비디오와 오디오를 합한 비트레이트
     */
    val totalBitrate: Int

    /**
     * 실제 사용할 재생주소
     */
    val playUrl: String?

    /**
     * 보안 톡큰과 같은 파라미터 문자열
     */
    val secureParam: String?

    /**
     * 인코딩이 완료된 경우 true
     */
    val isEncodingCompleted: Boolean

    /**
     * 로컬파일에서 재생하는 경우 true
     */
    val isLocalFile: Boolean
}
