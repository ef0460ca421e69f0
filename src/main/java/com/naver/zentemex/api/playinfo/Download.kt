package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"source": string,
"keys": [Key],
"size": string
}
 */
class Download(
        @Expose val size: String? = null,
        @Expose val keys: List<Key>?,
        @Expose val source: String? = null
)
