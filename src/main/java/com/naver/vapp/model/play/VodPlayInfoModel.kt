package com.naver.vapp.model.play

import android.text.TextUtils
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Open so subclasses may override play behaviour; defaults let any key be missing in JSON.
 */
@JsonClass(generateAdapter = true)
open class VodPlayInfoModel(
    val id: String = "",
    val source: String = "",
    val sourceFrom: String = "",
    val duration: Double = 0.0,
    val encodingOption: EncodingOptionModel? = null,
    val bitrate: BitrateModel? = null,
    val drm: DrmModel? = null
) : PlayInfoModel {

    /**
     * 화질 타이틀 (360p에서 비트레이트가 1000을 넘으면 "+"를 붙임)
     */
    override val qualityName: String get() = encodingOption?.let {
        // 360 with a video bitrate above 1000 is labelled e.g. "360P+" to set it apart from the
        // plain 360 rendition.
        if( qualityHeight == 360 && qualityBitrate > 1000) {
            it.name + "+"
        } else {
            it.name
        }
    } ?: ""

    /**
     * 세로축 픽셀 수 (인코딩 옵션 이름에서 "P" 앞의 숫자)
     */
    override val qualityHeight: Int
        get() {
            // Null or empty name yields 0, which also keeps the 360 "+" rule from firing.
            if (encodingOption == null || TextUtils.isEmpty(encodingOption.name)) {
                return 0
            }

            // Uppercasing with Locale.US keeps "p" and "P" matched the same on any device locale.
            val name = encodingOption.name.uppercase(Locale.US)
            val endIndex = if (name.contains("P")) {
                name.indexOf("P")
            } else {
                // With no "P", the whole name is parsed, so "720" gives 720.
                name.length
            }

            return try {
                // "720P" gives 720; a name like "HD" or "P720" gives an empty or non-numeric
                // prefix and returns 0.
                name.substring(0, endIndex).toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }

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
    override val playUrl get() = drm?.takeIf { !TextUtils.isEmpty(it.source) }?.source ?: source

    /**
     * DRM 라이선스 주소 (없으면 null 반환)
     */
    override val secureParam: String? get() = drm?.takeIf { !TextUtils.isEmpty(it.licenseUrl) }?.run { licenseUrl }

    /**
     * 인코딩이 완료된 경우 true
     */
    override val isEncodingCompleted get() = encodingOption?.isEncodingComplete ?: false

     /**
     * 로컬파일에서 재생하는 경우 true
     */
    override val isLocalFile get() = false
}
