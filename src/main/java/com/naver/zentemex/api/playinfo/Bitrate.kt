package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * Both rates are nullable, so either may be missing from the response.
 */
class Bitrate(
    @Expose
    val video: Double?,
    @Expose
    val audio: Double?
)
