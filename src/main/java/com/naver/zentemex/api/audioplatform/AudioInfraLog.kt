package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose

class AudioInfraLog @JvmOverloads constructor(
    @Expose val aid: String? = null,
    @Expose val sid: Int,
    @Expose val cc: String? = null,
    @Expose val q: String? = null,
    @Expose val du: Long?,
    @Expose val cdn: String? = null
)
