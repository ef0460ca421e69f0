package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose

/**
 * Response wrapper; result may be null, e.g. alongside an error message.
 */
internal class AudioManifest @JvmOverloads constructor(
    @Expose val message: String? = null,
    @Expose val result: AudioInfo? = null
)
