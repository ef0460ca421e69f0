@file:JvmName("VodPlayInfoModelKt")

package com.naver.vapp.model.play

/**
 * VOD 관련 정보 모델 공통 동작 정의 함수(확장 메서드) 파일.
 */

/**
 * DRM 라이선스 서버 URL
 */
val VodPlayInfoModel.drmLicenseUrl: String
    get() = if (null != drm && null != drm?.licenseUrl && drm?.licenseUrl!!.isNotEmpty())
        /**
         * Returns an empty string rather than null when drm, the URL, or its text is missing.
         */
        drm?.licenseUrl!!
    else
        ""

/**
 * DRM 소스
 */
val VodPlayInfoModel.drmPlaySource: String
    get() = if (null != drm && null != drm?.source && drm?.source!!.isNotEmpty())
        /**
         * Same rule as the license URL: absent or empty source yields an empty string.
         */
        drm?.source!!
    else
        ""
