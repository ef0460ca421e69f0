package com.naver.zentemex.api.audioplatform

/**
 * Every field is nullable with a null default, so any field absent from the data stays null.
 */
data class AudioInfo2 @JvmOverloads constructor(
    val audioId: String? = null,
    val type: String? = null,
    val url: String? = null,
    val duration: Float? = null,
    val expireTime: Long? = null,
    val codec: String? = null,
    val kbps: Int? = null,
    val range: Range? = null,
    val drmInfo: DrmInfo? = null,
    val cpNo: Int? = null,
    val cpContentId: String? = null,
    val region: String? = null,
)
