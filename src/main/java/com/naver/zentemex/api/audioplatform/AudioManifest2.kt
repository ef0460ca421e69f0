package com.naver.zentemex.api.audioplatform

/**
 * Response shape carrying audio info, infra log and DRM info separately.
 */
data class AudioManifest2 @JvmOverloads constructor(
    val audioInfo: AudioInfo2?,
    val ail: AudioInfraLog2? = null,
    val drmInfo: DrmInfo? = null
)
