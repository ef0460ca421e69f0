package com.naver.zentemex.api.audioplatform

/** 다운로드 정보 */
data class Download(
    val audioInfo: AudioInfo2,
    val drmInfo: DrmInfo? = null,
    val downloadToken: String? = null
)
