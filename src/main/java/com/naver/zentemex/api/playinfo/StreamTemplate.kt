package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * Gson fills fields reflectively, so a non-null type here is not enforced when the key is missing.
 */
class StreamTemplate(
        @Expose val type: String,
        @Expose val body: StreamTemplateBody
)
