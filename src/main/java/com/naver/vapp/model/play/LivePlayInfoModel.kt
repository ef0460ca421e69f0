package com.naver.vapp.model.play

import com.naver.vapp.model.gfp.GfpAdParam
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so a payload missing any key still builds; secureParam is the text
 * after the first ".m3u8" in serviceUrl, e.g. "a/b.m3u8?tk=1" gives "?tk=1", and is "" when
 * ".m3u8" is absent.
 */
@JsonClass(generateAdapter = true)
data class LivePlayInfoModel(
    val streamName: String = "",
    val streamValue: Int = 0,
    val serviceUrl: String = "",
    val bitrate: BitrateModel? = null,
    val gfpAdParam: GfpAdParam? = null
) : PlayInfoModel {

    /**
     * 화질 타이틀
     */
    override val qualityName get() = streamName

    /**
     * 세로축 픽셀 수
     */
    override val qualityHeight get() = streamValue

    /**
     * 비디오 비트레이트
     */
    override val qualityBitrate get() = bitrate?.video?.toInt() ?: 0

    /**
     * 비디오와 오디오를 합한 비트레이트
     */
    override val totalBitrate get() = bitrate?.let { it.video + it.audio }?.toInt() ?: 0

    /**
     * 실제 사용할 재생주소
     */
    override val playUrl get() = serviceUrl

    /**
     * 재생주소에서 .m3u8 뒤에 오는 파라미터 문자열 (.m3u8이 없으면 빈 문자열 반환)
     */
    override val secureParam: String get() = if (serviceUrl.contains(".m3u8")) serviceUrl.substring(serviceUrl.indexOf(".m3u8") + ".m3u8".length) else ""

    /**
     * 인코딩이 완료된 경우 true
     */
    override val isEncodingCompleted get() = true

    /**
     * 로컬파일에서 재생하는 경우 true
     */
    override val isLocalFile get() = false
}
