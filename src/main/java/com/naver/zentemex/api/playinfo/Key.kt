package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"type": string,
"name": string,
"value": string
}
 */
class Key(
    @Expose val type: String?,
    @Expose val name: String?,
    @Expose val value: String?
)
