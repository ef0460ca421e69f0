package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"event": string,
"offset": long,
"url": string
}
 */
class Default(
    @Expose val event: String,
    @Expose val offset: Long,
    @Expose val url: String?
)
