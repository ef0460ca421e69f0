package com.naver.zentemex.api.audioplatform

class AudioInfraLog2 @JvmOverloads constructor(
    val aid: String? = null,
    val sid: Int,
    val cc: String? = null,
    val q: String? = null,
    val du: Long?,
    val cdn: String? = null
)
