package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * Both fields are nullable and kept as raw strings, unparsed here.
 */
class VideoSlideApp(
        @Expose val type: String?,
        @Expose val params: String?
)
