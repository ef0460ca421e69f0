package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"type": string,
"source": string
}
 */
class Cover(
    @Expose val type: String,
    @Expose val source: String
)
