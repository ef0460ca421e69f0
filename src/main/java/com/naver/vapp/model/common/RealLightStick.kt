package com.naver.vapp.model.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 실물 응원봉 정보.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RealLightStick (
    /**
     * 연동 키
     */
    val syncKey: String?,
    /**
     * 제조사
     */
    val manufacturer: String?,
    /**
     * 모델명
     */
    val model: String?,
    /**
     * 이름
     */
    val name: String?,
    /**
     * 응원봉에 이름 사용할지 여부
     */
    val useNameYn: Boolean = false
): Parcelable
