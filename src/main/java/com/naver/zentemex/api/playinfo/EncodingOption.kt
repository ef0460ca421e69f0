package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"id": string,
"name": string,
"profile": string,
"width": int,
"height": int,
"frameRate": float
}
 */
class EncodingOption(
    @Expose val id: String,
    @Expose val name: String,
    @Expose val profile: String?,
    @Expose val width: Int,
    @Expose val height: Int,
    @Expose val frameRate: Float? = null
)
